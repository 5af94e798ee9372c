/*
 * Binds item_user_page_message_course, a LinearLayout root holding two ImageViews, a
 * RoundImageView and four TextViews, as final fields. inflate creates the view tree and passes its
 * root to bind, which looks up the seven children in field order. The first null result stops the
 * lookups and becomes a NullPointerException naming that id, so only fully resolved trees produce
 * a binding.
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

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

public final class UserPageMessageCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView courseLabel;

  @NonNull
  public final TextView endPeopleCount;

  /**
   * Declared as RoundImageView, so the view under imgCoursePic must be that type or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView imgCoursePic;

  @NonNull
  public final ImageView msgArticleAvatar;

  @NonNull
  public final TextView msgArticleDate;

  @NonNull
  public final TextView msgArticleName;

  @NonNull
  public final TextView msgArticleTitle;

  private UserPageMessageCourseItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView courseLabel, @NonNull TextView endPeopleCount,
      @NonNull RoundImageView imgCoursePic, @NonNull ImageView msgArticleAvatar,
      @NonNull TextView msgArticleDate, @NonNull TextView msgArticleName,
      @NonNull TextView msgArticleTitle) {
    this.root = root;
    this.courseLabel = courseLabel;
    this.endPeopleCount = endPeopleCount;
    this.imgCoursePic = imgCoursePic;
    this.msgArticleAvatar = msgArticleAvatar;
    this.msgArticleDate = msgArticleDate;
    this.msgArticleName = msgArticleName;
    this.msgArticleTitle = msgArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserPageMessageCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the item is returned detached, without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPageMessageCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the item root; when attachToParent is true the
    // code attaches it itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_page_message_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPageMessageCourseItemBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The seven lookups run in field order; for a layout missing msgArticleDate and
      // msgArticleTitle, the exception names msgArticleDate.
      id = R.id.courseLabel;
      ImageView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.endPeopleCount;
      TextView endPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (endPeopleCount == null) {
        break missingId;
      }

      id = R.id.imgCoursePic;
      RoundImageView imgCoursePic = ViewBindings.findChildViewById(rootView, id);
      if (imgCoursePic == null) {
        break missingId;
      }

      id = R.id.msgArticleAvatar;
      ImageView msgArticleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (msgArticleAvatar == null) {
        break missingId;
      }

      id = R.id.msgArticleDate;
      TextView msgArticleDate = ViewBindings.findChildViewById(rootView, id);
      if (msgArticleDate == null) {
        break missingId;
      }

      id = R.id.msgArticleName;
      TextView msgArticleName = ViewBindings.findChildViewById(rootView, id);
      if (msgArticleName == null) {
        break missingId;
      }

      id = R.id.msgArticleTitle;
      TextView msgArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgArticleTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast expects a LinearLayout.
      return new UserPageMessageCourseItemBinding((LinearLayout) rootView, courseLabel,
          endPeopleCount, imgCoursePic, msgArticleAvatar, msgArticleDate, msgArticleName,
          msgArticleTitle);
    }
    // Built from the id of the failed lookup, in the resource package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
