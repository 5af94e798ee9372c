/*
 * Binds a followed-condition list item: a FlowLayout of condition entries, date and title labels,
 * a delete label and a select image under a LinearLayout root. Both inflate overloads feed bind,
 * which resolves the five children in order and throws naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FollowedConditionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID add_conditions must be this FlowLayout class; otherwise the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout conditionsLayout;

  @NonNull
  public final TextView conditionDateText;

  @NonNull
  public final TextView conditionTitleText;

  @NonNull
  public final TextView deleteText;

  /**
   * Declared as an ImageView even though its ID is tv_select, so the layout entry must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView selectImage;

  /**
   * Called only from bind with five views it has confirmed are present.
   */
  private FollowedConditionItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout conditionsLayout, @NonNull TextView conditionDateText,
      @NonNull TextView conditionTitleText, @NonNull TextView deleteText,
      @NonNull ImageView selectImage) {
    this.rootView = rootView;
    this.conditionsLayout = conditionsLayout;
    this.conditionDateText = conditionDateText;
    this.conditionTitleText = conditionTitleText;
    this.deleteText = deleteText;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowedConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowedConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for LayoutParams; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_followed_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowedConditionItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // First in the order, so if it and any later child are both missing, the message names
      // add_conditions.
      id = R.id.add_conditions;
      FlowLayout conditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionsLayout == null) {
        break missingId;
      }

      id = R.id.tv_condition_date;
      TextView conditionDateText = ViewBindings.findChildViewById(rootView, id);
      if (conditionDateText == null) {
        break missingId;
      }

      id = R.id.tv_condition_title;
      TextView conditionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (conditionTitleText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      // Runs only after all five lookups return views; the root must be a LinearLayout for the
      // cast.
      return new FollowedConditionItemBinding((LinearLayout) rootView, conditionsLayout,
          conditionDateText, conditionTitleText, deleteText, selectImage);
    }
    // Converts the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
