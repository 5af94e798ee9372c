package com.yangpeiyong.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Stand-in for CheckBox of the private com.yangpeiyong material-design library, written from the app's callers: a
 * check box whose listener hears about each tap (setChecked from code does not call it).
 */
public class CheckBox extends AppCompatCheckBox {

    public interface OnCheckListener {
        void onCheck(CheckBox view, boolean check);
    }

    private OnCheckListener onCheckListener;

    public CheckBox(Context context) {
        this(context, null);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOncheckListener(OnCheckListener listener) {
        onCheckListener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onCheckListener != null) onCheckListener.onCheck(this, isChecked());
        return handled;
    }
}
