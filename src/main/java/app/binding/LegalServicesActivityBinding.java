package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.apmem.tools.layouts.FlowLayout;

/**
 * A view binding class for the layout resource {@code R.layout.activity_legal_services}.
 */
public final class LegalServicesActivityBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView confirmText;

  /**
   * Parameter order must match the call at the end of bind. Button is a TextView, so a Button
   * passed in the confirmText position would still compile.
   */
  private LegalServicesActivityBinding(@NonNull LinearLayout root, @NonNull Button submitButton,
      @NonNull EditText inputEdit, @NonNull FlowLayout flowLayout, @NonNull TextView confirmText) {
    this.root = root;
    this.submitButton = submitButton;
    this.inputEdit = inputEdit;
    this.flowLayout = flowLayout;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the given layout resource and binds it to
   * the root.
   *
   * @param inflater LayoutInflater used to inflate the view of layout resource.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   * @return the new LegalServicesActivityBinding for the inflated root view.
   */
  @NonNull
  public static LegalServicesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated root rather than parent, while parent still
    // supplies layout params.
    View view = inflater.inflate(R.layout.activity_legal_services, parent, false);
    if (attachToParent) {
      // Although parent is @Nullable, it must be non-null when attachToParent is true, or this
      // call throws.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Convenience method which invokes {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * with attachToParent = false.
   *
   * @param inflater LayoutInflater used to inflate the view of layout resource.
   * @return the new LegalServicesActivityBinding for the inflated root view.
   */
  @NonNull
  public static LegalServicesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views from the given root.
   *
   * @param rootView Root view of the given layout resource.
   * @return the new LegalServicesActivityBinding bound to views of the given rootView.
   * @throws NullPointerException if a required view is missing in the given rootView.
   */
  @NonNull
  public static LegalServicesActivityBinding bind(@NonNull View rootView) {
    // Lookups run in field order and the first missing id aborts bind, so only one missing view is
    // reported. Field names differ from ids, for example submitButton maps to btn_submit and
    // inputEdit to edt_input.
    final Button submitButton = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
    if (submitButton == null) {
      // getResourceName runs only on this failure path. An id unknown to these resources throws
      // Resources.NotFoundException instead of the NullPointerException below.
      final String missingId = rootView.getResources().getResourceName(R.id.btn_submit);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final EditText inputEdit = ViewBindings.findChildViewById(rootView, R.id.edt_input);
    if (inputEdit == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.edt_input);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, R.id.flowLayout);
    if (flowLayout == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.flowLayout);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // The field confirmText maps to the id txt_confirm.
    final TextView confirmText = ViewBindings.findChildViewById(rootView, R.id.txt_confirm);
    if (confirmText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.txt_confirm);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new LegalServicesActivityBinding((LinearLayout) rootView, submitButton, inputEdit,
        flowLayout, confirmText);
  }
}
