// Stand-in for LeanCloud realtime (cn.leancloud.im.v2.LCIMException): why a chat call failed.
package cn.leancloud.im.v2;

public class LCIMException extends Exception {
    public LCIMException(String message) {
        super(message);
    }
}
