/*
 * Stores applicant details keyed by order type, with the Realm passed into each call. Saving
 * overwrites the first row with a matching orderType field by field, or creates one if none
 * exists. Lookups return that row, and delete clears the whole table.
 */
package com.quavoria.database.dao

import com.quavoria.database.model.ApplicantInfoRealm
import io.realm.Realm

object ApplicantDao {

    fun saveApplicantInfo(realm : Realm, applicant: ApplicantInfoRealm){
        realm.executeTransaction {
            var realmApplicantInfo =
                realm.where(ApplicantInfoRealm::class.java).equalTo("orderType", applicant.orderType)
                    .findFirst()
            if (realmApplicantInfo == null) {
                // The row is created without a primary key value. orderType is set only here
                // because it is the lookup key and already matches on the update path.
                realmApplicantInfo = realm.createObject(ApplicantInfoRealm::class.java)
                realmApplicantInfo.orderType = applicant.orderType
            }
            realmApplicantInfo?.let {
                it.userId = applicant.userId
                it.applyPrice = applicant.applyPrice
                it.receiptInclude = applicant.receiptInclude
                it.deliveryCostInclude = applicant.deliveryCostInclude
                it.adminAndReplicationCostInclude = applicant.adminAndReplicationCostInclude
                it.transportationInclude = applicant.transportationInclude
                it.remark = applicant.remark
            }
        }
    }

    fun findApplicantInfo(realm: Realm, orderType: Int): ApplicantInfoRealm? {
        var applicantInfoRealm: ApplicantInfoRealm? = null
        // This read runs inside a write transaction, and the result is a managed object tied to
        // the passed Realm.
        realm.executeTransaction {
            applicantInfoRealm =
                realm.where(ApplicantInfoRealm::class.java).equalTo("orderType", orderType).findFirst()
        }
        return applicantInfoRealm

    }

    fun deleteApplicantInfo(realm: Realm) {
        realm.executeTransaction {
            // Every applicant row is removed, whatever its order type.
            realm.delete(ApplicantInfoRealm::class.java)
        }
    }
}
