/*
 * Receives NetworkMonitor callbacks: a change of network type is ignored, and loss of the network
 * only writes a debug log.
 */
package college.home

import college.aliyun.utils.NetworkMonitor
import com.quavoria.util.LogUtil

class NetworkListener : NetworkMonitor.OnNetworkChangeListener {
    override fun onNetworkChanged(isWifi: Boolean) {

    }

    override fun onNetworkUnavailable() {
        LogUtil.d("请打开网络")
    }
}
