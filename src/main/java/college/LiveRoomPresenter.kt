/*
 * Runs the live room's server calls through RestClient and passes each result to the view given to
 * the constructor. Each kind of request keeps its own Subscription. Starting a request first
 * cancels the previous one of that kind, so only the latest answer reaches the view. onDestroy
 * cancels all four so no callback reaches a destroyed view. Errors show text only when they are
 * QuavoRiaThrowable, and every error is printed.
 */
package college

import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import rx.Subscription

class LiveRoomPresenter(val view: LiveCourseContract.LiveCourseListView) : LiveCourseContract.LiveRoomView {

    var liveRoomInfoSubscription: Subscription? = null
    private var liveCourseSubscription: Subscription? = null
    private var outOfRoomSubscription: Subscription? = null
    private var signStateSubscription: Subscription? = null

    override fun onRoomEntered(courseId: String) {
        signStateSubscription?.unsubscribe()
        signStateSubscription = RestClient.get().liveRoomSignState(courseId).subscribe(
                {
                    view.showSignState(it)
                },
                {
                    onSignStateError(it)
                })
    }

    override fun onDestroy() {
        liveRoomInfoSubscription?.unsubscribe()
        liveCourseSubscription?.unsubscribe()
        outOfRoomSubscription?.unsubscribe()
        signStateSubscription?.unsubscribe()
    }

    /**
     * Closes the study record for the given id.
     */
    override fun outOfLiveRoom(learnDurationId: String) {
        outOfRoomSubscription?.unsubscribe()
        outOfRoomSubscription = RestClient.get().outOfLiveRoom(learnDurationId).subscribe(
                ::onOutOfRoomNext,
                ::onOutOfRoomError)
    }

    /**
     * The reply carries nothing the room uses, so it is dropped and failures are only printed.
     */
    private fun onOutOfRoomNext(value: Any?) {

    }

    private fun onOutOfRoomError(e1: Throwable) {
        e1.printStackTrace()
    }

    override fun onCourseStatusChanged(
        page: Int,
        pageSize: Int,
        userId: String,
        labels: String) {
        liveCourseSubscription?.unsubscribe()
        // The loading indicator is switched off on both success and error, so it cannot stay on
        // after either.
        view.showLoadingIndicator(true)
        liveCourseSubscription = RestClient.get().liveCourseList(page, pageSize, userId, labels).subscribe(
                {
                    view.showLiveCourseList(it)
                    view.showLoadingIndicator(false)
                },
                { e1 ->
                    onCourseListError(e1)
                })
    }

    /**
     * learningId is passed to the server as given and may be null or "". The answer goes to
     * showLiveRoomInfo.
     */
    override fun onCardAction(courseId: String, userId: String, learningId: String?) {
        liveRoomInfoSubscription?.unsubscribe()
        liveRoomInfoSubscription =
            RestClient.get().liveRoomInfo(courseId, userId, learningId).subscribe(
                    {
                        view.showLiveRoomInfo(it)
                    },
                    { e1 ->
                        onLiveRoomInfoError(e1)
                    })
    }

    private fun onCourseListError(e1: Throwable) {
        view.showLoadingIndicator(false)
        // Only QuavoRiaThrowable carries a message shown to the user; other errors are just logged.
        if (e1 is QuavoRiaThrowable) {
            view.showError(e1.msg)
        }
        e1.printStackTrace()
    }

    private fun onLiveRoomInfoError(e1: Throwable) {
        if (e1 is QuavoRiaThrowable) {
            view.showError(e1.msg)
        }
        e1.printStackTrace()
    }

    /**
     * Takes a nullable throwable, so printing uses a safe call.
     */
    private fun onSignStateError(e1: Throwable?) {
        if (e1 is QuavoRiaThrowable) {
            view.showError(e1.msg)
        }
        e1?.printStackTrace()
    }
}
