/*
 * Binds the activity_auth_idcard_ocr layout, exposing only its LinearLayout root; no child views
 * are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrivel.readlaw.R;

/**
 * View binding for the activity_auth_idcard_ocr layout.
 */
public final class AuthIdcardOcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AuthIdcardOcrBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthIdcardOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static AuthIdcardOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_idcard_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child ids to check, bind only rejects a null rootView, throwing NullPointerException
   * with the message rootView. It then casts the view, so a root that is not a LinearLayout fails
   * with ClassCastException.
   */
  @NonNull
  public static AuthIdcardOcrBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AuthIdcardOcrBinding((LinearLayout) rootView);
  }
}
