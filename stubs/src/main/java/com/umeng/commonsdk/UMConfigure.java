// Stand-in for Umeng's common SDK (com.umeng.commonsdk.UMConfigure): its settings. The Umeng services it
// configures are not reachable here; its log switch has nothing to log.
package com.umeng.commonsdk;

public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }
}
