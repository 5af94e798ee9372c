/*
 * Upgrades a stored Realm schema one step at a time, starting from the version the database was
 * saved at. Each block checks a running version counter, applies that step's changes and
 * increments the counter, so a database at version 3 runs steps 3 through 11 in one call. Steps
 * find classes by name, so a rename in an earlier step fixes the name that later steps must use;
 * for example, "Topic" becomes "SubjectRealm" in step 1 and is addressed that way from step 4 on.
 * The step 6 backfill reads the logged-in user from UserSessionCache, so its result depends on
 * session state when the migration runs.
 */
package com.quavoria.database

import com.quavoria.core.UserSessionCache
import io.realm.DynamicRealm
import io.realm.RealmMigration

class WsRealMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        realm?.let {
            val schema = realm.schema
            // The steps are separate ifs rather than else-ifs, so advancing this local copy lets
            // one call chain through every remaining step; newVersion is never read.
            var version = oldVersion

            if (version == 0L) {
                // Every lookup uses a safe call, so a class missing from the schema is skipped
                // silently instead of failing the migration.
                schema.get("Topic")?.removeField("a")

                version++
            }

            if (version == 1L) {
                schema.get("Topic")?.renameField("title", "subTitle")
                schema.get("Topic")?.addField("publishDate", String::class.java)
                schema.get("Topic")?.addField("receiveDate", String::class.java)
                schema.get("Topic")?.addField("unReadMessageCount", Int::class.javaPrimitiveType)
                // The class is renamed only after its field edits, because those edits still look
                // it up as "Topic".
                schema.rename("Topic", "SubjectRealm")

                schema.get("TopicMessage")?.addPrimaryKey("id")
                schema.get("TopicMessage")?.renameField("topicId", "subjectId")
                schema.get("TopicMessage")?.addField("receiveDate", String::class.java)
                schema.rename("TopicMessage", "SubjectMessage")

                schema.get("TopicSimpleMessage")?.removeField("id")
                schema.get("TopicSimpleMessage")?.renameField("image", "imageUrl")
                schema.rename("TopicSimpleMessage", "SubjectSimpleMessage")

                schema.get("TopicCardMessage")?.removeField("id")
                schema.rename("TopicCardMessage", "SubjectCardMessage")

                schema.get("TopicMultiCardMessage")?.removeField("id")
                schema.rename("TopicMultiCardMessage", "SubjectMultiCardMessage")

                version++
            }

            if (version == 2L) {
                schema.create("JudgementReaded")
                schema.get("JudgementReaded")?.addField("judgementId", String::class.java)
                schema.get("JudgementReaded")?.addField("readed", Boolean::class.javaPrimitiveType)

                schema.create("RegulationReaded")
                schema.get("RegulationReaded")?.addField("regulationId", String::class.java)
                schema.get("RegulationReaded")?.addField("readed", Boolean::class.javaPrimitiveType)

                version++
            }

            if (version == 3L) {
                // create returns the new class schema, so fields are added to it directly. It is
                // then linked into SubjectMessage as an object field.
                val cooperationOrderMessage =
                    schema.create("SubjectCooperationOrderMessage")
                cooperationOrderMessage.addField("title", String::class.java)
                cooperationOrderMessage.addField("content", String::class.java)
                cooperationOrderMessage.addField("orderId", String::class.java)
                cooperationOrderMessage.addField("orderType", Int::class.java)
                schema.get("SubjectMessage")
                    ?.addRealmObjectField("cooperationOrderMessage", cooperationOrderMessage)


                version++
            }

            if (version == 4L) {
                schema.get("SubjectRealm")?.addField("sortPriority", Int::class.java)

                version++
            }

            if (version == 5L) {
                schema.create("ApplicantInfoRealm")
                schema.get("ApplicantInfoRealm")?.addField("orderType", Int::class.java)
                schema.get("ApplicantInfoRealm")?.addField("userId", String::class.java)
                schema.get("ApplicantInfoRealm")?.addField("applyPrice", String::class.java)
                schema.get("ApplicantInfoRealm")?.addField("receiptInclude", String::class.java)
                schema.get("ApplicantInfoRealm")?.addField("deliveryCostInclude", String::class.java)
                schema.get("ApplicantInfoRealm")?.addField("adminAndReplicationCostInclude", String::class.java)
                schema.get("ApplicantInfoRealm")?.addField("transportationInclude", String::class.java)
                schema.get("ApplicantInfoRealm")?.addField("remark", String::class.java)


                version++
            }

            // Existing rows are assigned to the logged-in user, or to "anonymous" when nobody is logged in
            val currentUserId = UserSessionCache.loginUserInfo?.userId ?: "anonymous"

            if (version == 6L) {
                // Each existing row gets the current user and a copy of its own "id" in the new
                // subjectId field, so old rows keep their identity under the new field.
                schema.get("SubjectRealm")
                    ?.addField("userId", String::class.java)
                    ?.addField("subjectId", String::class.java)
                    ?.transform { obj ->
                        obj.set("userId", currentUserId)
                        obj.set("subjectId", obj.getString("id"))
                    }

                // Same backfill as above: messageId takes each row's existing "id".
                schema.get("SubjectMessage")
                    ?.addField("userId", String::class.java)
                    ?.addField("messageId", String::class.java)
                    ?.transform { obj ->
                        obj.set("userId", currentUserId)
                        obj.set("messageId", obj.getString("id"))
                    }

                version++
            }

            if (version == 7L) {
                schema.get("SubjectRealm")?.addField("code", String::class.java)

                version++
            }

            if (version == 8L) {
                schema.create("CommentDraft")
                schema.get("CommentDraft")?.addField("articleId", String::class.java)
                schema.get("CommentDraft")?.addField("content", String::class.java)

                version++
            }

            if (version == 9L) {
                schema.get("SubjectSimpleMessage")?.addField("goUrl", String::class.java)

                // "from" is added as a boxed Integer and then made required, and the transform
                // writes 1 into every existing row.
                schema.get("SubjectSimpleMessage")
                    ?.addField("from", Int::class.javaObjectType)
                    ?.setNullable("from", false)
                    ?.transform { obj ->
                        obj.set("from", 1)
                    }

                version++
            }

            if (version == 10L) {
                schema.create("AdviceHistory")
                // String()::class.java resolves to the same String class as String::class.java.
                schema.get("AdviceHistory")?.addField("historyItem", String()::class.java)
                // currentDate is a boxed Long and serves as the primary key; the history DAO
                // stores System.currentTimeMillis() in it.
                schema.get("AdviceHistory")?.addField("currentDate", Long::class.javaObjectType)?.addPrimaryKey("currentDate")

                schema.create("ArticlesHistory")
                schema.get("ArticlesHistory")?.addField("historyItem", String()::class.java)
                schema.get("ArticlesHistory")?.addField("currentDate", Long::class.javaObjectType)?.addPrimaryKey("currentDate")

                version++
            }

            // Unlike the earlier steps, this one does not advance version, so a step added after
            // it would not run in the same pass without that increment.
            if(version == 11L) {
                schema.get("SubjectMessage")?.addField("messageClicked", Boolean::class.java)
            }
        }
    }
}
