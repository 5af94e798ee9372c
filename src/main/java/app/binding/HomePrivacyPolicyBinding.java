/*
 * Binds the home privacy-policy dialog layout: a content text and two RoundButtons for agreeing
 * and exiting, held under a LinearLayout root. inflate produces the view tree, and bind maps its
 * three children to fields, throwing with the missing ID if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundButton;
import com.pelrivel.readlaw.R;

public final class HomePrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * The view with ID btnAgree must be a RoundButton, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundButton agreeButton;

  @NonNull
  public final RoundButton exitButton;

  /**
   * Only bind creates instances, once all three views are found.
   */
  private HomePrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull RoundButton agreeButton, @NonNull RoundButton exitButton) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.agreeButton = agreeButton;
    this.exitButton = exitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the dialog root detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only, and must be non-null when attachToParent is true
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_home_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePrivacyPolicyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Looked up first, so a layout missing every child reports autoContent.
      id = R.id.autoContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      RoundButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.exitApp;
      RoundButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root element to be a LinearLayout.
      return new HomePrivacyPolicyBinding((LinearLayout) rootView, contentText, agreeButton,
          exitButton);
    }
    // id holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
