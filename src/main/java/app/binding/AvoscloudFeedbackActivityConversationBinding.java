/*
 * Binds the avoscloud_feedback_activity_conversation layout, exposing nine child views under a
 * RelativeLayout root: an AppBarLayout and Toolbar, a ListView, two EditTexts, an ImageView, a
 * Button and two container layouts. inflate only creates the tree and hands it to bind, which
 * resolves the children in declaration order. Because the checks stop at the first gap, supplying
 * one missing id may reveal the next on the following run.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrivel.readlaw.R;

public final class AvoscloudFeedbackActivityConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avoscloudFeedbackAddImage;

  @NonNull
  public final EditText avoscloudFeedbackContact;

  @NonNull
  public final FrameLayout avoscloudFeedbackFunctionalWrap;

  @NonNull
  public final EditText avoscloudFeedbackInput;

  @NonNull
  public final RelativeLayout avoscloudFeedbackInputWrapper;

  @NonNull
  public final Button avoscloudFeedbackSend;

  @NonNull
  public final ListView avoscloudFeedbackThreadList;

  @NonNull
  public final Toolbar mainToolbar;

  /**
   * Ten parameters are assigned by position, including two EditTexts of the same type, so a call
   * with avoscloudFeedbackContact and avoscloudFeedbackInput swapped would compile and bind the
   * wrong fields.
   */
  private AvoscloudFeedbackActivityConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView avoscloudFeedbackAddImage,
      @NonNull EditText avoscloudFeedbackContact,
      @NonNull FrameLayout avoscloudFeedbackFunctionalWrap, @NonNull EditText avoscloudFeedbackInput,
      @NonNull RelativeLayout avoscloudFeedbackInputWrapper, @NonNull Button avoscloudFeedbackSend,
      @NonNull ListView avoscloudFeedbackThreadList, @NonNull Toolbar mainToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avoscloudFeedbackAddImage = avoscloudFeedbackAddImage;
    this.avoscloudFeedbackContact = avoscloudFeedbackContact;
    this.avoscloudFeedbackFunctionalWrap = avoscloudFeedbackFunctionalWrap;
    this.avoscloudFeedbackInput = avoscloudFeedbackInput;
    this.avoscloudFeedbackInputWrapper = avoscloudFeedbackInputWrapper;
    this.avoscloudFeedbackSend = avoscloudFeedbackSend;
    this.avoscloudFeedbackThreadList = avoscloudFeedbackThreadList;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvoscloudFeedbackActivityConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's XML width and height are not turned into LayoutParams; code that adds this view later
    // supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvoscloudFeedbackActivityConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens in the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.avoscloud_feedback_activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvoscloudFeedbackActivityConversationBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup searches every level below the root, so a child nested inside another container
      // resolves the same way as a direct child.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avoscloud_feedback_add_image;
      ImageView avoscloudFeedbackAddImage = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudFeedbackAddImage == null) {
        break missingId;
      }

      id = R.id.avoscloud_feedback_contact;
      EditText avoscloudFeedbackContact = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudFeedbackContact == null) {
        break missingId;
      }

      id = R.id.avoscloud_feedback_functional_wrap;
      FrameLayout avoscloudFeedbackFunctionalWrap = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudFeedbackFunctionalWrap == null) {
        break missingId;
      }

      id = R.id.avoscloud_feedback_input;
      EditText avoscloudFeedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudFeedbackInput == null) {
        break missingId;
      }

      id = R.id.avoscloud_feedback_input_wrapper;
      RelativeLayout avoscloudFeedbackInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudFeedbackInputWrapper == null) {
        break missingId;
      }

      id = R.id.avoscloud_feedback_send;
      Button avoscloudFeedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudFeedbackSend == null) {
        break missingId;
      }

      id = R.id.avoscloud_feedback_thread_list;
      ListView avoscloudFeedbackThreadList = ViewBindings.findChildViewById(rootView, id);
      if (avoscloudFeedbackThreadList == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      return new AvoscloudFeedbackActivityConversationBinding((RelativeLayout) rootView,
          appBarLayout, avoscloudFeedbackAddImage, avoscloudFeedbackContact,
          avoscloudFeedbackFunctionalWrap, avoscloudFeedbackInput, avoscloudFeedbackInputWrapper,
          avoscloudFeedbackSend, avoscloudFeedbackThreadList, mainToolbar);
    }
    // With nine lookups the id variable tells which one failed; if avoscloud_feedback_send is
    // absent, the first six succeed and the message names that id, while the thread list and
    // toolbar lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
