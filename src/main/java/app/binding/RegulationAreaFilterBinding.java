/*
 * Binds the regulation area filter popup: a RecyclerView and two RoundTextView controls under a
 * LinearLayout root. inflate builds pop_regulation_area_filter and passes the root to bind. bind
 * checks the three ids in order and returns a full instance or throws, naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegulationAreaFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * RoundTextView comes from the roundcorners library. If the view with this id is a plain
   * TextView, bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RoundTextView resetCondition;

  @NonNull
  public final RoundTextView search;

  private RegulationAreaFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView resetCondition,
      @NonNull RoundTextView search) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.resetCondition = resetCondition;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulationAreaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the popup root is inflated with no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulationAreaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true adds the root with addView and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_regulation_area_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulationAreaFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resetCondition;
      RoundTextView resetCondition = ViewBindings.findChildViewById(rootView, id);
      if (resetCondition == null) {
        break missingId;
      }

      id = R.id.search;
      RoundTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new RegulationAreaFilterBinding((LinearLayout) rootView, recyclerView, resetCondition,
          search);
    }
    // If recyclerView and resetCondition are found but search is not, id still holds R.id.search
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
