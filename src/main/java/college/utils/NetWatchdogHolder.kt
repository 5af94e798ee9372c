/*
 * Holds one NetWatchdog, built lazily on the application context at first access.
 */
package college.utils

import com.aliyun.utils.NetWatchdog
import com.pelrivel.readlaw.App

class NetWatchdogHolder{

    companion object NetWatchdogCompanion {
        val netWatchdog: NetWatchdog by lazy { NetWatchdog(App.getContext()) }

    }
}
