/*
 * Inflates the new opportunity list layout and exposes a single child container, located by id,
 * next to the root. inflate and bind share one path, and bind refuses to build the binding when
 * that container is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyNewOpportunityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout fragmentContent;

  private MyNewOpportunityListBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout fragmentContent) {
    this.root = root;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyNewOpportunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNewOpportunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_new_opportunity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNewOpportunityListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    // With only one lookup, a failure always leaves id as R.id.fragmentContent, so that is the
    // only name the exception can report.
    missingId: {
      id = R.id.fragmentContent;
      LinearLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new MyNewOpportunityListBinding((LinearLayout) rootView, fragmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
