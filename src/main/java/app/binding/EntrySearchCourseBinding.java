package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.pelrivel.readlaw.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Binding for fragment_entry_search_course: a LinearLayout root with fourteen required views and
 * two included layouts. The included layouts are held as their own bindings.
 */
public final class EntrySearchCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLabelsLayout;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final LRecyclerView courseList;

  @NonNull
  public final LinearLayout defaultSearchLayout;

  @NonNull
  public final FlowLayout historyLabel;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final HorizontalScrollView keepTable;

  /**
   * This is the binding of the included layout, not a view. Its inner views are reached through
   * it.
   */
  @NonNull
  public final EmptyCustomViewBinding emptyCustomView;

  @NonNull
  public final SearchTopViewBinding searchTopView;

  @NonNull
  public final FlowLayout searchLabel;

  @NonNull
  public final LinearLayout searchResult;

  @NonNull
  public final TextView noHistoryText;

  @NonNull
  public final RecyclerView typeAheadList;

  @NonNull
  public final LinearLayout typeAheadLayout;

  private EntrySearchCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLabelsLayout, @NonNull TextView clearButton,
      @NonNull LRecyclerView courseList, @NonNull LinearLayout defaultSearchLayout,
      @NonNull FlowLayout historyLabel, @NonNull LinearLayout historyLayout,
      @NonNull TextView hotText, @NonNull HorizontalScrollView keepTable,
      @NonNull EmptyCustomViewBinding emptyCustomView, @NonNull SearchTopViewBinding searchTopView,
      @NonNull FlowLayout searchLabel, @NonNull LinearLayout searchResult,
      @NonNull TextView noHistoryText, @NonNull RecyclerView typeAheadList,
      @NonNull LinearLayout typeAheadLayout) {
    this.rootView = rootView;
    this.addLabelsLayout = addLabelsLayout;
    this.clearButton = clearButton;
    this.courseList = courseList;
    this.defaultSearchLayout = defaultSearchLayout;
    this.historyLabel = historyLabel;
    this.historyLayout = historyLayout;
    this.hotText = hotText;
    this.keepTable = keepTable;
    this.emptyCustomView = emptyCustomView;
    this.searchTopView = searchTopView;
    this.searchLabel = searchLabel;
    this.searchResult = searchResult;
    this.noHistoryText = noHistoryText;
    this.typeAheadList = typeAheadList;
    this.typeAheadLayout = typeAheadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntrySearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntrySearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only resolves the root's layout params. Attaching happens below, so
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_entry_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in declaration order, and the two include bindings run in the middle of the
   * sequence. A failure there stops every later check.
   */
  @NonNull
  public static EntrySearchCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addLabels4keep;
      LinearLayout addLabelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLabelsLayout == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.courseList;
      LRecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.defaultSearch;
      LinearLayout defaultSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultSearchLayout == null) {
        break missingId;
      }

      id = R.id.historyLabel;
      FlowLayout historyLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.historyLy;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.hotTxt;
      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.keepTable;
      HorizontalScrollView keepTable = ViewBindings.findChildViewById(rootView, id);
      if (keepTable == null) {
        break missingId;
      }

      id = R.id.layout_empty_custom_view;
      View emptyCustomView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCustomView == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception. That exception names an id
      // inside the included layout, not layout_empty_custom_view, and searchLabel onward are then
      // never checked.
      EmptyCustomViewBinding binding_emptyCustomView = EmptyCustomViewBinding.bind(emptyCustomView);

      id = R.id.layout_include_search_top_view;
      View searchTopView = ViewBindings.findChildViewById(rootView, id);
      if (searchTopView == null) {
        break missingId;
      }
      // A missing view inside the search top layout throws from here, before searchLabel is looked
      // up.
      SearchTopViewBinding binding_searchTopView = SearchTopViewBinding.bind(searchTopView);

      id = R.id.searchLabel;
      FlowLayout searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.searchResult;
      LinearLayout searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.txtNoHistory;
      TextView noHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryText == null) {
        break missingId;
      }

      id = R.id.typeAheadList;
      RecyclerView typeAheadList = ViewBindings.findChildViewById(rootView, id);
      if (typeAheadList == null) {
        break missingId;
      }

      id = R.id.typeAheadLy;
      LinearLayout typeAheadLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeAheadLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new EntrySearchCourseBinding((LinearLayout) rootView, addLabelsLayout, clearButton,
          courseList, defaultSearchLayout, historyLabel, historyLayout, hotText, keepTable,
          binding_emptyCustomView, binding_searchTopView, searchLabel, searchResult, noHistoryText,
          typeAheadList, typeAheadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
