/*
 * Keeps the Realm subject rows of the logged-in user, or of "anonymous" when there is no login, in
 * step with a newly supplied list. updateSubjects first copies locally kept state (mute, type,
 * subtitle, dates, unread count and a non-empty code) from stored rows onto incoming subjects with
 * the same id. It then deletes all of the user's rows in one transaction and inserts the incoming
 * list in a second. Every method uses the one default Realm instance that this singleton opens
 * when it is first used.
 */
package com.quavoria.home

import android.text.TextUtils
import com.quavoria.core.UserSessionCache
import com.quavoria.data.SubjectInfo
import com.quavoria.database.model.SubjectRealm
import io.realm.Realm
import java.util.UUID

object SubjectRepository {

    private val realm: Realm = Realm.getDefaultInstance()

    private fun insertMissingSubjects(subjects: List<SubjectInfo>) {
        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        val loginUserId = loginUserInfo?.userId ?: "anonymous"
        realm.executeTransaction {
            insertSubjects(subjects, loginUserId, it)
        }
    }

    /**
     * A row is created only when no row with the same subjectId and userId exists. The query runs
     * inside the open write transaction, so a repeated id later in the list is skipped and the
     * first entry wins.
     */
    private fun insertSubjects(subjects: List<SubjectInfo>, userId: String, it: Realm) {
        subjects.forEach { subject ->
            val (id, name, icon, type, nodeId, mute, isExistInMsgCenter, publishedDate, receiveDate, unReadCount, channelId) = subject
            val realmSubject = realm.where(SubjectRealm::class.java).equalTo("subjectId", id).equalTo("userId", userId).findFirst()
            if (realmSubject == null) {
                // The primary key is a random UUID rather than the subject id, so lookups rely on
                // the subjectId and userId fields. Every new row gets sortPriority 100.
                realm.createObject(SubjectRealm::class.java, UUID.randomUUID().toString()).apply {
                    this.receiveDate = receiveDate
                    this.publishDate = publishedDate
                    this.name = name
                    this.icon = icon
                    this.type = type
                    this.relatedId = nodeId
                    this.mute = mute
                    this.unReadMessageCount = unReadCount
                    this.sortPriority = 100
                    this.userId = userId
                    this.subjectId = id
                    this.subTitle = subject.subTitle
                    this.code = subject.code
                }
            }
        }
    }

    /**
     * 删除对应用户的所有主题数据
     */
    private fun deleteSubjectsForUser(userId: String, it: Realm) {
        // Removes every row of this user, whatever its subjectId; it must be called inside a write
        // transaction, as updateSubjects does.
        val realmSubject = realm.where(SubjectRealm::class.java).equalTo("userId", userId).findAll()
        realmSubject?.deleteAllFromRealm()
    }

    /**
     * 更新消息，首先在本地数据库查找是否存在该消息，如果存在赋值给传入的订阅消息
     * 然后，清空数据库中与用户相关的的所有消息。再将更新后的订阅消息插入数据库
     * 中。
     */
    fun updateSubjects(subjects: List<SubjectInfo>) {
        // 获取用户
        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        val loginUserId = loginUserInfo?.userId ?: "anonymous"

        // 获取当前用户的所有订阅消息列表
        val realmSubjectResult = realm.where(SubjectRealm::class.java).equalTo("userId", loginUserId).findAll()

        // 如果已经存在，取出某些状态
        realmSubjectResult?.let {
            // Every incoming subject is compared with every stored row, so if several stored rows
            // share an id, the last one matched sets the copied values.
            for (sub in subjects) {
                for (realmSub in realmSubjectResult) {
                    if (sub.id == realmSub.subjectId) {
                        sub.mute = realmSub.mute
                        sub.type = realmSub.type
                        sub.subTitle = realmSub.subTitle
                        sub.arrivedDate = realmSub.receiveDate
                        sub.publishDate = realmSub.publishDate
                        sub.unReadMessageCount = realmSub.unReadMessageCount
                        // An empty stored code keeps the code that arrived with the incoming
                        // subject.
                        if (!TextUtils.isEmpty(realmSub.code)) {
                            sub.code = realmSub.code
                        }
                    }
                }
            }
        }

        // The delete is committed before the insert transaction starts, so for a moment the user
        // has no committed rows.
        realm.executeTransaction {
            deleteSubjectsForUser(loginUserId, it)
        }
        insertMissingSubjects(subjects)
    }
}
