/*
 * Gives typed access to the views of the pop_reelect layout, rooted at a LinearLayout: two buttons
 * and two text views. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each view in a fixed order, and any missing one ends the lookup with a
 * NullPointerException naming its id.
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

public final class PopReelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Found at id tips_title, which is a separate id from the tipsTitle id behind tipsTitleView.
   */
  @NonNull
  public final TextView tipsTitle;

  /**
   * Found at id tipsTitle, with no underscore. The View suffix on the field name keeps it apart
   * from tipsTitle, which maps to tips_title.
   */
  @NonNull
  public final TextView tipsTitleView;

  private PopReelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView tipsTitle, @NonNull TextView tipsTitleView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tipsTitle = tipsTitle;
    this.tipsTitleView = tipsTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.pop_reelect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so after a break it is the id of the first view not
    // found.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.tipsTitle;
      TextView tipsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all four lookups succeed, and it
      // throws ClassCastException for any other type.
      return new PopReelectBinding((LinearLayout) rootView, btnCancel, btnConfirm, tipsTitle,
          tipsTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
