/*
 * Binds the item_system_info layout, a LinearLayout root holding two TextViews for content and
 * date. The inflate overloads feed bind, which resolves both ids and throws at the first one
 * missing. The content id is read from the R imported from the com.willy.ratingbar package, while
 * the layout and tv_date ids use the fully qualified com.pelrivel.readlaw R. Because of this, the
 * two lookups draw their ids from different resource classes.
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

import com.willy.ratingbar.R;

public final class SystemInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tvDate;

  private SystemInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.content = content;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the imported R belongs to another package; the
    // parent only supplies layout params.
    View root = inflater.inflate(com.pelrivel.readlaw.R.layout.item_system_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      // Uses the imported R, so lookup succeeds only if the inflated layout contains a view with
      // that exact id value.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new SystemInfoItemBinding((LinearLayout) rootView, content, tvDate);
    }
    // getResourceName resolves whichever id was stored; for example, a missing tv_date gives a
    // message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
