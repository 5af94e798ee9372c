// Stand-in for Umeng feedback (com.umeng.fb.model.Reply): one message of the conversation, from the user
// ("user_reply") or the support team ("dev_reply").
package com.umeng.fb.model;

public class Reply {
    public final String content;
    public final String type;
    public final long createdAt;

    Reply(String content, String type, long createdAt) {
        this.content = content;
        this.type = type;
        this.createdAt = createdAt;
    }
}
