/*
 * Binds a search result item for judgements: a LinearLayout root, also exposed as container, and
 * four TextViews for content, court, keywords and title. Both inflate overloads end in bind, which
 * takes the container straight from the root and then looks up the four text views in order,
 * throwing NullPointerException named after the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemSearchJudgementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is not looked up, so the root needs no ID for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView courtText;

  @NonNull
  public final TextView keywordsText;

  @NonNull
  public final TextView titleText;

  private ItemSearchJudgementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView contentText, @NonNull TextView courtText,
      @NonNull TextView keywordsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.contentText = contentText;
    this.courtText = courtText;
    this.keywordsText = keywordsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchJudgementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchJudgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_judgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchJudgementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself because findChildViewById searches only below the root;
      // the cast throws ClassCastException before any lookup runs if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // With the container taken from the root, a break can only come from one of these four
      // lookups, so id always holds one of the tv_ IDs when the error path runs.
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_court;
      TextView courtText = ViewBindings.findChildViewById(rootView, id);
      if (courtText == null) {
        break missingId;
      }

      id = R.id.tv_keywords;
      TextView keywordsText = ViewBindings.findChildViewById(rootView, id);
      if (keywordsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemSearchJudgementBinding((LinearLayout) rootView, container, contentText,
          courtText, keywordsText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
