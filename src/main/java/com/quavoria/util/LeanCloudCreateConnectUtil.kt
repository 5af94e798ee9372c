/*
 * Opens and closes the LeanCloud IM client whose id is "WSAPP:" plus the logged-in user's
 * hanukkahUserId. When no user is logged in, createConnect falls back to the device id from
 * getUniqueId. After a successful open it joins three service conversations whose ids come from
 * WSConstant and ignores their results. closeConnect builds the id without that fallback, so it
 * reaches the same client only when a logged-in user with an id exists.
 */
package com.quavoria.util

import cn.leancloud.im.v2.LCIMClient
import cn.leancloud.im.v2.LCIMException
import cn.leancloud.im.v2.callback.LCIMClientCallback
import cn.leancloud.im.v2.callback.LCIMConversationCallback
import com.pelrivel.readlaw.App
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import extension.getUniqueId

object LeanCloudCreateConnectUtil {

    fun closeConnect() {

        // 用用户 id 作为 ClientId，获取 LCIMClient 的实例。
        // LCIMClient 是聊天的主要入口。
        val instance = UserSessionCache.getLoginUserInfo()
        // With no logged-in user this is null, and the client id reads "WSAPP:null".
        val hanukkahUserId = instance?.hanukkahUserId
        val client = LCIMClient.getInstance("WSAPP:$hanukkahUserId")

        // 断开与服务器的连接
        client.close(object : LCIMClientCallback() {
            override fun done(client: LCIMClient?, e: LCIMException?) {
                e?.let {

                } ?: let {
                    LogUtil.d("leanCloud--->登出成功${hanukkahUserId}")

                }

            }
        })
    }

    /**
     * 创建leanCloud连接
     */
    fun createConnect() {
        try {
            // 用用户 id 作为 ClientId，获取 LCIMClient 的实例。
            // LCIMClient 是聊天的主要入口。
            val instance = UserSessionCache.getLoginUserInfo()
            val hanukkahUserId = instance?.hanukkahUserId
            val client = LCIMClient.getInstance("WSAPP:${hanukkahUserId?:App.instance.getUniqueId()}")

            // 与服务器连接
            client.open(object : LCIMClientCallback() {
                override fun done(client: LCIMClient?, e: LCIMException?) {
                    e?.let {
                        LogUtil.d("leanCloud--->open failed: ${it.message}")
                    } ?: let {
                        // Reached only on a successful open; a null client skips all three joins.
                        val unreadReceivedEventConversation =
                            client?.getServiceConversation(WSConstant.unreadReceivedEventConversationId)
                        // The join outcome is discarded, so a failed join is neither logged nor
                        // retried.
                        unreadReceivedEventConversation?.join(object : LCIMConversationCallback() {
                            override fun done(e: LCIMException?) {
                            }

                        })

                        val unreadReceivedUpdateConversation =
                            client?.getServiceConversation(WSConstant.unreadReceivedUpdateConversationId)
                        unreadReceivedUpdateConversation?.join(object :
                            LCIMConversationCallback() {
                            override fun done(e: LCIMException?) {
                            }

                        })

                        val updateFollowUp =
                            client?.getServiceConversation(WSConstant.orderFollowUpConversationId)
                        updateFollowUp?.join(object :
                            LCIMConversationCallback() {
                            override fun done(e: LCIMException?) {
                            }

                        })
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
