/*
 * Binds item_topic_sliding, whose root is a SlidingButtonView, exposing eleven required children:
 * two ImageViews, one plain View, two RelativeLayouts and six TextViews. The two inflate overloads
 * create the view tree and pass it to bind. bind resolves each child by id in a fixed order and
 * throws on the first absent one. getRoot returns the root with its SlidingButtonView type, so
 * callers reach that widget's own methods without a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.SlidingButtonView;

public final class ItemTopicSlidingBinding implements ViewBinding {
  @NonNull
  private final SlidingButtonView rootView;

  @NonNull
  public final ImageView iconMute;

  @NonNull
  public final ImageView imageIcon;

  /**
   * This field is typed only as View, so any view type in the layout satisfies the lookup.
   */
  @NonNull
  public final View itemLine;

  /**
   * This field is distinct from viewContent, although both are RelativeLayouts. They come from the
   * ids layout_content and viewContent respectively.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDisturb;

  @NonNull
  public final TextView txtTopicName;

  @NonNull
  public final TextView txtTopicNews;

  @NonNull
  public final TextView txtUnfollowed;

  @NonNull
  public final TextView txtUnreadCount;

  /**
   * This field is bound from R.id.viewContent, which is the only camel-case id looked up in this
   * layout.
   */
  @NonNull
  public final RelativeLayout viewContent;

  private ItemTopicSlidingBinding(@NonNull SlidingButtonView rootView, @NonNull ImageView iconMute,
      @NonNull ImageView imageIcon, @NonNull View itemLine,
      @NonNull RelativeLayout layoutContent, @NonNull TextView txtDate,
      @NonNull TextView txtDisturb, @NonNull TextView txtTopicName,
      @NonNull TextView txtTopicNews, @NonNull TextView txtUnfollowed,
      @NonNull TextView txtUnreadCount, @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.iconMute = iconMute;
    this.imageIcon = imageIcon;
    this.itemLine = itemLine;
    this.layoutContent = layoutContent;
    this.txtDate = txtDate;
    this.txtDisturb = txtDisturb;
    this.txtTopicName = txtTopicName;
    this.txtTopicNews = txtTopicNews;
    this.txtUnfollowed = txtUnfollowed;
    this.txtUnreadCount = txtUnreadCount;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public SlidingButtonView getRoot() {
    // The return type is narrowed from View to SlidingButtonView, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static ItemTopicSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create matching layout params
    // without attaching. The addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSlidingBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    // Each lookup sets id before searching, so whenever the block is left early, id names the view
    // that was not found.
    missingId: {
      id = R.id.icon_mute;
      ImageView iconMute = ViewBindings.findChildViewById(rootView, id);
      if (iconMute == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_disturb;
      TextView txtDisturb = ViewBindings.findChildViewById(rootView, id);
      if (txtDisturb == null) {
        break missingId;
      }

      id = R.id.txt_topic_name;
      TextView txtTopicName = ViewBindings.findChildViewById(rootView, id);
      if (txtTopicName == null) {
        break missingId;
      }

      id = R.id.txt_topic_news;
      TextView txtTopicNews = ViewBindings.findChildViewById(rootView, id);
      if (txtTopicNews == null) {
        break missingId;
      }

      id = R.id.txt_unfollowed;
      TextView txtUnfollowed = ViewBindings.findChildViewById(rootView, id);
      if (txtUnfollowed == null) {
        break missingId;
      }

      id = R.id.txt_unread_count;
      TextView txtUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUnreadCount == null) {
        break missingId;
      }

      // The lookup uses the camel-case id viewContent. The layout must declare exactly this name,
      // or bind throws here after the ten earlier children were found.
      id = R.id.viewContent;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast to SlidingButtonView runs only after all eleven children are found. A root of any
      // other type throws ClassCastException here instead of the missing-view error.
      return new ItemTopicSlidingBinding((SlidingButtonView) rootView, iconMute, imageIcon,
          itemLine, layoutContent, txtDate, txtDisturb, txtTopicName, txtTopicNews, txtUnfollowed,
          txtUnreadCount, viewContent);
    }
    // getResourceName turns the failing int id into a readable package:type/entry name, so the
    // message shows which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
