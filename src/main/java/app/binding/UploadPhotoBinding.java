/*
 * Gives typed access to the views of the upload photo layout: an add-photo container, a next
 * button and an image view. inflate builds the tree and hands it to bind. bind looks the views up
 * by id in that order and throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class UploadPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout addPhoto;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgAdd;

  private UploadPhotoBinding(@NonNull LinearLayout root, @NonNull LinearLayout addPhoto,
      @NonNull Button btnNext, @NonNull ImageView imgAdd) {
    this.root = root;
    this.addPhoto = addPhoto;
    this.btnNext = btnNext;
    this.imgAdd = imgAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_uplaod_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup. If add_photo and btn_next exist but img_add does not,
    // the third check breaks with id equal to R.id.img_add.
    missingId: {
      id = R.id.add_photo;
      LinearLayout addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      return new UploadPhotoBinding((LinearLayout) rootView, addPhoto, btnNext, imgAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
