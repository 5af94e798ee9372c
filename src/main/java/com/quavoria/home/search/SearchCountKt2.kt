/*
 * Asks the server for the number of regulation search results matching the given conditions and
 * writes that number into resultView's label. The conditions are turned into request form by
 * toConditionStrings, imported here as toRequestMap.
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
private fun showResultCount(searchConditions: List<SearchCondition>, resultView: RoundTextView) {
    LogUtil.d("searchConditions---${searchConditions}")
    RestClient.get()
            .lawRegulationSearchCount(searchConditions.toRequestMap())
            .subscribe({ value ->
                resultView.text = "查看${value}个结果"
            }) { throwable ->
                if (throwable is QuavoRiaThrowable) {
                    // Only QuavoRiaThrowable errors are shown as a toast; any other error is
                    // ignored.
                    FixedToastUtils.show(App.getContext(),throwable.msg)
                }
            }
}
