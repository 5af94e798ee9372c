/*
 * Binds a question list item: an accept button, an avatar image and its text, an apply container,
 * and content, date, name and work text views. bind checks eight ids in a fixed order and either
 * builds the object with all of them or throws naming the first absent id. inflate creates the
 * view tree and delegates to bind, so both routes share the same checks.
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

/**
 * A view binding class for the layout file R.layout.item_ask_question
 */
public final class ItemAskQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  /**
   * Both imgAvatar and txtAvatar are bound, so the layout must declare both ids or bind fails.
   */
  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout lyApply;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtWork;

  /**
   * Private; bind supplies each argument only after its lookup has returned non-null.
   */
  private ItemAskQuestionBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull ImageView imgAvatar, @NonNull LinearLayout lyApply, @NonNull TextView txtAvatar,
      @NonNull TextView txtContent, @NonNull TextView txtDate, @NonNull TextView txtName,
      @NonNull TextView txtWork) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.imgAvatar = imgAvatar;
    this.lyApply = lyApply;
    this.txtAvatar = txtAvatar;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtWork = txtWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the item's LinearLayout root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_ask_question, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskQuestionBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ly_apply;
      // Typed as LinearLayout, so a view of another class at ly_apply throws ClassCastException at
      // this assignment rather than the missing-view error.
      LinearLayout lyApply = ViewBindings.findChildViewById(rootView, id);
      if (lyApply == null) {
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

      // All eight children are found before the root is cast; a root of another type throws
      // ClassCastException here.
      return new ItemAskQuestionBinding((LinearLayout) rootView, btnAccept, imgAvatar, lyApply,
          txtAvatar, txtContent, txtDate, txtName, txtWork);
    }
    // For example, a layout without txt_work passes the first seven checks, and the message then
    // carries the full resource name ending in id/txt_work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
