/*
 * Binds the activity_ws_ai layout, a RelativeLayout holding a toolbar, a NestedScrollView, a
 * RecyclerView, topic and recognition images, a content label, a VIP lawyer button, and two bottom
 * input bars with their message field and send, keyboard, voice and record controls. Fifteen child
 * views are looked up by ID in bind, which every inflate path ends in, and the binding is created
 * only when all fifteen resolve. The fields are final and set once by the private constructor, so
 * a binding keeps referring to the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class WsAiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomTxtInput;

  @NonNull
  public final LinearLayout bottomVoiceInput;

  /**
   * Typed as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnRecordVoice;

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

  @NonNull
  public final ImageView imageTopic;

  @NonNull
  public final ImageView imgRecognize;

  @NonNull
  public final LinearLayout lyText;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtContent;

  /**
   * Receives views already checked non-null by bind; being private, an instance can only be
   * obtained through bind or the inflate overloads.
   */
  private WsAiBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomTxtInput,
      @NonNull LinearLayout bottomVoiceInput, @NonNull TextView btnRecordVoice,
      @NonNull ImageButton btnSend, @NonNull ImageButton btnShowKeyboard,
      @NonNull ImageButton btnShowVoice, @NonNull Button btnVipLawyer,
      @NonNull EditText edtMessage, @NonNull ImageView imageTopic, @NonNull ImageView imgRecognize,
      @NonNull LinearLayout lyText, @NonNull Toolbar mainToolbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.bottomTxtInput = bottomTxtInput;
    this.bottomVoiceInput = bottomVoiceInput;
    this.btnRecordVoice = btnRecordVoice;
    this.btnSend = btnSend;
    this.btnShowKeyboard = btnShowKeyboard;
    this.btnShowVoice = btnShowVoice;
    this.btnVipLawyer = btnVipLawyer;
    this.edtMessage = edtMessage;
    this.imageTopic = imageTopic;
    this.imgRecognize = imgRecognize;
    this.lyText = lyText;
    this.mainToolbar = mainToolbar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, leaving the root with default
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root, not the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_ws_ai, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException
      // from the addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsAiBinding bind(@NonNull View rootView) {
    // Look up every child view; the first missing one is reported by its ID.
    int id;
    // The labelled block gives all fifteen failures one exit: the checks stop at the first null,
    // so later IDs are never looked up once one is missing.
    missingId: {
      id = R.id.bottom_txt_input;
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
      TextView btnRecordVoice = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.image_topic;
      ImageView imageTopic = ViewBindings.findChildViewById(rootView, id);
      if (imageTopic == null) {
        break missingId;
      }

      id = R.id.img_recognize;
      ImageView imgRecognize = ViewBindings.findChildViewById(rootView, id);
      if (imgRecognize == null) {
        break missingId;
      }

      id = R.id.ly_text;
      LinearLayout lyText = ViewBindings.findChildViewById(rootView, id);
      if (lyText == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // findChildViewById's generic result is only checked at this assignment, so a view of a
      // different class under main_toolbar fails here with ClassCastException.
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups succeeded; the root cast requires the layout root to
      // be a RelativeLayout.
      return new WsAiBinding((RelativeLayout) rootView, bottomTxtInput, bottomVoiceInput,
          btnRecordVoice, btnSend, btnShowKeyboard, btnShowVoice, btnVipLawyer, edtMessage,
          imageTopic, imgRecognize, lyText, mainToolbar, nestedScrollView, recyclerView,
          txtContent);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // edt_message gives "Missing required view with ID: <package>:id/edt_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
