/*
 * Binds the head_search_box layout, whose root is a LinearLayout, to typed fields for its two
 * Buttons, ImageButton, AutoCompleteTextView, ImageView and inner LinearLayout. inflate produces
 * the tree and bind fills the six fields by id lookup. On failure bind throws a
 * NullPointerException that names the first absent id, checked in the order btnCancel, btnMessage,
 * btnSearchType, editText, msgDot, view_search_box.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnMessage;

  @NonNull
  public final Button btnSearchType;

  @NonNull
  public final AutoCompleteTextView editText;

  @NonNull
  public final ImageView msgDot;

  /**
   * An inner LinearLayout found by id below the root; it is a different view from the one returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout viewSearchBox;

  private SearchBoxBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageButton btnMessage, @NonNull Button btnSearchType,
      @NonNull AutoCompleteTextView editText, @NonNull ImageView msgDot,
      @NonNull LinearLayout viewSearchBox) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMessage = btnMessage;
    this.btnSearchType = btnSearchType;
    this.editText = editText;
    this.msgDot = msgDot;
    this.viewSearchBox = viewSearchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the result gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following addView so that bind always receives the inflated root
    // itself; with attach true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.head_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      ImageButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnSearchType;
      Button btnSearchType = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchType == null) {
        break missingId;
      }

      // The field is typed as AutoCompleteTextView, so a plain EditText under this id would fail
      // the assignment with ClassCastException.
      id = R.id.editText;
      AutoCompleteTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.msgDot;
      ImageView msgDot = ViewBindings.findChildViewById(rootView, id);
      if (msgDot == null) {
        break missingId;
      }

      id = R.id.view_search_box;
      LinearLayout viewSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBox == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; every child lookup has already succeeded
      // by this point.
      return new SearchBoxBinding((LinearLayout) rootView, btnCancel, btnMessage, btnSearchType,
          editText, msgDot, viewSearchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
