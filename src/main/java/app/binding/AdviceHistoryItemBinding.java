/*
 * Wraps the item_advice_history layout, a LinearLayout root with one text child, in typed fields.
 * Both inflate methods lead into bind, which looks the child up by id and then either builds the
 * binding or throws an exception naming the missing view.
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

/**
 * A view binding for layout: item_advice_history (view classes: LinearLayout)
 */
public final class AdviceHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHistory;

  private AdviceHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtHistory) {
    this.rootView = rootView;
    this.txtHistory = txtHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take the root's layout params from it, while false keeps
    // the returned view the new root instead of the parent; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_advice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviceHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view, here
    // txt_history, so the message below names that resource.
    missingId: {
      id = R.id.txt_history;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      return new AdviceHistoryItemBinding((LinearLayout) rootView, txtHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
