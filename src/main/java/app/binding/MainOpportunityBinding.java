/*
 * Wraps the main_opportunity layout, whose root is a FrameLayout, exposing a publish image button,
 * a LinearLayout, an AndroidX Toolbar and a RecyclerView. inflate inflates the layout and calls
 * bind, which looks up the four children in order. It throws with the resource name of the first
 * one missing and otherwise builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainOpportunityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton imgbtnPublish;

  @NonNull
  public final LinearLayout lyOrderInfo;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private MainOpportunityBinding(@NonNull FrameLayout rootView, @NonNull ImageButton imgbtnPublish,
      @NonNull LinearLayout lyOrderInfo, @NonNull Toolbar mainToolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imgbtnPublish = imgbtnPublish;
    this.lyOrderInfo = lyOrderInfo;
    this.mainToolbar = mainToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always gets the new root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_opportunity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainOpportunityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the one that was missing.
    int id;
    missingId: {
      id = R.id.imgbtn_publish;
      ImageButton imgbtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnPublish == null) {
        break missingId;
      }

      id = R.id.ly_order_info;
      LinearLayout lyOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyOrderInfo == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Typed as the AndroidX Toolbar, so a platform android.widget.Toolbar with this id would
      // fail the cast on this assignment.
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new MainOpportunityBinding((FrameLayout) rootView, imgbtnPublish, lyOrderInfo,
          mainToolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
