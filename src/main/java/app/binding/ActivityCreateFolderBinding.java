/*
 * Gives a create-folder form typed access to its two text inputs and its cancel and confirm
 * labels, all under a LinearLayout root. inflate produces the view tree and hands its root to
 * bind. bind checks the four children one by one, in the order detail, folder name, cancel,
 * confirm, and builds the holder only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreateFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText detailEdit;

  @NonNull
  public final EditText folderNameEdit;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private ActivityCreateFolderBinding(@NonNull LinearLayout root, @NonNull EditText detailEdit,
      @NonNull EditText folderNameEdit, @NonNull TextView cancelText,
      @NonNull TextView confirmText) {
    this.root = root;
    this.detailEdit = detailEdit;
    this.folderNameEdit = folderNameEdit;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent,
    // and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_detail;
      EditText detailEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailEdit == null) {
        break missingId;
      }

      id = R.id.edt_folder_name;
      EditText folderNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (folderNameEdit == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; another root type fails here
      // with ClassCastException rather than with the missing-view exception.
      return new ActivityCreateFolderBinding((LinearLayout) rootView, detailEdit, folderNameEdit,
          cancelText, confirmText);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message names the
    // exact view; the error is thrown as a NullPointerException carrying that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
