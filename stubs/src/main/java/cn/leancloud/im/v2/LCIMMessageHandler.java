// Stand-in for LeanCloud realtime (cn.leancloud.im.v2.LCIMMessageHandler): receives the messages of the
// conversations a client joined.
package cn.leancloud.im.v2;

public class LCIMMessageHandler {
    public void onMessage(LCIMMessage message, LCIMConversation conversation, LCIMClient client) {
    }
}
