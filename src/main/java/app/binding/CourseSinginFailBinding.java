/*
 * Gives typed access to the views of the activity_course_singin_fail layout: a RelativeLayout
 * under ScanAgain, four text views and an included layout wrapped by ActionBarCourseBinding.
 * inflate builds the tree and hands the root to bind. bind checks the six children in the same
 * order as the fields and constructs the binding only when all are present, so every public field
 * is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseSinginFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ScanAgain;

  @NonNull
  public final TextView courseDetail;

  @NonNull
  public final ActionBarCourseBinding layoutActionbar4course;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView servicePhone;

  @NonNull
  public final TextView txt1;

  private CourseSinginFailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ScanAgain, @NonNull TextView courseDetail,
      @NonNull ActionBarCourseBinding layoutActionbar4course, @NonNull TextView name,
      @NonNull TextView servicePhone, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.ScanAgain = ScanAgain;
    this.courseDetail = courseDetail;
    this.layoutActionbar4course = layoutActionbar4course;
    this.name = name;
    this.servicePhone = servicePhone;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSinginFailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating without a parent; the root then gets no parent-derived
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSinginFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Attaching happens separately, so
    // bind always receives the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_singin_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSinginFailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.ScanAgain;
      RelativeLayout ScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (ScanAgain == null) {
        break missingId;
      }

      id = R.id.courseDetail;
      TextView courseDetail = ViewBindings.findChildViewById(rootView, id);
      if (courseDetail == null) {
        break missingId;
      }

      id = R.id.layout_actionbar4course;
      View _layoutActionbar4course = ViewBindings.findChildViewById(rootView, id);
      if (_layoutActionbar4course == null) {
        break missingId;
      }
      // The include's root view is bound by ActionBarCourseBinding, whose own required-view checks
      // run before the remaining lookups here.
      ActionBarCourseBinding binding_layoutActionbar4course = ActionBarCourseBinding.bind(_layoutActionbar4course);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.servicePhone;
      TextView servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new CourseSinginFailBinding((LinearLayout) rootView, ScanAgain, courseDetail,
          binding_layoutActionbar4course, name, servicePhone, txt1);
    }
    // id holds the last value set before the break. For instance, with every view present except
    // servicePhone, the message names servicePhone and the txt1 lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
