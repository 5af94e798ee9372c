/*
 * Wraps the inflated activity_collect_course_article layout, whose root is a LinearLayout, and
 * exposes its back button, bar, ViewPager and WeTabLayout as fields. Both inflate methods end in
 * bind, and a caller can also pass an already inflated view straight to bind. bind looks up each
 * required child and builds the instance only when all of them are found, so every public field
 * holds a view once an object exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.pelrivel.readlaw.R;

import tablayout.WeTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollectCourseArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout lyBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WeTabLayout xTabLayout;

  private CollectCourseArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout lyBar, @NonNull ViewPager viewPager,
      @NonNull WeTabLayout xTabLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.lyBar = lyBar;
    this.viewPager = viewPager;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectCourseArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectCourseArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so inflation can take the parent's layout params without
    // attaching; attaching happens just below, so attachToParent set to true needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_collect_course_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectCourseArticleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a lookup returns null and breaks out of the labeled
    // block, id still holds the ID that was missing, so the message below names that view.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.lyBar;
      RelativeLayout lyBar = ViewBindings.findChildViewById(rootView, id);
      if (lyBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.xTabLayout;
      WeTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new CollectCourseArticleBinding((LinearLayout) rootView, backBtn, lyBar, viewPager,
          xTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
