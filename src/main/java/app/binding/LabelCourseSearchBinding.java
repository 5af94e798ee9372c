/*
 * Binds the small search label layout, whose root is a RoundLinearLayout from the roundcorners
 * library and holds two text views found by id. inflate delegates to bind, which returns an
 * instance only when both text views are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelCourseSearchBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so getRoot returns the rounded layout without a cast at the call
   * site.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView historyLabelName;

  @NonNull
  public final TextView labelName;

  private LabelCourseSearchBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView historyLabelName, @NonNull TextView labelName) {
    this.rootView = rootView;
    this.historyLabelName = historyLabelName;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.label_course_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelCourseSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.historyLabelName;
      TextView historyLabelName = ViewBindings.findChildViewById(rootView, id);
      if (historyLabelName == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RoundLinearLayout.
      return new LabelCourseSearchBinding((RoundLinearLayout) rootView, historyLabelName,
          labelName);
    }
    // If historyLabelName is found and labelName is not, id still holds R.id.labelName, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
