/*
 * Wraps the activity_course_evaluate layout, a LinearLayout root, in typed fields for its twelve
 * required child views, one of which is an included action bar. inflate builds the tree and passes
 * it to bind, which resolves the child ids in a fixed order and stops at the first one that is
 * missing. The action bar is kept as its own nested binding rather than a raw view, so its inner
 * views are reached through that binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * A view binding for layout: activity_course_evaluate (view classes: LinearLayout)
 */
public final class CourseEvaluateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of the nested bind call made on the included action-bar view in bind, not the
   * view itself.
   */
  @NonNull
  public final ActionbarNoShadowBinding actionBar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RoundImageView consumptionImage;

  @NonNull
  public final ImageView courseLabelImage;

  @NonNull
  public final EditText evaluateEdit;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView inputLengthText;

  @NonNull
  public final TextView paymentPriceText;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView recordNameText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submitButton;

  /**
   * The parameters follow the lookup order in bind, with actionBar placed after inputLengthText,
   * rather than the field order; swapping two arguments of the same type, such as paymentPriceText
   * and recordNameText, would still compile but would bind the wrong views.
   */
  private CourseEvaluateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull RoundImageView consumptionImage,
      @NonNull ImageView courseLabelImage, @NonNull EditText evaluateEdit,
      @NonNull FlowLayout flowLayout, @NonNull TextView inputLengthText,
      @NonNull ActionbarNoShadowBinding actionBar, @NonNull TextView paymentPriceText,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView recordNameText,
      @NonNull NestedScrollView scrollView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.consumptionImage = consumptionImage;
    this.courseLabelImage = courseLabelImage;
    this.evaluateEdit = evaluateEdit;
    this.flowLayout = flowLayout;
    this.inputLengthText = inputLengthText;
    this.actionBar = actionBar;
    this.paymentPriceText = paymentPriceText;
    this.ratingBar = ratingBar;
    this.recordNameText = recordNameText;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseEvaluateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEvaluateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent without being attached, so bind gets the
    // inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseEvaluateActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so leaving the block early leaves id on the view that
    // was not found; of the twelve required views, only the first missing one is reported.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.consumption;
      RoundImageView consumptionImage = ViewBindings.findChildViewById(rootView, id);
      if (consumptionImage == null) {
        break missingId;
      }

      id = R.id.courseLabel;
      ImageView courseLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (courseLabelImage == null) {
        break missingId;
      }

      id = R.id.evaluateContent;
      EditText evaluateEdit = ViewBindings.findChildViewById(rootView, id);
      if (evaluateEdit == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.inputLength;
      TextView inputLengthText = ViewBindings.findChildViewById(rootView, id);
      if (inputLengthText == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      // The include is first found as a plain View and then passed to
      // ActionbarNoShadowBinding.bind; the constructor receives that call's result, not the view.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionbarNoShadowBinding binding_actionBar = ActionbarNoShadowBinding.bind(actionBar);

      id = R.id.paymentPrice;
      TextView paymentPriceText = ViewBindings.findChildViewById(rootView, id);
      if (paymentPriceText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recordName;
      TextView recordNameText = ViewBindings.findChildViewById(rootView, id);
      if (recordNameText == null) {
        break missingId;
      }

      // This id is read from the Lottie library's R class rather than the app's, so the scroll
      // view is found only if the view in this layout carries that same id value.
      id = com.airbnb.lottie.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point; the cast still requires the root to be a
      // LinearLayout.
      return new CourseEvaluateActivityBinding((LinearLayout) rootView, checkBox, consumptionImage,
          courseLabelImage, evaluateEdit, flowLayout, inputLengthText, binding_actionBar,
          paymentPriceText, ratingBar, recordNameText, scrollView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
