/*
 * Binds the home column item layout: a LinearLayout root holding a rounded category label, a
 * rounded image, a title and a description. inflate creates the view tree and passes its root to
 * bind, and bind finds the four children in order and throws on the first one missing. A returned
 * instance always has all four fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIncludeHomeColumnBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final RoundTextView category;

  @NonNull
  public final TextView columnDesc;

  @NonNull
  public final RoundImageView columnImg;

  @NonNull
  public final TextView columnTitle;

  private ItemIncludeHomeColumnBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView category, @NonNull TextView columnDesc,
      @NonNull RoundImageView columnImg, @NonNull TextView columnTitle) {
    this.rootView = rootView;
    this.category = category;
    this.columnDesc = columnDesc;
    this.columnImg = columnImg;
    this.columnTitle = columnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncludeHomeColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncludeHomeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // by hand, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_include_home_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncludeHomeColumnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.category;
      // findChildViewById is generic, so the cast to RoundTextView happens at this assignment; a
      // plain TextView under this id would throw ClassCastException rather than return null.
      RoundTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.columnDesc;
      TextView columnDesc = ViewBindings.findChildViewById(rootView, id);
      if (columnDesc == null) {
        break missingId;
      }

      id = R.id.columnImg;
      RoundImageView columnImg = ViewBindings.findChildViewById(rootView, id);
      if (columnImg == null) {
        break missingId;
      }

      id = R.id.columnTitle;
      TextView columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes after all four lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ItemIncludeHomeColumnBinding((LinearLayout) rootView, category, columnDesc,
          columnImg, columnTitle);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
