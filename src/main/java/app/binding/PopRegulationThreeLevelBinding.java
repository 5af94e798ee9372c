/*
 * Holds typed references to the pop_regulation_three_level layout: three RecyclerViews and two
 * RoundTextView actions. The inflate overloads create the root and pass it to bind. bind resolves
 * the five children in the order One, Three, Two, reset, search, and throws a NullPointerException
 * naming the first missing id. Adapters and click handlers are not set here; callers attach them
 * through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout file 'pop_regulation_three_level.xml'
 */
public final class PopRegulationThreeLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up in the order One, Three, Two, so a layout missing both
   * recyclerViewThree and recyclerViewTwo reports recyclerViewThree.
   */
  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewThree;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  /**
   * resetButton is bound to R.id.resetCondition and searchButton to R.id.search. Both are
   * RoundTextView, so the layout must declare that class or the typed assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RoundTextView resetButton;

  @NonNull
  public final RoundTextView searchButton;

  private PopRegulationThreeLevelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewOne, @NonNull RecyclerView recyclerViewThree,
      @NonNull RecyclerView recyclerViewTwo, @NonNull RoundTextView resetButton,
      @NonNull RoundTextView searchButton) {
    this.rootView = rootView;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewThree = recyclerViewThree;
    this.recyclerViewTwo = recyclerViewTwo;
    this.resetButton = resetButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRegulationThreeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRegulationThreeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the popup root itself. addView attaches it only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.pop_regulation_three_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRegulationThreeLevelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.recyclerViewOne;
      RecyclerView recyclerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = R.id.recyclerViewThree;
      RecyclerView recyclerViewThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewThree == null) {
        break missingId;
      }

      id = R.id.recyclerViewTwo;
      RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      id = R.id.resetCondition;
      RoundTextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.search;
      RoundTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new PopRegulationThreeLevelBinding((LinearLayout) rootView, recyclerViewOne,
          recyclerViewThree, recyclerViewTwo, resetButton, searchButton);
    }
    // Resolves the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
