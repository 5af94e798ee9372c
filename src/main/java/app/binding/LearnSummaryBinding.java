/*
 * Holds typed references to the views of R.layout.activity_learn_summary: a LinearLayout root with
 * a transparent actionbar include, a LineChart from MPAndroidChart, a RecyclerView, a
 * SwipeRefreshLayout, a sort ImageView and seven TextViews. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order, wraps the include in ActionbarTransparentBinding
 * and passes everything to the private constructor. A missing view makes bind throw, naming the
 * first absent id.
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

import com.github.mikephil.charting.charts.LineChart;
import com.pelrivel.readlaw.R;

public final class LearnSummaryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.imgSort, so the field name does not match its id; search the layout for
   * imgSort, not sortImage.
   */
  @NonNull
  public final ImageView sortImage;

  /**
   * Nested binding built from the view under R.id.layout_actionbar_transparent.
   */
  @NonNull
  public final ActionbarTransparentBinding layoutActionbarTransparent;

  @NonNull
  public final TextView learnDuration;

  /**
   * The layout must declare an MPAndroidChart LineChart under R.id.lineChart, or the typed lookup
   * fails with ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtCourseCount;

  @NonNull
  public final TextView txtMyLearning;

  @NonNull
  public final TextView txtMyPaidCourse;

  @NonNull
  public final TextView txtToday;

  @NonNull
  public final TextView txtTotalDay;

  @NonNull
  public final TextView txtTotalDuration;

  /**
   * Called only from bind, once every lookup has returned non-null.
   */
  private LearnSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView sortImage,
      @NonNull ActionbarTransparentBinding layoutActionbarTransparent,
      @NonNull TextView learnDuration, @NonNull LineChart lineChart,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtCourseCount, @NonNull TextView txtMyLearning,
      @NonNull TextView txtMyPaidCourse, @NonNull TextView txtToday, @NonNull TextView txtTotalDay,
      @NonNull TextView txtTotalDuration) {
    this.rootView = rootView;
    this.sortImage = sortImage;
    this.layoutActionbarTransparent = layoutActionbarTransparent;
    this.learnDuration = learnDuration;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtCourseCount = txtCourseCount;
    this.txtMyLearning = txtMyLearning;
    this.txtMyPaidCourse = txtMyPaidCourse;
    this.txtToday = txtToday;
    this.txtTotalDay = txtTotalDay;
    this.txtTotalDuration = txtTotalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached so parent only supplies LayoutParams, then added by hand; with
   * attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static LearnSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_learn_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Each step stores its id before the lookup and breaks out on null, so the code after the
    // block names the view that was missing. Lookups stop at the first absent id, e.g. if imgSort
    // and txtToday are both absent, only imgSort is reported.
    missingId: {
      id = R.id.imgSort;
      // findChildViewById searches below rootView and returns null for an absent id; a view of
      // another class fails the unchecked cast on assignment.
      ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_transparent;
      View layoutActionbarTransparent = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarTransparent == null) {
        break missingId;
      }
      // The include view is null-checked before its nested bind, so its absence is reported under
      // layout_actionbar_transparent.
      ActionbarTransparentBinding binding_layoutActionbarTransparent = ActionbarTransparentBinding.bind(layoutActionbarTransparent);

      id = R.id.learnDuration;
      TextView learnDuration = ViewBindings.findChildViewById(rootView, id);
      if (learnDuration == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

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

      id = R.id.txtCourseCount;
      TextView txtCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseCount == null) {
        break missingId;
      }

      id = R.id.txtMyLearning;
      TextView txtMyLearning = ViewBindings.findChildViewById(rootView, id);
      if (txtMyLearning == null) {
        break missingId;
      }

      id = R.id.txtMyPaidCourse;
      TextView txtMyPaidCourse = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPaidCourse == null) {
        break missingId;
      }

      id = R.id.txtToday;
      TextView txtToday = ViewBindings.findChildViewById(rootView, id);
      if (txtToday == null) {
        break missingId;
      }

      id = R.id.txtTotalDay;
      TextView txtTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDay == null) {
        break missingId;
      }

      id = R.id.txtTotalDuration;
      TextView txtTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDuration == null) {
        break missingId;
      }

      // The unchecked root cast throws ClassCastException if the root is not a LinearLayout, after
      // all child lookups have passed.
      return new LearnSummaryBinding((LinearLayout) rootView, sortImage,
          binding_layoutActionbarTransparent, learnDuration, lineChart, recyclerView,
          swipeRefreshLayout, txtCourseCount, txtMyLearning, txtMyPaidCourse, txtToday, txtTotalDay,
          txtTotalDuration);
    }
    // Reached only through a break; the id's resource name, such as package:id/txtToday, makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
