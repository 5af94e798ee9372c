/*
 * Gives typed access to the views of the activity_course_hot_topic layout, including a nested
 * binding for an included action bar. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds each required view in order and builds the nested action bar binding as soon
 * as the include's root is found. Any missing view ends the lookup with a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class CourseHotTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * A nested binding rather than a view. Views inside the included action bar layout are reached
   * through its fields, and its root is the view found at layout_actionbar_transparent.
   */
  @NonNull
  public final ActionbarTransparentBinding actionBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundLinearLayout topicHint;

  private CourseHotTopicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ActionbarTransparentBinding actionBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull RoundLinearLayout topicHint) {
    this.rootView = rootView;
    this.img = img;
    this.actionBar = actionBar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.topicHint = topicHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R from com.pelrivel.readlaw, so this layout and every id below resolve against the same
    // resource table.
    View root = inflater.inflate(R.layout.activity_course_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHotTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The include is located by its own id, and its root is given to
      // ActionbarTransparentBinding.bind. That nested binding is therefore built before
      // nestedScrollView and the later ids are checked.
      id = R.id.layout_actionbar_transparent;
      View layoutActionbarTransparent = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarTransparent == null) {
        break missingId;
      }
      ActionbarTransparentBinding actionBar = ActionbarTransparentBinding.bind(layoutActionbarTransparent);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topicHint;
      RoundLinearLayout topicHint = ViewBindings.findChildViewById(rootView, id);
      if (topicHint == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all five lookups have succeeded.
      return new CourseHotTopicBinding((RelativeLayout) rootView, img, actionBar, nestedScrollView,
          recyclerView, topicHint);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
