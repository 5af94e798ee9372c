package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * Binds fragment_entry_search_judgement, a RelativeLayout root with a search button and an
 * included top search view.
 */
public final class SearchJudgementBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnSearchCase;

  @NonNull
  public final SearchTopViewBinding searchTopView;

  private SearchJudgementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSearchCase, @NonNull SearchTopViewBinding searchTopView) {
    this.root = rootView;
    this.btnSearchCase = btnSearchCase;
    this.searchTopView = searchTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchJudgementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchJudgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root is returned; it is then added to the parent if
    // requested. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_entry_search_judgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchJudgementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnSearchCase;
      Button btnSearchCase = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchCase == null) {
        break missingId;
      }

      id = R.id.layout_include_search_top_view;
      View layoutIncludeSearchTopView = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeSearchTopView == null) {
        break missingId;
      }
      // The include is bound with its own binding class against the found subview.
      SearchTopViewBinding searchTopView = SearchTopViewBinding.bind(layoutIncludeSearchTopView);

      return new SearchJudgementBinding((RelativeLayout) rootView, btnSearchCase, searchTopView);
    }
    // id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
