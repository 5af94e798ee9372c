/*
 * Holds references to the seven views of item_course_by_label under a LinearLayout root: four
 * TextViews, a RoundImageView, a FrameLayout and an ImageView. inflate creates the tree, and bind
 * resolves the children one id at a time in field order. As a result, the exception for an
 * incomplete layout names the earliest absent id in that order. The constructor only stores what
 * bind found, and getRoot returns the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

public final class ItemCourseByLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBuyState;

  @NonNull
  public final TextView columnTimes;

  /**
   * A RoundImageView from the roundcorners library. The generic lookup in bind returns whatever
   * type the assignment asks for, so a view of another type under courseBg fails with
   * ClassCastException at that assignment.
   */
  @NonNull
  public final RoundImageView courseBg;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView label;

  @NonNull
  public final TextView peopleCount;

  private ItemCourseByLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backBuyState, @NonNull TextView columnTimes,
      @NonNull RoundImageView courseBg, @NonNull TextView courseName,
      @NonNull FrameLayout framelayout, @NonNull ImageView label, @NonNull TextView peopleCount) {
    this.rootView = rootView;
    this.backBuyState = backBuyState;
    this.columnTimes = columnTimes;
    this.courseBg = courseBg;
    this.courseName = courseName;
    this.framelayout = framelayout;
    this.label = label;
    this.peopleCount = peopleCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseByLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseByLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout parameters here; adding to it is a separate,
    // conditional step.
    View root = inflater.inflate(R.layout.item_course_by_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseByLabelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // The checks run backBuyState, columnTimes, courseBg, courseName, framelayout, label,
    // peopleCount. With only label missing, the first five succeed, id becomes R.id.label, the
    // null check breaks, and the message names label.
    missingId: {
      id = R.id.backBuyState;
      TextView backBuyState = ViewBindings.findChildViewById(rootView, id);
      if (backBuyState == null) {
        break missingId;
      }

      id = R.id.columnTimes;
      TextView columnTimes = ViewBindings.findChildViewById(rootView, id);
      if (columnTimes == null) {
        break missingId;
      }

      id = R.id.courseBg;
      RoundImageView courseBg = ViewBindings.findChildViewById(rootView, id);
      if (courseBg == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.peopleCount;
      TextView peopleCount = ViewBindings.findChildViewById(rootView, id);
      if (peopleCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast is the last step that
      // can still throw.
      return new ItemCourseByLabelBinding((LinearLayout) rootView, backBuyState, columnTimes,
          courseBg, courseName, framelayout, label, peopleCount);
    }
    // id is the one set just before the failed lookup, so the message always matches the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
