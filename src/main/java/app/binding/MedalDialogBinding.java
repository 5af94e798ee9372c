/*
 * Binds the dialog_medal layout, a RelativeLayout root with head and bottom sections, a course
 * name, three star images and a button, to typed final fields. The inflate overloads create the
 * tree and give its root to bind. bind looks up ten ids in a fixed order and either builds the
 * instance or throws with the name of the first one missing. Nothing is held beyond these
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class MedalDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomTxt;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final Button enter;

  @NonNull
  public final RelativeLayout medalBottom;

  @NonNull
  public final RelativeLayout medalHead;

  @NonNull
  public final ImageView medalRight;

  /**
   * star1, star2 and star3 are three separate fields, each found by its own id. No array or list
   * is built, so code that shows stars by count must choose the views itself.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final LinearLayout starLayout;

  /**
   * Takes the root as a RelativeLayout, unlike the LinearLayout roots of the other bindings.
   * Arguments are stored as given and must follow the order used at the end of bind.
   */
  private MedalDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomTxt,
      @NonNull TextView courseName, @NonNull Button enter, @NonNull RelativeLayout medalBottom,
      @NonNull RelativeLayout medalHead, @NonNull ImageView medalRight, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull LinearLayout starLayout) {
    this.rootView = rootView;
    this.bottomTxt = bottomTxt;
    this.courseName = courseName;
    this.enter = enter;
    this.medalBottom = medalBottom;
    this.medalHead = medalHead;
    this.medalRight = medalRight;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.starLayout = starLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_medal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is attached before bind, so
      // a missing view throws after attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ten ids are checked top to bottom. If only starLayout is missing, the nine earlier lookups
    // succeed and the break leaves id equal to R.id.starLayout.
    missingId: {
      id = R.id.bottomTxt;
      LinearLayout bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.medalBottom;
      RelativeLayout medalBottom = ViewBindings.findChildViewById(rootView, id);
      if (medalBottom == null) {
        break missingId;
      }

      id = R.id.medalHead;
      RelativeLayout medalHead = ViewBindings.findChildViewById(rootView, id);
      if (medalHead == null) {
        break missingId;
      }

      id = R.id.medalRight;
      ImageView medalRight = ViewBindings.findChildViewById(rootView, id);
      if (medalRight == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.starLayout;
      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      // Runs only when all ten views were found. The root is cast to RelativeLayout here, so any
      // other root type throws ClassCastException.
      return new MedalDialogBinding((RelativeLayout) rootView, bottomTxt, courseName, enter,
          medalBottom, medalHead, medalRight, star1, star2, star3, starLayout);
    }
    // getResourceName turns the id left by the break into its package:id/entry name, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
