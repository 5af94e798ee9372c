/*
 * Wraps the course action bar layout so that callers get its back icon, title text, decode text
 * and share icon as typed fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind resolves each child by id in a fixed order and
 * stops at the first one that is absent. The constructor only stores what bind found, and the
 * instance holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  /**
   * This is the same object as the root, because bind casts the root view itself rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView courseTitleText;

  @NonNull
  public final TextView qrDecodeText;

  @NonNull
  public final ImageView shareLiveIcon;

  private ActionBarCourseBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backIcon,
      @NonNull LinearLayout container, @NonNull TextView courseTitleText,
      @NonNull TextView qrDecodeText, @NonNull ImageView shareLiveIcon) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.container = container;
    this.courseTitleText = courseTitleText;
    this.qrDecodeText = qrDecodeText;
    this.shareLiveIcon = shareLiveIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActionBarCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params for the root, and attaching is
    // done separately below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.actionbar4course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActionBarCourseBinding.bind(root);
  }

  @NonNull
  public static ActionBarCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that was not found
      // and the exception below names it.
      id = R.id.back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.courseTitle;
      TextView courseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleText == null) {
        break missingId;
      }

      id = R.id.qrDecode;
      TextView qrDecodeText = ViewBindings.findChildViewById(rootView, id);
      if (qrDecodeText == null) {
        break missingId;
      }

      id = R.id.shareLive;
      ImageView shareLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareLiveIcon == null) {
        break missingId;
      }

      return new ActionBarCourseBinding((LinearLayout) rootView, backIcon, container,
          courseTitleText, qrDecodeText, shareLiveIcon);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a readable
    // name of the form package:id/courseTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
