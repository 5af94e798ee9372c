/*
 * Binds item_article_list_no_img_4_category, a LinearLayout root holding three TextViews:
 * articleDesNormal, dateAndCountNoImg and latestNewsNoImgTitle. inflate builds the tree and passes
 * its root to bind. bind resolves the three views by id in that order and throws on the first
 * missing one. The binding only stores references; it sets no text or state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ItemArticleListNoImg4CategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleDesNormal;

  @NonNull
  public final TextView dateAndCountNoImg;

  @NonNull
  public final TextView latestNewsNoImgTitle;

  private ItemArticleListNoImg4CategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleDesNormal, @NonNull TextView dateAndCountNoImg,
      @NonNull TextView latestNewsNoImgTitle) {
    this.rootView = rootView;
    this.articleDesNormal = articleDesNormal;
    this.dateAndCountNoImg = dateAndCountNoImg;
    this.latestNewsNoImgTitle = latestNewsNoImgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleListNoImg4CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleListNoImg4CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens in the following step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_list_no_img_4_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleListNoImg4CategoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // A null from findChildViewById means no view with that id was found under rootView. The block
    // is left at the first such miss, so later ids are not searched.
    missingId: {
      id = R.id.articleDesNormal;
      TextView articleDesNormal = ViewBindings.findChildViewById(rootView, id);
      if (articleDesNormal == null) {
        break missingId;
      }

      id = R.id.dateAndCountNoImg;
      TextView dateAndCountNoImg = ViewBindings.findChildViewById(rootView, id);
      if (dateAndCountNoImg == null) {
        break missingId;
      }

      id = R.id.latestNewsNoImgTitle;
      TextView latestNewsNoImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (latestNewsNoImgTitle == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type surfaces as ClassCastException only once all
      // three children exist.
      return new ItemArticleListNoImg4CategoryBinding((LinearLayout) rootView, articleDesNormal,
          dateAndCountNoImg, latestNewsNoImgTitle);
    }
    // id holds whichever of the three lookups came back null, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
