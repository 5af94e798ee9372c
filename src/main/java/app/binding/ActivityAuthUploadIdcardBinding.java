package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.ScaleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The ActivityAuthUploadIdcardBinding
 * 
 */
public final class ActivityAuthUploadIdcardBinding implements ViewBinding {
  /**
   * bind expects a LinearLayout root and six required children. A missing child raises a
   * NullPointerException naming its id. A root of another type raises a ClassCastException.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The Back pic.
   */
  @androidx.annotation.NonNull
  public final ScaleImageView backPic;

  /**
   * The Front pic.
   */
  @androidx.annotation.NonNull
  public final ScaleImageView frontPic;

  /**
   * The Id card back.
   */
  @androidx.annotation.NonNull
  public final LinearLayout idCardBack;

  /**
   * The Id card front.
   */
  @androidx.annotation.NonNull
  public final LinearLayout idCardFront;

  /**
   * The Reset back.
   */
  @androidx.annotation.NonNull
  public final ImageView resetBack;

  /**
   * The Reset front.
   */
  @androidx.annotation.NonNull
  public final ImageView resetFront;

  /**
   * Arguments arrive in the order bind passes them. backPic/frontPic, idCardBack/idCardFront and
   * resetBack/resetFront are same-typed pairs. Swapping one pair still compiles but wires front
   * and back the wrong way round.
   */
  private ActivityAuthUploadIdcardBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ScaleImageView backPic, @androidx.annotation.NonNull ScaleImageView frontPic,
      @androidx.annotation.NonNull LinearLayout idCardBack, @androidx.annotation.NonNull LinearLayout idCardFront,
      @androidx.annotation.NonNull ImageView resetBack, @androidx.annotation.NonNull ImageView resetFront) {
    this.rootView = rootView;
    this.backPic = backPic;
    this.frontPic = frontPic;
    this.idCardBack = idCardBack;
    this.idCardFront = idCardFront;
    this.resetBack = resetBack;
    this.resetFront = resetFront;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity auth upload idcard binding.
   *
   * @param inflater the inflater
   * @return the activity auth upload idcard binding
   */
  @androidx.annotation.NonNull
  public static ActivityAuthUploadIdcardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity auth upload idcard binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity auth upload idcard binding
   */
  @androidx.annotation.NonNull
  public static ActivityAuthUploadIdcardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params are built for it. Attaching is a separate step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth_upload_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity auth upload idcard binding.
   *
   * @param rootView the root view
   * @return the activity auth upload idcard binding
   */
  @androidx.annotation.NonNull
  public static ActivityAuthUploadIdcardBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is updated before each lookup so that a break reports the first missing view. The order
    // is backPic, frontPic, idCardBack, idCardFront, resetBack, resetFront.
    int id;
    missingId: {
      id = R.id.backPic;
      ScaleImageView backPic = ViewBindings.findChildViewById(rootView, id);
      if (backPic == null) {
        break missingId;
      }

      id = R.id.frontPic;
      ScaleImageView frontPic = ViewBindings.findChildViewById(rootView, id);
      if (frontPic == null) {
        break missingId;
      }

      id = R.id.idCardBack;
      LinearLayout idCardBack = ViewBindings.findChildViewById(rootView, id);
      if (idCardBack == null) {
        break missingId;
      }

      id = R.id.idCardFront;
      LinearLayout idCardFront = ViewBindings.findChildViewById(rootView, id);
      if (idCardFront == null) {
        break missingId;
      }

      id = R.id.resetBack;
      ImageView resetBack = ViewBindings.findChildViewById(rootView, id);
      if (resetBack == null) {
        break missingId;
      }

      id = R.id.resetFront;
      ImageView resetFront = ViewBindings.findChildViewById(rootView, id);
      if (resetFront == null) {
        break missingId;
      }

      return new ActivityAuthUploadIdcardBinding((LinearLayout) rootView, backPic, frontPic,
          idCardBack, idCardFront, resetBack, resetFront);
    }
    // This is never reached on success, because the block returns. The name comes from the id of
    // the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
