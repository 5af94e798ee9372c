/*
 * Binds the pop_evaluate_result layout, a LinearLayout root with a cancel TextView, a
 * RoundTextView, a FlowLayout and a ScaleRatingBar. inflate hands the inflated root to bind, which
 * resolves the four children in order and either builds the binding or throws naming the first id
 * it could not find.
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

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.FlowLayout;

public final class EvaluateResultPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RoundTextView content;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ScaleRatingBar ratingBar;

  private EvaluateResultPopBinding(@NonNull LinearLayout root, @NonNull TextView cancel,
      @NonNull RoundTextView content, @NonNull FlowLayout flowLayout,
      @NonNull ScaleRatingBar ratingBar) {
    this.root = root;
    this.cancel = cancel;
    this.content = content;
    this.flowLayout = flowLayout;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EvaluateResultPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateResultPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root; a requested attach
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_evaluate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateResultPopBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // This id comes from the rating bar library's R class, not the app's, so the lookup matches
      // whichever view in the layout carries that id.
      id = com.willy.ratingbar.R.id.content;
      RoundTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // Last lookup: the rating bar is reported missing only when cancel, content and flowLayout
      // were all found.
      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new EvaluateResultPopBinding((LinearLayout) rootView, cancel, content, flowLayout,
          ratingBar);
    }
    // id still holds the value set just before the failed lookup, so the name matches the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
