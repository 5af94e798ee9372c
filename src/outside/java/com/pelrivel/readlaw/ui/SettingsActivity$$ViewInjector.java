/*
 * Binds the settings screen's views to fields of a SettingsActivity and wires its click handlers.
 * inject looks up each view by resource id in source, casts it to the field's declared type and
 * stores it on target. The phone row and the three submit buttons also get click listeners that
 * call back into target. reset nulls every field that inject set. inject must run after the layout
 * holding these ids is in place, because a missing id fails the lookup.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrivel.readlaw.R;
import com.yangpeiyong.materialdesign.views.CheckBox;

/**
 * T is bounded by SettingsActivity, so the field writes and method calls below compile against its
 * package-private members.
 */
public class SettingsActivity$$ViewInjector<T extends com.pelrivel.readlaw.ui.SettingsActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view is not
   * of the field's type; the quoted description names the field in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mImageWeiboIndicator = finder.castView((View) finder.findRequiredView(source, R.id.image_weibo_indicator, "field 'mImageWeiboIndicator'"), R.id.image_weibo_indicator, "field 'mImageWeiboIndicator'");
    target.mImageWechatIndicator = finder.castView((View) finder.findRequiredView(source, R.id.image_wechat_indicator, "field 'mImageWechatIndicator'"), R.id.image_wechat_indicator, "field 'mImageWechatIndicator'");
    target.mImageQQIndicator = finder.castView((View) finder.findRequiredView(source, R.id.image_qq_indicator, "field 'mImageQQIndicator'"), R.id.image_qq_indicator, "field 'mImageQQIndicator'");
    target.mIamgePhoneIndicator = finder.castView((View) finder.findRequiredView(source, R.id.image_phone_indicator, "field 'mIamgePhoneIndicator'"), R.id.image_phone_indicator, "field 'mIamgePhoneIndicator'");
    target.mEdtName = finder.castView((View) finder.findRequiredView(source, R.id.edt_settings_name, "field 'mEdtName'"), R.id.edt_settings_name, "field 'mEdtName'");
    target.mEdtEmail = finder.castView((View) finder.findRequiredView(source, R.id.edt_settings_email, "field 'mEdtEmail'"), R.id.edt_settings_email, "field 'mEdtEmail'");
    // One lookup serves both the field and the listener, so the view is kept in a local.
    // edt_settings_phone is stored as a TextView, and clicking it runs phoneClicked.
    view = (View) finder.findRequiredView(source, R.id.edt_settings_phone, "field 'mTvPhone' and method 'phoneClicked'");
    target.mTvPhone = finder.castView(view, R.id.edt_settings_phone, "field 'mTvPhone'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.phoneClicked();
        }
      });
    target.mEdtWork = finder.castView((View) finder.findRequiredView(source, R.id.edt_settings_work, "field 'mEdtWork'"), R.id.edt_settings_work, "field 'mEdtWork'");
    target.mAvatarImg = finder.castView((View) finder.findRequiredView(source, R.id.head_avatar, "field 'mAvatarImg'"), R.id.head_avatar, "field 'mAvatarImg'");
    // All three submit buttons call the same saveChanges, which saves name, email and company
    // together whichever button was tapped.
    view = (View) finder.findRequiredView(source, R.id.btn_submit_name, "field 'mBtnSubmitName' and method 'saveChanges'");
    target.mBtnSubmitName = finder.castView(view, R.id.btn_submit_name, "field 'mBtnSubmitName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.saveChanges();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_submit_work, "field 'mBtnSubmitWork' and method 'saveChanges'");
    target.mBtnSubmitWork = finder.castView(view, R.id.btn_submit_work, "field 'mBtnSubmitWork'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.saveChanges();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_submit_email, "field 'mBtnSubmitEmail' and method 'saveChanges'");
    target.mBtnSubmitEmail = finder.castView(view, R.id.btn_submit_email, "field 'mBtnSubmitEmail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.saveChanges();
        }
      });
    // The two push checkboxes get no listener here; SettingsActivity attaches its own in onCreate.
    target.mCheckBoxPushArticle = finder.castView((View) finder.findRequiredView(source, R.id.checkbox_push_article, "field 'mCheckBoxPushArticle'"), R.id.checkbox_push_article, "field 'mCheckBoxPushArticle'");
    target.mCheckBoxPushChat = finder.castView((View) finder.findRequiredView(source, R.id.checkbox_push_chat, "field 'mCheckBoxPushChat'"), R.id.checkbox_push_chat, "field 'mCheckBoxPushChat'");
  }

  /**
   * Fields are nulled in the same set that inject assigned, so no view reference outlives the
   * binding.
   */
  @Override public void reset(T target) {
    target.mImageWeiboIndicator = null;
    target.mImageWechatIndicator = null;
    target.mImageQQIndicator = null;
    target.mIamgePhoneIndicator = null;
    target.mEdtName = null;
    target.mEdtEmail = null;
    target.mTvPhone = null;
    target.mEdtWork = null;
    target.mAvatarImg = null;
    target.mBtnSubmitName = null;
    target.mBtnSubmitWork = null;
    target.mBtnSubmitEmail = null;
    target.mCheckBoxPushArticle = null;
    target.mCheckBoxPushChat = null;
  }
}
