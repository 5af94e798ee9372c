/*
 * Wraps an inflated activity_main_advice layout whose root is a FrameLayout, holding an
 * ImageButton, two LinearLayouts and a RecyclerView. Both inflate overloads inflate the layout
 * unattached and pass the root to bind. bind checks the four ids in order and builds the object
 * only when each is found; the first missing one is reported by resource name in a
 * NullPointerException. No nested binding is involved, so every lookup is a single search under
 * the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class MainAdviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton imgbtnPublish;

  @NonNull
  public final LinearLayout lyOrder;

  @NonNull
  public final LinearLayout lySetting;

  @NonNull
  public final RecyclerView recyclerView;

  private MainAdviceBinding(@NonNull FrameLayout rootView, @NonNull ImageButton imgbtnPublish,
      @NonNull LinearLayout lyOrder, @NonNull LinearLayout lySetting,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imgbtnPublish = imgbtnPublish;
    this.lyOrder = lyOrder;
    this.lySetting = lySetting;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated unattached, and its layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_advice, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAdviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgbtn_publish;
      ImageButton imgbtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnPublish == null) {
        break missingId;
      }

      id = R.id.ly_order;
      LinearLayout lyOrder = ViewBindings.findChildViewById(rootView, id);
      if (lyOrder == null) {
        break missingId;
      }

      id = R.id.ly_setting;
      LinearLayout lySetting = ViewBindings.findChildViewById(rootView, id);
      if (lySetting == null) {
        break missingId;
      }

      // Uses the camelCase id recyclerView, a different resource id from recycler_view, so the
      // layout must declare this exact name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four lookups have passed; any other root type
      // throws ClassCastException here.
      return new MainAdviceBinding((FrameLayout) rootView, imgbtnPublish, lyOrder, lySetting,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
