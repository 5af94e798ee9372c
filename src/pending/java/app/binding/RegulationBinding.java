package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Wraps activity_regulation. bind either returns all seven views non-null or throws.
 */
public final class RegulationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ActionbarBinding layoutActionbar;

  @NonNull
  public final RefulaitonItemBinding layoutItemRefulaiton;

  @NonNull
  public final ListView lvRegulaiton;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final TextView tip;

  private RegulationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSearch,
      @NonNull ImageView icon, @NonNull ActionbarBinding layoutActionbar,
      @NonNull RefulaitonItemBinding layoutItemRefulaiton, @NonNull ListView lvRegulaiton,
      @NonNull TextView searchCount, @NonNull TextView tip) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.icon = icon;
    this.layoutActionbar = layoutActionbar;
    this.layoutItemRefulaiton = layoutItemRefulaiton;
    this.lvRegulaiton = lvRegulaiton;
    this.searchCount = searchCount;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the root view, not parent. A true flag with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_regulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.btn_search;
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // This lookup uses the id from androidx.media's R class, so the icon view in the layout must
      // carry that id. A missing icon is reported under that name.
      id = androidx.media.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_actionbar;
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      // Both included layouts are found as plain Views and wrapped in their own bindings, each
      // right after its lookup.
      ActionbarBinding binding_layoutActionbar = ActionbarBinding.bind(layoutActionbar);

      id = R.id.layout_item_refulaiton;
      View layoutItemRefulaiton = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemRefulaiton == null) {
        break missingId;
      }
      RefulaitonItemBinding binding_layoutItemRefulaiton = RefulaitonItemBinding.bind(layoutItemRefulaiton);

      id = R.id.lv_regulaiton;
      ListView lvRegulaiton = ViewBindings.findChildViewById(rootView, id);
      if (lvRegulaiton == null) {
        break missingId;
      }

      id = R.id.search_count;
      TextView searchCount = ViewBindings.findChildViewById(rootView, id);
      if (searchCount == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new RegulationBinding((LinearLayout) rootView, btnSearch, icon, binding_layoutActionbar,
          binding_layoutItemRefulaiton, lvRegulaiton, searchCount, tip);
    }
    // id holds the first lookup that came back null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
