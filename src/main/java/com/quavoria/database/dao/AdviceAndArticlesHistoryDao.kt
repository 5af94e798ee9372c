/*
 * Keeps two lists of history strings in Realm, one for advice and one for articles. Each row is
 * keyed by the time it was saved, in milliseconds, and both lists are read back newest first.
 * Advice history is capped by dropping the oldest row once there are more than ten. Article
 * history instead removes any earlier row with the same text before inserting, so a repeated entry
 * moves to the top.
 */
package com.quavoria.database.dao

import com.quavoria.database.model.AdviceHistory
import com.quavoria.database.model.ArticlesHistory
import io.realm.Realm
import io.realm.Sort

class AdviceAndArticlesHistoryDao(realm: Realm) : BaseDao(realm) {

    fun saveHistory(content: String) {
        realm.executeTransaction {
            // The primary key is the current time in milliseconds, so two saves must not fall in
            // the same millisecond.
            val adviceHistory = realm.createObject(AdviceHistory::class.java, System.currentTimeMillis())
            adviceHistory.historyItem = content
        }

        val histories = realm.where(AdviceHistory::class.java).findAll()
        // The count is taken after the insert, so an eleventh row triggers exactly one deletion
        // and leaves ten.
        if ((histories?.size ?: 0) > 10) {
            realm.executeTransaction {
                // Drop the oldest entry
                val result =
                    realm.where(AdviceHistory::class.java).findAll()
                        .sort("currentDate", Sort.DESCENDING)
                // With descending sort, the last index holds the smallest timestamp, which is the
                // oldest row.
                val resultTemp = result.get(result.size - 1)
                resultTemp?.deleteFromRealm()
            }
        }
    }

    fun findHistory(): MutableList<String> {
        val results = mutableListOf<String>()

        val histories =
            realm.where(AdviceHistory::class.java).findAll()
                .sort("currentDate", Sort.DESCENDING)

        for (adviceHistory in histories) {
            // A row with a null historyItem throws here, whereas findArticleHistory substitutes an
            // empty string.
            val historyItem = adviceHistory.historyItem!!
            results.add(historyItem)
        }

        return results
    }

    fun deleteHistory() {
        val histories = realm.where(AdviceHistory::class.java).findAll()

        realm.executeTransaction {
            histories.deleteAllFromRealm()
        }

    }

    fun saveArticleHistory(content: String) {
        realm.executeTransaction {
            val historyResult =
                realm.where(ArticlesHistory::class.java).findAll()
            // Every row with identical text is removed, in a transaction separate from the insert
            // that follows.
            for (result in historyResult) {
                if (result.historyItem == content) {
                    result.deleteFromRealm()
                }
            }
        }
        realm.executeTransaction {
            val articlesHistory = realm.createObject(ArticlesHistory::class.java, System.currentTimeMillis())
            articlesHistory.historyItem = content
        }
    }

    fun findArticleHistory(): MutableList<String> {
        val results = mutableListOf<String>()

        val histories =
            realm.where(ArticlesHistory::class.java).findAll()
                .sort("currentDate", Sort.DESCENDING)

        for (articlesHistory in histories) {
            val historyItem = articlesHistory.historyItem ?: ""
            results.add(historyItem)
        }

        return results
    }

    fun deleteArticleHistory() {
        val histories = realm.where(ArticlesHistory::class.java).findAll()

        realm.executeTransaction {
            histories.deleteAllFromRealm()
        }

    }

}
