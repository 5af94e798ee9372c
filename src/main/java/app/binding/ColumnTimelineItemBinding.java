/*
 * Binds the seven child views of the item_column_timeline layout: two images and five text views.
 * Inflation and binding are split: inflate produces the tree and bind resolves each id against it,
 * so the same bind also serves a tree that was inflated elsewhere. bind stops at the first id it
 * cannot find, checking them in the order the fields are declared, and throws a
 * NullPointerException. It returns a binding only when all seven are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ColumnTimelineItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final TextView txtAuthorWork;

  @NonNull
  public final TextView txtColumnTitle;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTimeLineDate;

  @NonNull
  public final TextView txtTitle;

  private ColumnTimelineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgDot, @NonNull TextView txtAuthorWork,
      @NonNull TextView txtColumnTitle, @NonNull TextView txtDescription,
      @NonNull TextView txtTimeLineDate, @NonNull TextView txtTitle) {
    this.root = rootView;
    this.imgAvatar = imgAvatar;
    this.imgDot = imgDot;
    this.txtAuthorWork = txtAuthorWork;
    this.txtColumnTitle = txtColumnTitle;
    this.txtDescription = txtDescription;
    this.txtTimeLineDate = txtTimeLineDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ColumnTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off yields layout params fitted to that parent while
    // still returning this item's own root for bind.
    View root = inflater.inflate(R.layout.item_column_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnTimelineItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // One id variable is reused across the lookups, so its value at the break tells which view
    // failed. For example, when only txt_time_line_date is absent, six lookups have run and id
    // equals R.id.txt_time_line_date.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.txt_author_work;
      TextView txtAuthorWork = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorWork == null) {
        break missingId;
      }

      id = R.id.txt_column_title;
      TextView txtColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtColumnTitle == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_time_line_date;
      TextView txtTimeLineDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeLineDate == null) {
        break missingId;
      }

      // The id txt_title also appears in other item bindings here; the lookup is scoped to this
      // rootView, so a txt_title in another tree is never picked up.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a wrong root type surfaces as
      // ClassCastException only once all children are found.
      return new ColumnTimelineItemBinding((LinearLayout) rootView, imgAvatar, imgDot,
          txtAuthorWork, txtColumnTitle, txtDescription, txtTimeLineDate, txtTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message, and
    // throwing means bind never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
