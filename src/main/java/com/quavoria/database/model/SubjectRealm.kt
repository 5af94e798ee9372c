/*
 * Stores one subject entry in Realm, keyed by id, with name, icon, mute setting, sort priority and
 * unread count.
 */
package com.quavoria.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SubjectRealm: RealmObject() {
    @PrimaryKey
    var id: String=""
    var name: String?=""
    var icon: String?=""
    var type: Int=1
    var mute: Int=1
    var sortPriority: Int=100;
    var unReadMessageCount: Int=0
    var subTitle: String?=null
    var publishDate: String?=null
    var code: String?=null
    var receiveDate: String?=null
    var userId: String?=null
    /**
     * Kept apart from the primary key id; both start as empty strings.
     */
    var subjectId: String=""
    var relatedId: String?=null;
}
