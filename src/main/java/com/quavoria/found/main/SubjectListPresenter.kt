/*
 * Keeps a user's subject list in the local Realm database in step with the list fetched from the
 * server. loadData subscribes to the remote list, and mergeSubjectRealms copies locally kept state
 * onto it. It then deletes the user's stored subjects and persistSubjects rewrites them in a
 * transaction. While rewriting, saveSubjectRealms sets sort priorities and default subtitles by
 * code, inserts one prompt message per coded subject, and updateSubTitle derives each subtitle
 * from the latest stored message. Every query and write goes through the single realm field, which
 * onDestroy closes.
 */
package com.quavoria.found.main

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.data.SubjectInfo
import com.quavoria.database.model.SubjectMessage
import com.quavoria.database.model.SubjectRealm
import com.quavoria.database.model.SubjectSimpleMessage
import com.quavoria.network.RestClient
import io.realm.Realm
import io.realm.Sort
import java.util.UUID
import rx.Subscription

class SubjectListPresenter(var activity: FragmentActivity?) : FoundMainContract.FoundMainPresenter {

    /**
     * Handle of the current list request, kept so a new load or onDestroy can cancel it.
     */
    var subscription: Subscription? = null
    /**
     * One Realm opened when the presenter is created and owned by it until onDestroy closes it;
     * all helpers here read and write through it.
     */
    val realm: Realm = Realm.getDefaultInstance()

    override fun loadData() {
        // Cancels any earlier request so only the newest list is merged.
        subscription?.unsubscribe()

        val oidObserable = RestClient.get().subjectList
        subscription = oidObserable.subscribe({ t: List<SubjectInfo>? ->
            if (t != null && t.isNotEmpty()) {
                mergeSubjectRealms(t)
            }
        }, { t: Throwable? ->
            logError(t)
        })
    }

    /**
     * 判断名下消息是否为空
     */
    fun isSubjectEmpty(subjectId: String): Boolean {
        // Matches on subjectId alone, so messages of every user count.
        val messages = realm.where(SubjectMessage::class.java)
                .equalTo("subjectId", subjectId)
                .findAll()
        return messages == null || messages.size <= 0
    }

    private fun logError(throwable: Throwable?) {
        throwable?.printStackTrace()
    }

    /**
     * 添加提示消息
     */
    private fun addPromptMessage(code: String, subjectId: String) {
        // With no logged-in user, rows are stored under "anonymous"; every method here uses the
        // same fallback so reads and writes match.
        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        val userId = loginUserInfo?.userId ?: "anonymous"

        var message = realm.where(SubjectMessage::class.java)
                .equalTo("subjectId", subjectId)
                .equalTo("userId", userId)
                .isNull("publishDate")
                .findFirst()
        // An unpublished message (null publishDate) already exists for this subject and user, so
        // repeated loads do not stack duplicate prompts.
        if(message != null) return

        // createObject needs an open write transaction; this runs inside the one started by
        // persistSubjects.
        message = realm.createObject(SubjectMessage::class.java, UUID.randomUUID().toString())
        message.subjectId = subjectId
        message.userId = userId
        message.receiveDate = null
        message.publishDate = null

        // Type 3 is the branch updateSubTitle reads through simpleMessage.
        message.type = 3

        val subjectMessage = realm.createObject(SubjectSimpleMessage::class.java)
        // The first matching fragment wins, so a code containing both "articleRecommend" and
        // "vipLawyer" gets the articleRecommend text. If nothing matches, or "tgAssistant" is seen
        // without accountType 0, content stays null.
        if(code.contains("articleRecommend")){
            subjectMessage.content = activity?.getString(R.string.articleRecommend)
        }else if(code.contains("judgementAssistant")){
            subjectMessage.content = activity?.getString(R.string.judgementAssistant)
        }else if(code.contains("quavoriaSchool")){
            subjectMessage.content = activity?.getString(R.string.quavoriaSchool)
        }else if(code.contains("quavoriaTeam")){
            subjectMessage.content = activity?.getString(R.string.quavoriaTeam)
        }else if(code.contains("opportunityAssistant")){
            subjectMessage.content = activity?.getString(R.string.opportunity)
        }else if(code.contains("vipLawyer")){
            subjectMessage.content = activity?.getString(R.string.vipLawyer)
        }else if(code.contains("profileAssistant")){
            subjectMessage.content = activity?.getString(R.string.profileAssistant)
        }else if(code.contains("adviceAssistant")){
            subjectMessage.content = activity?.getString(R.string.adviceAssistant)
        }else if(code.contains("tgAssistant")){
            val userInfo = UserSessionCache.getLegalUserInfo()
            if(userInfo != null && userInfo.accountType == 0){
                subjectMessage.content = activity?.getString(R.string.tgAssistant)
            }
        }
        message.simpleMessage = subjectMessage
    }

