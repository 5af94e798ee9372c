/*
 * Stores a saved playback position for a course and user in Realm. Saving again with the same id
 * replaces the row.
 */
package com.quavoria.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LivePlayTimeRealm:RealmObject(){
    @PrimaryKey
    var id:String = ""

    var courseId:String= ""

    var userId:String= ""

    var currentPosition:Int = 0
}
