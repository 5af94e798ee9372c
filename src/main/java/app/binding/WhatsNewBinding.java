/*
 * Binds a RelativeLayout-rooted view with an image, a radio group and a ViewPager. The imported R
 * class belongs to another package, so the layout id is written fully qualified. As in the other
 * bindings, inflate passes the new tree to bind, which resolves the three children in order and
 * throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.willy.ratingbar.R;

public final class WhatsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView content;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ViewPager viewPager;

  private WhatsNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView content,
      @NonNull RadioGroup radioGroup, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Fully qualified because the short name R in this file refers to com.willy.ratingbar.R.
    View root = inflater.inflate(com.pelrivel.readlaw.R.layout.activity_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id is read from com.willy.ratingbar.R, while the layout and the other two ids come
      // from com.pelrivel.readlaw.R.
      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // From here on the ids are written fully qualified, so lookups resolve against the app's own
      // resource ids.
      id = com.pelrivel.readlaw.R.id.radiogroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after all three lookups succeed.
      return new WhatsNewBinding((RelativeLayout) rootView, content, radioGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses whatever name getResourceName gives for the id held at the break, including
    // the content id taken from the imported R class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
