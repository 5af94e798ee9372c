/*
 * Callbacks and click listeners for the messages page. A load callback ends the list's loading
 * state; after a list result it rereads the messages and shows the empty view when there are none.
 * Two runnables either refresh or just end loading. Click listeners open a user's profile, an
 * article or a comment's replies, and ignore taps when their object is null. The friend-request
 * listeners send the answer, then update the message's status and redraw.
 */
package com.pelrivel.readlaw.ui.controller;

import android.content.Intent;
import android.view.View;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.pelrivel.readlaw.data.CommentInfo;
import com.pelrivel.readlaw.data.MessageInfo;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.task.CommentRequestCallback;
import com.pelrivel.readlaw.ui.ArticleReadActivity;
import com.pelrivel.readlaw.ui.SubCommentsActivity;
import com.pelrivel.readlaw.ui.WSUserActivity;

import java.util.List;

/** A page of messages was added to the user's messages; the list is drawn again. */
class MessageLoadCallback extends CommentRequestCallback {
    private final MessageController controller;

    MessageLoadCallback(MessageController controller) {
        this.controller = controller;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        // Called before the result is checked, so a failed load also stops the spinner and
        // pull-to-refresh.
        controller.onLoadFinished();
        // Only a List result counts as loaded data; anything else, such as an error, leaves the
        // shown messages as they are.
        if (param instanceof List) {
            controller.reloadData();
            // Checked after reloadData so the count reflects the messages just read.
            if (controller.messages.isEmpty()) {
                controller.showEmptyView();
            }
        }
    }
}

/** Loads again once there is something to page from. */
class DelayedLoadTask implements Runnable {
    private final MessageController controller;

    DelayedLoadTask(MessageController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Starts a full refresh rather than loading the next page.
        controller.refresh();
    }
}

/** The last page was short, so there is nothing more: the list stops loading. */
class LoadMoreTask implements Runnable {
    private final MessageController controller;

    LoadMoreTask(MessageController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Ends the loading state without a request.
        controller.onLoadFinished();
    }
}

class UserClickListener implements View.OnClickListener {
    private final MessageController controller;
    private final UserInfo userInfo;

    UserClickListener(MessageController controller, UserInfo userInfo) {
        this.controller = controller;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when the message carries no user.
        if (userInfo != null) {
            controller.context.startActivity(WSUserActivity.createIntent(controller.context, userInfo));
        }
    }
}

class ArticleClickListener implements View.OnClickListener {
    private final MessageController controller;
    private final ArticleInfo articleInfo;

    ArticleClickListener(MessageController controller, ArticleInfo articleInfo) {
        this.controller = controller;
        this.articleInfo = articleInfo;
    }

    @Override
    public void onClick(View v) {
        if (articleInfo != null) {
            controller.context.startActivity(ArticleReadActivity.createIntent(controller.context, articleInfo));
        }
    }
}

/** A comment opens with its replies. */
class CommentClickListener implements View.OnClickListener {
    private final MessageController controller;
    private final CommentInfo comment;

    CommentClickListener(MessageController controller, CommentInfo comment) {
        this.controller = controller;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (comment != null) {
            Intent intent = SubCommentsActivity.createIntentForTitle(controller.context, "", comment);
            controller.context.startActivity(intent);
        }
    }
}

/** Answers a friend request: accept (the accept button) or refuse (the other). */
abstract class FriendResponseListener implements View.OnClickListener {
    private final MessageController controller;
    private final MessageInfo message;
    private final boolean accept;

    FriendResponseListener(MessageController controller, MessageInfo message, boolean accept) {
        this.controller = controller;
        this.message = message;
        this.accept = accept;
    }

    @Override
    public void onClick(View v) {
        // Sends the answer for the message sender's user id; a failure leaves the message
        // unchanged.
        AppContext.getInstance().getApiClient().respondFriend(new CommentRequestCallback() {
            @Override
            public void onTaskSucceed(int action, Object... args) {
                // The status is set only on success and before notifyDataChanged, so the row
                // redraws with the answer: accept gives 2 and refuse gives 3.
                message.invitedMeStatus = accept ? 2 : 3;
                controller.notifyDataChanged();
            }
        }, message.senderUserInfo.userId, accept);
    }
}

class MessageClickListener extends FriendResponseListener {
    MessageClickListener(MessageController controller, MessageInfo message) {
        // Passes true, so a tap sends an acceptance.
        super(controller, message, true);
    }
}

class AcceptClickListener extends FriendResponseListener {
    AcceptClickListener(MessageController controller, MessageInfo message) {
        // Passes false, so a tap sends a refusal.
        super(controller, message, false);
    }
}
