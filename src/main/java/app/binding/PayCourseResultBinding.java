/*
 * Binds the activity_pay_course_result layout to two TextViews, a Button and the LinearLayout
 * root, which is exposed twice. The inflate overloads produce the tree and call bind. bind
 * resolves the children by id, takes the root itself as contentLayout, and throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayCourseResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final Button gotoCourse;

  /**
   * The same object as the private root, also reachable through getRoot; nothing separate is
   * looked up for it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView payResult;

  private PayCourseResultBinding(@NonNull LinearLayout rootView, @NonNull TextView countDown,
      @NonNull Button gotoCourse, @NonNull LinearLayout contentLayout,
      @NonNull TextView payResult) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.gotoCourse = gotoCourse;
    this.contentLayout = contentLayout;
    this.payResult = payResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCourseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCourseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps parent's layout params, while bind still
    // runs on the root that was inflated.
    View root = inflater.inflate(R.layout.activity_pay_course_result, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCourseResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.gotoCourse;
      Button gotoCourse = ViewBindings.findChildViewById(rootView, id);
      if (gotoCourse == null) {
        break missingId;
      }

      // This cast sits between the lookups, so the order of failures matters: if gotoCourse is
      // absent, the missing-view exception comes first; if both lookups before it succeed and the
      // root is not a LinearLayout, ClassCastException is thrown here and payResTxt is never
      // checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.payResTxt;
      TextView payResult = ViewBindings.findChildViewById(rootView, id);
      if (payResult == null) {
        break missingId;
      }

      return new PayCourseResultBinding((LinearLayout) rootView, countDown, gotoCourse,
          contentLayout, payResult);
    }
    // Names the id that failed, for example payResTxt when only the last lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
