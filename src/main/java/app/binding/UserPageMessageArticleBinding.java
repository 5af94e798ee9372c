/*
 * Wraps the item_user_page_message_article layout in typed references: a content LinearLayout, an
 * avatar ImageView and four text views. inflate builds the tree from the layout resource and hands
 * the root to bind. bind resolves each view below that root in a fixed order. It returns a binding
 * only when all six are present, and otherwise throws with the name of the first one missing.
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

import com.pelrivel.readlaw.R;

public final class UserPageMessageArticleBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Exposed through getRoot and typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLy;

  @NonNull
  public final ImageView msgArticleAvatar;

  @NonNull
  public final TextView msgArticleContent;

  @NonNull
  public final TextView msgArticleDate;

  @NonNull
  public final TextView msgArticleName;

  @NonNull
  public final TextView msgArticleTitle;

  /**
   * Private, so the only way to get an instance is through bind or the inflate methods that call
   * it.
   */
  private UserPageMessageArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLy, @NonNull ImageView msgArticleAvatar,
      @NonNull TextView msgArticleContent, @NonNull TextView msgArticleDate,
      @NonNull TextView msgArticleName, @NonNull TextView msgArticleTitle) {
    this.rootView = rootView;
    this.contentLy = contentLy;
    this.msgArticleAvatar = msgArticleAvatar;
    this.msgArticleContent = msgArticleContent;
    this.msgArticleDate = msgArticleDate;
    this.msgArticleName = msgArticleName;
    this.msgArticleTitle = msgArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPageMessageArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root is then sized without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPageMessageArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater returning the layout root rather than the parent. When
    // attachToParent is true, parent.addView does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_user_page_message_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPageMessageArticleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the id of the first view not found.
    // For example, if contentLy and msgArticleAvatar resolve but msgArticleContent does not, the
    // message names msgArticleContent and the remaining three are never looked up.
    missingId: {
      id = R.id.contentLy;
      LinearLayout contentLy = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLy == null) {
        break missingId;
      }

      id = R.id.msgArticleAvatar;
      ImageView msgArticleAvatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (msgArticleAvatar == null) {
        break missingId;
      }

      id = R.id.msgArticleContent;
      TextView msgArticleContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (msgArticleContent == null) {
        break missingId;
      }

      id = R.id.msgArticleDate;
      TextView msgArticleDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (msgArticleDate == null) {
        break missingId;
      }

      id = R.id.msgArticleName;
      TextView msgArticleName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (msgArticleName == null) {
        break missingId;
      }

      id = R.id.msgArticleTitle;
      TextView msgArticleTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (msgArticleTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new UserPageMessageArticleBinding((LinearLayout) rootView, contentLy, msgArticleAvatar,
          msgArticleContent, msgArticleDate, msgArticleName, msgArticleTitle);
    }
    // getResourceName gives the readable name of the failing id, so the exception text identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
