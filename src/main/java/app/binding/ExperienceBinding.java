/*
 * Binds the activity_experience layout, exposing its LinearLayout root and two children,
 * lyAddexperience and tvAdd, as fields. inflate creates the tree and calls bind. bind finds both
 * ids or throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * View binding for the activity_experience layout.
 */
public final class ExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyAddexperience;

  @NonNull
  public final TextView tvAdd;

  private ExperienceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyAddexperience,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.lyAddexperience = lyAddexperience;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * after inflation.
   */
  @NonNull
  public static ExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block records each id before its lookup. If ly_addexperience is absent, the break
   * leaves id at R.id.ly_addexperience and tv_add is never searched. The root must be a
   * LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ExperienceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_addexperience;
      LinearLayout lyAddexperience = ViewBindings.findChildViewById(rootView, id);
      if (lyAddexperience == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new ExperienceBinding((LinearLayout) rootView, lyAddexperience, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
