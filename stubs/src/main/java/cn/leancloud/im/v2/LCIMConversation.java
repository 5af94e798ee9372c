// Stand-in for LeanCloud realtime (cn.leancloud.im.v2.LCIMConversation): a conversation of the chat service.
// No client connects here, so joining answers an error.
package cn.leancloud.im.v2;

import cn.leancloud.im.v2.callback.LCIMConversationCallback;

public class LCIMConversation {
    private final String conversationId;

    LCIMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public void join(LCIMConversationCallback callback) {
        LCIMClient.post(() -> callback.done(new LCIMException("Not connected: cannot join " + conversationId)));
    }
}
