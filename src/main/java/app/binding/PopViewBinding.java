/*
 * Gives typed access to the pop_view layout: a LinearLayout root with five TextViews, each exposed
 * as a public final field. The inflate overloads create the views and pass the root to bind. bind
 * resolves the five ids in a fixed order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class PopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anli;

  @NonNull
  public final TextView card;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView read;

  @NonNull
  public final TextView regulation;

  private PopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView anli,
      @NonNull TextView card, @NonNull TextView question, @NonNull TextView read,
      @NonNull TextView regulation) {
    this.rootView = rootView;
    this.anli = anli;
    this.card = card;
    this.question = question;
    this.read = read;
    this.regulation = regulation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params to the root.
    // The addView below attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The five lookups run in this order. For example, if anli and card exist but question does
      // not, the block exits with id equal to R.id.question, and the exception names question.
      id = R.id.anli;
      TextView anli = ViewBindings.findChildViewById(rootView, id);
      if (anli == null) {
        break missingId;
      }

      id = R.id.card;
      TextView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.regulation;
      TextView regulation = ViewBindings.findChildViewById(rootView, id);
      if (regulation == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only with all five children found. A differently typed
      // root passed to bind throws ClassCastException here.
      return new PopViewBinding((LinearLayout) rootView, anli, card, question, read, regulation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
