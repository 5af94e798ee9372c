/*
 * Holds the views of the activity_face_recognition layout under a LinearLayout root: text views,
 * two RoundButtons, an ImageView, LinearLayout and RoundLinearLayout containers, an
 * AutoFitTextureView and an included action bar. bind resolves eleven ids in a fixed order, stops
 * at the first missing one and throws with its resource name. Otherwise the private constructor
 * fills the public fields. The included action bar is stored as its own ActionbarNoShadowBinding,
 * built from the view found under layout_actionbar_no_shadow, rather than as a view.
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

import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.AutoFitTextureView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FaceRecognitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoTakePic;

  @NonNull
  public final ImageView border;

  @NonNull
  public final TextView bottomTips;

  @NonNull
  public final RoundTextView centerTips;

  @NonNull
  public final RoundButton countDown;

  /**
   * Stores the nested binding built in bind, not the raw view found under
   * layout_actionbar_no_shadow.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final LinearLayout loadMask;

  @NonNull
  public final RoundLinearLayout ly;

  @NonNull
  public final RoundButton takePic;

  @NonNull
  public final AutoFitTextureView textureView;

  @NonNull
  public final TextView topTips;

  /**
   * Called only from bind, with parameters in the same order as the fields and as the arguments
   * bind passes.
   */
  private FaceRecognitionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout autoTakePic,
      @NonNull ImageView border, @NonNull TextView bottomTips, @NonNull RoundTextView centerTips,
      @NonNull RoundButton countDown, @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull LinearLayout loadMask, @NonNull RoundLinearLayout ly, @NonNull RoundButton takePic,
      @NonNull AutoFitTextureView textureView, @NonNull TextView topTips) {
    this.rootView = rootView;
    this.autoTakePic = autoTakePic;
    this.border = border;
    this.bottomTips = bottomTips;
    this.centerTips = centerTips;
    this.countDown = countDown;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.loadMask = loadMask;
    this.ly = ly;
    this.takePic = takePic;
    this.textureView = textureView;
    this.topTips = topTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so inflate returns the layout's own root for bind. Any
    // attaching requested is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_face_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceRecognitionBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a check breaks out, the throw below names
    // exactly that view.
    int id;
    missingId: {
      id = R.id.autoTakePic;
      LinearLayout autoTakePic = ViewBindings.findChildViewById(rootView, id);
      if (autoTakePic == null) {
        break missingId;
      }

      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottomTips;
      TextView bottomTips = ViewBindings.findChildViewById(rootView, id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.centerTips;
      RoundTextView centerTips = ViewBindings.findChildViewById(rootView, id);
      if (centerTips == null) {
        break missingId;
      }

      id = R.id.countDown;
      RoundButton countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      // Looked up as a plain View and checked for null before it is handed to
      // ActionbarNoShadowBinding.bind, so a missing include is reported through the same
      // missing-view path as the other ids.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // Built before loadMask is looked up, so this nested bind runs even when a later view turns
      // out to be missing.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.loadMask;
      LinearLayout loadMask = ViewBindings.findChildViewById(rootView, id);
      if (loadMask == null) {
        break missingId;
      }

      id = R.id.ly;
      RoundLinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.takePic;
      RoundButton takePic = ViewBindings.findChildViewById(rootView, id);
      if (takePic == null) {
        break missingId;
      }

      id = R.id.textureView;
      // The layout must declare com.quavoria.widget.AutoFitTextureView or a subclass under this id,
      // or the cast fails.
      AutoFitTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.topTips;
      TextView topTips = ViewBindings.findChildViewById(rootView, id);
      if (topTips == null) {
        break missingId;
      }

      // The slot for layoutActionbarNoShadow receives the nested binding, not the included view.
      // The root cast requires the layout root to be a LinearLayout.
      return new FaceRecognitionBinding((LinearLayout) rootView, autoTakePic, border, bottomTips,
          centerTips, countDown, binding_layoutActionbarNoShadow, loadMask, ly, takePic, textureView,
          topTips);
    }
    // Example: if every view is present except topTips, the ten earlier lookups succeed, id holds
    // R.id.topTips, and the message ends in id/topTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
