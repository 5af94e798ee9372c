/*
 * Realm model for a subject, identified by its primary-key id, with display text, type and mute
 * integers defaulting to 1, dates and an unread count.
 */
package com.pelrivel.readlaw.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SubjectRealm : RealmObject() {
    @PrimaryKey
    open var id: String = ""

    open var name: String? = ""
    open var icon: String? = ""
    open var type: Int = 1
    open var relatedId: String? = null
    open var mute: Int = 1

    open var subTitle: String? = null
    open var publishDate: String? = null
    open var receiveDate: String? = null
    open var unReadMessageCount: Int = 0

}
