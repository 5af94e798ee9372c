/*
 * Saves a pushed subject message into Realm and counts it as unread for its subject. Inside one
 * transaction, a message already stored for the same messageId and user is skipped. Otherwise a
 * SubjectMessage row is created, and each non-null payload kind is copied into its own child
 * object. Then the user's SubjectRealm row is found or created, and its unread count is raised by
 * one.
 */
package com.quavoria.database.dao

import com.quavoria.core.UserSessionCache
import com.quavoria.data.SubjectMessageInfo
import com.quavoria.database.model.SubjectCardMessage
import com.quavoria.database.model.SubjectCooperationOrderMessage
import com.quavoria.database.model.SubjectMessage
import com.quavoria.database.model.SubjectMultiCardMessage
import com.quavoria.database.model.SubjectRealm
import com.quavoria.database.model.SubjectSimpleMessage
import extension.DateUtils
import io.realm.Realm
import java.util.Date
import java.util.UUID

object SubjectMessageDao {

    fun saveSubjectMessage(realm: Realm, msg: SubjectMessageInfo?, publishDate: String?) {
        // A null message returns early without opening a transaction.
        msg ?: return
        // Rows are scoped per user, and with nobody logged in they fall under the "anonymous" id.
        val userId = UserSessionCache.loginUserInfo?.userId?: "anonymous"
        realm.executeTransaction {
            var subjectMessage = realm.where(SubjectMessage::class.java).equalTo("messageId", msg.id).equalTo("userId", userId).findFirst()
            // Returning from the lambda ends the transaction without adding rows, so a repeated
            // delivery does not raise the unread count.
            if (subjectMessage != null) {
                return@executeTransaction
            }
            // The primary key is a random UUID, so duplicates are prevented only by the messageId
            // and userId lookup above.
            subjectMessage = realm.createObject(SubjectMessage::class.java, UUID.randomUUID().toString())
            subjectMessage.receiveDate = DateUtils.toIsoString(Date())
            subjectMessage.publishDate = publishDate
            subjectMessage.userId = userId
            subjectMessage.messageId = msg.id
            subjectMessage.subjectId = msg.subjectId
            subjectMessage.type = msg.type
            subjectMessage.messageClicked = false
            if (msg.simpleMessage != null) {
                val info = msg.simpleMessage!!
                val simpleMessage = realm.createObject(SubjectSimpleMessage::class.java)
                simpleMessage.title = info.title
                simpleMessage.content = info.content
                simpleMessage.imageUrl = info.imageUrl
                subjectMessage.simpleMessage = simpleMessage
            }
            if (msg.singleCard != null) {
                val info = msg.singleCard!!
                val card = realm.createObject(SubjectCardMessage::class.java)
                card.title = info.title
                card.subtitle = info.subtitle
                card.description = info.description
                card.url = info.url
                card.imageUrl = info.imageUrl
                card.buttonTxt = info.buttonTxt
                subjectMessage.singleCard = card
            }
            if (msg.multiCard != null) {
                val info = msg.multiCard!!
                val multiCard = realm.createObject(SubjectMultiCardMessage::class.java)
                multiCard.title = info.title
                // Every entry of info.cards becomes its own card appended to the list; a null
                // entry still yields a card with null fields, and only four fields are copied.
                info.cards?.forEach {
                    val card = realm.createObject(SubjectCardMessage::class.java)
                    card.title = it?.title
                    card.subtitle = it?.subtitle
                    card.imageUrl = it?.imageUrl
                    card.url = it?.url
                    multiCard.cards?.add(card)
                }
                subjectMessage.multiCard = multiCard
            }
            if (msg.cooperationOrderMessage != null) {
                val info = msg.cooperationOrderMessage!!
                val order = realm.createObject(SubjectCooperationOrderMessage::class.java)
                order.title = info.title
                order.content = info.content
                order.orderId = info.orderId
                order.orderType = info.orderType
                subjectMessage.cooperationOrderMessage = order
            }

            // publishDate is taken only when the subject row is first created, so later messages
            // do not change it.
            var subject = realm.where(SubjectRealm::class.java).equalTo("subjectId", msg.subjectId).equalTo("userId", userId).findFirst()
            if (subject == null) {
                subject = realm.createObject(SubjectRealm::class.java, UUID.randomUUID().toString())
                subject.subjectId = msg.subjectId
                subject.userId = userId
                subject.publishDate = publishDate
            }
            // Example: three distinct new messages for a subject with no row yet leave
            // unReadMessageCount at 3.
            subject.unReadMessageCount++
        }
    }

    fun deleteAllRealm() {
    }
}
