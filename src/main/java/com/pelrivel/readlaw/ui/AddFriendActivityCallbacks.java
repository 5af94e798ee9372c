package com.pelrivel.readlaw.ui;

import com.pelrivel.readlaw.data.ErrorInfo;
import com.pelrivel.readlaw.event.FriendInviteEvent;
import com.pelrivel.readlaw.task.CommentRequestCallback;

import de.greenrobot.event.EventBus;

/** The looked-up user arrives as a FriendInviteEvent; this closes the dialog or tells the error. */
class InviteCodeQueryCallback extends CommentRequestCallback {
    private final AddFriendActivity activity;

    InviteCodeQueryCallback(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        ApiResults.dismiss(activity.progressDialog);
        activity.progressDialog = null;
        if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
        }
    }
}

/**
 * A sent request, or the server's answer that the two are friends already (result code 10051),
 * shows the user as a friend.
 */
class AddFriendCallback extends CommentRequestCallback {
    private static final int ALREADY_FRIEND = 10051;
    private final AddFriendActivity activity;

    AddFriendCallback(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        ApiResults.dismiss(activity.progressDialog);
        activity.progressDialog = null;
        if (param instanceof ErrorInfo && ((ErrorInfo) param).code == ALREADY_FRIEND) {
            EventBus.getDefault().post(new FriendInviteEvent(activity.userInfo, 2, ALREADY_FRIEND));
        } else if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
        } else {
            EventBus.getDefault().post(new FriendInviteEvent(activity.userInfo, 2, 0));
        }
    }
}
