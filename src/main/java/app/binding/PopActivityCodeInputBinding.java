/*
 * Binds pop_activitycode_input, a LinearLayout root with four required children: a Button, an
 * ImageView, an EditText and a TextView. inflate builds the view tree and hands it to bind. bind
 * finds the four children by id and throws on the first one absent; otherwise it wraps them
 * together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class PopActivityCodeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView dismiss;

  /**
   * This field is typed as EditText, so callers read the entered text through getText on it
   * without casting.
   */
  @NonNull
  public final EditText inputCode;

  @NonNull
  public final TextView tipsError;

  private PopActivityCodeInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull ImageView dismiss, @NonNull EditText inputCode, @NonNull TextView tipsError) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.dismiss = dismiss;
    this.inputCode = inputCode;
    this.tipsError = tipsError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivityCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivityCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToRoot is false. Attaching is left to
    // the addView call below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_activitycode_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopActivityCodeInputBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The ids inputCode and tipsError are camel case, while btn_register is not. Each must match
      // the layout exactly, or the lookup returns null.
      id = R.id.inputCode;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.tipsError;
      TextView tipsError = ViewBindings.findChildViewById(rootView, id);
      if (tipsError == null) {
        break missingId;
      }

      // This is reached only when all four views were found. The cast requires the root to be a
      // LinearLayout.
      return new PopActivityCodeInputBinding((LinearLayout) rootView, btnRegister, dismiss,
          inputCode, tipsError);
    }
    // For example, if only tipsError is missing, the three earlier views are found but dropped,
    // and the message names tipsError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
