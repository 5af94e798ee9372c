/*
 * Binds the activity_push layout's LinearLayout root and three children, a CheckBox, an ImageView
 * and a TextView, into final fields. Either inflate overload builds the tree and calls bind. bind
 * looks up checkbox_push_article, img_article and pushState in that order and constructs the
 * binding only if all three are found; the first absent one is named in a thrown
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so checked state and its listeners are available without casting.
   */
  @NonNull
  public final CheckBox pushCheckBox;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final TextView pushState;

  private ActivityPushBinding(@NonNull LinearLayout rootView, @NonNull CheckBox pushCheckBox,
      @NonNull ImageView articleImage, @NonNull TextView pushState) {
    this.rootView = rootView;
    this.pushCheckBox = pushCheckBox;
    this.articleImage = articleImage;
    this.pushState = pushState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching is left to addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkbox_push_article;
      CheckBox pushCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pushCheckBox == null) {
        break missingId;
      }

      id = R.id.img_article;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.pushState;
      TextView pushState = ViewBindings.findChildViewById(rootView, id);
      if (pushState == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The root is cast, not looked up, so
      // the layout's top element must be a LinearLayout.
      return new ActivityPushBinding((LinearLayout) rootView, pushCheckBox, articleImage, pushState);
    }
    // id still holds the id of the lookup that returned null, so a missing img_article is reported
    // even if pushState is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
