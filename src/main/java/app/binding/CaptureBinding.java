/*
 * Binds the capture layout to typed fields under a RelativeLayout root: a SurfaceView, a
 * ViewfinderView, two TextViews and one plain View. Callers either inflate through one of the two
 * overloads or pass an existing root to bind. Both paths end in the same ordered lookup, which
 * returns a complete binding or throws with the first missing ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;
import com.zxing.ViewfinderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaptureBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from the IDs they come from: errorText is read from R.id.error and tipText
   * from R.id.tip.
   */
  @androidx.annotation.NonNull
  public final TextView errorText;

  /**
   * Read from R.id.other and kept as a plain View, so only View members are available on it
   * without a cast.
   */
  @androidx.annotation.NonNull
  public final View otherView;

  @androidx.annotation.NonNull
  public final SurfaceView previewView;

  @androidx.annotation.NonNull
  public final TextView tipText;

  @androidx.annotation.NonNull
  public final ViewfinderView viewfinderView;

  private CaptureBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView errorText, @androidx.annotation.NonNull View otherView,
      @androidx.annotation.NonNull SurfaceView previewView, @androidx.annotation.NonNull TextView tipText,
      @androidx.annotation.NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.otherView = otherView;
    this.previewView = previewView;
    this.tipText = tipText;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CaptureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached and without a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CaptureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.capture, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CaptureBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The order of checks is error, other, preview_view, tip, viewfinder_view. For example, a root
    // missing only tip and viewfinder_view reports tip.
    missingId: {
      id = R.id.error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.other;
      View otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      // The layout must declare this ViewfinderView class, or a subclass, under viewfinder_view
      // for the assignment to succeed.
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new CaptureBinding((RelativeLayout) rootView, errorText, otherView, previewView,
          tipText, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
