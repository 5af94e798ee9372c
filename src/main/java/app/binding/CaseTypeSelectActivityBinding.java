/*
 * Wraps the activity_case_type_select layout, a LinearLayout root with a confirm button, a text
 * input and a RecyclerView, in typed fields. inflate builds the view tree and hands it to bind,
 * which looks up the three children in turn and either returns the binding or throws for the first
 * one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * A view binding for layout: activity_case_type_select (view classes: LinearLayout)
 */
public final class CaseTypeSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final RecyclerView recyclerView;

  private CaseTypeSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull EditText inputEdit,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.inputEdit = inputEdit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseTypeSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseTypeSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached here, so inflate returns
    // the root itself; the root is then attached by hand only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_case_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseTypeSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btnConfirm, input, recyclerView; if input is absent, id still
    // holds its value when the block is left, so the thrown message names input even when
    // recyclerView is also missing.
    missingId: {
      id = R.id.btnConfirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CaseTypeSelectActivityBinding((LinearLayout) rootView, confirmButton, inputEdit,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
