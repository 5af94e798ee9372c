/*
 * Binds item_opportunity_city_title, a LinearLayout root with a single TextView. With only one
 * child, bind needs no labelled block. It throws straight from its null check, naming the missing
 * id, and otherwise wraps the root cast to LinearLayout. The inflate overloads create the view and
 * delegate to bind.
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

public final class OpportunityCityTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAlphabet;

  private OpportunityCityTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAlphabet) {
    this.rootView = rootView;
    this.txtAlphabet = txtAlphabet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunityCityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunityCityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. addView attaches the root when asked,
    // and it requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_opportunity_city_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunityCityTitleBinding bind(@NonNull View rootView) {
    // If txt_alphabet cannot be found under rootView, the lookup returns null and the exception
    // names it through getResourceName.
    int id = R.id.txt_alphabet;
    TextView txtAlphabet = ViewBindings.findChildViewById(rootView, id);
    if (txtAlphabet == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OpportunityCityTitleBinding((LinearLayout) rootView, txtAlphabet);
  }
}
