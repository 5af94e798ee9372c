/*
 * Wraps the expandable advice-supplement item layout so callers reach its fourteen child views
 * through typed fields instead of repeated ID lookups. Both inflate overloads end in bind. bind
 * looks up every child under the root in a fixed order, and it either builds the binding or throws
 * naming the first ID it could not find. Instances come only from bind through the private
 * constructor, and every field is final, so a binding keeps referring to the one view tree it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class AdviceSupplementExpandBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed root to LinearLayout, so the layout's top
   * element must be one or that cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTypeText;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button likeUpButton;

  @NonNull
  public final Button supplementButton;

  @NonNull
  public final LinearLayout expandedLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final LinearLayout acceptLayout;

  @NonNull
  public final TextView avatarText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView workText;

  /**
   * Takes views that bind has already found and does no lookup or null check of its own. The
   * NonNull contract on every field therefore relies on bind having rejected each missing child
   * first.
   */
  private AdviceSupplementExpandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTypeText, @NonNull Button acceptButton,
      @NonNull Button likeUpButton, @NonNull Button supplementButton,
      @NonNull LinearLayout expandedLayout, @NonNull ImageView avatarImage,
      @NonNull LinearLayout applyLayout, @NonNull LinearLayout acceptLayout,
      @NonNull TextView avatarText, @NonNull TextView contentText, @NonNull TextView dateText,
      @NonNull TextView expandText, @NonNull TextView nameText, @NonNull TextView workText) {
    this.rootView = rootView;
    this.activityTypeText = activityTypeText;
    this.acceptButton = acceptButton;
    this.likeUpButton = likeUpButton;
    this.supplementButton = supplementButton;
    this.expandedLayout = expandedLayout;
    this.avatarImage = avatarImage;
    this.applyLayout = applyLayout;
    this.acceptLayout = acceptLayout;
    this.avatarText = avatarText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.expandText = expandText;
    this.nameText = nameText;
    this.workText = workText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviceSupplementExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build LayoutParams from,
    // and the view stays unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviceSupplementExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting LayoutParams for the root. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_advice_supplement_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order written below, so when several are missing the error names the
   * earliest one. For example, with both txt_date and txt_name absent the message reports
   * txt_date.
   */
  @NonNull
  public static AdviceSupplementExpandBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.activityType;
      // findChildViewById returns null, rather than throwing, when nothing under rootView carries
      // the ID, which is what lets each step break out of the block.
      TextView activityTypeText = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeText == null) {
        break missingId;
      }

      id = R.id.btn_isaccept;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btn_like_up;
      Button likeUpButton = ViewBindings.findChildViewById(rootView, id);
      if (likeUpButton == null) {
        break missingId;
      }

      id = R.id.btn_supplement;
      Button supplementButton = ViewBindings.findChildViewById(rootView, id);
      if (supplementButton == null) {
        break missingId;
      }

      id = R.id.expanded_layout;
      LinearLayout expandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedLayout == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ly_apply;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.ly_isAccept;
      LinearLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptLayout == null) {
        break missingId;
      }

      id = R.id.txt_avatar;
      TextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.txt_expand;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_work;
      TextView workText = ViewBindings.findChildViewById(rootView, id);
      if (workText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the root itself to be
      // a LinearLayout.
      return new AdviceSupplementExpandBinding((LinearLayout) rootView, activityTypeText,
          acceptButton, likeUpButton, supplementButton, expandedLayout, avatarImage, applyLayout,
          acceptLayout, avatarText, contentText, dateText, expandText, nameText, workText);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns that
    // number into its package:type/entry name, so the message shows the layout entry and not a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks any required child fail at bind time, instead of
    // later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
