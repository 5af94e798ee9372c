/*
 * Binds a popup layout that offers four text options and exposes each one as a field. inflate
 * creates the view tree from its layout resource and calls bind. bind looks up caseAgent, caseAll,
 * caseCooperation and caseRecord in that order and builds the binding only if all four exist. A
 * missing view ends the lookups early and is reported by resource name in a NullPointerException.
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

import com.pelrivel.readlaw.R;

public final class CaseTypePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caseAgent;

  @NonNull
  public final TextView caseAll;

  @NonNull
  public final TextView caseCooperation;

  @NonNull
  public final TextView caseRecord;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private CaseTypePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView caseAgent,
      @NonNull TextView caseAll, @NonNull TextView caseCooperation, @NonNull TextView caseRecord) {
    this.rootView = rootView;
    this.caseAgent = caseAgent;
    this.caseAll = caseAll;
    this.caseCooperation = caseCooperation;
    this.caseRecord = caseRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_casetype_4_opportunity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseTypePopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // If caseAll is missing, for example, id holds R.id.caseAll at the break, and caseCooperation
    // and caseRecord are never searched.
    missingId: {
      id = R.id.caseAgent;
      TextView caseAgent = ViewBindings.findChildViewById(rootView, id);
      if (caseAgent == null) {
        break missingId;
      }

      id = R.id.caseAll;
      TextView caseAll = ViewBindings.findChildViewById(rootView, id);
      if (caseAll == null) {
        break missingId;
      }

      id = R.id.caseCooperation;
      TextView caseCooperation = ViewBindings.findChildViewById(rootView, id);
      if (caseCooperation == null) {
        break missingId;
      }

      id = R.id.caseRecord;
      TextView caseRecord = ViewBindings.findChildViewById(rootView, id);
      if (caseRecord == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException instead of the missing-view message.
      return new CaseTypePopupBinding((LinearLayout) rootView, caseAgent, caseAll, caseCooperation,
          caseRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
