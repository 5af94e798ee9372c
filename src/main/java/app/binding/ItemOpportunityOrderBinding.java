/*
 * Binds item_opportunity_order, whose root is a RoundLinearLayout holding an avatar image, an
 * avatar text and date, status and title texts. inflate builds the tree, and bind collects those
 * five children by id, throwing with the name of the first absent one. container is not looked up:
 * it is the root itself. So container, rootView and the result of getRoot are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class ItemOpportunityOrderBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Assigned from the cast root in bind, not from a child id.
   */
  @NonNull
  public final RoundLinearLayout container;

  /**
   * Found under the id img_avatar; the other fields likewise come from txt_ ids rather than ids
   * matching their names.
   */
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView avatarText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  private ItemOpportunityOrderBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout container, @NonNull RoundImageView avatarImage,
      @NonNull TextView avatarText, @NonNull TextView dateText, @NonNull TextView statusText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.avatarImage = avatarImage;
    this.avatarText = avatarText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpportunityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpportunityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent afterwards only on request, and that step needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_opportunity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpportunityOrderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Cast before any id is set or looked up. A root of another type therefore throws
      // ClassCastException before any missing child can be reported.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.img_avatar;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.txt_avatar;
      TextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new ItemOpportunityOrderBinding((RoundLinearLayout) rootView, container, avatarImage,
          avatarText, dateText, statusText, titleText);
    }
    // Resolves the failed id to its resource name for the message, for example one ending in
    // id/txt_status when the status text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
