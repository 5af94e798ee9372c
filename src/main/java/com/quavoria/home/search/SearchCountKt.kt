/*
 * Asks the server how many results a list of search conditions would return and writes that number
 * into the label of a rounded text view. Failures of type QuavoRiaThrowable are shown as a toast.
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

import extension.toConditionStrings as toSearchRequest

@SuppressLint("SetTextI18n")
private fun showResultCount(searchConditions: List<SearchCondition>, resultView: RoundTextView) {
    LogUtil.d("searchConditions---" + searchConditions.toString())
    // The conditions are turned into the request form by toConditionStrings, imported here under
    // the name toSearchRequest.
    RestClient.get().lawRegulationSearchCount(
        searchConditions.toSearchRequest()
    ).subscribe({
        // The count is placed into the label, so a count of 12 gives "查看12个结果".
        resultView.text = "查看${it}个结果"
    }, {
        // Only QuavoRiaThrowable failures show a toast. Other errors leave the label unchanged
        // without notice.
        if (it is QuavoRiaThrowable) {
            FixedToastUtils.show(App.instance, it.msg)
        }
    })

}
