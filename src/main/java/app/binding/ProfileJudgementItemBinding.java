/*
 * Binds item_profile_judgement, a LinearLayout root with two inner LinearLayouts, a Button and
 * three TextViews, each held as a final field. Callers use inflate, which delegates to bind, or
 * call bind directly on an existing view. bind resolves the six ids in a fixed order and throws
 * NullPointerException naming the first absent one, so a constructed binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ProfileJudgementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Fields map to snake_case ids, btnLy from btn_ly, tvCourt from tv_court and so on, and error
   * messages use that id spelling.
   */
  @NonNull
  public final LinearLayout btnLy;

  @NonNull
  public final Button btnNotMyJudgement;

  @NonNull
  public final LinearLayout clickView;

  @NonNull
  public final TextView tvCourt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ProfileJudgementItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout btnLy,
      @NonNull Button btnNotMyJudgement, @NonNull LinearLayout clickView,
      @NonNull TextView tvCourt, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnLy = btnLy;
    this.btnNotMyJudgement = btnNotMyJudgement;
    this.clickView = clickView;
    this.tvCourt = tvCourt;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileJudgementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and no attach, so the returned root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileJudgementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be created; addView below attaches, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_judgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileJudgementItemBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Order matters only for reporting: with btn_ly and tv_date both absent, the message names
      // btn_ly.
      id = R.id.btn_ly;
      LinearLayout btnLy = ViewBindings.findChildViewById(rootView, id);
      if (btnLy == null) {
        break missingId;
      }

      id = R.id.btn_not_my_judgement;
      Button btnNotMyJudgement = ViewBindings.findChildViewById(rootView, id);
      if (btnNotMyJudgement == null) {
        break missingId;
      }

      id = R.id.click_view;
      LinearLayout clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.tv_court;
      TextView tvCourt = ViewBindings.findChildViewById(rootView, id);
      if (tvCourt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children exist here; the cast requires the item root to be a LinearLayout.
      return new ProfileJudgementItemBinding((LinearLayout) rootView, btnLy, btnNotMyJudgement,
          clickView, tvCourt, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
