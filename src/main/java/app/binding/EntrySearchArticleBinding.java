/*
 * Binds the article search screen, which holds a history-and-hot section with two flow layouts and
 * their captions, a clear-history icon, an included search bar and a swipe-refresh list. inflate
 * creates the tree from fragment_entry_search_article and calls bind. bind looks up ten children
 * in a fixed order and stops at the first absent one. The included search bar is wrapped in its
 * own binding, so callers reach its views through layoutIncludeSearchTopView rather than through
 * fields here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

import org.apmem.tools.layouts.FlowLayout;

public final class EntrySearchArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout articleHistoryLayout;

  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final LinearLayout historyAndHot;

  @NonNull
  public final FlowLayout historyLabel;

  @NonNull
  public final TextView historyTxt;

  @NonNull
  public final FlowLayout hotLabel;

  @NonNull
  public final TextView hotTxt;

  /**
   * Holds the nested binding built from the include's root, rather than that root view itself.
   */
  @NonNull
  public final SearchTopViewBinding layoutIncludeSearchTopView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private EntrySearchArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleHistoryLayout, @NonNull ImageView clearHistory,
      @NonNull LinearLayout historyAndHot, @NonNull FlowLayout historyLabel,
      @NonNull TextView historyTxt, @NonNull FlowLayout hotLabel, @NonNull TextView hotTxt,
      @NonNull SearchTopViewBinding searchTopView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.articleHistoryLayout = articleHistoryLayout;
    this.clearHistory = clearHistory;
    this.historyAndHot = historyAndHot;
    this.historyLabel = historyLabel;
    this.historyTxt = historyTxt;
    this.hotLabel = hotLabel;
    this.hotTxt = hotTxt;
    this.layoutIncludeSearchTopView = searchTopView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntrySearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntrySearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView by hand means the parent only
    // informs the layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_entry_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntrySearchArticleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break leaves this block with id set to the lookup that failed. For example, if a
    // layout lacks hotTxt, bind stops after six successful lookups with id equal to R.id.hotTxt,
    // and the remaining three are skipped.
    missingId: {
      id = R.id.articleHistoryLy;
      LinearLayout articleHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleHistoryLayout == null) {
        break missingId;
      }

      id = R.id.clearHistory;
      ImageView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.historyAndHot;
      LinearLayout historyAndHot = ViewBindings.findChildViewById(rootView, id);
      if (historyAndHot == null) {
        break missingId;
      }

      id = R.id.historyLabel;
      FlowLayout historyLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.historyTxt;
      TextView historyTxt = ViewBindings.findChildViewById(rootView, id);
      if (historyTxt == null) {
        break missingId;
      }

      id = R.id.hotLabel;
      FlowLayout hotLabel = ViewBindings.findChildViewById(rootView, id);
      if (hotLabel == null) {
        break missingId;
      }

      id = R.id.hotTxt;
      TextView hotTxt = ViewBindings.findChildViewById(rootView, id);
      if (hotTxt == null) {
        break missingId;
      }

      id = R.id.layout_include_search_top_view;
      // The include is fetched as a plain View because only its root id is checked here. Its own
      // children are resolved by SearchTopViewBinding.bind on the next line.
      View layoutIncludeSearchTopView = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeSearchTopView == null) {
        break missingId;
      }
      // This runs before recyclerView and swipeRefreshLayout are looked up. So the nested binding
      // is built even if a later lookup fails, and the whole result is then discarded by the
      // throw.
      SearchTopViewBinding searchTopView = SearchTopViewBinding.bind(layoutIncludeSearchTopView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed, and the root is cast unchecked to
      // LinearLayout.
      return new EntrySearchArticleBinding((LinearLayout) rootView, articleHistoryLayout,
          clearHistory, historyAndHot, historyLabel, historyTxt, hotLabel, hotTxt, searchTopView,
          recyclerView, swipeRefreshLayout);
    }
    // Resolves the stored id to its package:type/entry resource name, so the exception names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
