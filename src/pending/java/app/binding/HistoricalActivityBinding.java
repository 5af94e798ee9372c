package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource {@code R.layout.activity_historical}.
 */
public final class HistoricalActivityBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout. getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds a nested binding rather than a view. It is built from the view found under
   * layout_actionbar.
   */
  @NonNull
  public final ActionbarBinding actionBar;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView textView;

  private HistoricalActivityBinding(@NonNull RelativeLayout root,
      @NonNull ActionbarBinding actionBar, @NonNull ListView listView, @NonNull TextView textView) {
    this.root = root;
    this.actionBar = actionBar;
    this.listView = listView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the given layout resource and binds it to
   * the root.
   *
   * @param inflater LayoutInflater used to inflate the view of layout resource.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   * @return the new HistoricalActivityBinding for the inflated root view.
   */
  @NonNull
  public static HistoricalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated root rather than parent, while parent still
    // supplies layout params.
    View view = inflater.inflate(R.layout.activity_historical, parent, false);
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
   * @return the new HistoricalActivityBinding for the inflated root view.
   */
  @NonNull
  public static HistoricalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views from the given root.
   *
   * @param rootView Root view of the given layout resource.
   * @return the new HistoricalActivityBinding bound to views of the given rootView.
   * @throws NullPointerException if a required view is missing in the given rootView.
   */
  @NonNull
  public static HistoricalActivityBinding bind(@NonNull View rootView) {
    // Kept as a plain View because it is only handed on to ActionbarBinding.bind. A missing id
    // aborts bind before listView is looked up.
    final View layoutActionbar = ViewBindings.findChildViewById(rootView, R.id.layout_actionbar);
    if (layoutActionbar == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.layout_actionbar);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // Runs only after the id check has passed. Any exception from ActionbarBinding.bind propagates
    // out of this bind unchanged.
    final ActionbarBinding actionBarBinding = ActionbarBinding.bind(layoutActionbar);
    final ListView listView = ViewBindings.findChildViewById(rootView, R.id.listview);
    if (listView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.listview);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // This id comes from androidx.media.R, not the app's R. The layout's TextView must carry that
    // same id, and the failure message names it from that package.
    final TextView textView = ViewBindings.findChildViewById(rootView, androidx.media.R.id.text);
    if (textView == null) {
      final String missingId = rootView.getResources().getResourceName(androidx.media.R.id.text);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new HistoricalActivityBinding((RelativeLayout) rootView, actionBarBinding, listView,
        textView);
  }
}
