/*
 * Binds ten views of SalonApplyActivity to its fields and releases them again, through
 * ButterKnife's Injector interface. inject looks up each view by resource id in the source through
 * the finder, casts it to the field's declared type and assigns it. reset nulls the same fields.
 * inject must run after the layout exists, because a required view that cannot be found makes the
 * whole call fail.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class SalonApplyActivity$$ViewInjector<T extends SalonApplyActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent and castView reports a view of the wrong
        // type; the quoted field name only labels those error messages.
        view = finder.findRequiredView(source, R.id.edt_salon_apply_name, "field 'mEdtName'");
        target.mEdtName = (EditText) finder.castView(view, R.id.edt_salon_apply_name, "field 'mEdtName'");
        view = finder.findRequiredView(source, R.id.edt_salon_apply_phone, "field 'mEdtPhone'");
        target.mEdtPhone = (EditText) finder.castView(view, R.id.edt_salon_apply_phone, "field 'mEdtPhone'");
        view = finder.findRequiredView(source, R.id.edt_salon_apply_email, "field 'mEdtEmail'");
        target.mEdtEmail = (EditText) finder.castView(view, R.id.edt_salon_apply_email, "field 'mEdtEmail'");
        view = finder.findRequiredView(source, R.id.edt_salon_apply_weixin, "field 'mEdtWeixin'");
        target.mEdtWeixin = (EditText) finder.castView(view, R.id.edt_salon_apply_weixin, "field 'mEdtWeixin'");
        view = finder.findRequiredView(source, R.id.edt_salon_apply_work, "field 'mEdtWork'");
        target.mEdtWork = (EditText) finder.castView(view, R.id.edt_salon_apply_work, "field 'mEdtWork'");
        view = finder.findRequiredView(source, R.id.edt_salon_apply_position, "field 'mEdtPosition'");
        target.mEdtPosition = (EditText) finder.castView(view, R.id.edt_salon_apply_position, "field 'mEdtPosition'");
        view = finder.findRequiredView(source, R.id.edt_salon_apply_message, "field 'mEdtMessage'");
        target.mEdtMessage = (EditText) finder.castView(view, R.id.edt_salon_apply_message, "field 'mEdtMessage'");
        view = finder.findRequiredView(source, R.id.tv_salon_contact, "field 'mTvContact'");
        target.mTvContact = (TextView) finder.castView(view, R.id.tv_salon_contact, "field 'mTvContact'");
        view = finder.findRequiredView(source, R.id.tv_salon_mobile, "field 'mTvMobile'");
        target.mTvMobile = (TextView) finder.castView(view, R.id.tv_salon_mobile, "field 'mTvMobile'");
        view = finder.findRequiredView(source, R.id.tv_salon_phone, "field 'mTvPhone'");
        target.mTvPhone = (TextView) finder.castView(view, R.id.tv_salon_phone, "field 'mTvPhone'");
    }

    @Override
    public void reset(T target) {
        // Clears every field that inject set, so the activity stops holding its views; a field
        // added to inject needs a matching line here.
        target.mEdtName = null;
        target.mEdtPhone = null;
        target.mEdtEmail = null;
        target.mEdtWeixin = null;
        target.mEdtWork = null;
        target.mEdtPosition = null;
        target.mEdtMessage = null;
        target.mTvContact = null;
        target.mTvMobile = null;
        target.mTvPhone = null;
    }
}
