/*
 * Stores several home-page and cooperation lists as JSON strings in the key-value store behind
 * MmkvUtils.mInstance and reads them back. Each list has a getter and a setter that share one
 * fixed string key. A setter serializes the list with Gson, or writes an empty string for null.
 * The matching getter turns a blank string back into null and otherwise parses the text into a
 * typed list. Nothing is held in memory here, so a getter returns only what its setter last wrote
 * under that key.
 */
package cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavoria.data.ArticleInfo
import com.quavoria.data.ColumnInfo
import com.quavoria.data.CooperationToolInfo
import com.quavoria.network.data.AppHomeEventDataResponse
import com.quavoria.network.data.CooperationEventDataResponse
import com.quavoria.network.data.CourseSearchResult
import com.quavoria.network.data.HomeOrderInfo
import com.quavoria.network.data.LiveRoomInfoResponse
import com.quavoria.util.MmkvUtils

object ListCache {
    /**
     * Every getter follows this pattern: read the key, return null for blank text, else parse. A
     * new Gson is built on each call.
     */
    fun getColumnList(): List<ColumnInfo>? {
        val json = MmkvUtils.mInstance.decodeString("CACHE_COLUMN_LIST")
        // A null list is saved as "", so this check is what turns it back into null. Text holding
        // only spaces is treated the same way.
        if (json.isBlank()) {
            return null
        }
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop.
        // Gson therefore builds ColumnInfo objects rather than generic maps.
        return Gson().fromJson(json, object : TypeToken<List<ColumnInfo>>() {}.type)
    }

    fun getCooperationBanner(): List<CooperationEventDataResponse>? {
        val json = MmkvUtils.mInstance.decodeString("CACHE_COOPERATION_BANNER")
        if (json.isBlank()) {
            return null
        }
        return Gson().fromJson(json, object : TypeToken<List<CooperationEventDataResponse>>() {}.type)
    }

    fun getHomeArticles(): List<ArticleInfo>? {
        val json = MmkvUtils.mInstance.decodeString("CACHE_HOME_ARTICLE")
        if (json.isBlank()) {
            return null
        }
        return Gson().fromJson(json, object : TypeToken<List<ArticleInfo>>() {}.type)
    }

    /**
     * Banners and navigation share the element type AppHomeEventDataResponse but sit under
     * separate keys, so each overwrites only its own list.
     */
    fun getHomeBanners(): List<AppHomeEventDataResponse>? {
        val json = MmkvUtils.mInstance.decodeString("CACHE_HOME_BANNER")
        if (json.isBlank()) {
            return null
        }
        return Gson().fromJson(json, object : TypeToken<List<AppHomeEventDataResponse>>() {}.type)
    }

    fun getHomeCourses(): List<CourseSearchResult>? {
        val json = MmkvUtils.mInstance.decodeString("CACHE_HOME_COURSE")
        if (json.isBlank()) {
            return null
        }
        return Gson().fromJson(json, object : TypeToken<List<CourseSearchResult>>() {}.type)
    }

    fun getHomeNavigation(): List<AppHomeEventDataResponse>? {
        val json = MmkvUtils.mInstance.decodeString("CACHE_HOME_NAVIGATION")
        if (json.isBlank()) {
            return null
        }
        return Gson().fromJson(json, object : TypeToken<List<AppHomeEventDataResponse>>() {}.type)
    }

    fun getHomeCooperation(): List<HomeOrderInfo>? {
        val json = MmkvUtils.mInstance.decodeString("CACHE_HOME_COOPERATION")
        if (json.isBlank()) {
            return null
        }
        return Gson().fromJson(json, object : TypeToken<List<HomeOrderInfo>>() {}.type)
    }

    fun getHomeLive(): List<LiveRoomInfoResponse>? {
        val json = MmkvUtils.mInstance.decodeString("CACHE_HOME_LIVE")
        if (json.isBlank()) {
            return null
        }
        return Gson().fromJson(json, object : TypeToken<List<LiveRoomInfoResponse>>() {}.type)
    }

    fun getCooperationTools(): List<CooperationToolInfo>? {
        // This key is lower case, unlike the other keys. The setter must write exactly the same
        // string or this getter never finds the data.
        val json = MmkvUtils.mInstance.decodeString("cache_tools_list")
        if (json.isBlank()) {
            return null
        }
        return Gson().fromJson(json, object : TypeToken<List<CooperationToolInfo>>() {}.type)

    }

    /**
     * Every setter follows this pattern. Writing "" for null clears the entry in a form its getter
     * reports as null. An empty list is stored as "[]", which reads back as an empty list rather
     * than null.
     */
    fun setColumnList(list: List<ColumnInfo>?) {
        if (list == null) {
            MmkvUtils.mInstance.encode("CACHE_COLUMN_LIST", "")
        } else {
            MmkvUtils.mInstance.encode("CACHE_COLUMN_LIST", Gson().toJson(list))
        }
    }

    fun setCooperationBanner(list: List<CooperationEventDataResponse>?) {
        if (list == null) {
            MmkvUtils.mInstance.encode("CACHE_COOPERATION_BANNER", "")
        } else {
            MmkvUtils.mInstance.encode("CACHE_COOPERATION_BANNER", Gson().toJson(list))
        }
    }

    fun setHomeArticles(list: List<ArticleInfo>?) {
        if (list == null) {
            MmkvUtils.mInstance.encode("CACHE_HOME_ARTICLE", "")
        } else {
            MmkvUtils.mInstance.encode("CACHE_HOME_ARTICLE", Gson().toJson(list))
        }
    }

    fun setHomeBanners(list: List<AppHomeEventDataResponse>?) {
        if (list == null) {
            MmkvUtils.mInstance.encode("CACHE_HOME_BANNER", "")
        } else {
            MmkvUtils.mInstance.encode("CACHE_HOME_BANNER", Gson().toJson(list))
        }
    }

    fun setHomeCourses(list: List<CourseSearchResult>?) {
        if (list == null) {
            MmkvUtils.mInstance.encode("CACHE_HOME_COURSE", "")
        } else {
            MmkvUtils.mInstance.encode("CACHE_HOME_COURSE", Gson().toJson(list))
        }
    }

    fun setHomeNavigation(list: List<AppHomeEventDataResponse>?) {
        if (list == null) {
            MmkvUtils.mInstance.encode("CACHE_HOME_NAVIGATION", "")
        } else {
            MmkvUtils.mInstance.encode("CACHE_HOME_NAVIGATION", Gson().toJson(list))
        }
    }

    fun setHomeCooperation(list: List<HomeOrderInfo>?) {
        if (list == null) {
            MmkvUtils.mInstance.encode("CACHE_HOME_COOPERATION", "")
        } else {
            MmkvUtils.mInstance.encode("CACHE_HOME_COOPERATION", Gson().toJson(list))
        }
    }

    fun setHomeLive(list: List<LiveRoomInfoResponse>?) {
        if (list == null) {
            MmkvUtils.mInstance.encode("CACHE_HOME_LIVE", "")
        } else {
            MmkvUtils.mInstance.encode("CACHE_HOME_LIVE", Gson().toJson(list))
        }
    }

    /**
     * Writes the key that getCooperationTools reads; the two literals must stay identical.
     */
    fun setCooperationTools(list: List<CooperationToolInfo>?) {
        if (list == null) {

            MmkvUtils.mInstance.encode("cache_tools_list", "")
        } else {
            MmkvUtils.mInstance.encode("cache_tools_list", Gson().toJson(list))
        }
    }
}
