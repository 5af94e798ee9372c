/*
 * Binds the add_groupbuying_member layout to typed references. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and either returns an immutable
 * holder or throws, naming the first absent id. Callers use getRoot for the top-level LinearLayout
 * and the two public fields for the label image and the rounded avatar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddGroupbuyingMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView captainLabel;

  @NonNull
  public final RoundImageView memberAvatar;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private AddGroupbuyingMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView captainLabel, @NonNull RoundImageView memberAvatar) {
    this.rootView = rootView;
    this.captainLabel = captainLabel;
    this.memberAvatar = memberAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGroupbuyingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGroupbuyingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are generated for that container, but never
    // attaches here; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.add_groupbuying_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGroupbuyingMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.captainLabel;
      ImageView captainLabel = ViewBindings.findChildViewById(rootView, id);
      if (captainLabel == null) {
        break missingId;
      }

      id = R.id.memberAvatar;
      RoundImageView memberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (memberAvatar == null) {
        break missingId;
      }

      return new AddGroupbuyingMemberBinding((LinearLayout) rootView, captainLabel, memberAvatar);
    }
    // For example, if memberAvatar is absent, captainLabel passes, id still holds
    // R.id.memberAvatar at the break, and the message ends with id/memberAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
