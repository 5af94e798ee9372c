/*
 * Binds an author card layout and gives typed access to a follow button, an avatar image and four
 * text views under a LinearLayout root. Callers can inflate through either overload or wrap an
 * existing view with bind. Both paths end in bind, which resolves the six children in a fixed
 * order and throws on the first one missing. The resulting object only holds references and keeps
 * no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout file R.layout.article_item_ws_author_new
 */
public final class ArticleItemWsAuthorNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFollowAuthor;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView tvArticleNumber;

  @NonNull
  public final TextView tvFollowerNumber;

  @NonNull
  public final TextView tvUserDescription;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private constructor, so bind is the only way in and every field is non-null when a caller sees
   * it.
   */
  private ArticleItemWsAuthorNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFollowAuthor, @NonNull ImageView imageAvatar,
      @NonNull TextView tvArticleNumber, @NonNull TextView tvFollowerNumber,
      @NonNull TextView tvUserDescription, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnFollowAuthor = btnFollowAuthor;
    this.imageAvatar = imageAvatar;
    this.tvArticleNumber = tvArticleNumber;
    this.tvFollowerNumber = tvFollowerNumber;
    this.tvUserDescription = tvUserDescription;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemWsAuthorNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemWsAuthorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true the inflater would
    // return the parent, and bind would receive that instead.
    View root = inflater.inflate(R.layout.article_item_ws_author_new, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so callers that attach must supply the
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemWsAuthorNewBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_follow_author;
      // The button is looked up first, so if it and later children are all missing, the message
      // names btn_follow_author alone.
      Button btnFollowAuthor = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowAuthor == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.tv_article_number;
      TextView tvArticleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleNumber == null) {
        break missingId;
      }

      id = R.id.tv_follower_number;
      TextView tvFollowerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_description;
      TextView tvUserDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDescription == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type is only reported once all six ids
      // resolve.
      return new ArticleItemWsAuthorNewBinding((LinearLayout) rootView, btnFollowAuthor, imageAvatar,
          tvArticleNumber, tvFollowerNumber, tvUserDescription, tvUserName);
    }
    // Converts the int id to its full resource name for a readable message, for example one ending
    // in id/tv_user_name when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
