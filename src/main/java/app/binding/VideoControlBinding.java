/*
 * Binds the player control overlay, whose layout is inflated straight into a parent that the
 * caller supplies, so the parent itself becomes the binding's root. inflate adds the layout's
 * views to that parent and calls bind on it. bind then resolves 33 child views by id, one after
 * another, and passes them all to the constructor, which only stores them. The first id not found
 * ends binding with a NullPointerException naming that id, and no instance is created. All fields
 * are final, so the instance is a fixed snapshot of the views found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import college.aliyun.view.MutiSeekBarView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoControlBinding implements ViewBinding {
  /**
   * The root is held as a plain View rather than a layout type, since it is whatever parent was
   * passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout largeInfoBar;

  @NonNull
  public final TextView largeDuration;

  /**
   * The field is typed as the custom seek bar from college.aliyun.view. The lookup's generic
   * result is cast to this type, so a view of another class under this id throws
   * ClassCastException rather than reaching the missing-id exception.
   */
  @NonNull
  public final MutiSeekBarView largeMutiSeekBar;

  @NonNull
  public final TextView largePosition;

  @NonNull
  public final Button largeRateButton;

  @NonNull
  public final SeekBar largeSeekBar;

  /**
   * The small set mirrors the large one, but it has no rate button and uses a LinearLayout bar
   * instead of a RelativeLayout. Both sets are required, so the layout must contain every one of
   * these views.
   */
  @NonNull
  public final LinearLayout smallInfoBar;

  @NonNull
  public final TextView smallDuration;

  @NonNull
  public final MutiSeekBarView smallMutiSeekBar;

  @NonNull
  public final TextView smallPosition;

  @NonNull
  public final SeekBar smallSeekBar;

  /**
   * This and the other ImageView fields follow the same cast rule as the seek bars: a view of
   * another class under the id fails at assignment, not through the missing-id path.
   */
  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView pipButton;

  @NonNull
  public final ImageView playerStateIcon;

  @NonNull
  public final ImageView screenLockIcon;

  @NonNull
  public final ImageView screenModeIcon;

  @NonNull
  public final ImageView screenRecorderIcon;

  @NonNull
  public final ImageView screenShotIcon;

  @NonNull
  public final ImageView titleBackIcon;

  @NonNull
  public final ImageView titleDownloadIcon;

  @NonNull
  public final ImageView titleMoreIcon;

  @NonNull
  public final ImageView titleShareIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView danmakuInputIcon;

  @NonNull
  public final ImageView liveFavIcon;

  @NonNull
  public final LinearLayout screenCostLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView screenCostStateText;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected every
   * null. Arguments arrive in the same order as the fields are declared.
   */
  private VideoControlBinding(@NonNull View rootView, @NonNull RelativeLayout largeInfoBar,
      @NonNull TextView largeDuration, @NonNull MutiSeekBarView largeMutiSeekBar,
      @NonNull TextView largePosition, @NonNull Button largeRateButton,
      @NonNull SeekBar largeSeekBar, @NonNull LinearLayout smallInfoBar,
      @NonNull TextView smallDuration, @NonNull MutiSeekBarView smallMutiSeekBar,
      @NonNull TextView smallPosition, @NonNull SeekBar smallSeekBar, @NonNull ImageView menuButton,
      @NonNull ImageView pipButton, @NonNull ImageView playerStateIcon,
      @NonNull ImageView screenLockIcon, @NonNull ImageView screenModeIcon,
      @NonNull ImageView screenRecorderIcon, @NonNull ImageView screenShotIcon,
      @NonNull ImageView titleBackIcon, @NonNull ImageView titleDownloadIcon,
      @NonNull ImageView titleMoreIcon, @NonNull ImageView titleShareIcon,
      @NonNull TextView titleText, @NonNull LinearLayout controlBar,
      @NonNull FrameLayout fullScreenContainer, @NonNull ImageView backgroundImage,
      @NonNull ImageView danmakuInputIcon, @NonNull ImageView liveFavIcon,
      @NonNull LinearLayout screenCostLayout, @NonNull LinearLayout titleBar,
      @NonNull TextView dividerText, @NonNull TextView exitText,
      @NonNull TextView screenCostStateText) {
    this.rootView = rootView;
    this.largeInfoBar = largeInfoBar;
    this.largeDuration = largeDuration;
    this.largeMutiSeekBar = largeMutiSeekBar;
    this.largePosition = largePosition;
    this.largeRateButton = largeRateButton;
    this.largeSeekBar = largeSeekBar;
    this.smallInfoBar = smallInfoBar;
    this.smallDuration = smallDuration;
    this.smallMutiSeekBar = smallMutiSeekBar;
    this.smallPosition = smallPosition;
    this.smallSeekBar = smallSeekBar;
    this.menuButton = menuButton;
    this.pipButton = pipButton;
    this.playerStateIcon = playerStateIcon;
    this.screenLockIcon = screenLockIcon;
    this.screenModeIcon = screenModeIcon;
    this.screenRecorderIcon = screenRecorderIcon;
    this.screenShotIcon = screenShotIcon;
    this.titleBackIcon = titleBackIcon;
    this.titleDownloadIcon = titleDownloadIcon;
    this.titleMoreIcon = titleMoreIcon;
    this.titleShareIcon = titleShareIcon;
    this.titleText = titleText;
    this.controlBar = controlBar;
    this.fullScreenContainer = fullScreenContainer;
    this.backgroundImage = backgroundImage;
    this.danmakuInputIcon = danmakuInputIcon;
    this.liveFavIcon = liveFavIcon;
    this.screenCostLayout = screenCostLayout;
    this.titleBar = titleBar;
    this.dividerText = dividerText;
    this.exitText = exitText;
    this.screenCostStateText = screenCostStateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent the layout was inflated into, not a view created by the inflater.
    return rootView;
  }

  /**
   * This is the only inflate overload, because a parent is required, unlike the other bindings
   * that also offer an inflater-only inflate.
   */
  @NonNull
  public static VideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check on the annotated parameter makes a null parent fail here with the name
    // parent, instead of inside inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent and returns parent itself, so the
    // result is ignored and the lookups run from parent.
    inflater.inflate(R.layout.alivc_view_control, parent);
    // bind searches all of parent's children, including any that parent held before inflating, and
    // those come first in index order. A matching id among them may therefore be found before the
    // overlay's own view.
    return bind(parent);
  }

  @NonNull
  public static VideoControlBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when a break leaves the labeled block it holds the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.alivc_info_large_bar;
      // findChildViewById checks each direct child of rootView in index order and searches that
      // child's subtree, returning the first match. It never matches rootView itself and returns
      // null if rootView is not a ViewGroup, in which case this first lookup already fails.
      RelativeLayout largeInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (largeInfoBar == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_duration;
      TextView largeDuration = ViewBindings.findChildViewById(rootView, id);
      if (largeDuration == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_mutiseekbar;
      MutiSeekBarView largeMutiSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (largeMutiSeekBar == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_position;
      TextView largePosition = ViewBindings.findChildViewById(rootView, id);
      if (largePosition == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_rate_btn;
      Button largeRateButton = ViewBindings.findChildViewById(rootView, id);
      if (largeRateButton == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_seekbar;
      SeekBar largeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (largeSeekBar == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_bar;
      LinearLayout smallInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (smallInfoBar == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_duration;
      TextView smallDuration = ViewBindings.findChildViewById(rootView, id);
      if (smallDuration == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_mutiseekbar;
      MutiSeekBarView smallMutiSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (smallMutiSeekBar == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_position;
      TextView smallPosition = ViewBindings.findChildViewById(rootView, id);
      if (smallPosition == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_seekbar;
      SeekBar smallSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (smallSeekBar == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern. Their order matters only for which id is
      // reported when several are missing, since the first absent one in this sequence wins.
      id = R.id.alivc_menu;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.alivc_pip;
      ImageView pipButton = ViewBindings.findChildViewById(rootView, id);
      if (pipButton == null) {
        break missingId;
      }

      id = R.id.alivc_player_state;
      ImageView playerStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerStateIcon == null) {
        break missingId;
      }

      id = R.id.alivc_screen_lock;
      ImageView screenLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (screenLockIcon == null) {
        break missingId;
      }

      id = R.id.alivc_screen_mode;
      ImageView screenModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (screenModeIcon == null) {
        break missingId;
      }

      id = R.id.alivc_screen_recoder;
      ImageView screenRecorderIcon = ViewBindings.findChildViewById(rootView, id);
      if (screenRecorderIcon == null) {
        break missingId;
      }

      id = R.id.alivc_screen_shot;
      ImageView screenShotIcon = ViewBindings.findChildViewById(rootView, id);
      if (screenShotIcon == null) {
        break missingId;
      }

      id = R.id.alivc_title_back;
      ImageView titleBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIcon == null) {
        break missingId;
      }

      id = R.id.alivc_title_download;
      ImageView titleDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleDownloadIcon == null) {
        break missingId;
      }

      id = R.id.alivc_title_more;
      ImageView titleMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleMoreIcon == null) {
        break missingId;
      }

      id = R.id.alivc_title_share;
      ImageView titleShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleShareIcon == null) {
        break missingId;
      }

      // bind only collects references, so all view contents, including this title text, are left
      // as the layout defined them.
      id = R.id.alivc_title_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.controlbar;
      LinearLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_input_danmaku;
      ImageView danmakuInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (danmakuInputIcon == null) {
        break missingId;
      }

      id = R.id.liveFav;
      ImageView liveFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveFavIcon == null) {
        break missingId;
      }

      id = R.id.screen_cost_ll;
      LinearLayout screenCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenCostLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, the 32 views already found are dropped and nothing
      // is built.
      id = R.id.tv_screen_cost_state;
      TextView screenCostStateText = ViewBindings.findChildViewById(rootView, id);
      if (screenCostStateText == null) {
        break missingId;
      }

      // This is reached only when all 33 lookups succeeded. rootView is passed without a cast, so
      // any View type is accepted as the root.
      return new VideoControlBinding(rootView, largeInfoBar, largeDuration, largeMutiSeekBar,
          largePosition, largeRateButton, largeSeekBar, smallInfoBar, smallDuration,
          smallMutiSeekBar, smallPosition, smallSeekBar, menuButton, pipButton, playerStateIcon,
          screenLockIcon, screenModeIcon, screenRecorderIcon, screenShotIcon, titleBackIcon,
          titleDownloadIcon, titleMoreIcon, titleShareIcon, titleText, controlBar,
          fullScreenContainer, backgroundImage, danmakuInputIcon, liveFavIcon, screenCostLayout,
          titleBar, dividerText, exitText, screenCostStateText);
    }
    // For example, if every view through alivc_pip is present but alivc_player_state is absent, id
    // still holds R.id.alivc_player_state and the message ends with a name of the form
    // package:id/alivc_player_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
