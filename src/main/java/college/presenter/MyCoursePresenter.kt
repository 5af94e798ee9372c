/*
 * Fetches four kinds of data about the user's courses (weekly learning, courses in progress,
 * statistics and paid courses) and hands each result to the view. Only loadLearningCourse turns
 * the loading indicator on; the week and statistics loads just turn it off when they finish or
 * fail. Each Subscription is stored in a shared list that onDestroy cancels and empties. Failures
 * of type QuavoRiaThrowable reach the view through showError.
 */
package college.presenter

import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import contract.MyCourseContract
import rx.Subscription

class MyCoursePresenter(val view: MyCourseContract.MyCourseView) : MyCourseContract.Presenter {
    /**
     * Public and mutable; onDestroy relies on every request having been added here.
     */
    var subscriptions: ArrayList<Subscription> = arrayListOf()
    override fun loadLearnInAWeek() {
        val subscription = RestClient.get().learnInAWeek().subscribe({
            // A null result leaves the indicator in whatever state it had and sends no data to the
            // view.
            if (it != null) {
                view.learnInAWeekData(it)
                view.showLoadingIndicator(false)
            }
        }, {
            view.showLoadingIndicator(false)
            if (it is QuavoRiaThrowable) {
                view.showError(it.msg)
            }
        })
        subscriptions.add(subscription)
    }

    override fun loadLearningCourse(page: Int?) {
        view.showLoadingIndicator(true)
        val learningCourseSubscription = RestClient.get().learningCourse(page).subscribe({
            // The page argument goes back to the view unchanged, null included, next to the
            // returned list.
            view.learningCourse(it.list, page)
            view.showLoadingIndicator(false)
        }, {
            view.showLoadingIndicator(false)
            if (it is QuavoRiaThrowable) {
                view.showError(it.msg)
            }
        })
        subscriptions.add(learningCourseSubscription)
    }

    override fun loadCourseStatistics() {

        val subscription = RestClient.get().myCourseStatistics().subscribe({
            // The indicator is hidden before the statistics are delivered, the reverse of the
            // order used for learning courses.
            view.showLoadingIndicator(false)
            view.myCourseStatistics(it)
        }) {
            view.showLoadingIndicator(false)
            if (it is QuavoRiaThrowable) {
                view.showError(it.msg)
            }
        }
        subscriptions.add(subscription)
    }

    override fun loadPaidCourses() {
        // This load never touches the loading indicator. Only QuavoRiaThrowable failures are shown
        // as errors.
        val subscription = RestClient.get().myPaidCourse().subscribe({
            view.myPaidCourse(it.payedCourseList)

        }) {
            if (it is QuavoRiaThrowable) {
                view.showError(it.msg)
            }
        }
        subscriptions.add(subscription)
    }

    /**
     * Unsubscribes and clears every stored request, so the presenter can be reused with fresh
     * loads afterwards.
     */
    override fun onDestroy() {
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }
}
