/*
 * Binds the include_search_top_view layout: bind finds a TextView, an EditText and a
 * RoundLinearLayout under a LinearLayout root and passes them to the private constructor. Both
 * inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class SearchTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText inputSearchWord;

  /**
   * Looked up by R.id.lySearch, the same ID name the home layout binds to its lySearch field, but
   * here the field is named searchLayout.
   */
  @NonNull
  public final RoundLinearLayout searchLayout;

  private SearchTopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText inputSearchWord, @NonNull RoundLinearLayout searchLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.inputSearchWord = inputSearchWord;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added manually only on request; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.include_search_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopViewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves the labeled block with id unchanged, so the code after it knows which
    // view was absent. For example, a missing inputSearchWord exits with id equal to
    // R.id.inputSearchWord.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.inputSearchWord;
      EditText inputSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchWord == null) {
        break missingId;
      }

      id = R.id.lySearch;
      RoundLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      return new SearchTopViewBinding((LinearLayout) rootView, cancel, inputSearchWord,
          searchLayout);
    }
    // The message names lySearch for a missing searchLayout, because it uses the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
