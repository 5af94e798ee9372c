/*
 * Binds fragment_ws_mine_page, whose FrameLayout root contains two included sub-layouts, and
 * exposes them as nested bindings rather than views. bind finds each include by id and at once
 * delegates to that include's own bind. The page binding is therefore created only when both
 * includes and all their required children resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class WsMinePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoginBinding mainLoginLayout;

  @NonNull
  public final MineDetailBinding mineDetail;

  private WsMinePageBinding(@NonNull FrameLayout rootView, @NonNull LoginBinding mainLoginLayout,
      @NonNull MineDetailBinding mineDetail) {
    this.rootView = rootView;
    this.mainLoginLayout = mainLoginLayout;
    this.mineDetail = mineDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsMinePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the FrameLayout root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsMinePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ws_mine_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsMinePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_fragment_main_login;
      // Found as a plain View. LoginBinding.bind then checks that include's own children and may
      // throw its error before mineDetail is even looked up.
      View mainLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLoginLayout == null) {
        break missingId;
      }
      LoginBinding binding_mainLoginLayout = LoginBinding.bind(mainLoginLayout);

      id = R.id.layout_include_mine_detail;
      View mineDetail = ViewBindings.findChildViewById(rootView, id);
      if (mineDetail == null) {
        break missingId;
      }
      MineDetailBinding binding_mineDetail = MineDetailBinding.bind(mineDetail);

      // Stores the nested bindings. A root that is not a FrameLayout fails at this cast.
      return new WsMinePageBinding((FrameLayout) rootView, binding_mainLoginLayout,
          binding_mineDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
