/*
 * Wraps an inflated action bar layout and holds typed references to its back image, search
 * container and three text views, so callers avoid repeated id lookups. Either inflate overload
 * inflates the layout and hands the result to bind, which resolves every child or throws. getRoot
 * then returns the outer LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout file R.layout.actionbar_knowledge
 */
public final class ActionbarKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final TextView subsidy;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtSearch;

  /**
   * Private, so instances only come from bind, and only after every child has been found non-null.
   */
  private ActionbarKnowledgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout lySearch, @NonNull TextView subsidy, @NonNull TextView txtQuestion,
      @NonNull TextView txtSearch) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.lySearch = lySearch;
    this.subsidy = subsidy;
    this.txtQuestion = txtQuestion;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true would return the parent
    // instead of the layout's root, and bind needs the root itself. The parent, if any, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.actionbar_knowledge, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarKnowledgeBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, so when several children are absent only the first of them
      // is named, here imgBack.
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ly_search;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.subsidy;
      TextView subsidy = ViewBindings.findChildViewById(rootView, id);
      if (subsidy == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_search;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActionbarKnowledgeBinding((LinearLayout) rootView, imgBack, lySearch, subsidy,
          txtQuestion, txtSearch);
    }
    // getResourceName gives the full resource name (package, type and entry), so the message ends
    // in something like id/ly_search rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
