/*
 * Requests the number of regulations that match the given search conditions and writes it into a
 * count label. Any error is passed to showErrorToast.
 */
package com.quavoria.home.search

import android.annotation.SuppressLint
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.App
import com.quavoria.data.SearchCondition
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LogUtil
import extension.toConditionStrings as toRequestMap

@SuppressLint("SetTextI18n")
private fun showSearchCount(searchConditions: List<SearchCondition>, searchCountView: RoundTextView) {
    LogUtil.d("searchConditions---$searchConditions")
    // The conditions are converted with toRequestMap before the request. The success callback gets
    // the count, and the error callback gets the Throwable.
    RestClient.get().lawRegulationSearchCount(searchConditions.toRequestMap()).subscribe({
        searchCountView.text = "查看${it}个结果"
    }, {
        showErrorToast(it)
    })
}

private fun showErrorToast(errorMsg: Throwable) {
    // Only QuavoRiaThrowable errors show a toast. Any other failure is dropped with no message.
    if (errorMsg is QuavoRiaThrowable) {
        FixedToastUtils.show(App.instance, errorMsg.msg)
    }
}
