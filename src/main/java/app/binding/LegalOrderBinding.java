/*
 * Wraps the legal order layout, whose single required child is a TextTableView found by id in
 * bind. inflate builds the tree and delegates to bind, which throws naming ly_forms if that child
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.TextTableView;

public final class LegalOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextTableView lyForms;

  private LegalOrderBinding(@NonNull LinearLayout root, @NonNull TextTableView lyForms) {
    this.root = root;
    this.lyForms = lyForms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Convenience form with a null parent and no attach.
   */
  @NonNull
  public static LegalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_legal_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ly_forms;
      TextTableView lyForms = ViewBindings.findChildViewById(rootView, id);
      if (lyForms == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind on a tree with another root type fails with
      // ClassCastException.
      return new LegalOrderBinding((LinearLayout) rootView, lyForms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
