/*
 * Wraps one inflated activity_course_search view tree and gives callers typed references to its
 * search field, history and label areas, type-ahead list, result list and included empty view.
 * inflate builds the tree and passes it to bind. bind looks up each required id under the root in
 * turn, throws a NullPointerException naming the first id it cannot find, and hands the
 * layout_common_empty_view subtree to EmptyViewBinding. The private constructor only stores what
 * bind found, so every field of an instance is non-null. Views from the LRecyclerView and
 * FlowLayout libraries are found through the same generic lookup as framework views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.apmem.tools.layouts.FlowLayout;

/**
 * A view binding class for the layout resource {@code R.layout.activity_course_search}.
 */
public final class CourseSearchActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Found by id addLabels4keep.
   */
  @NonNull
  public final LinearLayout addLabelsLayout;

  /**
   * Found by id cancel.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Found by id clearBtn; bound as a TextView, which is what the layout must declare under that
   * id.
   */
  @NonNull
  public final TextView clearText;

  /**
   * Found by id courseList. It uses the LRecyclerView class from a library, unlike typeAheadList,
   * which is a plain RecyclerView.
   */
  @NonNull
  public final LRecyclerView courseList;

  /**
   * Found by id defaultSearch.
   */
  @NonNull
  public final LinearLayout defaultSearchLayout;

  /**
   * Found by id historyLabel. It is a FlowLayout, which wraps its children onto new rows as they
   * fill the width.
   */
  @NonNull
  public final FlowLayout historyLabel;

  /**
   * Found by id historyLy.
   */
  @NonNull
  public final LinearLayout historyLayout;

  /**
   * Found by id keepTable.
   */
  @NonNull
  public final HorizontalScrollView keepTable;

  /**
   * A nested binding for the included view with id layout_common_empty_view, not a view itself.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final ImageView resetKey;

  @NonNull
  public final EditText searchKey;

  @NonNull
  public final FlowLayout searchLabel;

  @NonNull
  public final LinearLayout searchResultLayout;

  /**
   * Found by id txtNoHistory.
   */
  @NonNull
  public final TextView noHistoryText;

  @NonNull
  public final RecyclerView typeAheadList;

  /**
   * Found by id typeAheadLy.
   */
  @NonNull
  public final LinearLayout typeAheadLayout;

  /**
   * Called only from bind, after all lookups and checks have passed.
   */
  private CourseSearchActivityBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout addLabelsLayout, @NonNull TextView cancelText,
      @NonNull TextView clearText, @NonNull LRecyclerView courseList,
      @NonNull LinearLayout defaultSearchLayout, @NonNull FlowLayout historyLabel,
      @NonNull LinearLayout historyLayout, @NonNull HorizontalScrollView keepTable,
      @NonNull EmptyViewBinding emptyView, @NonNull ImageView resetKey, @NonNull EditText searchKey,
      @NonNull FlowLayout searchLabel, @NonNull LinearLayout searchResultLayout,
      @NonNull TextView noHistoryText, @NonNull RecyclerView typeAheadList,
      @NonNull LinearLayout typeAheadLayout) {
    this.root = root;
    this.addLabelsLayout = addLabelsLayout;
    this.cancelText = cancelText;
    this.clearText = clearText;
    this.courseList = courseList;
    this.defaultSearchLayout = defaultSearchLayout;
    this.historyLabel = historyLabel;
    this.historyLayout = historyLayout;
    this.keepTable = keepTable;
    this.emptyView = emptyView;
    this.resetKey = resetKey;
    this.searchKey = searchKey;
    this.searchLabel = searchLabel;
    this.searchResultLayout = searchResultLayout;
    this.noHistoryText = noHistoryText;
    this.typeAheadList = typeAheadList;
    this.typeAheadLayout = typeAheadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the given layout resource and binds it to
   * the root.
   *
   * @param inflater LayoutInflater used to inflate the view of layout resource.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   * @return the new CourseSearchActivityBinding for the inflated root view.
   */
  @NonNull
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so layout attributes on the root resolve
    // against it without adding the view; attaching happens by hand below.
    View view = inflater.inflate(R.layout.activity_course_search, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    // bind runs after addView, so a failing bind leaves the view in parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Convenience method which invokes {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * with attachToParent = false.
   *
   * @param inflater LayoutInflater used to inflate the view of layout resource.
   * @return the new CourseSearchActivityBinding for the inflated root view.
   */
  @NonNull
  public static CourseSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes have no container to resolve against; use
    // the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views from the given root.
   *
   * @param rootView Root view of the given layout resource.
   * @return the new CourseSearchActivityBinding bound to views of the given rootView.
   * @throws NullPointerException if a required view is missing in the given rootView.
   */
  @NonNull
  public static CourseSearchActivityBinding bind(@NonNull View rootView) {
    // Each lookup is checked before the next runs. If both addLabels4keep and cancel were absent,
    // only addLabels4keep would appear in the exception.
    final LinearLayout addLabelsLayout = ViewBindings.findChildViewById(rootView, R.id.addLabels4keep);
    if (addLabelsLayout == null) {
      // getResourceName gives the id's package:type/entry form, so the message ends in
      // id/addLabels4keep; an id unknown to these resources makes it throw instead.
      final String missingId = rootView.getResources().getResourceName(R.id.addLabels4keep);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.cancel);
    if (cancelText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.cancel);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final TextView clearText = ViewBindings.findChildViewById(rootView, R.id.clearBtn);
    if (clearText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.clearBtn);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // The generic lookup takes its type from this local, so a view with this id of another class
    // fails with ClassCastException rather than the null check.
    final LRecyclerView courseList = ViewBindings.findChildViewById(rootView, R.id.courseList);
    if (courseList == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.courseList);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final LinearLayout defaultSearchLayout = ViewBindings.findChildViewById(rootView, R.id.defaultSearch);
    if (defaultSearchLayout == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.defaultSearch);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final FlowLayout historyLabel = ViewBindings.findChildViewById(rootView, R.id.historyLabel);
    if (historyLabel == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.historyLabel);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, R.id.historyLy);
    if (historyLayout == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.historyLy);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final HorizontalScrollView keepTable = ViewBindings.findChildViewById(rootView, R.id.keepTable);
    if (keepTable == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.keepTable);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // Kept as a plain View because it is only handed to EmptyViewBinding.bind.
    final View emptyView = ViewBindings.findChildViewById(rootView, R.id.layout_common_empty_view);
    if (emptyView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.layout_common_empty_view);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // Reached only once the included view exists; any exception it throws ends this bind.
    final EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(emptyView);
    final ImageView resetKey = ViewBindings.findChildViewById(rootView, R.id.resetKey);
    if (resetKey == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.resetKey);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final EditText searchKey = ViewBindings.findChildViewById(rootView, R.id.searchKey);
    if (searchKey == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.searchKey);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final FlowLayout searchLabel = ViewBindings.findChildViewById(rootView, R.id.searchLabel);
    if (searchLabel == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.searchLabel);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final LinearLayout searchResultLayout = ViewBindings.findChildViewById(rootView, R.id.searchResult);
    if (searchResultLayout == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.searchResult);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final TextView noHistoryText = ViewBindings.findChildViewById(rootView, R.id.txtNoHistory);
    if (noHistoryText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.txtNoHistory);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // A plain androidx RecyclerView, separate from the library list in courseList.
    final RecyclerView typeAheadList = ViewBindings.findChildViewById(rootView, R.id.typeAheadList);
    if (typeAheadList == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.typeAheadList);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final LinearLayout typeAheadLayout = ViewBindings.findChildViewById(rootView, R.id.typeAheadLy);
    if (typeAheadLayout == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.typeAheadLy);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // The cast throws ClassCastException if the layout root is not a LinearLayout. It runs only
    // after all sixteen lookups succeed.
    return new CourseSearchActivityBinding((LinearLayout) rootView, addLabelsLayout, cancelText,
        clearText, courseList, defaultSearchLayout, historyLabel, historyLayout, keepTable,
        emptyViewBinding, resetKey, searchKey, searchLabel, searchResultLayout, noHistoryText,
        typeAheadList, typeAheadLayout);
  }
}
