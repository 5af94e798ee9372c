// Stand-in for Umeng feedback (com.umeng.fb.model.Conversation): the user's messages to the support team and
// its answers. With no feedback service here, sync() sends nothing and receives no answers.
package com.umeng.fb.model;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Conversation {
    private final List<Reply> replies = new ArrayList<>();

    public interface SyncListener {
        void onReceiveDevReply(List<Reply> devReplies);

        void onSendUserReply(List<Reply> sentReplies);
    }

    public synchronized void addUserReply(String content) {
        replies.add(new Reply(content, "user_reply", System.currentTimeMillis()));
    }

    public synchronized List<Reply> getReplyList() {
        return new ArrayList<>(replies);
    }

    public void sync(SyncListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onReceiveDevReply(Collections.emptyList());
            listener.onSendUserReply(Collections.emptyList());
        });
    }
}
