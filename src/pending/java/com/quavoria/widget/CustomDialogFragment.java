package com.quavoria.widget;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Overrides show so the dialog is added through the caller's transaction.
 */
public class CustomDialogFragment extends DialogFragment {
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.add(this, tag);
        return transaction.commitAllowingStateLoss();
    }
}
