// Stand-in for Umeng feedback (com.umeng.fb.FeedbackAgent): the app's conversation with its support team and
// the contact details sent with it. Umeng's feedback service is gone, so both stay on this device.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

public class FeedbackAgent {
    private static final Conversation conversation = new Conversation();
    private static UserInfo userInfo;

    public FeedbackAgent(Context context) {
    }

    public Conversation getDefaultConversation() {
        return conversation;
    }

    public UserInfo getUserInfo() {
        synchronized (FeedbackAgent.class) {
            return userInfo;
        }
    }

    public void setUserInfo(UserInfo info) {
        synchronized (FeedbackAgent.class) {
            userInfo = info;
        }
    }

    /** Sends the contact details to the feedback service; there is none to send them to. */
    public boolean updateUserInfo() {
        return false;
    }
}
