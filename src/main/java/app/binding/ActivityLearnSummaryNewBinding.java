/*
 * Holds typed references to the child views of one inflated layout whose root is a LinearLayout,
 * built either by inflating that layout or by wrapping an existing view tree. Both inflate
 * overloads end in bind, which looks up each required child by id in a fixed order and passes the
 * results to the private constructor, so an instance exists only when every lookup succeeded. The
 * included action-bar layout is exposed as a nested binding rather than as a raw view. All fields
 * are final and set once, and the class keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.github.mikephil.charting.charts.LineChart;
import com.pelrivel.readlaw.R;

import tablayout.WeTabLayout;

public final class ActivityLearnSummaryNewBinding implements ViewBinding {
    /**
     * Root of the inflated tree, reachable only through getRoot; typed LinearLayout because bind
     * casts the view it receives to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView columnCourse;

    @NonNull
    public final TextView faceCourse;

    @NonNull
    public final ImageView imgSort;

    /**
     * Not a raw view: bind finds the include by its own id and wraps it with
     * ActionbarTransparentBinding.bind, so callers reach the action bar's children through this
     * nested binding.
     */
    @NonNull
    public final ActionbarTransparentBinding actionbarTransparent;

    @NonNull
    public final TextView learnColumnCourse;

    @NonNull
    public final TextView learnDuration;

    @NonNull
    public final TextView learnLiveCourse;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final TextView liveCourse;

    @NonNull
    public final LinearLayout lyLearn;

    @NonNull
    public final LinearLayout lyPaid;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView txtCourseCount;

    @NonNull
    public final TextView txtToday;

    @NonNull
    public final TextView txtTotalDay;

    @NonNull
    public final TextView txtTotalDuration;

    @NonNull
    public final ConsecutiveViewPager viewPager;

    @NonNull
    public final WeTabLayout xTabLayout;

    /**
     * Private so that instances come only from bind, after each argument has passed its null
     * check; adding a view means changing the field, this parameter list, the assignments and the
     * constructor call in bind together.
     */
    private ActivityLearnSummaryNewBinding(@NonNull LinearLayout rootView, @NonNull TextView columnCourse,
                                 @NonNull TextView faceCourse, @NonNull ImageView imgSort,
                                 @NonNull ActionbarTransparentBinding actionbarTransparent,
                                 @NonNull TextView learnColumnCourse, @NonNull TextView learnDuration,
                                 @NonNull TextView learnLiveCourse, @NonNull LineChart lineChart,
                                 @NonNull TextView liveCourse, @NonNull LinearLayout lyLearn,
                                 @NonNull LinearLayout lyPaid, @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                 @NonNull TextView txtCourseCount, @NonNull TextView txtToday,
                                 @NonNull TextView txtTotalDay, @NonNull TextView txtTotalDuration,
                                 @NonNull ConsecutiveViewPager viewPager, @NonNull WeTabLayout xTabLayout) {
        this.rootView = rootView;
        this.columnCourse = columnCourse;
        this.faceCourse = faceCourse;
        this.imgSort = imgSort;
        this.actionbarTransparent = actionbarTransparent;
        this.learnColumnCourse = learnColumnCourse;
        this.learnDuration = learnDuration;
        this.learnLiveCourse = learnLiveCourse;
        this.lineChart = lineChart;
        this.liveCourse = liveCourse;
        this.lyLearn = lyLearn;
        this.lyPaid = lyPaid;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.txtCourseCount = txtCourseCount;
        this.txtToday = txtToday;
        this.txtTotalDay = txtTotalDay;
        this.txtTotalDuration = txtTotalDuration;
        this.viewPager = viewPager;
        this.xTabLayout = xTabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view object bind received, so the binding and its view tree correspond
        // one to one.
        return rootView;
    }

    @NonNull
    public static ActivityLearnSummaryNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout params from the XML are not applied, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLearnSummaryNewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given: the parent then only supplies
        // layout params for the root, and inflate returns the layout's own root rather than the
        // parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_learn_summary_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view but succeeds only when all eighteen required children are present and the
     * root is a LinearLayout; a missing child ends in a NullPointerException, a root of another
     * type in a ClassCastException at the final cast.
     */
    @NonNull
    public static ActivityLearnSummaryNewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // The labeled block gives every failed lookup one exit: break skips the return and falls
        // to the error path, where id still holds the constant of the failed lookup. Example: if
        // columnCourse and faceCourse are found but imgSort is not, id equals R.id.imgSort when
        // the break runs, so the message names imgSort and the fifteen later lookups never run,
        // even if those views are also absent.
        missingId:
        {
            // findChildViewById searches below the root, and its generic result is cast to the
            // local variable's type, so a view of another class under this id fails with a
            // ClassCastException here instead of returning null.
            id = R.id.columnCourse;
            TextView columnCourse = ViewBindings.findChildViewById(rootView, id);
            if (columnCourse == null) {
                break missingId;
            }

            id = R.id.faceCourse;
            TextView faceCourse = ViewBindings.findChildViewById(rootView, id);
            if (faceCourse == null) {
                break missingId;
            }

            id = R.id.imgSort;
            ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
            if (imgSort == null) {
                break missingId;
            }

            // The include is first taken as a plain View and null-checked, so a missing include is
            // reported under this id before the nested binding's bind is ever called.
            id = R.id.layout_actionbar_transparent;
            View layoutActionbarTransparent = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionbarTransparent == null) {
                break missingId;
            }
            ActionbarTransparentBinding actionbarTransparent =
                    ActionbarTransparentBinding.bind(layoutActionbarTransparent);

            id = R.id.learnColumnCourse;
            TextView learnColumnCourse = ViewBindings.findChildViewById(rootView, id);
            if (learnColumnCourse == null) {
                break missingId;
            }

            id = R.id.learnDuration;
            TextView learnDuration = ViewBindings.findChildViewById(rootView, id);
            if (learnDuration == null) {
                break missingId;
            }

            id = R.id.learnLiveCourse;
            TextView learnLiveCourse = ViewBindings.findChildViewById(rootView, id);
            if (learnLiveCourse == null) {
                break missingId;
            }

            id = R.id.lineChart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.liveCourse;
            TextView liveCourse = ViewBindings.findChildViewById(rootView, id);
            if (liveCourse == null) {
                break missingId;
            }

            id = R.id.lyLearn;
            LinearLayout lyLearn = ViewBindings.findChildViewById(rootView, id);
            if (lyLearn == null) {
                break missingId;
            }

            id = R.id.lyPaid;
            LinearLayout lyPaid = ViewBindings.findChildViewById(rootView, id);
            if (lyPaid == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.txtCourseCount;
            TextView txtCourseCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCourseCount == null) {
                break missingId;
            }

            id = R.id.txtToday;
            TextView txtToday = ViewBindings.findChildViewById(rootView, id);
            if (txtToday == null) {
                break missingId;
            }

            id = R.id.txtTotalDay;
            TextView txtTotalDay = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalDay == null) {
                break missingId;
            }

            id = R.id.txtTotalDuration;
            TextView txtTotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalDuration == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ConsecutiveViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.xTabLayout;
            WeTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (xTabLayout == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups returned non-null views.
            return new ActivityLearnSummaryNewBinding((LinearLayout) rootView, columnCourse, faceCourse,
                    imgSort, actionbarTransparent, learnColumnCourse, learnDuration,
                    learnLiveCourse, lineChart, liveCourse, lyLearn, lyPaid, swipeRefreshLayout,
                    txtCourseCount, txtToday, txtTotalDay, txtTotalDuration, viewPager, xTabLayout);
        }
        // getResourceName yields the full package:type/entry name, so the message identifies
        // exactly which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
