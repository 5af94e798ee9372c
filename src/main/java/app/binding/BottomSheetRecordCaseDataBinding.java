/*
 * Binds a layout whose root is a RoundLinearLayout holding two TextViews, a Button, an EditText
 * and a RecyclerView. getRoot returns the root as that type, so callers need no cast. inflate
 * builds the views and passes the root to bind. bind looks up the five children in a fixed order
 * and throws NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class BottomSheetRecordCaseDataBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final Button confirmData;

  @NonNull
  public final EditText inputOtherData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtOtherData;

  private BottomSheetRecordCaseDataBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView close, @NonNull Button confirmData, @NonNull EditText inputOtherData,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtOtherData) {
    this.rootView = rootView;
    this.close = close;
    this.confirmData = confirmData;
    this.inputOtherData = inputOtherData;
    this.recyclerView = recyclerView;
    this.txtOtherData = txtOtherData;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecordCaseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecordCaseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as this layout's root; a given parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.bottom_sheet_record_case_data, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecordCaseDataBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      // The order is close, confirmData, inputOtherData, recyclerView, txtOtherData. If both
      // inputOtherData and txtOtherData are missing, the earlier inputOtherData is the one
      // reported.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirmData;
      Button confirmData = ViewBindings.findChildViewById(rootView, id);
      if (confirmData == null) {
        break missingId;
      }

      id = R.id.inputOtherData;
      EditText inputOtherData = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtOtherData;
      TextView txtOtherData = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherData == null) {
        break missingId;
      }

      // A plain LinearLayout or any other root that is not a RoundLinearLayout throws
      // ClassCastException here.
      return new BottomSheetRecordCaseDataBinding((RoundLinearLayout) rootView, close, confirmData,
          inputOtherData, recyclerView, txtOtherData);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
