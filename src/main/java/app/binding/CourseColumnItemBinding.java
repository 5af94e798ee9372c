/*
 * Binds the item_course_column layout, a RoundLinearLayout root with seven required children: an
 * image, three plain texts, a struck price, a rounded period label and a price row. The inflate
 * overloads delegate to bind, which resolves each child by id in a fixed order and either returns
 * a fully populated instance or throws naming the first absent id. Every field is final and
 * non-null, so code holding an instance can use any child without null checks. The binding does no
 * drawing or data work of its own; callers set content on the exposed views.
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

import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.DeleteLineTextView;
import com.quavoria.widget.ScaleImageView;

public final class CourseColumnItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ScaleImageView columnImg;

  @NonNull
  public final TextView columnPrice;

  @NonNull
  public final TextView columnTitle;

  @NonNull
  public final TextView courseState;

  @NonNull
  public final DeleteLineTextView linePrice;

  @NonNull
  public final RoundTextView periods;

  @NonNull
  public final LinearLayout priceLy;

  private CourseColumnItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ScaleImageView columnImg, @NonNull TextView columnPrice,
      @NonNull TextView columnTitle, @NonNull TextView courseState,
      @NonNull DeleteLineTextView linePrice, @NonNull RoundTextView periods,
      @NonNull LinearLayout priceLy) {
    this.rootView = rootView;
    this.columnImg = columnImg;
    this.columnPrice = columnPrice;
    this.columnTitle = columnTitle;
    this.courseState = courseState;
    this.linePrice = linePrice;
    this.periods = periods;
    this.priceLy = priceLy;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller must add the returned root
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater and applied manually, so the same view
    // instance is both added and bound. A null parent is accepted only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_course_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseColumnItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    // The checks run from columnImg to priceLy. When several children are missing, only the first
    // in that order is reported, so fixing one id may expose the next.
    missingId: {
      id = R.id.columnImg;
      ScaleImageView columnImg = ViewBindings.findChildViewById(rootView, id);
      if (columnImg == null) {
        break missingId;
      }

      id = R.id.columnPrice;
      TextView columnPrice = ViewBindings.findChildViewById(rootView, id);
      if (columnPrice == null) {
        break missingId;
      }

      id = R.id.columnTitle;
      TextView columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      id = R.id.courseState;
      TextView courseState = ViewBindings.findChildViewById(rootView, id);
      if (courseState == null) {
        break missingId;
      }

      id = R.id.linePrice;
      DeleteLineTextView linePrice = ViewBindings.findChildViewById(rootView, id);
      if (linePrice == null) {
        break missingId;
      }

      id = R.id.periods;
      RoundTextView periods = ViewBindings.findChildViewById(rootView, id);
      if (periods == null) {
        break missingId;
      }

      id = R.id.priceLy;
      LinearLayout priceLy = ViewBindings.findChildViewById(rootView, id);
      if (priceLy == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a RoundLinearLayout.
      return new CourseColumnItemBinding((RoundLinearLayout) rootView, columnImg, columnPrice,
          columnTitle, courseState, linePrice, periods, priceLy);
    }
    // The message names the id left in id when the block was exited; for example, a missing
    // periods view gives a message ending in id/periods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
