/*
 * Gives typed access to the views of the activity_search layout, which has a RelativeLayout root.
 * Its children include app bar and toolbar views, two FlowLayout containers, a history list,
 * buttons, text views and an included search box. Either inflate method builds the layout and
 * hands the root to bind. bind resolves sixteen views in a fixed order and throws with the name of
 * the first one it cannot find. The search box becomes a SearchBoxBinding rather than a raw view,
 * and every field is final once construction ends.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.MyListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.apmem.tools.layouts.FlowLayout;

public final class SearchBinding implements ViewBinding {
  /**
   * bind casts the view passed in to RelativeLayout after all lookups succeed, so it accepts only
   * a root of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomButtons;

  /**
   * Typed as TextView, so only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView btnClean;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView deleteHistory;

  /**
   * Typed as plain View, so a view of any class with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final MyListView historyLv;

  @NonNull
  public final TextView hotArticle;

  /**
   * Looked up by its own id, separately from flowLayout; both share the FlowLayout type.
   */
  @NonNull
  public final FlowLayout labelFlow;

  /**
   * Nested binding for the included search box; its inner views are reached through it.
   */
  @NonNull
  public final SearchBoxBinding layoutHeadSearchBox;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final RelativeLayout viewHistory;

  /**
   * Only bind calls this. btnClear and btnSearch are both Button, and flowLayout and labelFlow are
   * both FlowLayout, so swapping either pair in bind's call compiles but wires the wrong views.
   */
  private SearchBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout bottomButtons, @NonNull TextView btnClean, @NonNull Button btnClear,
      @NonNull Button btnSearch, @NonNull ImageView deleteHistory, @NonNull View divider,
      @NonNull FlowLayout flowLayout, @NonNull MyListView historyLv, @NonNull TextView hotArticle,
      @NonNull FlowLayout labelFlow, @NonNull SearchBoxBinding layoutHeadSearchBox,
      @NonNull Toolbar mainToolbar, @NonNull TextView txt1, @NonNull TextView txtEmpty,
      @NonNull RelativeLayout viewHistory) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomButtons = bottomButtons;
    this.btnClean = btnClean;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.deleteHistory = deleteHistory;
    this.divider = divider;
    this.flowLayout = flowLayout;
    this.historyLv = historyLv;
    this.hotArticle = hotArticle;
    this.labelFlow = labelFlow;
    this.layoutHeadSearchBox = layoutHeadSearchBox;
    this.mainToolbar = mainToolbar;
    this.txt1 = txt1;
    this.txtEmpty = txtEmpty;
    this.viewHistory = viewHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent here, so it ignores the root's layout_ attributes until a
    // container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind expects, while the
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.btn_clean;
      TextView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.deleteHistory;
      ImageView deleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.history_lv;
      MyListView historyLv = ViewBindings.findChildViewById(rootView, id);
      if (historyLv == null) {
        break missingId;
      }

      id = R.id.hotArticle;
      TextView hotArticle = ViewBindings.findChildViewById(rootView, id);
      if (hotArticle == null) {
        break missingId;
      }

      id = R.id.labelFlow;
      FlowLayout labelFlow = ViewBindings.findChildViewById(rootView, id);
      if (labelFlow == null) {
        break missingId;
      }

      id = R.id.layout_head_search_box;
      View layoutHeadSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadSearchBox == null) {
        break missingId;
      }
      // Binding the search box here means a view missing inside it throws from SearchBoxBinding
      // before main_toolbar and the remaining ids are checked.
      SearchBoxBinding binding_layoutHeadSearchBox = SearchBoxBinding.bind(layoutHeadSearchBox);

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.view_history;
      RelativeLayout viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      // All sixteen views were found. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new SearchBinding((RelativeLayout) rootView, appBarLayout, bottomButtons, btnClean,
          btnClear, btnSearch, deleteHistory, divider, flowLayout, historyLv, hotArticle,
          labelFlow, binding_layoutHeadSearchBox, mainToolbar, txt1, txtEmpty, viewHistory);
    }
    // If every view through history_lv is found but hotArticle is not, id equals R.id.hotArticle
    // here, and the thrown message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
