package com.quavoria.database.dao

import com.quavoria.core.UserSessionCache
import com.quavoria.data.SubjectInfo
import com.quavoria.data.SubjectMessageInfo
import com.quavoria.database.model.SubjectMessage
import com.quavoria.database.model.SubjectRealm
import com.quavoria.service.ws.Payload
import io.realm.Realm
import java.util.UUID

/**
 * The subjects (message channels) the user follows, kept per user: their details as the server
 * pushes them, and how many of their messages are unread.
 */
object SubjectDao {
    /** Subjects muted by the user; their unread messages are not counted. */
    private const val MUTED = 2
    /** The legal platform's assistant, whose unread messages show on the home screen. */
    private const val PLATFORM_CODE = "tgAssistant"

    private fun userId() = UserSessionCache.loginUserInfo?.userId ?: "anonymous"

    private fun subjects(realm: Realm) = realm.where(SubjectRealm::class.java).equalTo("userId", userId())

    private fun subject(realm: Realm, subjectId: String?) =
        subjects(realm).equalTo("subjectId", subjectId ?: "").findFirst()

    /** Whether this user's subjects are stored already. */
    fun hasRealm(realm: Realm): Boolean = subjects(realm).findFirst() != null

    /** Unread messages of the subjects the user has not muted. */
    fun findAllUnReadCount(realm: Realm): Int =
        subjects(realm).findAll().filter { it.mute != MUTED }.sumOf { it.unReadMessageCount }

    /** Unread messages of the legal platform's assistant. */
    fun findPlatformUnReadCount(realm: Realm): Int =
        subjects(realm).equalTo("code", PLATFORM_CODE).findAll().sumOf { it.unReadMessageCount }

    /**
     * [type] UpdateUnReadCount.CLEAR_ALL_UNREAD_COUNT (the subject was opened) clears the count,
     * REMOVE_UNREAD_COUNT (one message was read) takes one off.
     */
    @JvmOverloads
    fun updateUnreadCount(realm: Realm, subjectId: String?, type: Int = UpdateUnReadCount.CLEAR_ALL_UNREAD_COUNT) {
        realm.executeTransaction {
            val subject = subject(realm, subjectId) ?: return@executeTransaction
            subject.unReadMessageCount = if (type == UpdateUnReadCount.REMOVE_UNREAD_COUNT) {
                maxOf(0, subject.unReadMessageCount - 1)
            } else {
                0
            }
        }
    }

    /** The legal platform's messages were read on its page. */
    fun updateHomeMessageCount(realm: Realm) {
        realm.executeTransaction {
            subjects(realm).equalTo("code", PLATFORM_CODE).findAll().forEach { it.unReadMessageCount = 0 }
        }
    }

    /** A newly followed subject, or new details of one already stored. */
    fun saveSubjectInfo(realm: Realm, payload: Payload?) {
        val info = payload?.subjectInfo ?: return
        realm.executeTransaction {
            val subject = subject(realm, info.id)
                ?: realm.createObject(SubjectRealm::class.java, UUID.randomUUID().toString()).also {
                    it.subjectId = info.id
                    it.userId = userId()
                    it.publishDate = info.publishDate
                }
            copy(info, subject)
        }
    }

    fun updateSubjectInfo(realm: Realm, info: SubjectInfo?) {
        info ?: return
        realm.executeTransaction {
            subject(realm, info.id)?.let { copy(info, it) }
        }
    }

    private fun copy(info: SubjectInfo, subject: SubjectRealm) {
        subject.name = info.name
        subject.icon = info.icon
        subject.type = info.type
        subject.relatedId = info.relatedId
        subject.mute = info.mute
        if (!info.code.isNullOrEmpty()) subject.code = info.code
    }

    /** The user no longer follows the subject: it goes, with its messages. */
    fun deleteSubject(realm: Realm, info: SubjectInfo?) {
        info ?: return
        deleteSubjectMessageById(realm, info.id)
    }

    fun deleteSubjectMessageById(realm: Realm, subjectId: String?) {
        realm.executeTransaction {
            realm.where(SubjectMessage::class.java).equalTo("subjectId", subjectId ?: "")
                .equalTo("userId", userId()).findAll().deleteAllFromRealm()
            subject(realm, subjectId)?.deleteFromRealm()
        }
    }

    /** The subject's line under its name shows its newest message. */
    fun updateSubTitleAndDate(realm: Realm, message: SubjectMessageInfo?, publishDate: String?) {
        message ?: return
        realm.executeTransaction {
            val subject = subject(realm, message.subjectId) ?: return@executeTransaction
            subject.subTitle = when (message.type) {
                1 -> message.singleCard?.title
                2 -> message.multiCard?.title?.takeIf { it.isNotEmpty() }
                    ?: message.multiCard?.cards?.firstOrNull()?.title
                3 -> message.simpleMessage?.title?.takeIf { it.isNotEmpty() } ?: message.simpleMessage?.content
                5 -> message.cooperationOrderMessage?.title
                else -> ""
            }
            subject.publishDate = publishDate
        }
    }
}
