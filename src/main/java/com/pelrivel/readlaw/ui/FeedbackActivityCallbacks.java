/*
 * Helpers for the feedback conversation: ScrollToBottomRunnable moves the list to its last row,
 * and FeedbackSyncListener refreshes the list when a sync sends or receives replies.
 */
package com.pelrivel.readlaw.ui;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.util.List;

/** Shows the newest reply at the bottom of the conversation. */
class ScrollToBottomRunnable implements Runnable {
    private final FeedbackActivity activity;

    ScrollToBottomRunnable(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The last row's index is count minus one: with five replies, position 4.
        activity.mListView.setSelection(activity.adapter.getCount() - 1);
    }
}

/** Replies sent or received redraw the conversation. */
class FeedbackSyncListener implements Conversation.SyncListener {
    private final FeedbackActivity activity;

    FeedbackSyncListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveDevReply(List<Reply> devReplies) {
        // The reply lists passed in are not read; the adapter redraws from its own data.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSendUserReply(List<Reply> sentReplies) {
        activity.adapter.notifyDataSetChanged();
    }
}
