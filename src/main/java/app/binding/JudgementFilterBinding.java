/*
 * Gives typed access to the views of the judgement_filter_view layout, rooted at a RelativeLayout.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up eleven
 * required views in a fixed order and builds an instance only when every one is found. The views
 * include three buttons, an image button, a list, a flow layout, and the title and bottom regions.
 * A missing view stops the lookup and throws a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

import org.apmem.tools.layouts.FlowLayout;

public final class JudgementFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Distinct from imgBtnCancel: this is a Button found at btnCancel, while the other is an
   * ImageButton found at imgBtnCancel.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnOk2;

  @NonNull
  public final View dividerFlowLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageButton imgBtnCancel;

  @NonNull
  public final ListView lvFilter;

  @NonNull
  public final LinearLayout regionBottom;

  /**
   * A RelativeLayout nested inside the RelativeLayout root. getRoot returns the outer one, not
   * this field.
   */
  @NonNull
  public final RelativeLayout regionTitle;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has found.
   */
  private JudgementFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull Button btnOk2, @NonNull View dividerFlowLayout,
      @NonNull FlowLayout flowLayout, @NonNull ImageButton imgBtnCancel, @NonNull ListView lvFilter,
      @NonNull LinearLayout regionBottom, @NonNull RelativeLayout regionTitle,
      @NonNull TextView txtCount, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnOk2 = btnOk2;
    this.dividerFlowLayout = dividerFlowLayout;
    this.flowLayout = flowLayout;
    this.imgBtnCancel = imgBtnCancel;
    this.lvFilter = lvFilter;
    this.regionBottom = regionBottom;
    this.regionTitle = regionTitle;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JudgementFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JudgementFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a non-null parent serves only to build layout params for the root.
    // The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.judgement_filter_view, parent, false);
    // When attachToParent is true, a parent must be passed, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JudgementFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so after a break it names the view not found. Only the
    // first missing view is reported, even if later ones are also absent.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The field btnOk comes from id btnOK, with a capital K, while btnOk2 comes from btn_ok2.
      // Renaming either id in the layout requires changing the matching line here.
      id = R.id.btnOK;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_ok2;
      Button btnOk2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOk2 == null) {
        break missingId;
      }

      id = R.id.dividerFlowLayout;
      View dividerFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerFlowLayout == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.imgBtnCancel;
      ImageButton imgBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCancel == null) {
        break missingId;
      }

      id = R.id.lvFilter;
      ListView lvFilter = ViewBindings.findChildViewById(rootView, id);
      if (lvFilter == null) {
        break missingId;
      }

      id = R.id.region_bottom;
      LinearLayout regionBottom = ViewBindings.findChildViewById(rootView, id);
      if (regionBottom == null) {
        break missingId;
      }

      id = R.id.region_title;
      RelativeLayout regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eleven lookups succeed. A different root
      // type throws ClassCastException at this point.
      return new JudgementFilterBinding((RelativeLayout) rootView, btnCancel, btnOk, btnOk2,
          dividerFlowLayout, flowLayout, imgBtnCancel, lvFilter, regionBottom, regionTitle,
          txtCount, txtTitle);
    }
    // getResourceName returns a name such as com.pelrivel.readlaw:id/lvFilter, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
