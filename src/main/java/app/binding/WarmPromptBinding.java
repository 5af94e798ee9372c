/*
 * Binds a warm prompt popup layout with a dismiss image and two text views under a LinearLayout
 * root. inflate builds the layout and passes it to bind, which finds the three children or throws
 * naming the first missing id.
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

public final class WarmPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dismiss;

  /**
   * Found by R.id.tips_title, while tipsTitle below uses R.id.tipsTitle, so the two fields are
   * separate views despite their similar ids.
   */
  @NonNull
  public final TextView tipsTitleText;

  @NonNull
  public final TextView tipsTitle;

  private WarmPromptBinding(@NonNull LinearLayout rootView, @NonNull ImageView dismiss,
      @NonNull TextView tipsTitleText, @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.tipsTitleText = tipsTitleText;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the popup root is created detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarmPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_warmprompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarmPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleText == null) {
        break missingId;
      }

      id = R.id.tipsTitle;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // The cast requires the popup's root to be a LinearLayout.
      return new WarmPromptBinding((LinearLayout) rootView, dismiss, tipsTitleText, tipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
