/*
 * Wraps the include_form_component_title layout, a LinearLayout root with two TextViews found by
 * id. inflate builds the tree and delegates to bind. bind checks formTitle, then formTitleContent,
 * and throws a NullPointerException naming whichever is absent first.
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

public final class IncludeFormComponentTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final TextView formTitleContent;

  private IncludeFormComponentTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView formTitle, @NonNull TextView formTitleContent) {
    this.rootView = rootView;
    this.formTitle = formTitle;
    this.formTitleContent = formTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormComponentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormComponentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; the later addView attaches the
    // root and fails if parent is null.
    View root = inflater.inflate(R.layout.include_form_component_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormComponentTitleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code below,
    // while id still names the view that was not found.
    missingId: {
      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.formTitleContent;
      TextView formTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (formTitleContent == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a missing child is reported as a
      // missing id even when the root type is also wrong.
      return new IncludeFormComponentTitleBinding((LinearLayout) rootView, formTitle,
          formTitleContent);
    }
    // getResourceName gives the full resource name of the id, so a missing formTitleContent yields
    // a message ending in id/formTitleContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
