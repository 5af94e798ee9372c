/*
 * Loads a course's audio detail, the next audio item and a column's audio list through RestClient,
 * and passes each non-null result to the matching view callback. Every request's Subscription goes
 * into one shared list, so the owner should call onDestroy when the view goes away to cancel
 * whatever is still pending. Failures of type QuavoRiaThrowable appear as a toast using the
 * application context.
 */
package college.presenter

import com.pelrivel.readlaw.App
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonRequestUtils
import com.quavoria.util.FixedToastUtils
import contract.CourseAudioContract
import rx.Subscription

class CourseAudioPresenter constructor(val view: CourseAudioContract.AudioView) : CourseAudioContract.AudioPresenter {

    /**
     * Holds one entry per load call until onDestroy clears it, so repeated loads keep adding
     * entries in the meantime.
     */
    private val subscriptions = arrayListOf<Subscription>()

    override fun loadAudioDetail(courseId: String, from: String?) {
        CommonRequestUtils.getPlayParams()
        val subscribe = RestClient.get().courseAudioDetail(courseId, from).subscribe({
            it?.let {
                view.audioData(it)
            }
        }, {
            // Only QuavoRiaThrowable failures reach the user, as a toast. Any other error is dropped
            // without a message.
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.getContext2(), it.msg)
            }

        })
        subscriptions.add(subscribe)
    }

    override fun loadNextAudio(courseId: String, from: String?) {
        CommonRequestUtils.getPlayParams()
        // Unlike loadAudioDetail, a null from is sent as an empty string here; the result goes to
        // nextAudioData instead of audioData.
        val subscribe = RestClient.get().courseAudioDetail(courseId, from ?: "").subscribe({
            it?.let {
                view.nextAudioData(it)
            }
        }, {
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.getContext2(), it.msg)
            }
        })
        subscriptions.add(subscribe)
    }

    /**
     * Cancels every request still in flight so no callback reaches a destroyed view. Clearing the
     * list lets the presenter start new loads afterwards.
     */
    override fun onDestroy() {
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    /**
     * The list request does not call getPlayParams first, unlike the two detail loads.
     */
    override fun loadAudioList(columnId: String) {
        val subscribe = RestClient.get().courseAudioList(columnId).subscribe({
            it?.let {
                view.audioList(it)
            }
        }, {
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.getContext2(), it.msg)
            }
        })
        subscriptions.add(subscribe)
    }

}
