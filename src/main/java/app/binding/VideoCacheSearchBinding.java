/*
 * Wraps the activity_video_cache_search layout, a LinearLayout root with a search EditText, a
 * reset ImageView, count and finish TextViews, a RecyclerView and an included sub-layout bound
 * through EmptyBinding. inflate builds the tree and hands it to bind. bind looks up six ids in
 * turn, wraps the included layout in EmptyBinding, and constructs the binding only once every view
 * is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoCacheSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finishBtn;

  /**
   * Holds the nested EmptyBinding built from the included layout, not the View itself.
   */
  @NonNull
  public final EmptyBinding layoutIncludeEmpty4All;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView resetKey;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final EditText searchKey;

  private VideoCacheSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView finishBtn,
      @NonNull EmptyBinding layoutIncludeEmpty4All, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resetKey, @NonNull TextView searchCount, @NonNull EditText searchKey) {
    this.rootView = rootView;
    this.finishBtn = finishBtn;
    this.layoutIncludeEmpty4All = layoutIncludeEmpty4All;
    this.recyclerView = recyclerView;
    this.resetKey = resetKey;
    this.searchCount = searchCount;
    this.searchKey = searchKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCacheSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCacheSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own LinearLayout, which bind
    // casts. Attaching, if requested, happens through addView below.
    View root = inflater.inflate(R.layout.activity_video_cache_search, parent, false);
    // With attachToParent true, a null parent fails at addView, so both must be supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCacheSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set.
    int id;
    missingId: {
      // Ids are tested in the sequence finishBtn, layout_include_empty_4_all, recyclerView,
      // resetKey, searchCount, searchKey. The first null stops the search with id still set to
      // that value.
      id = R.id.finishBtn;
      TextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.layout_include_empty_4_all;
      View layoutIncludeEmpty4All = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeEmpty4All == null) {
        break missingId;
      }
      // EmptyBinding.bind runs before recyclerView is looked up, so the nested binding is made
      // even when a later id turns out to be missing.
      EmptyBinding binding_layoutIncludeEmpty4All = EmptyBinding.bind(layoutIncludeEmpty4All);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resetKey;
      ImageView resetKey = ViewBindings.findChildViewById(rootView, id);
      if (resetKey == null) {
        break missingId;
      }

      id = R.id.searchCount;
      TextView searchCount = ViewBindings.findChildViewById(rootView, id);
      if (searchCount == null) {
        break missingId;
      }

      id = R.id.searchKey;
      EditText searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      return new VideoCacheSearchBinding((LinearLayout) rootView, finishBtn,
          binding_layoutIncludeEmpty4All, recyclerView, resetKey, searchCount, searchKey);
    }
    // Converts the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
