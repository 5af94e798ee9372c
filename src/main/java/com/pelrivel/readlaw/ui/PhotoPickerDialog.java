/*
 * Builds the list of avatar sources when the dialog is created. Row 0 is the local album, followed
 * by one row for each bound account of the signed-in user. A tap posts an AvatarEvent on the
 * default EventBus.
 */
package com.pelrivel.readlaw.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.data.SocialAccountInfo;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.event.AvatarEvent;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Where a new avatar comes from: a local picture (AvatarEvent type 0) or the picture of one of the
 * user's bound accounts (AvatarEvent with its platform, picture url and no local path).
 */
public class PhotoPickerDialog extends DialogFragment {
    /**
     * Row labels indexed by account platform; platform 0 and numbers past the table are never
     * looked up.
     */
    private static final String[] PLATFORMS = {"", "微博", "微信", "QQ"};

    public static PhotoPickerDialog newInstance() {
        return new PhotoPickerDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The rows are copied into this list, so the click listener indexes the rows that were
        // built; with no user or no accounts only row 0 remains.
        final List<SocialAccountInfo> accounts = new ArrayList<>();
        UserInfo user = AppContext.getInstance().getUserInfo();
        if (user != null && user.thirdpartyAccounts != null) {
            accounts.addAll(user.thirdpartyAccounts);
        }
        String[] items = new String[accounts.size() + 1];
        items[0] = "相册";
        for (int i = 0; i < accounts.size(); i++) {
            int platform = accounts.get(i).platform;
            // A platform from 1 to 3 takes its label from the table; any other platform falls back
            // to the account's nickname.
            items[i + 1] = platform > 0 && platform < PLATFORMS.length ? PLATFORMS[platform] : accounts.get(i).nickname;
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            EventBus.getDefault().post(new AvatarEvent(0, null, null));
                        } else {
                            // Account rows are shifted by one: row 2 is account 1.
                            SocialAccountInfo account = accounts.get(which - 1);
                            EventBus.getDefault().post(new AvatarEvent(account.platform, account.originalAvatarUrl, null));
                        }
                    }
                })
                .create();
    }
}
