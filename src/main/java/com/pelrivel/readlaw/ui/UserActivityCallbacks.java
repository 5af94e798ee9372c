/*
 * Listeners for the user's own profile screen. A layout listener watches whether the soft keyboard
 * is open and takes focus off the nickname and email fields when it closes. A runnable deletes
 * every stored friend row after sign-out. A family of update callbacks, one per editable detail,
 * shows any failure and then reloads the displayed details from the activity.
 */
package com.pelrivel.readlaw.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.pelrivel.readlaw.database.ReadLawContract;
import com.pelrivel.readlaw.task.CommentRequestCallback;

/** When the keyboard closes, the field being edited gives up its focus (and hides its cursor). */
class UserLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final UserActivity activity;
    private final View root;
    private boolean keyboardShown;

    UserLayoutListener(UserActivity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The part of the root view's height not covered by the visible frame. For example, a
        // 2000-pixel root with a 1200-pixel visible frame gives 800, above the 500 quarter, so the
        // keyboard counts as shown.
        int hidden = root.getRootView().getHeight() - visible.height();
        boolean shown = hidden > root.getRootView().getHeight() / 4;
        // Acts only on the shown-to-hidden change, not on every layout pass while the keyboard
        // stays closed.
        if (keyboardShown && !shown) {
            activity.nicknameEdit.clearFocus();
            activity.emailEdit.clearFocus();
        }
        keyboardShown = shown;
    }
}

/** Forgets, off the main thread, the records kept for the user who signed out. */
class LogoutRunnable implements Runnable {
    private final UserActivity activity;

    LogoutRunnable(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null selection and null arguments select every row under the friend URI.
        activity.getContentResolver().delete(ReadLawContract.Friend.CONTENT_URI, null, null);
    }
}

/** A saved detail shows again from the session (a UserUpdateEvent follows); a refused one is told. */
class UserUpdateListener extends CommentRequestCallback {
    private final UserActivity activity;

    UserUpdateListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
        }
        // Runs on success and failure alike.
        activity.refreshUserInfo();
    }
}

class AvatarUpdateListener extends UserUpdateListener {
    AvatarUpdateListener(UserActivity activity) {
        super(activity);
    }
}

class AvatarUploadListener extends UserUpdateListener {
    AvatarUploadListener(UserActivity activity) {
        super(activity);
    }
}

class NicknameUpdateListener extends UserUpdateListener {
    NicknameUpdateListener(UserActivity activity) {
        super(activity);
    }
}

class EmailUpdateListener extends UserUpdateListener {
    EmailUpdateListener(UserActivity activity) {
        super(activity);
    }
}
