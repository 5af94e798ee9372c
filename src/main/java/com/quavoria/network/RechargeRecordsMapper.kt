/*
 * Returns the list of recharge records as received, with no filtering, sorting or copying done
 * here.
 */
package com.quavoria.network

import com.quavoria.network.data.RechargeRecordInfo

object RechargeRecordsMapper : Function1<List<RechargeRecordInfo>, List<RechargeRecordInfo>> {

    override fun invoke(response: List<RechargeRecordInfo>): List<RechargeRecordInfo> {
        return response
    }

}
