/*
 * Wraps the college sign-in dialog layout in typed view references: an avatar, two images, a
 * countdown text, two containers and a title. inflate creates the tree unattached and hands its
 * root to bind. bind resolves seven ids in order and throws, naming the first view not found.
 * Instances are made only by bind, so every field is non-null once returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class DialogCollegeSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The avatar view in the layout must be a RoundImageView, since the lookup result is typed as
   * one.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView clockImg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final RelativeLayout signResLy;

  @NonNull
  public final RoundLinearLayout signTxtLy;

  @NonNull
  public final TextView title;

  private DialogCollegeSigninBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull ImageView clockImg, @NonNull ImageView close,
      @NonNull TextView countDown, @NonNull RelativeLayout signResLy,
      @NonNull RoundLinearLayout signTxtLy, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clockImg = clockImg;
    this.close = close;
    this.countDown = countDown;
    this.signResLy = signResLy;
    this.signTxtLy = signTxtLy;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollegeSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollegeSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned root is the layout's LinearLayout; attaching
    // happens below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_college_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollegeSigninBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out to the throw below, with id left on the view that
    // was missing.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.clockImg;
      ImageView clockImg = ViewBindings.findChildViewById(rootView, id);
      if (clockImg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.signResLy;
      RelativeLayout signResLy = ViewBindings.findChildViewById(rootView, id);
      if (signResLy == null) {
        break missingId;
      }

      id = R.id.signTxtLy;
      RoundLinearLayout signTxtLy = ViewBindings.findChildViewById(rootView, id);
      if (signTxtLy == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from the androidx.media R class; the view must
      // carry the id that constant resolves to.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a different
      // root type.
      return new DialogCollegeSigninBinding((LinearLayout) rootView, avatar, clockImg, close,
          countDown, signResLy, signTxtLy, title);
    }
    // getResourceName yields the full package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
