/*
 * Binds the bottom-sheet layout that holds a RecyclerView, a font-size area with a SeekBar and
 * three size labels, and a dismiss label. Callers inflate through either overload or bind an
 * existing root. bind resolves the seven children in order and builds the binding only when every
 * one is present; otherwise it throws with the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class BottomSheetRecyclerBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout fontSizeLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final TextView largeText;

  @NonNull
  public final TextView midText;

  @NonNull
  public final TextView smallText;

  /**
   * Receives views already checked for null by bind and stores them unchanged.
   */
  private BottomSheetRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout fontSizeLayout,
      @NonNull SeekBar seekBar, @NonNull TextView dismissText, @NonNull TextView largeText,
      @NonNull TextView midText, @NonNull TextView smallText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.fontSizeLayout = fontSizeLayout;
    this.seekBar = seekBar;
    this.dismissText = dismissText;
    this.largeText = largeText;
    this.midText = midText;
    this.smallText = smallText;
  }

  /**
   * Returns the LinearLayout root, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. The explicit addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecyclerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Checked first, so a layout missing both the list and the seekbar reports
      // bottom_sheet_recycler_view.
      id = R.id.bottom_sheet_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ly_fontsize;
      LinearLayout fontSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeLayout == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The assignment to a SeekBar local throws ClassCastException if the view with this ID is
      // another class.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txt_dissmiss;
      TextView dismissText = ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.txt_large;
      TextView largeText = ViewBindings.findChildViewById(rootView, id);
      if (largeText == null) {
        break missingId;
      }

      id = R.id.txt_mid;
      TextView midText = ViewBindings.findChildViewById(rootView, id);
      if (midText == null) {
        break missingId;
      }

      id = R.id.txt_small;
      TextView smallText = ViewBindings.findChildViewById(rootView, id);
      if (smallText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast fails unless the root is a
      // LinearLayout.
      return new BottomSheetRecyclerBinding((LinearLayout) rootView, recyclerView, fontSizeLayout,
          seekBar, dismissText, largeText, midText, smallText);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
