/*
 * Inflates the quality list layout straight into a parent given by the caller and binds the
 * ListView it contains, using that parent itself as the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ViewQualityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ListView qualityView;

  private ViewQualityBinding(@NonNull View rootView, @NonNull ListView qualityView) {
    this.rootView = rootView;
    this.qualityView = qualityView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQualityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the two-argument inflate attaches the new views to it and bind
    // then searches from it; a null parent is rejected at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.alivc_view_quality, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQualityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.quality_view;
      ListView qualityView = ViewBindings.findChildViewById(rootView, id);
      if (qualityView == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, since it is whatever parent was passed in.
      return new ViewQualityBinding(rootView, qualityView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
