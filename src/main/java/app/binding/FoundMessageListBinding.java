/*
 * Holds typed references to the views of R.layout.activity_found_message_list, a RelativeLayout
 * root with text and voice input rows, input and toggle buttons, a menu row, a RecyclerView, two
 * TextViews and two included sub-layouts. Both inflate overloads end in bind, which looks up every
 * required child by id in a fixed order and wraps each include in its own binding class. Every
 * field is final and set once through the private constructor, so callers read the public fields
 * directly; if any view is absent, bind throws rather than returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class FoundMessageListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomTxtInput;

  @NonNull
  public final LinearLayout bottomVoiceInput;

  @NonNull
  public final Button btnRecordVoice;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ImageButton btnShowKeyboard;

  @NonNull
  public final ImageButton btnShowVoice;

  @NonNull
  public final Button btnVipLawyer;

  @NonNull
  public final EditText edtMessage;

  /**
   * A nested binding built from the view under R.id.layout_actionbar_no_shadow, not the raw
   * included View.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  /**
   * Likewise a nested EmptyMessageBinding for the view under
   * R.id.layout_include_empty_4_message_center.
   */
  @NonNull
  public final EmptyMessageBinding layoutIncludeEmpty4MessageCenter;

  @NonNull
  public final LinearLayout lyMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtOpportunity;

  @NonNull
  public final TextView txtSetting;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private FoundMessageListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomTxtInput, @NonNull LinearLayout bottomVoiceInput,
      @NonNull Button btnRecordVoice, @NonNull ImageButton btnSend,
      @NonNull ImageButton btnShowKeyboard, @NonNull ImageButton btnShowVoice,
      @NonNull Button btnVipLawyer, @NonNull EditText edtMessage,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull EmptyMessageBinding layoutIncludeEmpty4MessageCenter,
      @NonNull LinearLayout lyMenu, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtOpportunity, @NonNull TextView txtSetting) {
    this.rootView = rootView;
    this.bottomTxtInput = bottomTxtInput;
    this.bottomVoiceInput = bottomVoiceInput;
    this.btnRecordVoice = btnRecordVoice;
    this.btnSend = btnSend;
    this.btnShowKeyboard = btnShowKeyboard;
    this.btnShowVoice = btnShowVoice;
    this.btnVipLawyer = btnVipLawyer;
    this.edtMessage = edtMessage;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.layoutIncludeEmpty4MessageCenter = layoutIncludeEmpty4MessageCenter;
    this.lyMenu = lyMenu;
    this.recyclerView = recyclerView;
    this.txtOpportunity = txtOpportunity;
    this.txtSetting = txtSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoundMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached so parent only supplies LayoutParams, then added by hand; with
   * attachToParent true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FoundMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_found_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoundMessageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Each step stores its id before the lookup and leaves this block on null, so the code after
    // the block knows which view was missing. The first absent id in this order is the one
    // reported, e.g. with both btn_send and txt_setting absent, the message names btn_send.
    missingId: {
      id = R.id.bottom_txt_input;
      // findChildViewById searches the views below rootView and returns null, not an exception,
      // when the id is absent; a view of another type fails the unchecked cast here with
      // ClassCastException.
      LinearLayout bottomTxtInput = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxtInput == null) {
        break missingId;
      }

      id = R.id.bottom_voice_input;
      LinearLayout bottomVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (bottomVoiceInput == null) {
        break missingId;
      }

      id = R.id.btn_record_voice;
      Button btnRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordVoice == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_show_keyboard;
      ImageButton btnShowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnShowKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_show_voice;
      ImageButton btnShowVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnShowVoice == null) {
        break missingId;
      }

      id = R.id.btn_vip_lawyer;
      Button btnVipLawyer = ViewBindings.findChildViewById(rootView, id);
      if (btnVipLawyer == null) {
        break missingId;
      }

      id = R.id.edt_message;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The include's own view is null-checked first, so a missing include is reported here under
      // its own id before the nested bind runs.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.layout_include_empty_4_message_center;
      View layoutIncludeEmpty4MessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeEmpty4MessageCenter == null) {
        break missingId;
      }
      EmptyMessageBinding binding_layoutIncludeEmpty4MessageCenter = EmptyMessageBinding.bind(layoutIncludeEmpty4MessageCenter);

      id = R.id.ly_menu;
      LinearLayout lyMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyMenu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_opportunity;
      TextView txtOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (txtOpportunity == null) {
        break missingId;
      }

      id = R.id.txt_setting;
      TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtSetting == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here, only after all child lookups have passed.
      return new FoundMessageListBinding((RelativeLayout) rootView, bottomTxtInput,
          bottomVoiceInput, btnRecordVoice, btnSend, btnShowKeyboard, btnShowVoice, btnVipLawyer,
          edtMessage, binding_layoutActionbarNoShadow, binding_layoutIncludeEmpty4MessageCenter,
          lyMenu, recyclerView, txtOpportunity, txtSetting);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name such
    // as package:id/edt_message for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
