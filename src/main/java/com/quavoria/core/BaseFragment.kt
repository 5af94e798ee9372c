/*
 * Base fragment that builds its root view once and reuses it, and runs the subclass's setup once,
 * after the activity is created. onCreateView calls getLayoutView only while no root view is
 * cached. onActivityCreated calls afterCreate only while the flag is unset, so a fragment whose
 * view is recreated keeps its old view and skips setup. getUserIdentity stores the server's
 * identity in UserSessionCache through UserIdentitySaveCallback, or clears it on error.
 * login4College uses the cached login's hanukkahUserId to request a college login whose token
 * CollegeLoginCallback saves to preferences.
 */
package com.quavoria.core

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable

abstract class BaseFragment : Fragment() {
    protected var mRootView: View? = null
    protected var isAfterCreateCalled = false
    private var collegeLoginActivity: FragmentActivity? = null
    abstract fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun afterCreate(savedInstanceState: Bundle?)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag is set after this check whether or not afterCreate ran, so every later call on
        // the same instance skips setup.
        if (!isAfterCreateCalled) {
            afterCreate(savedInstanceState)
        }
        isAfterCreateCalled = true
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mRootView == null) {
            mRootView = getLayoutView(inflater, container)
        }
        Log.d("test_BaseFragment", javaClass.simpleName)
        return mRootView
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        val activity = activity
    }

    override fun onDestroy() {
        collegeLoginActivity = null
        super.onDestroy()
    }

    fun getUserIdentity() {
        RestClient.get().userIdentity
                .subscribe({ userIdentity -> UserIdentitySaveCallback.invoke(userIdentity) }) { throwable ->
                    UserSessionCache.userIdentity = null
                    // The cached identity has already been cleared for every error; only a
                    // QuavoRiaThrowable also has its stack trace printed.
                    if (throwable is QuavoRiaThrowable) {
                        throwable.printStackTrace()
                    }
                }
    }

    fun login4College() {
        val loginUserInfoCurrent = UserSessionCache.loginUserInfo
        val hanukkahUserId = loginUserInfoCurrent?.hanukkahUserId
        // Nothing is requested when no user is cached, when the login has no hanukkahUserId, or
        // when the fragment has no activity.
        if (hanukkahUserId != null) {
            val activityCurrent = activity
            if (activityCurrent != null) {
                // The activity is held in a field so the response can use it as the preferences
                // context; onDestroy clears the field, so a response that arrives later saves
                // nothing.
                collegeLoginActivity = activityCurrent
                RestClient.get().automaticLogin(hanukkahUserId).subscribe({ collegeLoginInfo -> collegeLoginActivity?.let { CollegeLoginCallback(it).invoke(collegeLoginInfo) } }) { throwable ->
                    throwable.printStackTrace()
                }
            }
        }
    }
}
