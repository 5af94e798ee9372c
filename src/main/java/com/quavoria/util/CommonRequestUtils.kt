/*
 * Sends fire-and-forget network requests through RestClient and writes successful results into
 * shared UserSessionCache fields, where other code reads them later. Some methods depend on state
 * that an earlier call left in the cache: launchAdClick needs the ad cached by getLaunchAd, and
 * checkAuthStatus and checkUserType need loginUserInfo. Progress uploads and user checks report
 * completion through EventBus as RxBusUpdateResult events with a string key. Failures are printed
 * or dropped, and no method returns a value to its caller.
 */
package com.quavoria.util

import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import org.greenrobot.eventbus.EventBus

object CommonRequestUtils {

    /**
     * 获取启动广告
     */
    fun getLaunchAd() {
        // The response replaces the cached launch ad, and launchAdClick later reads its id from
        // there.
        RestClient.get().appLaunchAd().subscribe({
            UserSessionCache.appHomeEventData = it
        }, {

        })
    }

    fun launchAdClick() {
        // Nothing is requested unless getLaunchAd has already cached an ad.
        UserSessionCache.appHomeEventData?.let {
            RestClient.get().clickLaunchAd(it.id ?: "").subscribe({

            }, {
                it.printStackTrace()
            })
        }
    }

    fun getHotCity() {
        RestClient.get().getHotCity().subscribe({
            // A null response leaves the previously cached areas as they were.
            it?.let { UserSessionCache.areas = it }

        }, {

        })
    }

    fun checkAuthStatus() {
        UserSessionCache.loginUserInfo?.let {
            // A request is made only when there is a logged-in user and that user has a
            // hanukkahUserId.
            it.hanukkahUserId?.let {
                RestClient.get().checkUserAuthStatus(it).subscribe({
                    UserSessionCache.authStatus = it
                }, {
                })
            }
        }
    }

    fun collegeHomeTabClick() {
        RestClient.get().clearHomeTabBadge().subscribe({

        }, {
            it.printStackTrace()
        })
    }

    fun getPlayParams() {
        RestClient.get().getPlayParams().subscribe({
            // This method and getPlayParams4Article write the same cache field, so whichever
            // response arrives last is kept.
            UserSessionCache.playAuthParams = it

        }, {
            it.printStackTrace()
        })
    }

    fun getPlayParams4Article() {
        RestClient.get().getPlayParams4Article().subscribe({
            UserSessionCache.playAuthParams = it

        }, {
            it.printStackTrace()
        })
    }


    fun saveAction(source: String, operate: String, content: String?) {
        // The user id comes from the cache and is passed as null when no user is logged in.
        RestClient.get().userActionSave(UserSessionCache.loginUserInfo?.userId, source, operate, content).subscribe({

        }, {

        })

    }


    fun pushIdentityId(uid: String? = "") {
        RestClient.get().vLogin().subscribe({
            // This request is nested so it runs only after vLogin succeeds; if vLogin fails, it is
            // never sent.
            RestClient.get().pushIdentityId(uid).subscribe({

            }, {
            })
        }, {
            it.printStackTrace()
        })

    }

    /**
     * 请求用户认证
     */

    fun checkUserType() {
        UserSessionCache.apply {
            // Clearing first means an unsuccessful response or an error leaves no earlier result
            // in legalUserInfo.
            legalUserInfo = null
            loginUserInfo?.let {
                RestClient.get().checkUserById(it.hanukkahUserId).subscribe({
                    it?.let {
                        if (it.isSuccess) {
                            legalUserInfo = it
                        }
                    }
                    // The same event is posted on success whether or not the result was accepted,
                    // and on error too, so listeners hear back once a request is made; with no
                    // logged-in user, nothing is posted.
                    EventBus.getDefault().post(RxBusUpdateResult("case_manage_login", null))

                }, {
                    EventBus.getDefault().post(RxBusUpdateResult("case_manage_login", null))
                    if (it is QuavoRiaThrowable) {
                        it.printStackTrace()
                    }
                })

            }
        }
    }

    fun courseProgress(courseId: String, progress: Long, cTime: String? = null) {

        // cTime defaults to null; the event is posted only when the upload succeeds.
        RestClient.get().uploadCourseProgress(courseId, progress, cTime).subscribe({
            EventBus.getDefault().post(RxBusUpdateResult("UPDATE_COLUMN_PROGRESS", null))
        }, {
            it.printStackTrace()
        })

    }


    fun courseStatisticsEventRequest(eventType: Int, carrier: String? = null) {
        // The response is ignored, and errors are only printed.
        RestClient.get().courseStatisticsEvent(eventType, carrier).subscribe({

        }, {
            it.printStackTrace()

        })
    }

}
