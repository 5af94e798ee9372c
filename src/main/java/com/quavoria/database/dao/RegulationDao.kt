/*
 * Tracks read regulations in Realm: a regulation counts as read once any RegulationReaded row
 * carries its id, and marking it read first runs that lookup, so repeated calls add no duplicate
 * rows.
 */
package com.quavoria.database.dao

import com.quavoria.database.model.RegulationReaded
import io.realm.Realm

class RegulationDao(realm: Realm): BaseDao(realm) {

    fun isRegulationReaded(regulationId: String): Boolean {
        val result = realm.where(RegulationReaded::class.java)?.equalTo("regulationId", regulationId)?.findAll()
        return result?.size?:0 > 0
    }

    fun setRegulationReaded(regulationId: String) {
        if (!isRegulationReaded(regulationId)) {
            realm.executeTransaction {
                realm.createObject(RegulationReaded::class.java).regulationId = regulationId
            }
        }
    }
}
