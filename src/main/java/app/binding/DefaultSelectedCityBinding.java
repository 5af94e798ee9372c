/*
 * Binds item_default_selected_city, exposing the root LinearLayout twice, as container and through
 * getRoot, plus a nested layout, a selectArea text and a plain View named topLine. bind looks up
 * the three child views by id and throws with the missing id's name if one is absent.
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

public final class DefaultSelectedCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView selectArea;

  @NonNull
  public final View topLine;

  private DefaultSelectedCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout layout, @NonNull TextView selectArea, @NonNull View topLine) {
    this.rootView = rootView;
    this.container = container;
    this.layout = layout;
    this.selectArea = selectArea;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultSelectedCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultSelectedCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only informs inflation; the view is attached just below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_default_selected_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultSelectedCityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a non-LinearLayout root fails here with
      // ClassCastException, not with the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.selectArea;
      TextView selectArea = ViewBindings.findChildViewById(rootView, id);
      if (selectArea == null) {
        break missingId;
      }

      // topLine is bound as a plain View, so a view of any type with this id satisfies the lookup.
      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new DefaultSelectedCityBinding((LinearLayout) rootView, container, layout, selectArea,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
