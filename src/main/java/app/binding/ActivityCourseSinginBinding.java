/*
 * Holds typed references to the views of the activity_course_singin layout: two text inputs, a
 * Spinner, a submit Button, several labels and a nested action bar binding. Both inflate overloads
 * inflate the layout without attaching, optionally add it to the parent, and then hand the root to
 * bind. bind looks up eleven required children in a fixed order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. On success it wraps the root,
 * cast to LinearLayout, together with every found view in one immutable instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout file 'activity_course_singin.xml'
 */
public final class ActivityCourseSinginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseDetail;

  @NonNull
  public final EditText inputCompany;

  @NonNull
  public final EditText inputName;

  /**
   * A nested binding for the included action bar, found under R.id.layout_actionbar4course. Its
   * inner views are reached through this object.
   */
  @NonNull
  public final ActionBarCourseBinding actionBar;

  /**
   * Names and ids differ across this class: nameLabel is R.id.name, jobSelector is R.id.selectJob,
   * companyLabel is txtCompany, jobLabel is txtJob and nameHint is txtName.
   */
  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView jobSelector;

  /**
   * bind only finds the Spinner. Its adapter and selection listener are left for the caller to
   * set.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView companyLabel;

  @NonNull
  public final TextView jobLabel;

  @NonNull
  public final TextView nameHint;

  /**
   * Private, so the only way to get an instance is bind, which fills every argument with a view it
   * has confirmed exists.
   */
  private ActivityCourseSinginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseDetail, @NonNull EditText inputCompany, @NonNull EditText inputName,
      @NonNull ActionBarCourseBinding actionBar, @NonNull TextView nameLabel,
      @NonNull TextView jobSelector, @NonNull Spinner spinner, @NonNull Button submitButton,
      @NonNull TextView companyLabel, @NonNull TextView jobLabel, @NonNull TextView nameHint) {
    this.rootView = rootView;
    this.courseDetail = courseDetail;
    this.inputCompany = inputCompany;
    this.inputName = inputName;
    this.actionBar = actionBar;
    this.nameLabel = nameLabel;
    this.jobSelector = jobSelector;
    this.spinner = spinner;
    this.submitButton = submitButton;
    this.companyLabel = companyLabel;
    this.jobLabel = jobLabel;
    this.nameHint = nameHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSinginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSinginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. The optional attach is
    // done by addView, so a true attachToParent with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_course_singin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSinginBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the failing resource. For
    // example, if everything up to R.id.spinner resolves and spinner does not, the error names
    // spinner.
    missingId: {
      id = R.id.courseDetail;
      TextView courseDetail = ViewBindings.findChildViewById(rootView, id);
      if (courseDetail == null) {
        break missingId;
      }

      id = R.id.inputCompany;
      EditText inputCompany = ViewBindings.findChildViewById(rootView, id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.layout_actionbar4course;
      // Fetched as a plain View so that ActionBarCourseBinding.bind can resolve the included
      // layout's own children with this view as root.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarCourseBinding binding_actionBar = ActionBarCourseBinding.bind(actionBar);

      id = R.id.name;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.selectJob;
      TextView jobSelector = ViewBindings.findChildViewById(rootView, id);
      if (jobSelector == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView companyLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyLabel == null) {
        break missingId;
      }

      id = R.id.txtJob;
      TextView jobLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobLabel == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView nameHint = ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
        break missingId;
      }

      // Only reached when all eleven views were found. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityCourseSinginBinding((LinearLayout) rootView, courseDetail, inputCompany,
          inputName, binding_actionBar, nameLabel, jobSelector, spinner, submitButton, companyLabel,
          jobLabel, nameHint);
    }
    // Converts the numeric id left by the failed lookup into its package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
