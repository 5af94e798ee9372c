/*
 * Stores a checked legal user in UserSessionCache, but only when the reply is non-null and reports
 * success.
 */
package com.pelrivel.readlaw

import com.quavoria.core.UserSessionCache
import com.quavoria.data.LegalUserInfo

import rx.functions.Action1

internal object LegalUserSaver : Action1<LegalUserInfo?> {
    override fun call(info: LegalUserInfo?) {
        if (info != null) {
            if (info.isSuccess) {
                UserSessionCache.setLegalUserInfo(info)
            }
        }
    }
}
