/*
 * Binds a tab item layout with a RelativeLayout root and six children: two image views, a frame
 * layout, a rounded text view and two plain text views. inflate builds the tree from its layout
 * resource and hands the root to bind. bind finds each child in declaration order and returns a
 * binding holding all of them. The first child that cannot be found stops the lookups, and its
 * resource name goes into a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView count;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imageview;

  /**
   * Typed as RoundTextView, so the layout's newCourse view must be that class or a subclass;
   * otherwise the generic lookup's result fails at assignment with ClassCastException.
   */
  @NonNull
  public final RoundTextView newCourse;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView txtUnreadcount;

  private TabItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView count,
      @NonNull FrameLayout framelayout, @NonNull ImageView imageview,
      @NonNull RoundTextView newCourse, @NonNull TextView textview, @NonNull TextView txtUnreadcount) {
    this.rootView = rootView;
    this.count = count;
    this.framelayout = framelayout;
    this.imageview = imageview;
    this.newCourse = newCourse;
    this.textview = textview;
    this.txtUnreadcount = txtUnreadcount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterward means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // The six lookups share one id variable; if only txt_unreadcount is missing, five views are
    // found, then the break leaves id at R.id.txt_unreadcount and that name is reported.
    missingId: {
      id = R.id.count;
      ImageView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.newCourse;
      RoundTextView newCourse = ViewBindings.findChildViewById(rootView, id);
      if (newCourse == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.txt_unreadcount;
      TextView txtUnreadcount = ViewBindings.findChildViewById(rootView, id);
      if (txtUnreadcount == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout succeeds only if the layout's root tag is that type.
      return new TabItemBinding((RelativeLayout) rootView, count, framelayout, imageview, newCourse,
          textview, txtUnreadcount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
