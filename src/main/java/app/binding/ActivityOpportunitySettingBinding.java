/*
 * Gives typed access to the views of the opportunity setting layout. inflate builds the tree and
 * passes it to bind. bind finds a confirm button, two linear layouts and a text view by id and
 * keeps them in final fields. A binding exists only if every view is found; otherwise bind throws,
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityOpportunitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout lyStatus;

  @NonNull
  public final LinearLayout selectArea;

  @NonNull
  public final TextView selectCityName;

  private ActivityOpportunitySettingBinding(@NonNull LinearLayout root, @NonNull Button btnConfirm,
      @NonNull LinearLayout lyStatus, @NonNull LinearLayout selectArea,
      @NonNull TextView selectCityName) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.lyStatus = lyStatus;
    this.selectArea = selectArea;
    this.selectCityName = selectCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOpportunitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpportunitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. Because the view is added
    // by hand below, parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_opportunity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpportunitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. For
    // example, a layout lacking selectCityName throws with that id's resource name.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ly_status;
      LinearLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = R.id.selectArea;
      LinearLayout selectArea = ViewBindings.findChildViewById(rootView, id);
      if (selectArea == null) {
        break missingId;
      }

      id = R.id.selectCityName;
      TextView selectCityName = ViewBindings.findChildViewById(rootView, id);
      if (selectCityName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose top view is another type fails here with
      // ClassCastException.
      return new ActivityOpportunitySettingBinding((LinearLayout) rootView, btnConfirm, lyStatus,
          selectArea, selectCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
