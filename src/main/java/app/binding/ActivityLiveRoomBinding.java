/*
 * Binds the live-room screen: a FrameLayout root holding a player view, a WebView, a notify view,
 * two rounded labels, a dialog container, a sign-in layout with its image and text, a
 * remaining-time label and two included layouts that have binding classes of their own. bind runs
 * thirteen lookups in declaration order and wraps each included view as soon as it is found. A
 * single absent child therefore stops the whole binding, and no partial holder is ever returned.
 * The fields are final and public, so callers read them directly once bind succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import college.aliyun.AliyunVodPlayerView;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.CollegeNotifyView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLiveRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * No WebView settings are applied here; the binding only stores the reference.
   */
  @NonNull
  public final WebView chatRoom;

  @NonNull
  public final CollegeNotifyView collegeNotify;

  @NonNull
  public final RoundTextView countDown;

  @NonNull
  public final FrameLayout dialogContent;

  /**
   * This field holds the binding object of the included course action bar, not the included View
   * itself.
   */
  @NonNull
  public final ActionBarCourseBinding actionBar4Course;

  @NonNull
  public final IncludePlayNextPopBinding playNextPop;

  @NonNull
  public final RoundTextView liveEndTip;

  @NonNull
  public final RoundLinearLayout insideLayout;

  @NonNull
  public final LinearLayout signInLayout;

  @NonNull
  public final AliyunVodPlayerView vodPlayer;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final ImageView signImage;

  @NonNull
  public final TextView signText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityLiveRoomBinding(@NonNull FrameLayout root, @NonNull WebView chatRoom,
      @NonNull CollegeNotifyView collegeNotify, @NonNull RoundTextView countDown,
      @NonNull FrameLayout dialogContent, @NonNull ActionBarCourseBinding actionBar4Course,
      @NonNull IncludePlayNextPopBinding playNextPop, @NonNull RoundTextView liveEndTip,
      @NonNull RoundLinearLayout insideLayout, @NonNull LinearLayout signInLayout,
      @NonNull AliyunVodPlayerView vodPlayer, @NonNull TextView remainTime,
      @NonNull ImageView signImage, @NonNull TextView signText) {
    this.root = root;
    this.chatRoom = chatRoom;
    this.collegeNotify = collegeNotify;
    this.countDown = countDown;
    this.dialogContent = dialogContent;
    this.actionBar4Course = actionBar4Course;
    this.playNextPop = playNextPop;
    this.liveEndTip = liveEndTip;
    this.insideLayout = insideLayout;
    this.signInLayout = signInLayout;
    this.vodPlayer = vodPlayer;
    this.remainTime = remainTime;
    this.signImage = signImage;
    this.signText = signText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new FrameLayout rather than the parent,
    // and bind needs that FrameLayout as its root; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatRoom;
      // Each lookup is typed by its assignment target: if a view with this ID exists but is of
      // another class, the generic lookup fails with ClassCastException, not with the missing-view
      // error.
      WebView chatRoom = ViewBindings.findChildViewById(rootView, id);
      if (chatRoom == null) {
        break missingId;
      }

      id = R.id.collegeNotify;
      CollegeNotifyView collegeNotify = ViewBindings.findChildViewById(rootView, id);
      if (collegeNotify == null) {
        break missingId;
      }

      id = R.id.countDown;
      RoundTextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      FrameLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // An included layout is located as a plain View under the ID layout_actionbar4course and
      // then handed to ActionBarCourseBinding.bind; any exception from that call leaves this
      // method directly.
      id = R.id.layout_actionbar4course;
      View layoutActionbar4course = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar4course == null) {
        break missingId;
      }
      ActionBarCourseBinding actionBar4Course = ActionBarCourseBinding.bind(layoutActionbar4course);

      id = R.id.layout_include_play_next_pop;
      View layoutIncludePlayNextPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludePlayNextPop == null) {
        break missingId;
      }
      IncludePlayNextPopBinding playNextPop = IncludePlayNextPopBinding.bind(layoutIncludePlayNextPop);

      id = R.id.liveEndTip;
      RoundTextView liveEndTip = ViewBindings.findChildViewById(rootView, id);
      if (liveEndTip == null) {
        break missingId;
      }

      id = R.id.lyInside;
      RoundLinearLayout insideLayout = ViewBindings.findChildViewById(rootView, id);
      if (insideLayout == null) {
        break missingId;
      }

      id = R.id.lySignIn;
      LinearLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }

      id = R.id.mAliyunVodPlayerView;
      AliyunVodPlayerView vodPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayer == null) {
        break missingId;
      }

      id = R.id.remainTime;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.signImg;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.signTxt;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeed, and the root must be a
      // FrameLayout for the cast to hold.
      return new ActivityLiveRoomBinding((FrameLayout) rootView, chatRoom, collegeNotify, countDown,
          dialogContent, actionBar4Course, playNextPop, liveEndTip, insideLayout, signInLayout,
          vodPlayer, remainTime, signImage, signText);
    }
    // Example: with chatRoom present but collegeNotify absent, the block breaks with id equal to
    // R.id.collegeNotify, and later views such as the player are not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
