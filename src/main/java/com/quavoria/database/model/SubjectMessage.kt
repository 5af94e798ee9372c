/*
 * Stores one message under a subject in Realm, keyed uniquely by id, with a clicked flag and dates
 * kept as nullable strings.
 */
package com.quavoria.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SubjectMessage: RealmObject() {
    @PrimaryKey
    var id: String=""
    var subjectId: String=""
    var type: Int=1
    var messageId: String=""
    var messageClicked: Boolean=false
    var publishDate: String?=null
    var receiveDate: String?=null
    /**
     * The four nullable message links are not constrained here; any mix of them may be set.
     */
    var singleCard: SubjectCardMessage?=null
    var simpleMessage: SubjectSimpleMessage?=null
    var multiCard: SubjectMultiCardMessage?=null
    var cooperationOrderMessage: SubjectCooperationOrderMessage?=null
    var userId: String?=null
}
