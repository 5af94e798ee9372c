package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource {@code R.layout.label_opportunity_order_type}.
 */
public final class LabelOpportunityOrderTypeBinding implements ViewBinding {
  @NonNull
  private final RoundTextView root;

  /**
   * Refers to the same view as root, because the layout is a single RoundTextView with no children
   * to look up.
   */
  @NonNull
  public final RoundTextView label;

  private LabelOpportunityOrderTypeBinding(@NonNull RoundTextView root,
      @NonNull RoundTextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the given layout resource and binds it to
   * the root.
   *
   * @param inflater LayoutInflater used to inflate the view of layout resource.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   * @return the new LabelOpportunityOrderTypeBinding for the inflated root view.
   */
  @NonNull
  public static LabelOpportunityOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view returned is the label itself, not parent, while parent's
    // layout params still apply.
    View view = inflater.inflate(R.layout.label_opportunity_order_type, parent, false);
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
   * @return the new LabelOpportunityOrderTypeBinding for the inflated root view.
   */
  @NonNull
  public static LabelOpportunityOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views from the given root.
   *
   * @param rootView Root view of the given layout resource.
   * @return the new LabelOpportunityOrderTypeBinding bound to views of the given rootView.
   * @throws NullPointerException if given rootView is null.
   */
  @NonNull
  public static LabelOpportunityOrderTypeBinding bind(@NonNull View rootView) {
    // This explicit check is needed because nothing before the cast touches rootView. Casting null
    // succeeds, so without it a binding with null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RoundTextView throws ClassCastException here.
    final RoundTextView label = (RoundTextView) rootView;
    return new LabelOpportunityOrderTypeBinding((RoundTextView) rootView, label);
  }
}