    private fun persistSubjects(subjectInfo: List<SubjectInfo>) {
        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        val userId = loginUserInfo?.userId ?: "anonymous"

        realm.executeTransaction { realm ->
            saveSubjectRealms(subjectInfo, userId, realm)
        }
    }

    /**
     * Runs inside a transaction and may be handed the same list that mergeSubjectRealms has
     * already filled with stored values.
     */
    private fun saveSubjectRealms(subjectInfo: List<SubjectInfo>, userId: String, realm: Realm) {
        // Destructuring follows SubjectInfo's component order; the seventh component is the subtitle.
        for ((subjectId, name, icon, type, relatedId, mute, subTitle, publishDate, receiveDate, unReadMessageCount, code) in subjectInfo) {
            var realmSubject = realm.where(SubjectRealm::class.java)
                    .equalTo("subjectId", subjectId)
                    .equalTo("userId", userId)
                    .findFirst()
            // After the delete in mergeSubjectRealms no row normally exists, so the dates and
            // subtitle are taken from the merged list here.
            if (realmSubject == null) {
                realmSubject = realm.createObject(SubjectRealm::class.java, UUID.randomUUID().toString())
                if (receiveDate != null) {
                    realmSubject.receiveDate = receiveDate
                }
                realmSubject.publishDate = publishDate
                realmSubject.subTitle = subTitle
            }

            realmSubject?.name = name
            realmSubject?.icon = icon
            realmSubject?.type = type
            realmSubject?.relatedId = relatedId
            realmSubject?.mute = mute
            realmSubject?.unReadMessageCount = unReadMessageCount
            // 100 is the default priority; the code checks below can lower it.
            realmSubject?.sortPriority = 100
            realmSubject?.userId = userId
            realmSubject?.subjectId = subjectId

            if(!code.isNullOrEmpty()){
                realmSubject?.code = code
                // The checks run in order, so the last match decides. For example, a code
                // containing both "adviceAssistant" and "aiAssistant" ends with 40, not 60.
                if(code.contains("adviceAssistant") && realmSubject != null){
                    realmSubject.sortPriority = 60
                }
                if(code.contains("opportunityAssistant") && realmSubject != null){
                    realmSubject.sortPriority = 50
                }
                if(code.contains("aiAssistant")){
                    if(realmSubject != null){
                        realmSubject.sortPriority = 40
                    }
                    // The default subtitle is set only when none came from the server or the
                    // merge.
                    if(TextUtils.isEmpty(realmSubject?.subTitle) && realmSubject != null){
                        realmSubject.subTitle = activity?.getString(R.string.aiAssistant)
                    }

                }
                if(code.contains("adviceAssistant")
                        && TextUtils.isEmpty(realmSubject?.subTitle)
                        && realmSubject != null){
                    realmSubject.subTitle = activity?.getString(R.string.adviceAssistant)
                }
                // The tgAssistant priority and subtitle apply only to legal accounts with
                // accountType 0.
                val userInfo = UserSessionCache.getLegalUserInfo()
                if(userInfo != null && userInfo.accountType == 0 && code.contains("tgAssistant")){
                    if(realmSubject != null){
                        realmSubject.sortPriority = 30
                    }
                    if(TextUtils.isEmpty(realmSubject?.subTitle) && realmSubject != null){
                        realmSubject.subTitle = activity?.getString(R.string.tgAssistant)
                    }

                }
                // Every subject with a non-empty code gets a prompt message. Even when no text
                // matches, an empty type-3 message is created.
                addPromptMessage(code, subjectId)
            }

            // Runs after the prompt insert, so a new prompt message can already be the latest
            // message it finds.
            updateSubTitle(realmSubject)
        }
    }

