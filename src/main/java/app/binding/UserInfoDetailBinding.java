/*
 * Binds the activity_user_info_detail_new profile layout to 22 typed child views: text fields,
 * images, containers, a consecutive scroller with a view pager, and a tab layout. The inflate
 * overloads inflate the layout detached, attach it on request and delegate to bind. bind resolves
 * each child by id from the root in a fixed order and passes them positionally to the private
 * constructor. It throws at the first missing id, so every instance has all 22 views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tablayout.WeTabLayout;

public final class UserInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBarLy;

  @NonNull
  public final LinearLayout authorFollowLy;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView checkProfile;

  @NonNull
  public final LinearLayout countLy;

  @NonNull
  public final LinearLayout editorLy;

  @NonNull
  public final ImageView followImgState;

  @NonNull
  public final TextView followTxtState;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView userAddress;

  /**
   * userAvatar is declared as RoundImageView while the other images are plain ImageView, so the
   * layout must use that class for this id or the assignment fails.
   */
  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userComeDay;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final TextView userDes;

  @NonNull
  public final TextView userFavCount;

  @NonNull
  public final TextView userFollowCount;

  @NonNull
  public final ImageView userIdentity;

  @NonNull
  public final TextView userName;

  /**
   * viewPager and scrollerLayout are the consecutivescroller library's own types, and the layout
   * must declare exactly these classes or subclasses under these ids.
   */
  @NonNull
  public final ConsecutiveViewPager viewPager;

  /**
   * xTabLayout is a WeTabLayout from the tablayout package, and it is resolved last in bind.
   */
  @NonNull
  public final WeTabLayout xTabLayout;

  /**
   * Arguments are bound by position, and many parameters share the TextView or ImageView type.
   * Swapping two of the same type in the call from bind would still compile but wire each field to
   * the wrong view, so the order here, the field order and the call must stay aligned.
   */
  private UserInfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBarLy, @NonNull LinearLayout authorFollowLy,
      @NonNull ImageView back, @NonNull TextView checkProfile, @NonNull LinearLayout countLy,
      @NonNull LinearLayout editorLy, @NonNull ImageView followImgState,
      @NonNull TextView followTxtState, @NonNull ImageView imgAuthor,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull TextView titleName,
      @NonNull TextView userAddress, @NonNull RoundImageView userAvatar,
      @NonNull TextView userComeDay, @NonNull TextView userCompany, @NonNull TextView userDes,
      @NonNull TextView userFavCount, @NonNull TextView userFollowCount,
      @NonNull ImageView userIdentity, @NonNull TextView userName,
      @NonNull ConsecutiveViewPager viewPager, @NonNull WeTabLayout xTabLayout) {
    this.rootView = rootView;
    this.actionBarLy = actionBarLy;
    this.authorFollowLy = authorFollowLy;
    this.back = back;
    this.checkProfile = checkProfile;
    this.countLy = countLy;
    this.editorLy = editorLy;
    this.followImgState = followImgState;
    this.followTxtState = followTxtState;
    this.imgAuthor = imgAuthor;
    this.scrollerLayout = scrollerLayout;
    this.titleName = titleName;
    this.userAddress = userAddress;
    this.userAvatar = userAvatar;
    this.userComeDay = userComeDay;
    this.userCompany = userCompany;
    this.userDes = userDes;
    this.userFavCount = userFavCount;
    this.userFollowCount = userFollowCount;
    this.userIdentity = userIdentity;
    this.userName = userName;
    this.viewPager = viewPager;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and needs adding to a view tree by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_user_info_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id name, from actionBarLy to xTabLayout, and id
      // always holds the current one. Example: if back and userName are both missing, back is
      // reached third and is the one reported.
      id = R.id.actionBarLy;
      RelativeLayout actionBarLy = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLy == null) {
        break missingId;
      }

      id = R.id.authorFollowLy;
      LinearLayout authorFollowLy = ViewBindings.findChildViewById(rootView, id);
      if (authorFollowLy == null) {
        break missingId;
      }

      id = R.id.back;
      // Each lookup starts from the root and searches its descendants at any depth, so a nested
      // view is found without first resolving its container.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkProfile;
      TextView checkProfile = ViewBindings.findChildViewById(rootView, id);
      if (checkProfile == null) {
        break missingId;
      }

      id = R.id.countLy;
      LinearLayout countLy = ViewBindings.findChildViewById(rootView, id);
      if (countLy == null) {
        break missingId;
      }

      id = R.id.editorLy;
      LinearLayout editorLy = ViewBindings.findChildViewById(rootView, id);
      if (editorLy == null) {
        break missingId;
      }

      id = R.id.followImgState;
      ImageView followImgState = ViewBindings.findChildViewById(rootView, id);
      if (followImgState == null) {
        break missingId;
      }

      id = R.id.followTxtState;
      TextView followTxtState = ViewBindings.findChildViewById(rootView, id);
      if (followTxtState == null) {
        break missingId;
      }

      id = R.id.imgAuthor;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      // The lookup must return this library type, so a plain ScrollView under this id would not
      // satisfy the declared type.
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.userAddress;
      TextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      // The RoundImageView requirement applies here: another image class under userAvatar breaks
      // the assignment.
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userComeDay;
      TextView userComeDay = ViewBindings.findChildViewById(rootView, id);
      if (userComeDay == null) {
        break missingId;
      }

      id = R.id.userCompany;
      TextView userCompany = ViewBindings.findChildViewById(rootView, id);
      if (userCompany == null) {
        break missingId;
      }

      id = R.id.userDes;
      TextView userDes = ViewBindings.findChildViewById(rootView, id);
      if (userDes == null) {
        break missingId;
      }

      id = R.id.userFavCount;
      TextView userFavCount = ViewBindings.findChildViewById(rootView, id);
      if (userFavCount == null) {
        break missingId;
      }

      id = R.id.userFollowCount;
      TextView userFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (userFollowCount == null) {
        break missingId;
      }

      id = R.id.userIdentity;
      ImageView userIdentity = ViewBindings.findChildViewById(rootView, id);
      if (userIdentity == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The pager and the tab layout are looked up independently, and nothing in bind connects
      // them to each other.
      ConsecutiveViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.xTabLayout;
      // This is the 22nd and final lookup; reaching the return below means every id was found.
      WeTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast, and the 22 children follow in the
      // constructor's parameter order.
      return new UserInfoDetailBinding((LinearLayout) rootView, actionBarLy, authorFollowLy, back,
          checkProfile, countLy, editorLy, followImgState, followTxtState, imgAuthor,
          scrollerLayout, titleName, userAddress, userAvatar, userComeDay, userCompany, userDes,
          userFavCount, userFollowCount, userIdentity, userName, viewPager, xTabLayout);
    }
    // Example: if only userDes is missing, the first 15 lookups succeed, id holds the userDes id,
    // and the message ends in id/userDes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
