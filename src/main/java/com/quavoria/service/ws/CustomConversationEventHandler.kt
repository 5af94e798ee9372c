/*
 * Handles LeanCloud IM text messages whose body is JSON, parsed into WebSocketMessage with Gson.
 * Each message is first filtered by its target against the current login state, then dispatched on
 * its type to clear the session, to save, update or delete subject data, or to store a subject
 * message in Realm. After a message is handled, an unread-count refresh event is posted on
 * EventBus. Messages of other classes are ignored, and each text message opens its own Realm
 * instance, which is closed in finally.
 */
package com.quavoria.service.ws

import cn.leancloud.im.v2.LCIMClient
import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMMessage
import cn.leancloud.im.v2.LCIMMessageHandler
import cn.leancloud.im.v2.messages.LCIMTextMessage

import com.google.gson.Gson
import com.quavoria.common.CodeLevel
import com.quavoria.common.PayStatus
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.data.SubjectMessageInfo
import com.quavoria.database.dao.SubjectDao
import com.quavoria.database.dao.SubjectMessageDao

import io.realm.Realm

import org.greenrobot.eventbus.EventBus

class CustomConversationEventHandler: LCIMMessageHandler() {

    /**
     * Kept as fields but recomputed for every message before use, so no value carries over between
     * messages.
     */
    private var userStatus: Int = 1
    private var processData = true

    override fun onMessage(message: LCIMMessage?, conversation: LCIMConversation?, client: LCIMClient?) {
        if (message is LCIMTextMessage) {
            val realm = Realm.getDefaultInstance()
            try {
                val data = Gson().fromJson(message.text, WebSocketMessage::class.java)
                val mInfo = UserSessionCache.loginUserInfo
                val target = data.target
                // A logged-in user with certificationType -1 gives 2, any other logged-in user
                // gives 4, and no logged-in user gives 3.
                userStatus = if (mInfo != null) {
                    if (mInfo.certificationType == -1) {
                        2
                    } else {
                        4
                    }
                } else {
                    3
                }
                // A target that is null, 1 or above 4 reaches everyone; any other target must
                // equal userStatus. For example, target 3 is dropped while a user is logged in
                // (status 2 or 4), and a target of 0 or below never matches.
                processData = if (target != null && target <= 4 && target != 1) {
                    (userStatus == target)
                } else {
                    true
                }
                // 处理数据
                if (!processData) {
                    // Returning still runs finally, so the Realm is closed, but no unread-count
                    // event is posted.
                    return
                }

                val eventType = data.type
                when (eventType) {
                    CodeLevel.codeThree -> {
                        // Both cached user objects are cleared before the event is posted, so
                        // subscribers already see the logged-out state.
                        UserSessionCache.loginUserInfo = null
                        UserSessionCache.fullUserInfo = null
                        EventBus.getDefault().post(RxBusUpdateResult("message_logout", "4001"))
                    }
                    CodeLevel.codeFour -> {
                        val payload = data.payload
                        val subjectAction = payload?.subjectAction
                        // Actions other than the three listed write nothing, yet the unread-count
                        // event below is still posted.
                        when (subjectAction) {
                            PayStatus.levelOne -> {
                                SubjectDao.saveSubjectInfo(realm, payload)
                                SubjectMessageDao.saveSubjectMessage(realm, payload.messageInfo, data.publishDate)
                            }
                            PayStatus.levelTwo -> {
                                SubjectDao.updateSubjectInfo(realm, payload.subjectInfo)
                            }
                            PayStatus.levelThree -> {
                                SubjectDao.deleteSubject(realm, payload.subjectInfo)
                            }
                        }
                    }
                    CodeLevel.codeFive -> {
                        val payload = data.payload
                        // The cast throws when payload or messageInfo is null; the exception lands
                        // in the catch and the message is dropped.
                        val messageInfo = payload?.messageInfo as SubjectMessageInfo
                        SubjectMessageDao.saveSubjectMessage(realm, messageInfo, data.publishDate)
                    }
                }
                // Posted for every message that parses and passes the target filter, including
                // types not matched above.
                EventBus.getDefault().post(RxBusUpdateResult("FINDALLUNREADCOUNT", null))
            } catch (error: Exception) {
                return
            } finally {
                realm.close()
            }
        }
    }
}
