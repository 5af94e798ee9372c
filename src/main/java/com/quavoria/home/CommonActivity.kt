/*
 * Hosts one fragment chosen by the "fragment" int extra and, when a logged-in user id exists,
 * requests that user's certification status. onCreate adds the fragment to fragment_container and
 * then starts the request. The result is cached through AuthInfoSaver, and errors are only
 * printed. The subscription is released in onDestroy.
 */
package com.quavoria.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.AuthenticationCenterInfo
import com.quavoria.found.main.MainFoundFragment
import com.quavoria.hanukkah.opportunity.MainOpportunityOrderActivity
import com.quavoria.network.RestClient
import com.quavoria.victory.knowledge.MainKnowledgeFragment
import rx.Subscription

class CommonActivity : BaseActivity() {

    private var fragmentType = 0
    var fragment: Fragment? = null
    private var certificationRequest: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common)
        setUpActionBar()
        // A missing extra gives 0, which matches no branch, so no fragment is added. Type 3 is
        // type 2 with a showConsult argument set to true.
        fragmentType = intent.getIntExtra("fragment", 0)
        when (fragmentType) {
            1 ->  fragment = MainFoundFragment()
            2 ->  fragment = MainKnowledgeFragment()
            3 -> {
                fragment = MainKnowledgeFragment()
                val argument = Bundle()
                argument.putBoolean("showConsult", true)
                fragment?.arguments = argument
            }
            4 -> fragment = MainOpportunityOrderActivity()
        }
        fragment?.let {
            // commitAllowingStateLoss lets the add run even after state was saved, at the cost of
            // the transaction possibly being absent after a restore.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, it).commitAllowingStateLoss()
        }
        loadCertificationStatus()
    }

    private fun loadCertificationStatus() {
        // No request is made when there is no logged-in user or their hanukkahUserId is null.
        UserSessionCache.getLoginUserInfo()?.hanukkahUserId?.let { hanukkahUserId ->
            certificationRequest = RestClient.get().lawyerCertificationStatus(hanukkahUserId)
                .subscribe(::dispatchResponse, ::logError)
        }
    }

    override fun onDestroy() {
        certificationRequest?.unsubscribe()
        certificationRequest = null
        super.onDestroy()
    }

    private fun dispatchResponse(o: AuthenticationCenterInfo) {
        AuthInfoSaver(o)
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
