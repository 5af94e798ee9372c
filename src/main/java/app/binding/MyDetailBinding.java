/*
 * Binds the views of the my-detail layout, whose root is a LinearLayout, to typed public fields so
 * callers can reach each one without looking it up by ID. The inflate methods create the layout
 * and pass its root to bind. bind looks up every required child in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that names it. When all are present, bind
 * passes them to the private constructor, which only stores them; nothing is looked up again
 * afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class MyDetailBinding implements ViewBinding {
  /**
   * This is the inflated root; getRoot returns it, and baseLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityCode;

  /**
   * This field, like every field here, is final and set once in the constructor. Changing a view's
   * type in the layout means changing the field type, the constructor parameter and the local in
   * bind together.
   */
  @NonNull
  public final ImageView authorImg;

  @NonNull
  public final TextView balanceTxt;

  /**
   * Unlike the other fields, this one is not found by ID: bind casts the root view itself, so it
   * is identical to rootView.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final LinearLayout boxMyLoggedIn;

  @NonNull
  public final RelativeLayout boxTitle;

  @NonNull
  public final ImageButton btnDetailSettings;

  @NonNull
  public final ImageView exclusiveProfile;

  @NonNull
  public final LinearLayout gotoFeedbackActivity;

  @NonNull
  public final ImageView headAvatar;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final ImageView imgExcellent;

  @NonNull
  public final ImageView imgIdentity;

  @NonNull
  public final LinearLayout itemCodeScan;

  @NonNull
  public final ImageView lawyerAuthentication;

  @NonNull
  public final LinearLayout lyAccount;

  /**
   * This is typed as RoundLinearLayout, so the view with this ID in the layout must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout lyBalance;

  @NonNull
  public final LinearLayout lyCertification;

  @NonNull
  public final LinearLayout lyCoupon;

  @NonNull
  public final LinearLayout lyRecord;

  @NonNull
  public final LinearLayout lyRights;

  @NonNull
  public final TextView myAdvice;

  @NonNull
  public final LinearLayout myArticle;

  @NonNull
  public final TextView myArticleNum;

  @NonNull
  public final TextView myCourse;

  @NonNull
  public final LinearLayout myFans;

  @NonNull
  public final TextView myFansNum;

  @NonNull
  public final TextView myFavorite;

  @NonNull
  public final LinearLayout myFollowAuthors;

  @NonNull
  public final TextView myFollowAuthorsNum;

  @NonNull
  public final TextView noarticles;

  @NonNull
  public final TextView nofan;

  @NonNull
  public final TextView nofollow;

  @NonNull
  public final TextView opportunityOrder;

  @NonNull
  public final ImageButton qrCodeScan;

  @NonNull
  public final LinearLayout ratingApp;

  @NonNull
  public final LinearLayout recommendApp;

  /**
   * This is found by ID as a descendant of the root rather than being the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMyUsername;

  @NonNull
  public final TextView tvMyWork;

  @NonNull
  public final TextView txtLawyerRights;

  @NonNull
  public final LinearLayout useHelp;

  /**
   * Parameter order does not follow field order: baseLayout comes after lawyerAuthentication and
   * before lyAccount. The only call, in bind, passes arguments in this same order. Since many
   * parameters share a type, a swapped pair would still compile and silently bind views to the
   * wrong fields.
   */
  private MyDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityCode,
      @NonNull ImageView authorImg, @NonNull TextView balanceTxt,
      @NonNull LinearLayout boxMyLoggedIn, @NonNull RelativeLayout boxTitle,
      @NonNull ImageButton btnDetailSettings, @NonNull ImageView exclusiveProfile,
      @NonNull LinearLayout gotoFeedbackActivity, @NonNull ImageView headAvatar,
      @NonNull ImageView imgAuthor, @NonNull ImageView imgExcellent,
      @NonNull ImageView imgIdentity, @NonNull LinearLayout itemCodeScan,
      @NonNull ImageView lawyerAuthentication, @NonNull LinearLayout baseLayout,
      @NonNull LinearLayout lyAccount, @NonNull RoundLinearLayout lyBalance,
      @NonNull LinearLayout lyCertification, @NonNull LinearLayout lyCoupon,
      @NonNull LinearLayout lyRecord, @NonNull LinearLayout lyRights, @NonNull TextView myAdvice,
      @NonNull LinearLayout myArticle, @NonNull TextView myArticleNum, @NonNull TextView myCourse,
      @NonNull LinearLayout myFans, @NonNull TextView myFansNum, @NonNull TextView myFavorite,
      @NonNull LinearLayout myFollowAuthors, @NonNull TextView myFollowAuthorsNum,
      @NonNull TextView noarticles, @NonNull TextView nofan, @NonNull TextView nofollow,
      @NonNull TextView opportunityOrder, @NonNull ImageButton qrCodeScan,
      @NonNull LinearLayout ratingApp, @NonNull LinearLayout recommendApp,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvMyUsername,
      @NonNull TextView tvMyWork, @NonNull TextView txtLawyerRights, @NonNull LinearLayout useHelp) {
    // These assignments only store references; no view is checked or changed here, because bind
    // has already ensured each one is non-null.
    this.rootView = rootView;
    this.activityCode = activityCode;
    this.authorImg = authorImg;
    this.balanceTxt = balanceTxt;
    this.boxMyLoggedIn = boxMyLoggedIn;
    this.boxTitle = boxTitle;
    this.btnDetailSettings = btnDetailSettings;
    this.exclusiveProfile = exclusiveProfile;
    this.gotoFeedbackActivity = gotoFeedbackActivity;
    this.headAvatar = headAvatar;
    this.imgAuthor = imgAuthor;
    this.imgExcellent = imgExcellent;
    this.imgIdentity = imgIdentity;
    this.itemCodeScan = itemCodeScan;
    this.lawyerAuthentication = lawyerAuthentication;
    this.baseLayout = baseLayout;
    this.lyAccount = lyAccount;
    this.lyBalance = lyBalance;
    this.lyCertification = lyCertification;
    this.lyCoupon = lyCoupon;
    this.lyRecord = lyRecord;
    this.lyRights = lyRights;
    this.myAdvice = myAdvice;
    this.myArticle = myArticle;
    this.myArticleNum = myArticleNum;
    this.myCourse = myCourse;
    this.myFans = myFans;
    this.myFansNum = myFansNum;
    this.myFavorite = myFavorite;
    this.myFollowAuthors = myFollowAuthors;
    this.myFollowAuthorsNum = myFollowAuthorsNum;
    this.noarticles = noarticles;
    this.nofan = nofan;
    this.nofollow = nofollow;
    this.opportunityOrder = opportunityOrder;
    this.qrCodeScan = qrCodeScan;
    this.ratingApp = ratingApp;
    this.recommendApp = recommendApp;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMyUsername = tvMyUsername;
    this.tvMyWork = tvMyWork;
    this.txtLawyerRights = txtLawyerRights;
    this.useHelp = useHelp;
  }

  /**
   * Returns the same LinearLayout held in baseLayout; the return type is narrowed from the
   * interface's View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates without a parent, so the root's layout_ attributes from XML are not turned into
   * layout params; callers that will add the view to a ViewGroup should use the three-argument
   * form.
   */
  @NonNull
  public static MyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only supplies layout params; the root is added below by
    // addView, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then runs on the fresh root, so a layout missing a required ID fails here with the
    // exception from bind.
    return bind(root);
  }

  @NonNull
  public static MyDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup sets id before searching, so on a break id names exactly the lookup that
      // failed. Moving a search above its id assignment would report the previous view instead.
      id = R.id.activityCode;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type at this assignment. A view of another class under this ID therefore throws
      // ClassCastException rather than reaching the null check.
      LinearLayout activityCode = ViewBindings.findChildViewById(rootView, R.id.activityCode);
      if (activityCode == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several IDs are missing, only the first one in
      // this sequence is named in the exception.
      id = R.id.author_img;
      ImageView authorImg = ViewBindings.findChildViewById(rootView, R.id.author_img);
      if (authorImg == null) {
        break missingId;
      }

      id = R.id.balanceTxt;
      TextView balanceTxt = ViewBindings.findChildViewById(rootView, R.id.balanceTxt);
      if (balanceTxt == null) {
        break missingId;
      }

      id = R.id.box_my_logged_in;
      LinearLayout boxMyLoggedIn = ViewBindings.findChildViewById(rootView, R.id.box_my_logged_in);
      if (boxMyLoggedIn == null) {
        break missingId;
      }

      id = R.id.box_title;
      // This is declared as RelativeLayout, so the layout's view with this ID must be one; a
      // different layout class there would compile but fail at this assignment.
      RelativeLayout boxTitle = ViewBindings.findChildViewById(rootView, R.id.box_title);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_detail_settings;
      // ImageButton fields are checked the same way as the others; any missing view aborts the
      // whole bind, since no lookup here is optional.
      ImageButton btnDetailSettings = ViewBindings.findChildViewById(rootView, R.id.btn_detail_settings);
      if (btnDetailSettings == null) {
        break missingId;
      }

      id = R.id.exclusiveProfile;
      ImageView exclusiveProfile = ViewBindings.findChildViewById(rootView, R.id.exclusiveProfile);
      if (exclusiveProfile == null) {
        break missingId;
      }

      id = R.id.gotoFeedbackActivity;
      LinearLayout gotoFeedbackActivity = ViewBindings.findChildViewById(rootView, R.id.gotoFeedbackActivity);
      if (gotoFeedbackActivity == null) {
        break missingId;
      }

      id = R.id.head_avatar;
      ImageView headAvatar = ViewBindings.findChildViewById(rootView, R.id.head_avatar);
      if (headAvatar == null) {
        break missingId;
      }

      id = R.id.imgAuthor;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, R.id.imgAuthor);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_excellent;
      ImageView imgExcellent = ViewBindings.findChildViewById(rootView, R.id.img_excellent);
      if (imgExcellent == null) {
        break missingId;
      }

      id = R.id.imgIdentity;
      ImageView imgIdentity = ViewBindings.findChildViewById(rootView, R.id.imgIdentity);
      if (imgIdentity == null) {
        break missingId;
      }

      id = R.id.itemCodeScan;
      LinearLayout itemCodeScan = ViewBindings.findChildViewById(rootView, R.id.itemCodeScan);
      if (itemCodeScan == null) {
        break missingId;
      }

      id = R.id.lawyerAuthentication;
      ImageView lawyerAuthentication = ViewBindings.findChildViewById(rootView, R.id.lawyerAuthentication);
      if (lawyerAuthentication == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, and id is not updated first. If the
      // root is not a LinearLayout, the ClassCastException comes after earlier lookups have
      // succeeded, and the missing-ID path is never reached for it.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.lyAccount;
      LinearLayout lyAccount = ViewBindings.findChildViewById(rootView, R.id.lyAccount);
      if (lyAccount == null) {
        break missingId;
      }

      id = R.id.lyBalance;
      RoundLinearLayout lyBalance = ViewBindings.findChildViewById(rootView, R.id.lyBalance);
      if (lyBalance == null) {
        break missingId;
      }

      id = R.id.ly_certification;
      LinearLayout lyCertification = ViewBindings.findChildViewById(rootView, R.id.ly_certification);
      if (lyCertification == null) {
        break missingId;
      }

      id = R.id.lyCoupon;
      LinearLayout lyCoupon = ViewBindings.findChildViewById(rootView, R.id.lyCoupon);
      if (lyCoupon == null) {
        break missingId;
      }

      id = R.id.lyRecord;
      LinearLayout lyRecord = ViewBindings.findChildViewById(rootView, R.id.lyRecord);
      if (lyRecord == null) {
        break missingId;
      }

      id = R.id.ly_rights;
      LinearLayout lyRights = ViewBindings.findChildViewById(rootView, R.id.ly_rights);
      if (lyRights == null) {
        break missingId;
      }

      id = R.id.my_advice;
      TextView myAdvice = ViewBindings.findChildViewById(rootView, R.id.my_advice);
      if (myAdvice == null) {
        break missingId;
      }

      id = R.id.my_article;
      LinearLayout myArticle = ViewBindings.findChildViewById(rootView, R.id.my_article);
      if (myArticle == null) {
        break missingId;
      }

      id = R.id.my_article_num;
      TextView myArticleNum = ViewBindings.findChildViewById(rootView, R.id.my_article_num);
      if (myArticleNum == null) {
        break missingId;
      }

      id = R.id.my_course;
      TextView myCourse = ViewBindings.findChildViewById(rootView, R.id.my_course);
      if (myCourse == null) {
        break missingId;
      }

      id = R.id.my_fans;
      LinearLayout myFans = ViewBindings.findChildViewById(rootView, R.id.my_fans);
      if (myFans == null) {
        break missingId;
      }

      id = R.id.my_fans_num;
      TextView myFansNum = ViewBindings.findChildViewById(rootView, R.id.my_fans_num);
      if (myFansNum == null) {
        break missingId;
      }

      id = R.id.my_favorite;
      TextView myFavorite = ViewBindings.findChildViewById(rootView, R.id.my_favorite);
      if (myFavorite == null) {
        break missingId;
      }

      id = R.id.my_follow_authors;
      LinearLayout myFollowAuthors = ViewBindings.findChildViewById(rootView, R.id.my_follow_authors);
      if (myFollowAuthors == null) {
        break missingId;
      }

      id = R.id.my_follow_authors_num;
      TextView myFollowAuthorsNum = ViewBindings.findChildViewById(rootView, R.id.my_follow_authors_num);
      if (myFollowAuthorsNum == null) {
        break missingId;
      }

      // Presence is all bind checks: a view that exists but is hidden or gone still binds, so
      // callers must handle visibility.
      id = R.id.noarticles;
      TextView noarticles = ViewBindings.findChildViewById(rootView, R.id.noarticles);
      if (noarticles == null) {
        break missingId;
      }

      id = R.id.nofan;
      TextView nofan = ViewBindings.findChildViewById(rootView, R.id.nofan);
      if (nofan == null) {
        break missingId;
      }

      id = R.id.nofollow;
      TextView nofollow = ViewBindings.findChildViewById(rootView, R.id.nofollow);
      if (nofollow == null) {
        break missingId;
      }

      id = R.id.opportunityOrder;
      TextView opportunityOrder = ViewBindings.findChildViewById(rootView, R.id.opportunityOrder);
      if (opportunityOrder == null) {
        break missingId;
      }

      id = R.id.qrCodeScan;
      ImageButton qrCodeScan = ViewBindings.findChildViewById(rootView, R.id.qrCodeScan);
      if (qrCodeScan == null) {
        break missingId;
      }

      id = R.id.ratingApp;
      LinearLayout ratingApp = ViewBindings.findChildViewById(rootView, R.id.ratingApp);
      if (ratingApp == null) {
        break missingId;
      }

      id = R.id.recommendApp;
      LinearLayout recommendApp = ViewBindings.findChildViewById(rootView, R.id.recommendApp);
      if (recommendApp == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // This is found among the root's descendants like the rest; bind does not require it to
      // contain the other views, because every search starts from rootView.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_username;
      TextView tvMyUsername = ViewBindings.findChildViewById(rootView, R.id.tv_my_username);
      if (tvMyUsername == null) {
        break missingId;
      }

      id = R.id.tv_my_work;
      TextView tvMyWork = ViewBindings.findChildViewById(rootView, R.id.tv_my_work);
      if (tvMyWork == null) {
        break missingId;
      }

      id = R.id.txt_lawyer_rights;
      TextView txtLawyerRights = ViewBindings.findChildViewById(rootView, R.id.txt_lawyer_rights);
      if (txtLawyerRights == null) {
        break missingId;
      }

      id = R.id.useHelp;
      LinearLayout useHelp = ViewBindings.findChildViewById(rootView, R.id.useHelp);
      if (useHelp == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; the cast for baseLayout has already
      // succeeded, so this one cannot fail, and both arguments name the same object.
      return new MyDetailBinding((LinearLayout) rootView, activityCode, authorImg, balanceTxt,
          boxMyLoggedIn, boxTitle, btnDetailSettings, exclusiveProfile, gotoFeedbackActivity,
          headAvatar, imgAuthor, imgExcellent, imgIdentity, itemCodeScan, lawyerAuthentication,
          baseLayout, lyAccount, lyBalance, lyCertification, lyCoupon, lyRecord, lyRights,
          myAdvice, myArticle, myArticleNum, myCourse, myFans, myFansNum, myFavorite,
          myFollowAuthors, myFollowAuthorsNum, noarticles, nofan, nofollow, opportunityOrder,
          qrCodeScan, ratingApp, recommendApp, swipeRefreshLayout, tvMyUsername, tvMyWork,
          txtLawyerRights, useHelp);
    }
    // This line is reached only by a break, with id holding the first lookup that returned null.
    // getResourceName turns it into the package:type/entry form, so the message shows the ID's
    // name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind and both inflate
    // methods true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
