/*
 * Stores one applicant record in Realm: price, order type, remark and inclusion settings. With no
 * primary key, each save adds a new row.
 */
package com.quavoria.database.model

import io.realm.RealmObject

open class ApplicantInfoRealm:RealmObject() {
    var userId: String?="";


    var applyPrice: String?="";

    var receiptInclude="";

    var deliveryCostInclude="";

    var adminAndReplicationCostInclude="";

    var orderType: Int=0;

    var transportationInclude="";

    var remark:String?=null
}
