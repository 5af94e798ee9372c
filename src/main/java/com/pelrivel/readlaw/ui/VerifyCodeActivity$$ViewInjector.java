/*
 * Connects VerifyCodeActivity's annotated fields and click methods to its views. inject looks up
 * each view by id, failing with the given description if a required one is absent, and assigns the
 * button and the two views. It routes clicks on the SMS button to getSmsCode and clicks on the
 * voice view to getVoiceCode through debouncing listeners. reset clears the three fields again.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

// Generated code from Butter Knife. Do not modify!
public class VerifyCodeActivity$$ViewInjector<T extends VerifyCodeActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_sms_verify_code, "field 'btnGetVerifyCode' and method 'getSmsCode'");
        target.btnGetVerifyCode = finder.castView(view, R.id.btn_sms_verify_code, "field 'btnGetVerifyCode'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                            android.view.View p0
                        ) {
                    target.getSmsCode();
                }
            });
        view = finder.findRequiredView(source, R.id.region_verify_voice, "field 'voiceViewRegion'");
        target.voiceViewRegion = view;
        view = finder.findRequiredView(source, R.id.tv_verifying, "field 'verifyingTextView'");
        target.verifyingTextView = view;
        // The voice view is only a click target; no field keeps it.
        view = finder.findRequiredView(source, R.id.verify_voice, "method 'getVoiceCode'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                            android.view.View p0
                        ) {
                    target.getVoiceCode();
                }
            });
    }

    /**
     * Clears exactly the three fields that inject assigned.
     */
    @Override public void reset(T target) {
        target.btnGetVerifyCode = null;
        target.voiceViewRegion = null;
        target.verifyingTextView = null;
    }
}
