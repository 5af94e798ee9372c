/*
 * Binds a home college label item: an icon, a label name, and a rounded new-message badge under a
 * LinearLayout root. inflate creates the item view, optionally adds it to parent, and passes it to
 * bind, which fills every field or throws for the first id it cannot find. container is never
 * looked up, because it is the root itself.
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

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

public final class HomeCollegeLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collegeLabelIcon;

  @NonNull
  public final TextView labelName;

  /**
   * Refers to the same object as rootView, so changes made through container affect the view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundTextView newMsg;

  private HomeCollegeLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collegeLabelIcon, @NonNull TextView labelName,
      @NonNull LinearLayout container, @NonNull RoundTextView newMsg) {
    this.rootView = rootView;
    this.collegeLabelIcon = collegeLabelIcon;
    this.labelName = labelName;
    this.container = container;
    this.newMsg = newMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCollegeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCollegeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_college_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCollegeLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collegeLabelIcon;
      ImageView collegeLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (collegeLabelIcon == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      // The cast runs only after the icon and label lookups succeed, so a root of the wrong type
      // throws ClassCastException only when both of those views were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.newMsg;
      // The generic lookup hands back whatever view has this id, so a view with this id that is
      // not a RoundTextView fails with ClassCastException at this assignment.
      RoundTextView newMsg = ViewBindings.findChildViewById(rootView, id);
      if (newMsg == null) {
        break missingId;
      }

      return new HomeCollegeLabelBinding((LinearLayout) rootView, collegeLabelIcon, labelName,
          container, newMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
