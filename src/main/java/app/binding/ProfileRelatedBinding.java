/*
 * Inflates the profile related layout and resolves its title box, next button, close button and
 * list by id into final fields. Both inflate overloads end in bind, which checks the four ids in
 * order, builds the binding only when all are present, and otherwise throws naming the first id
 * that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout boxTitle;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageButton imageBtnClose;

  @NonNull
  public final RecyclerView recyclerView;

  private ProfileRelatedBinding(@NonNull LinearLayout root, @NonNull RelativeLayout boxTitle,
      @NonNull Button btnNext, @NonNull ImageButton imageBtnClose,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.boxTitle = boxTitle;
    this.btnNext = btnNext;
    this.imageBtnClose = imageBtnClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_related, parent, false);
    // The view is added before bind, so a bind failure happens with the tree already in parent. A
    // null parent combined with true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRelatedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, when image_btn_close is missing, the box_title and btn_next lookups have passed
    // and id ends as R.id.image_btn_close. recycler_view is not checked in that case.
    missingId: {
      id = R.id.box_title;
      RelativeLayout boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_btn_close;
      ImageButton imageBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ProfileRelatedBinding((LinearLayout) rootView, boxTitle, btnNext, imageBtnClose,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
