/*
 * Binds the pop_privacy layout to typed fields: a plain View, four TextViews and a RelativeLayout
 * field that is the root itself. inflate creates the tree and hands it to bind, which resolves
 * every child id once and throws on the first id it cannot find. A returned binding always has all
 * fields set, and they stay fixed afterwards. The field tvPlatformOnly is filled from a
 * differently named id, so the layout id cannot be inferred from the field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class PopPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * Refers to the same object as rootView, so it is public access to the root under its own field
   * name.
   */
  @NonNull
  public final RelativeLayout rlt;

  @NonNull
  public final TextView tvAllVisibile;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvUnvisibile;

  @NonNull
  public final TextView tvPlatformOnly;

  /**
   * Private, so bind is the only factory, and each view has passed its null check before arriving
   * here.
   */
  private PopPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout rlt, @NonNull TextView tvAllVisibile, @NonNull TextView tvCancle,
      @NonNull TextView tvUnvisibile, @NonNull TextView tvPlatformOnly) {
    this.rootView = rootView;
    this.line = line;
    this.rlt = rlt;
    this.tvAllVisibile = tvAllVisibile;
    this.tvCancle = tvCancle;
    this.tvUnvisibile = tvUnvisibile;
    this.tvPlatformOnly = tvPlatformOnly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes give no layout params, and the view is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. The real attach is the explicit addView below, so
    // bind always sees the layout root.
    View root = inflater.inflate(R.layout.pop_privacy, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPrivacyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Checked in the order line, tv_all_visibile, tv_cancle, tv_unvisibile, tv_quavoria. The first
    // absent one is the id reported.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is not searched, so it can never be the reported missing id. But this cast runs
      // after the line lookup, so a non-RelativeLayout root throws ClassCastException before any
      // tv_ id is checked.
      RelativeLayout rlt = (RelativeLayout) rootView;

      id = R.id.tv_all_visibile;
      TextView tvAllVisibile = ViewBindings.findChildViewById(rootView, id);
      if (tvAllVisibile == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_unvisibile;
      TextView tvUnvisibile = ViewBindings.findChildViewById(rootView, id);
      if (tvUnvisibile == null) {
        break missingId;
      }

      // The field tvPlatformOnly is bound to R.id.tv_quavoria. Search the layout by that id, not by
      // the field name.
      id = R.id.tv_quavoria;
      TextView tvPlatformOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformOnly == null) {
        break missingId;
      }

      // rootView is cast again here. The root and rlt are the same instance, so the binding stores
      // one view in two fields.
      return new PopPrivacyBinding((RelativeLayout) rootView, line, rlt, tvAllVisibile, tvCancle,
          tvUnvisibile, tvPlatformOnly);
    }
    // If tv_cancle is missing, the exception names tv_cancle, and tv_unvisibile and tv_quavoria
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
