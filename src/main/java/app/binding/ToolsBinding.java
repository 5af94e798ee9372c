/*
 * Gives typed access to the fragment_tools layout: a grid of items, a search row, a refresh
 * layout, a tools container and five text labels. inflate builds the tree and passes its root to
 * bind. bind resolves every child by ID in a fixed order. Each step records the ID it tries, so
 * the first missing view stops the work and is named in a NullPointerException. Only a fully
 * resolved tree produces a binding, whose fields are all final and non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.CustomGridView;

public final class ToolsBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout, returned by getRoot. bind's cast to this type fails with
   * ClassCastException for any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom grid view class, so the view under grid_view must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomGridView gridView;

  @NonNull
  public final LinearLayout lySearch;

  /**
   * Filled from the camel-case ID swipeRefreshLayout, not an underscored form.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout toolsLy;

  @NonNull
  public final TextView txtArticle;

  @NonNull
  public final TextView txtJudgement;

  @NonNull
  public final TextView txtProfile;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtRegulation;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ToolsBinding(@NonNull LinearLayout rootView, @NonNull CustomGridView gridView,
      @NonNull LinearLayout lySearch, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout toolsLy, @NonNull TextView txtArticle, @NonNull TextView txtJudgement,
      @NonNull TextView txtProfile, @NonNull TextView txtQuestion, @NonNull TextView txtRegulation) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.lySearch = lySearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolsLy = toolsLy;
    this.txtArticle = txtArticle;
    this.txtJudgement = txtJudgement;
    this.txtProfile = txtProfile;
    this.txtQuestion = txtQuestion;
    this.txtRegulation = txtRegulation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so layout parameters the root declares in XML get no parent to
   * be resolved against.
   */
  @NonNull
  public static ToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block gives a single exit for all nine lookups. Because id is set before each
    // one, it names the failing view when the block is left by break.
    missingId: {
      id = R.id.grid_view;
      CustomGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ly_search;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolsLy;
      LinearLayout toolsLy = ViewBindings.findChildViewById(rootView, id);
      if (toolsLy == null) {
        break missingId;
      }

      id = R.id.txt_article;
      // The five labels are checked in order article, judgement, profile, question, regulation.
      // With several missing, only the earliest is reported.
      TextView txtArticle = ViewBindings.findChildViewById(rootView, id);
      if (txtArticle == null) {
        break missingId;
      }

      id = R.id.txt_judgement;
      TextView txtJudgement = ViewBindings.findChildViewById(rootView, id);
      if (txtJudgement == null) {
        break missingId;
      }

      id = R.id.txt_profile;
      TextView txtProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtProfile == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_regulation;
      TextView txtRegulation = ViewBindings.findChildViewById(rootView, id);
      if (txtRegulation == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ToolsBinding((LinearLayout) rootView, gridView, lySearch, swipeRefreshLayout,
          toolsLy, txtArticle, txtJudgement, txtProfile, txtQuestion, txtRegulation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses getResourceName on the ID left in id by the lookup that broke out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
