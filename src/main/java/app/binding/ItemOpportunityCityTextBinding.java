/*
 * Binds a layout whose root is itself a rounded-corner text view, so the class exposes no child
 * fields and getRoot returns that text view. inflate builds it from item_opportunity_city_text,
 * and bind only wraps the given view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;

public final class ItemOpportunityCityTextBinding implements ViewBinding {
  @NonNull
  private final RoundTextView root;

  private ItemOpportunityCityTextBinding(@NonNull RoundTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemOpportunityCityTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpportunityCityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_opportunity_city_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpportunityCityTextBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only validation. A non-null view of
    // another type then fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOpportunityCityTextBinding((RoundTextView) rootView);
  }
}
