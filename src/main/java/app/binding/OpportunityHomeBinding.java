/*
 * Holds typed references to the views of R.layout.activity_opportunity_home: a FrameLayout root
 * with two LinearLayouts, a plain View, two TextViews and an ImageButton, and no included layouts.
 * Both inflate overloads end in bind, which looks up the six children by id in a fixed order. If
 * any child is missing, bind throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class OpportunityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout fragmentContent;

  /**
   * Typed as a plain View, so any view class under R.id.line passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView myOrder;

  @NonNull
  public final TextView plazaOrder;

  @NonNull
  public final ImageButton publishOrder;

  /**
   * Called only from bind, after all six lookups have returned non-null.
   */
  private OpportunityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout fragmentContent, @NonNull View line,
      @NonNull TextView myOrder, @NonNull TextView plazaOrder,
      @NonNull ImageButton publishOrder) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.fragmentContent = fragmentContent;
    this.line = line;
    this.myOrder = myOrder;
    this.plazaOrder = plazaOrder;
    this.publishOrder = publishOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached so parent only supplies LayoutParams; with attachToParent true, parent
   * must be non-null or addView throws.
   */
  @NonNull
  public static OpportunityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_opportunity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunityHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Each step records its id before the lookup and breaks out on null, so the code after the
    // block reports that id. For example, a layout without myOrder fails naming myOrder, even if
    // the later views exist.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.fragmentContent;
      LinearLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.myOrder;
      TextView myOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.plazaOrder;
      TextView plazaOrder = ViewBindings.findChildViewById(rootView, id);
      if (plazaOrder == null) {
        break missingId;
      }

      id = R.id.publishOrder;
      ImageButton publishOrder = ViewBindings.findChildViewById(rootView, id);
      if (publishOrder == null) {
        break missingId;
      }

      // Unchecked root cast; a root that is not a FrameLayout throws ClassCastException here.
      return new OpportunityHomeBinding((FrameLayout) rootView, bottomView, fragmentContent, line,
          myOrder, plazaOrder, publishOrder);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
