/*
 * Binds the alivc_dialog_error layout to typed references for its code and message text views, the
 * retry container and the retry button text. The inflate overloads inflate the layout detached,
 * attach it only on request, and delegate to bind. bind resolves the four children in a fixed
 * order and builds the instance, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView msg;

  /**
   * retry and retryBtn come from two distinct ids, retry and retry_btn, so they are separate views
   * of different types.
   */
  @NonNull
  public final RelativeLayout retry;

  @NonNull
  public final TextView retryBtn;

  private DialogErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView msg, @NonNull RelativeLayout retry, @NonNull TextView retryBtn) {
    this.rootView = rootView;
    this.code = code;
    this.msg = msg;
    this.retry = retry;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached with no parent layout params applied; the caller adds it to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.alivc_dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Lookups run code, msg, retry, retry_btn. Example: if msg and retry are both absent, the
      // break after msg fires first and the message names msg.
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.retry;
      RelativeLayout retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogErrorBinding((LinearLayout) rootView, code, msg, retry, retryBtn);
    }
    // id still holds the failed lookup's id here, and getResourceName turns it into the readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
