/*
 * Holds typed references to the views of the item_applicant layout: a LinearLayout root with a
 * rounded avatar image, a nested LinearLayout and four TextViews. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order and builds the instance through
 * the private constructor. A caller therefore only ever receives a binding whose fields are all
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

public final class ApplicantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyDateText;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView workText;

  private ApplicantItemBinding(@NonNull LinearLayout rootView, @NonNull TextView applyDateText,
      @NonNull RoundImageView avatarImage, @NonNull LinearLayout applyLayout,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView workText) {
    this.rootView = rootView;
    this.applyDateText = applyDateText;
    this.avatarImage = avatarImage;
    this.applyLayout = applyLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.workText = workText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from.
    // Use the three-argument overload when the item goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies LayoutParams and the
    // explicit addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_applicant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicantItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.applyDate;
      TextView applyDateText = ViewBindings.findChildViewById(rootView, id);
      if (applyDateText == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ly_apply;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.txt_work;
      TextView workText = ViewBindings.findChildViewById(rootView, id);
      if (workText == null) {
        break missingId;
      }

      return new ApplicantItemBinding((LinearLayout) rootView, applyDateText, avatarImage,
          applyLayout, nameText, priceText, workText);
    }
    // getResourceName gives a package:type/entry string. For example, a missing R.id.txt_name
    // yields a message ending in ":id/txt_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
