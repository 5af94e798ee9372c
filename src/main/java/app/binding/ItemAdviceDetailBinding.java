/*
 * Binds the item_advice_detail layout to fourteen typed view fields under a LinearLayout root.
 * Callers get an instance from inflate, which builds the tree from the layout resource and then
 * binds it, or from bind on a tree they already hold. bind fills every field or none: it checks
 * each id in turn and throws on the first one that is missing. A returned binding therefore never
 * holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ItemAdviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityType;

  @NonNull
  public final Button btnIsaccept;

  @NonNull
  public final Button btnLikeUp;

  @NonNull
  public final Button btnSupplement;

  @NonNull
  public final LinearLayout expandedLayout;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout lyApply;

  @NonNull
  public final LinearLayout lyIsAccept;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtExpand;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtWork;

  /**
   * Called only from bind after all fourteen lookups have succeeded, so no field is ever null.
   */
  private ItemAdviceDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView activityType,
      @NonNull Button btnIsaccept, @NonNull Button btnLikeUp, @NonNull Button btnSupplement,
      @NonNull LinearLayout expandedLayout, @NonNull ImageView imgAvatar,
      @NonNull LinearLayout lyApply, @NonNull LinearLayout lyIsAccept,
      @NonNull TextView txtAvatar, @NonNull TextView txtContent, @NonNull TextView txtDate,
      @NonNull TextView txtExpand, @NonNull TextView txtName, @NonNull TextView txtWork) {
    this.rootView = rootView;
    this.activityType = activityType;
    this.btnIsaccept = btnIsaccept;
    this.btnLikeUp = btnLikeUp;
    this.btnSupplement = btnSupplement;
    this.expandedLayout = expandedLayout;
    this.imgAvatar = imgAvatar;
    this.lyApply = lyApply;
    this.lyIsAccept = lyIsAccept;
    this.txtAvatar = txtAvatar;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtExpand = txtExpand;
    this.txtName = txtName;
    this.txtWork = txtWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, typed as its concrete class so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemAdviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and its own layout_ attributes have no
    // parent to build LayoutParams from; pass a parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so inflate returns the item root itself, and any requested attaching
    // is done separately so bind still receives that root. Passing a parent with attachToParent
    // false sizes the root for that parent without adding it.
    View root = inflater.inflate(R.layout.item_advice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdviceDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the error names the earliest missing view. For example, a
      // tree lacking both btn_like_up and txt_work reports btn_like_up.
      id = R.id.activityType;
      TextView activityType = ViewBindings.findChildViewById(rootView, id);
      if (activityType == null) {
        break missingId;
      }

      id = R.id.btn_isaccept;
      // findChildViewById is generic, so the result is cast to Button on assignment; a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      Button btnIsaccept = ViewBindings.findChildViewById(rootView, id);
      if (btnIsaccept == null) {
        break missingId;
      }

      id = R.id.btn_like_up;
      Button btnLikeUp = ViewBindings.findChildViewById(rootView, id);
      if (btnLikeUp == null) {
        break missingId;
      }

      id = R.id.btn_supplement;
      Button btnSupplement = ViewBindings.findChildViewById(rootView, id);
      if (btnSupplement == null) {
        break missingId;
      }

      id = R.id.expanded_layout;
      LinearLayout expandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedLayout == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ly_apply;
      LinearLayout lyApply = ViewBindings.findChildViewById(rootView, id);
      if (lyApply == null) {
        break missingId;
      }

      id = R.id.ly_isAccept;
      LinearLayout lyIsAccept = ViewBindings.findChildViewById(rootView, id);
      if (lyIsAccept == null) {
        break missingId;
      }

      id = R.id.txt_avatar;
      TextView txtAvatar = ViewBindings.findChildViewById(rootView, id);
      if (txtAvatar == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_expand;
      TextView txtExpand = ViewBindings.findChildViewById(rootView, id);
      if (txtExpand == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_work;
      TextView txtWork = ViewBindings.findChildViewById(rootView, id);
      if (txtWork == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemAdviceDetailBinding((LinearLayout) rootView, activityType, btnIsaccept,
          btnLikeUp, btnSupplement, expandedLayout, imgAvatar, lyApply, lyIsAccept, txtAvatar,
          txtContent, txtDate, txtExpand, txtName, txtWork);
    }
    // id still holds the value from the step that failed; getResourceName turns it into the
    // package:type/entry form, which is appended to the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
