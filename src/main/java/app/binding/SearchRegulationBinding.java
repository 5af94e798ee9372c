package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * ViewBinding for {@code fragment_entry_search_regulation.xml} layout.
 *
 * <p>Fournit l'accès typé aux views du layout de recherche de lois.
 */
public final class SearchRegulationBinding implements ViewBinding {
    /**
     * The layout's root, handed out by getRoot. It is the same view that was passed to bind, cast
     * to LinearLayout. Every field is final and is set once in the constructor, so a binding stays
     * tied to the view tree it was built from.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout area;

    @NonNull
    public final ImageView areaArrow;

    @NonNull
    public final TextView areaTxt;

    @NonNull
    public final LinearLayout category;

    @NonNull
    public final ImageView categoryArrow;

    @NonNull
    public final TextView categoryTxt;

    @NonNull
    public final ImageView clearHistory;

    @NonNull
    public final ImageView departmentArrow;

    @NonNull
    public final TextView departmentTxt;

    /**
     * Typed as the FlowLayout library class. The view with this id must be a FlowLayout or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final FlowLayout historyLabel;

    @NonNull
    public final LinearLayout historyLy;

    @NonNull
    public final TextView historyTxt;

    /**
     * This is a nested binding, not a view. The included layout's root is reached through
     * searchTop.getRoot().
     */
    @NonNull
    public final SearchTopViewBinding searchTop;

    @NonNull
    public final LinearLayout more;

    @NonNull
    public final ImageView moreArrow;

    @NonNull
    public final TextView moreTxt;

    @NonNull
    public final LinearLayout office;

    /**
     * Declared as a plain View, so any view type carrying this id is accepted.
     */
    @NonNull
    public final View popMask;

    @NonNull
    public final LinearLayout popView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView searchCount;

    @NonNull
    public final TextView searchHint;

    @NonNull
    public final LinearLayout searchResult;

    @NonNull
    public final ImageView sortFilter;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private: instances are created only by bind, after every required view has been found.
     */
    private SearchRegulationBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout area,
            @NonNull ImageView areaArrow,
            @NonNull TextView areaTxt,
            @NonNull LinearLayout category,
            @NonNull ImageView categoryArrow,
            @NonNull TextView categoryTxt,
            @NonNull ImageView clearHistory,
            @NonNull ImageView departmentArrow,
            @NonNull TextView departmentTxt,
            @NonNull FlowLayout historyLabel,
            @NonNull LinearLayout historyLy,
            @NonNull TextView historyTxt,
            @NonNull SearchTopViewBinding searchTop,
            @NonNull LinearLayout more,
            @NonNull ImageView moreArrow,
            @NonNull TextView moreTxt,
            @NonNull LinearLayout office,
            @NonNull View popMask,
            @NonNull LinearLayout popView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView searchCount,
            @NonNull TextView searchHint,
            @NonNull LinearLayout searchResult,
            @NonNull ImageView sortFilter,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.root = rootView;
        this.area = area;
        this.areaArrow = areaArrow;
        this.areaTxt = areaTxt;
        this.category = category;
        this.categoryArrow = categoryArrow;
        this.categoryTxt = categoryTxt;
        this.clearHistory = clearHistory;
        this.departmentArrow = departmentArrow;
        this.departmentTxt = departmentTxt;
        this.historyLabel = historyLabel;
        this.historyLy = historyLy;
        this.historyTxt = historyTxt;
        this.searchTop = searchTop;
        this.more = more;
        this.moreArrow = moreArrow;
        this.moreTxt = moreTxt;
        this.office = office;
        this.popMask = popMask;
        this.popView = popView;
        this.recyclerView = recyclerView;
        this.searchCount = searchCount;
        this.searchHint = searchHint;
        this.searchResult = searchResult;
        this.sortFilter = sortFilter;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the XML root's layout params are not resolved against any
     * container until the caller adds the view.
     */
    @NonNull
    public static SearchRegulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
     * Inflating with attach set to false and adding afterwards keeps the returned view the
     * layout's own root rather than parent, which bind needs. Passing parent still lets the
     * inflater build matching layout params.
     */
    @NonNull
    public static SearchRegulationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_entry_search_regulation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view under rootView in the order listed. id always holds the id being
     * checked. The first miss leaves the block, so the exception names only that view and later
     * ids are not checked. A view whose class differs from its field type throws
     * ClassCastException at assignment instead.
     */
    @NonNull
    public static SearchRegulationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.area;
            LinearLayout area = ViewBindings.findChildViewById(rootView, id);
            if (area == null) {
                break missingId;
            }

