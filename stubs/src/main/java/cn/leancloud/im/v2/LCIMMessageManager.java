// Stand-in for LeanCloud realtime (cn.leancloud.im.v2.LCIMMessageManager): names the handler that gets the
// messages of the conversations a client joined. No client connects here (see LCIMClient), so no message comes.
package cn.leancloud.im.v2;

public class LCIMMessageManager {
    private static LCIMMessageHandler defaultHandler;

    public static synchronized void registerDefaultMessageHandler(LCIMMessageHandler handler) {
        defaultHandler = handler;
    }
}
