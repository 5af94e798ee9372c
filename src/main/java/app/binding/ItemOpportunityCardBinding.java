/*
 * Binds an opportunity card item: a LinearLayout root containing a second LinearLayout, three
 * TextViews for content, date and title, and a plain View used as a divider. The inflate overloads
 * feed the inflated root to bind, which resolves the five views in order and builds the binding
 * only when all are present. A missing view stops the lookups and raises NullPointerException with
 * that view's resource name.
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

public final class ItemOpportunityCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by R.id.cardView, distinct from rootView; the binding keeps both.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so any view class that carries R.id.view_divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private ItemOpportunityCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull TextView contentText, @NonNull TextView dateText,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentText = contentText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpportunityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpportunityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_opportunity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpportunityCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById is generic, so its result is cast to the type it is assigned to; a view
      // of the wrong type under an ID throws ClassCastException here rather than returning null.
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemOpportunityCardBinding((LinearLayout) rootView, cardView, contentText, dateText,
          titleText, divider);
    }
    // The name lookup runs only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
