// Stand-in for LeanCloud realtime (cn.leancloud.im.v2.messages.LCIMTextMessage): a text chat message.
package cn.leancloud.im.v2.messages;

import cn.leancloud.im.v2.LCIMMessage;

public class LCIMTextMessage extends LCIMMessage {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
