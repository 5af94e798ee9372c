// Stand-in for LeanCloud realtime (cn.leancloud.im.v2.LCIMClient): a chat client, one per client id. The
// LeanCloud realtime service can't be reached here, so opening the connection answers an error (callbacks
// come on the main thread); closing succeeds.
package cn.leancloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import cn.leancloud.im.v2.callback.LCIMClientCallback;

import java.util.HashMap;
import java.util.Map;

public class LCIMClient {
    private static final Map<String, LCIMClient> clients = new HashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final String clientId;

    private LCIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static synchronized LCIMClient getInstance(String clientId) {
        return clients.computeIfAbsent(clientId, LCIMClient::new);
    }

    public void open(LCIMClientCallback callback) {
        main.post(() -> callback.done(this, new LCIMException("LeanCloud 实时通信服务不可用: " + clientId)));
    }

    public void close(LCIMClientCallback callback) {
        synchronized (LCIMClient.class) {
            clients.remove(clientId);
        }
        main.post(() -> callback.done(this, null));
    }

    public LCIMConversation getServiceConversation(String conversationId) {
        return new LCIMConversation(conversationId);
    }

    static void post(Runnable task) {
        main.post(task);
    }
}
