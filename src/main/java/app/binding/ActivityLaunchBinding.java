/*
 * Binds the activity_launch layout, a RelativeLayout root holding four image views that are
 * exposed as fields. inflate builds the tree and delegates to bind, which resolves each image view
 * by id in a fixed order. The binding is built only when all four are found, so callers can use
 * getRoot as the content view and the fields without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBgLaunch;

  @NonNull
  public final ImageView launch;

  @NonNull
  public final ImageView logoTxt;

  @NonNull
  public final ImageView moveLogo;

  private ActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBgLaunch,
      @NonNull ImageView launch, @NonNull ImageView logoTxt, @NonNull ImageView moveLogo) {
    this.rootView = rootView;
    this.imgBgLaunch = imgBgLaunch;
    this.launch = launch;
    this.logoTxt = logoTxt;
    this.moveLogo = moveLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view; the addView below then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed lookup break out to one shared error path; id always
    // holds the last id tried, so the message names exactly the view whose lookup returned null.
    missingId: {
      id = R.id.img_bg_launch;
      ImageView imgBgLaunch = ViewBindings.findChildViewById(rootView, id);
      if (imgBgLaunch == null) {
        break missingId;
      }

      id = R.id.launch;
      ImageView launch = ViewBindings.findChildViewById(rootView, id);
      if (launch == null) {
        break missingId;
      }

      id = R.id.logo_txt;
      ImageView logoTxt = ViewBindings.findChildViewById(rootView, id);
      if (logoTxt == null) {
        break missingId;
      }

      id = R.id.move_logo;
      ImageView moveLogo = ViewBindings.findChildViewById(rootView, id);
      if (moveLogo == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((RelativeLayout) rootView, imgBgLaunch, launch, logoTxt,
          moveLogo);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a missing launch
    // view produces a message ending in ":id/launch" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
