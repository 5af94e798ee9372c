// Stand-in for LeanCloud realtime (cn.leancloud.im.v2.LCIMMessage): a chat message.
package cn.leancloud.im.v2;

public class LCIMMessage {
}
