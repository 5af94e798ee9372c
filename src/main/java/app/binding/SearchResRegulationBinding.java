/*
 * Binds one regulation search result row from item_search_res_regulation. Title, description, hit
 * count, publish date and use date are TextViews, and the state is a RoundTextView, all under a
 * LinearLayout root. The two inflate methods create the row and call bind, and bind can also wrap
 * an already inflated view. Every field is filled or construction fails with a
 * NullPointerException naming the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResRegulationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hitCount;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final TextView regulationDes;

  /**
   * This is the only RoundTextView here; the view under this ID must be of that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView regulationState;

  @NonNull
  public final TextView regulationTitle;

  @NonNull
  public final TextView useDate;

  private SearchResRegulationBinding(@NonNull LinearLayout rootView, @NonNull TextView hitCount,
      @NonNull TextView publishDate, @NonNull TextView regulationDes,
      @NonNull RoundTextView regulationState, @NonNull TextView regulationTitle,
      @NonNull TextView useDate) {
    this.rootView = rootView;
    this.hitCount = hitCount;
    this.publishDate = publishDate;
    this.regulationDes = regulationDes;
    this.regulationState = regulationState;
    this.regulationTitle = regulationTitle;
    this.useDate = useDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResRegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_res_regulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResRegulationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field declaration order. For example, if regulationDes is absent, hitCount
    // and publishDate are found, id is left at R.id.regulationDes, and regulationState onward are
    // skipped.
    missingId: {
      id = R.id.hitCount;
      TextView hitCount = ViewBindings.findChildViewById(rootView, id);
      if (hitCount == null) {
        break missingId;
      }

      id = R.id.publishDate;
      TextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      id = R.id.regulationDes;
      TextView regulationDes = ViewBindings.findChildViewById(rootView, id);
      if (regulationDes == null) {
        break missingId;
      }

      id = R.id.regulationState;
      RoundTextView regulationState = ViewBindings.findChildViewById(rootView, id);
      if (regulationState == null) {
        break missingId;
      }

      id = R.id.regulationTitle;
      TextView regulationTitle = ViewBindings.findChildViewById(rootView, id);
      if (regulationTitle == null) {
        break missingId;
      }

      id = R.id.useDate;
      TextView useDate = ViewBindings.findChildViewById(rootView, id);
      if (useDate == null) {
        break missingId;
      }

      // Five of the arguments are TextViews, so their order must match the constructor's
      // parameters; a swap would compile and put the wrong view in a field.
      return new SearchResRegulationBinding((LinearLayout) rootView, hitCount, publishDate,
          regulationDes, regulationState, regulationTitle, useDate);
    }
    // The resource name, which ends in id/ and the entry name, is appended to the fixed message to
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
