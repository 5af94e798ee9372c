/*
 * Hosts Flutter content and turns two FlutterBoost events into native navigation from
 * FlutterBoost's current activity. Listeners are registered in onActivityCreated, their removers
 * are kept in listenerRemovers, and all of them are removed in onDestroyView.
 */
package com.quavoria.flutter

import android.os.Bundle
import com.quavoria.user.WebViewActivity
import com.quavoria.util.MatchUrlUtils
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import io.flutter.embedding.android.FlutterFragment

class WSFlutterMainToolFragment : FlutterFragment() {

    private val listenerRemovers = mutableListOf<ListenerRemover>()

    companion object{
        private fun routeEnquiryOrderCreate(uniqueId: String, params: Map<String, Any>){
            // Navigates only when a current activity exists; otherwise the event is dropped.
            if (uniqueId == "pusthToInveiceRemoteArchives"){
                FlutterBoost.instance().currentActivity()?.let {
                    MatchUrlUtils.urlRouter(it,"enquiryOrderCreate","tools", null)
                }
            }
        }

        private fun routeSmallToolDetail(uniqueId: String, params: Map<String, Any>){
            if (uniqueId == "pushToSmallToolDetail"){
                val activity = FlutterBoost.instance().currentActivity()
                val title = params["title"]  as String?
                val url: String = params["url"] as String
                WebViewActivity.start(activity, title, url)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Event names must match the uniqueId each handler checks; both listeners are
        // registered here and removed in onDestroyView.
        listenerRemovers.add(FlutterBoost.instance().addEventListener("pusthToInveiceRemoteArchives", ::routeEnquiryOrderCreate))
        listenerRemovers.add(FlutterBoost.instance().addEventListener("pushToSmallToolDetail", ::routeSmallToolDetail))
    }

    override fun onDestroyView() {
        listenerRemovers.forEach { it.remove() }
        // Clearing stops a later onActivityCreated from adding new removers to ones that were
        // already removed.
        listenerRemovers.clear()
        super.onDestroyView()
    }


}
