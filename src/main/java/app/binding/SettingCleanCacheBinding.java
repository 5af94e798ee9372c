package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class Setting clean cache binding. 
 * 
 */
public final class SettingCleanCacheBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this binding fits only layouts with that root type.
   * Any other root type fails with a ClassCastException.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The Cancel text.
   */
  @androidx.annotation.NonNull
  public final TextView cancelText;

  /**
   * The Clean text.
   */
  @androidx.annotation.NonNull
  public final TextView cleanText;

  private SettingCleanCacheBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView cancelText, @androidx.annotation.NonNull TextView cleanText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.cleanText = cleanText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate setting clean cache binding.
   *
   * @param inflater the inflater
   * @return the setting clean cache binding
   */
  @androidx.annotation.NonNull
  public static SettingCleanCacheBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate setting clean cache binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the setting clean cache binding
   */
  @androidx.annotation.NonNull
  public static SettingCleanCacheBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes the layout params. With attachToParent
    // true, a null parent makes the next call throw a NullPointerException.
    View root = inflater.inflate(R.layout.setting_cleancache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind setting clean cache binding.
   *
   * @param rootView the root view
   * @return the setting clean cache binding
   */
  @androidx.annotation.NonNull
  public static SettingCleanCacheBinding bind(@androidx.annotation.NonNull View rootView) {
    // Field names differ from the ids: cancelText comes from txt_cancel and cleanText from
    // txt_clean. If an id is renamed in the layout, the matching constant here must change too.
    int id;
    missingId: {
      id = R.id.txt_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.txt_clean;
      TextView cleanText = ViewBindings.findChildViewById(rootView, id);
      if (cleanText == null) {
        break missingId;
      }

      return new SettingCleanCacheBinding((LinearLayout) rootView, cancelText, cleanText);
    }
    // This is reached only after a break, while id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
