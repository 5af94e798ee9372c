/*
 * Tracks read judgements in Realm: a judgement counts as read once any JudgementReaded row holds
 * its id, and marking it read inserts a row only when that lookup finds none, so repeated calls
 * add no duplicates.
 */
package com.quavoria.database.dao

import com.quavoria.database.model.JudgementReaded
import io.realm.Realm

class JudgementDao(realm: Realm): BaseDao(realm) {

    fun isJudgementReaded(judgementId: String): Boolean {
        val result = realm.where(JudgementReaded::class.java)?.equalTo("judgementId", judgementId)?.findAll()
        return result?.size?:0 > 0
    }

    fun setJudgementReaded(judgementId: String) {
        if (!isJudgementReaded(judgementId)) {
            realm.executeTransaction {
                realm.createObject(JudgementReaded::class.java).judgementId = judgementId
            }
        }
    }
}
