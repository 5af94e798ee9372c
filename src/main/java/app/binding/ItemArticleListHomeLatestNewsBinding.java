/*
 * Binds one row of the home latest-news article list: an image, a title label and a label named
 * dateAndCount, over a RelativeLayout root. inflate builds the row from
 * item_article_list_home_latest_news and calls bind, which looks up the three children and throws
 * if any is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArticleListHomeLatestNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final TextView dateAndCount;

  @NonNull
  public final TextView titleText;

  private ItemArticleListHomeLatestNewsBinding(@NonNull RelativeLayout root,
      @NonNull ImageView articleImage, @NonNull TextView dateAndCount,
      @NonNull TextView titleText) {
    this.root = root;
    this.articleImage = articleImage;
    this.dateAndCount = dateAndCount;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArticleListHomeLatestNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleListHomeLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the row itself rather than parent, which is what bind must
    // receive. parent still shapes the row's layout parameters.
    View root = inflater.inflate(R.layout.item_article_list_home_latest_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleListHomeLatestNewsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out with id holding
    // that child's resource id. For example, a row lacking latestNewsTitle passes the first two
    // checks and then reports latestNewsTitle.
    missingId: {
      id = R.id.articleImg;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.dateAndCount;
      TextView dateAndCount = ViewBindings.findChildViewById(rootView, id);
      if (dateAndCount == null) {
        break missingId;
      }

      id = R.id.latestNewsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemArticleListHomeLatestNewsBinding((RelativeLayout) rootView, articleImage,
          dateAndCount, titleText);
    }
    // Resources.getResourceName throws NotFoundException for an unknown id. The ids used here all
    // come from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