            id = R.id.areaArrow;
            ImageView areaArrow = ViewBindings.findChildViewById(rootView, id);
            if (areaArrow == null) {
                break missingId;
            }

            id = R.id.areaTxt;
            TextView areaTxt = ViewBindings.findChildViewById(rootView, id);
            if (areaTxt == null) {
                break missingId;
            }

            id = R.id.category;
            LinearLayout category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.categoryArrow;
            ImageView categoryArrow = ViewBindings.findChildViewById(rootView, id);
            if (categoryArrow == null) {
                break missingId;
            }

            id = R.id.categoryTxt;
            TextView categoryTxt = ViewBindings.findChildViewById(rootView, id);
            if (categoryTxt == null) {
                break missingId;
            }

            id = R.id.clearHistory;
            ImageView clearHistory = ViewBindings.findChildViewById(rootView, id);
            if (clearHistory == null) {
                break missingId;
            }

            id = R.id.departmentArrow;
            ImageView departmentArrow = ViewBindings.findChildViewById(rootView, id);
            if (departmentArrow == null) {
                break missingId;
            }

            id = R.id.departmentTxt;
            TextView departmentTxt = ViewBindings.findChildViewById(rootView, id);
            if (departmentTxt == null) {
                break missingId;
            }

            id = R.id.historyLabel;
            FlowLayout historyLabel = ViewBindings.findChildViewById(rootView, id);
            if (historyLabel == null) {
                break missingId;
            }

            id = R.id.historyLy;
            LinearLayout historyLy = ViewBindings.findChildViewById(rootView, id);
            if (historyLy == null) {
                break missingId;
            }

            id = R.id.historyTxt;
            TextView historyTxt = ViewBindings.findChildViewById(rootView, id);
            if (historyTxt == null) {
                break missingId;
            }

            // The include is found by the include tag's id, not by an id inside the included
            // layout. Its children are then checked by SearchTopViewBinding.bind, so a failure
            // there is not reported through this block's id.
            id = R.id.layout_include_search_top_view;
            View layoutIncludeSearchTopView = ViewBindings.findChildViewById(rootView, id);
            if (layoutIncludeSearchTopView == null) {
                break missingId;
            }
            SearchTopViewBinding searchTop = SearchTopViewBinding.bind(layoutIncludeSearchTopView);

            id = R.id.more;
            LinearLayout more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.moreArrow;
            ImageView moreArrow = ViewBindings.findChildViewById(rootView, id);
            if (moreArrow == null) {
                break missingId;
            }

            id = R.id.moreTxt;
            TextView moreTxt = ViewBindings.findChildViewById(rootView, id);
            if (moreTxt == null) {
                break missingId;
            }

            id = R.id.office;
            LinearLayout office = ViewBindings.findChildViewById(rootView, id);
            if (office == null) {
                break missingId;
            }

            id = R.id.popMask;
            View popMask = ViewBindings.findChildViewById(rootView, id);
            if (popMask == null) {
                break missingId;
            }

            id = R.id.popView;
            LinearLayout popView = ViewBindings.findChildViewById(rootView, id);
            if (popView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchCount;
            TextView searchCount = ViewBindings.findChildViewById(rootView, id);
            if (searchCount == null) {
                break missingId;
            }

            id = R.id.searchHint;
            TextView searchHint = ViewBindings.findChildViewById(rootView, id);
            if (searchHint == null) {
                break missingId;
            }

            id = R.id.searchResult;
            LinearLayout searchResult = ViewBindings.findChildViewById(rootView, id);
            if (searchResult == null) {
                break missingId;
            }

            id = R.id.sortFilter;
            ImageView sortFilter = ViewBindings.findChildViewById(rootView, id);
            if (sortFilter == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. A layout root that is not a LinearLayout
            // throws ClassCastException here.
            return new SearchRegulationBinding((LinearLayout) rootView, area, areaArrow,
                    areaTxt, category, categoryArrow, categoryTxt, clearHistory, departmentArrow,
                    departmentTxt, historyLabel, historyLy, historyTxt, searchTop, more, moreArrow,
                    moreTxt, office, popMask, popView, recyclerView, searchCount, searchHint,
                    searchResult, sortFilter, swipeRefreshLayout);
        }
        // getResourceName gives the full package:type/entry name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