    /**
     * 用最新一条消息更新副标题和发布时间
     */
    private fun updateSubTitle(realmSubject: SubjectRealm?) {
        if (realmSubject == null) return
        val subjectId = realmSubject.subjectId
        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        val userId = loginUserInfo?.userId ?: "anonymous"
        // Filtered by the same user id as the subject rows and ordered newest publishDate first,
        // so index 0 is the latest message.
        val subjectMessages = realm.where(SubjectMessage::class.java)
                .equalTo("subjectId", subjectId)
                .equalTo("userId", userId)
                .sort("publishDate", Sort.DESCENDING)
                .findAll()
        if (!subjectMessages.isEmpty()) {
            // Only index 0 is used to build the subtitle.
            val message = subjectMessages[0]?: return
            var title: String? = null
            // Type picks the title source: 1 uses the single card's title, 2 uses the multi-card
            // title and falls back to the first card's title, 3 uses the simple message, and 5
            // uses the cooperation order. Any other type clears the subtitle to an empty string.
            if (message.type == 1) {
                title = message.singleCard?.title
            } else if (message.type == 2) {
                title = if (!TextUtils.isEmpty(message.multiCard?.title)) {
                    message.multiCard?.title
                } else {
                    message.multiCard?.cards?.get(0)?.title
                }
            } else if (message.type == 3) {
                title = message.simpleMessage?.title
                if(TextUtils.isEmpty(title)){
                    title = message.simpleMessage?.content
                }
                // For these assistant codes the message content takes priority over its title.
                // These checks run after the title/content choice, and a later matching check
                // overrides an earlier one.
                if(realmSubject.code.orEmpty().contains("aiAssistant")){
                    title = if(!TextUtils.isEmpty(message.simpleMessage?.content)){
                        message.simpleMessage?.content
                    }else{
                        realmSubject.subTitle
                    }
                }
                if(realmSubject.code.orEmpty().contains("adviceAssistant")){
                    title = if(!TextUtils.isEmpty(message.simpleMessage?.content)){
                        message.simpleMessage?.content
                    }else{
                        // An empty advice message gets its default text written into the stored
                        // message, but the subtitle shown this time is the subject's current one.
                        message.simpleMessage?.content = activity?.getString(R.string.adviceAssistant)
                        realmSubject.subTitle
                    }
                }
                if(realmSubject.code.orEmpty().contains("tgAssistant")){
                    title = if(!TextUtils.isEmpty(message.simpleMessage?.content)){
                        message.simpleMessage?.content
                    }else{
                        message.simpleMessage?.content = activity?.getString(R.string.tgAssistant)
                        realmSubject.subTitle
                    }
                }
            }else if (message.type == 5) {
                val cooperationOrderMessage = message.cooperationOrderMessage
                // When a type-5 message has no order attached, title stays null and the subtitle
                // is cleared.
                if(cooperationOrderMessage != null) {
                    title = cooperationOrderMessage.title
                }
            } else {
                title = ""
            }
            // Replaces any subtitle and date carried over by the merge with those of the latest
            // message.
            realmSubject.subTitle = title
            realmSubject.publishDate = message.publishDate
        }
    }

    /**
     * 将本地保存的状态合并到接口返回的列表中，然后重新保存
     */
    private fun mergeSubjectRealms(subjectInfo: List<SubjectInfo>) {
        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        val userId = loginUserInfo?.userId ?: "anonymous"

        val subjectRealms = realm.where(SubjectRealm::class.java)
                .equalTo("userId", userId)
                .findAll()
        // Copying has to finish before the delete below, because it reads the stored rows that the
        // delete removes.
        if (subjectRealms != null) {
            for (subject in subjectInfo) {
                for (subjectRealm in subjectRealms) {
                    if (subject.id == subjectRealm.subjectId) {
                        // The server's mute wins unless it is 0. For example, server 0 and local 1
                        // keeps 1, while server 1 keeps 1 whatever is stored.
                        if (subject.mute == 0) {
                            subject.mute = subjectRealm.mute
                        }
                        // A stored type of 1 leaves the server's type in place; any other stored
                        // type replaces it.
                        if (subjectRealm.type != 1) {
                            subject.type = subjectRealm.type
                        }
                        subject.subTitle = subjectRealm.subTitle
                        subject.arrivedDate = subjectRealm.receiveDate
                        subject.publishDate= subjectRealm.publishDate
                        subject.unReadMessageCount = subjectRealm.unReadMessageCount
                        // A stored non-empty code wins over the server's code.
                        if(!TextUtils.isEmpty(subjectRealm.code)){
                            subject.code = subjectRealm.code
                        }
                    }
                }
            }
        }


        // Deletes and re-inserts in two separate transactions. Once the delete has run,
        // saveSubjectRealms finds no row and creates each subject with a new random primary key.
        realm.executeTransaction { realm -> deleteSubjectRealms(userId, realm) }

        persistSubjects(subjectInfo)
    }

    private fun deleteSubjectRealms(userId: String, realm: Realm) {
        realm.where(SubjectRealm::class.java)
                .equalTo("userId", userId)
                .findAll()?.deleteAllFromRealm()
    }

    /**
     * Unsubscribes before closing so a late response does not write through a closed Realm.
     */
    override fun onDestroy() {
        subscription?.unsubscribe()
        realm.close()
    }


}
