package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource {@code R.layout.pop_regulation_sort_filter}.
 */
public final class PopRegulationSortFilterBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout addItemLayout;

  @NonNull
  public final RoundTextView resetCondition;

  @NonNull
  public final RoundTextView search;

  private PopRegulationSortFilterBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout addItemLayout, @NonNull RoundTextView resetCondition,
      @NonNull RoundTextView search) {
    this.root = root;
    this.addItemLayout = addItemLayout;
    this.resetCondition = resetCondition;
    this.search = search;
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
   * @return the new PopRegulationSortFilterBinding for the inflated root view.
   */
  @NonNull
  public static PopRegulationSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is what bind receives. Parent, if given, still supplies
    // layout params.
    View view = inflater.inflate(R.layout.pop_regulation_sort_filter, parent, false);
    if (attachToParent) {
      // Although parent is @Nullable, it must be non-null when attachToParent is true, or this
      // call throws.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Convenience method which invokes {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * with attachToParent = false.
   *
   * @param inflater LayoutInflater used to inflate the view of layout resource.
   * @return the new PopRegulationSortFilterBinding for the inflated root view.
   */
  @NonNull
  public static PopRegulationSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views from the given root.
   *
   * @param rootView Root view of the given layout resource.
   * @return the new PopRegulationSortFilterBinding bound to views of the given rootView.
   * @throws NullPointerException if a required view is missing in the given rootView.
   */
  @NonNull
  public static PopRegulationSortFilterBinding bind(@NonNull View rootView) {
    // Lookups run in field order and the first missing id aborts bind, so one failure reports only
    // one view. The field addItemLayout maps to the id addItemLy, so renaming that id means
    // updating both places.
    final LinearLayout addItemLayout = ViewBindings.findChildViewById(rootView, R.id.addItemLy);
    if (addItemLayout == null) {
      // getResourceName runs only on this failure path. An id unknown to these resources throws
      // Resources.NotFoundException instead of the NullPointerException below.
      final String missingId = rootView.getResources().getResourceName(R.id.addItemLy);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final RoundTextView resetCondition = ViewBindings.findChildViewById(rootView, R.id.resetCondition);
    if (resetCondition == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.resetCondition);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final RoundTextView search = ViewBindings.findChildViewById(rootView, R.id.search);
    if (search == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.search);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new PopRegulationSortFilterBinding((LinearLayout) rootView, addItemLayout, resetCondition,
        search);
  }
}
