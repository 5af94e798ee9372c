package com.quavoria.database.dao

import com.quavoria.core.UserSessionCache
import com.quavoria.database.model.LivePlayTimeRealm
import io.realm.Realm

/**
 * Where the user stopped in each course's video or audio, so playing it again resumes there.
 */
object LivePlayTimeDao {
    private fun userId() = UserSessionCache.loginUserInfo?.userId ?: "anonymous"

    fun savePlayTime(realm: Realm, courseId: String?, position: Int) {
        courseId ?: return
        realm.executeTransaction {
            val id = userId() + "_" + courseId
            val record = realm.where(LivePlayTimeRealm::class.java).equalTo("id", id).findFirst()
                ?: realm.createObject(LivePlayTimeRealm::class.java, id).also {
                    it.courseId = courseId
                    it.userId = userId()
                }
            record.currentPosition = position
        }
    }

    /** The position saved for the course, 0 when none is. */
    fun findCurrentPosition(realm: Realm, courseId: String?): Int =
        realm.where(LivePlayTimeRealm::class.java).equalTo("id", userId() + "_" + (courseId ?: ""))
            .findFirst()?.currentPosition ?: 0
}
