/*
 * Inflates the launch ad layout and resolves its countdown text and two image views by id into
 * final fields. inflate hands the new tree to bind, which checks the ids in a fixed order, builds
 * the binding only when all three exist, and otherwise throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LaunchAdPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundTextView countDown;

  @NonNull
  public final ImageView launchImg;

  @NonNull
  public final ImageView moveLogo;

  private LaunchAdPageBinding(@NonNull LinearLayout root, @NonNull RoundTextView countDown,
      @NonNull ImageView launchImg, @NonNull ImageView moveLogo) {
    this.root = root;
    this.countDown = countDown;
    this.launchImg = launchImg;
    this.moveLogo = moveLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LaunchAdPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchAdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch_ad_page, parent, false);
    // Attached before bind, so a missing view is reported after the tree is already inside parent.
    // A null parent combined with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchAdPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if only moveLogo is absent, both earlier lookups succeed and id is
    // R.id.move_logo when control leaves this block.
    missingId: {
      id = R.id.countDown;
      RoundTextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.launchImg;
      ImageView launchImg = ViewBindings.findChildViewById(rootView, id);
      if (launchImg == null) {
        break missingId;
      }

      id = R.id.move_logo;
      ImageView moveLogo = ViewBindings.findChildViewById(rootView, id);
      if (moveLogo == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type makes this cast
      // throw.
      return new LaunchAdPageBinding((LinearLayout) rootView, countDown, launchImg, moveLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
