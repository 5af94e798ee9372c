/*
 * Wraps the include_trial_end_view layout and exposes its two RoundButton children, trailBuyCourse
 * and trailReplayBtn, under a FrameLayout root. Both inflate overloads funnel into bind, which
 * resolves the buttons in that order and throws, naming the first one missing. Fields are final,
 * so a binding refers to one view tree for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kproduce.roundcorners.RoundButton;
import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeTrialEndViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundButton trailBuyCourse;

  @NonNull
  public final RoundButton trailReplayBtn;

  private IncludeTrialEndViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundButton trailBuyCourse, @NonNull RoundButton trailReplayBtn) {
    this.rootView = rootView;
    this.trailBuyCourse = trailBuyCourse;
    this.trailReplayBtn = trailReplayBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTrialEndViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTrialEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to it happens on the next
    // lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_trial_end_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTrialEndViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the failing id behind; if both buttons are
    // absent, trailBuyCourse is reported because it is looked up first.
    missingId: {
      id = R.id.trailBuyCourse;
      RoundButton trailBuyCourse = ViewBindings.findChildViewById(rootView, id);
      if (trailBuyCourse == null) {
        break missingId;
      }

      id = R.id.trailReplayBtn;
      RoundButton trailReplayBtn = ViewBindings.findChildViewById(rootView, id);
      if (trailReplayBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a FrameLayout for the cast.
      return new IncludeTrialEndViewBinding((FrameLayout) rootView, trailBuyCourse, trailReplayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
