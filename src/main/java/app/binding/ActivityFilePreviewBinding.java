/*
 * Wraps the activity_file_preview layout so callers get its open button, two text views and a
 * nested action bar binding as typed fields instead of repeated id lookups. Either inflate
 * overload builds the view tree and hands it to bind, which resolves every child once; code that
 * already holds an inflated view calls bind directly. A binding is returned only when all four
 * children were found, so its fields are non-null for the life of the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ActionbarNoShadowBinding include;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtFileType;

  private ActivityFilePreviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull ActionbarNoShadowBinding include, @NonNull TextView txt,
      @NonNull TextView txtFileType) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.include = include;
    this.txt = txt;
    this.txtFileType = txtFileType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view; the explicit addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included action bar is wrapped by its own binding class, so the children inside it are
      // resolved by that class's bind rather than by the lookups here.
      ActionbarNoShadowBinding binding_include = ActionbarNoShadowBinding.bind(include);

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_fileType;
      TextView txtFileType = ViewBindings.findChildViewById(rootView, id);
      if (txtFileType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type fails here
      // with a ClassCastException before a binding is built.
      return new ActivityFilePreviewBinding((LinearLayout) rootView, btnOpen, binding_include, txt,
          txtFileType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
