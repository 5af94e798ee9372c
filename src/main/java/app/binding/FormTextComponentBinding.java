/*
 * Binds a form text component: a title text, a value text, and an editable detail field inside its
 * own layout. Callers either inflate the component layout through inflate, optionally attaching it
 * to a parent, or pass an existing view to bind. bind finds the four children by id in order and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class FormTextComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText areaDetail;

  @NonNull
  public final LinearLayout detailAreaLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  private FormTextComponentBinding(@NonNull LinearLayout rootView, @NonNull EditText areaDetail,
      @NonNull LinearLayout detailAreaLayout, @NonNull TextView textTitle,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.areaDetail = areaDetail;
    this.detailAreaLayout = detailAreaLayout;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment, so the root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_form_component_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTextComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // areaDetail is looked up first, so when several views are missing the error names
      // areaDetail before any other.
      id = R.id.areaDetail;
      EditText areaDetail = ViewBindings.findChildViewById(rootView, id);
      if (areaDetail == null) {
        break missingId;
      }

      id = R.id.detailAreaLayout;
      LinearLayout detailAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailAreaLayout == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The cast requires the component's root to be a LinearLayout.
      return new FormTextComponentBinding((LinearLayout) rootView, areaDetail, detailAreaLayout,
          textTitle, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
