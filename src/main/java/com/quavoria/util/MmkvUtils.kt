/*
 * Wraps the default MMKV key-value store behind typed read and write calls. The store handle sits
 * in the companion object and is set only when an instance is built, so callers must go through
 * mInstance first. Any read or write before that throws, because the lateinit field is still
 * unset. Reads fall back to false, zero, an empty string or an empty set when a key is absent.
 * Writes pick a storage call by the value's runtime type.
 */
package com.quavoria.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.util.Collections

class MmkvUtils {

    companion object {
        /**
         * Shared by every instance, and reassigned on each construction. Left unset until the
         * first MmkvUtils is created.
         */
        private lateinit var mv: MMKV

        const val CITY_INFO_LOCAL = "city_info_local"
        const val WS_SPLASH = "WS_SPLASH"
        const val WS_FULL_USER_INFO = "ws_full_user_info"
        const val CACHE_COLUMN_LIST = "CACHE_COLUMN_LIST"/*首页顶部导航*/
        const val CACHE_HOME_COURSE = "CACHE_HOME_COURSE"/*首页课程*/
        const val CACHE_HOME_LIVE = "CACHE_HOME_LIVE"
        const val CACHE_HOME_BANNER = "CACHE_HOME_BANNER"/*首页Banner*/
        const val CACHE_HOME_COOPERATION = "CACHE_HOME_COOPERATION"/*首页合作伙伴*/
        const val CACHE_COOPERATION_BANNER = "CACHE_COOPERATION_BANNER"/*首页合作伙伴Banner*/
        const val CACHE_HOME_ARTICLE = "CACHE_HOME_ARTICLE"/*首页文章*/
        const val CACHE_HOME_NAVIGATION = "CACHE_HOME_NAVIGATION"/*首页悬浮菜单 消息*/
        const val LAUNCH_AD = "launchAdInfo"/*启动广告*/
        const val MESSAGE_CENTER_PUSH_SWITCH_CLOSE = "message_center_push_switch_close"/*消息中心推送开关是否关闭*/
        const val CACHE_TOOLS_LIST = "cache_tools_list"/*工具列表*/

        /**
         * Synchronized lazy init runs the constructor once, even if threads race on first access.
         * That first access is also what assigns mv.
         */
        val mInstance: MmkvUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { MmkvUtils() }
    }


    init {
        // The MMKV library must already be initialised before defaultMMKV is called.
        mv = MMKV.defaultMMKV()
    }

    /**
     * 清空所有数据
     */
    fun clearAll() {
        mv.clearAll()
    }

    fun decodeBoolean(key: String?): Boolean {
        return mv.decodeBool(key, false)
    }

    fun decodeBytes(key: String?): ByteArray? {
        return mv.decodeBytes(key)
    }

    fun decodeDouble(key: String?): Double {
        return mv.decodeDouble(key, 0.0)
    }

    fun decodeFloat(key: String?): Float {
        return mv.decodeFloat(key, 0.0f)
    }

    fun decodeInt(key: String?): Int {
        return mv.decodeInt(key, 0)
    }

    fun decodeLong(key: String?): Long {
        return mv.decodeLong(key, 0L)
    }


    fun decodeParcelable(key: String?): Parcelable? {
        return mv.decodeParcelable(key, null)
    }

    fun decodeString(key: String?): String {
        // The library's string getter is nullable even when given a default, so the elvis below is
        // what keeps the return non-null.
        val decodeString = mv.decodeString(key, "")
        return decodeString ?: ""
    }

    fun decodeStringSet(key: String?): MutableSet<String>? {
        // An absent key gives an empty set, but the library signature still allows null.
        return mv.decodeStringSet(key, Collections.emptySet())
    }


    /**
     * Each branch smart-casts the value, so the matching typed encode overload is chosen. A Short,
     * Char or any other object takes the last branch.
     */
    fun encode(key: String?, `object`: Any) {
        if (`object` is String) {
            mv.encode(key, `object`)
        } else if (`object` is Int) {
            mv.encode(key, `object`)
        } else if (`object` is Boolean) {
            mv.encode(key, `object`)
        } else if (`object` is Float) {
            mv.encode(key, `object`)
        } else if (`object` is Long) {
            mv.encode(key, `object`)
        } else if (`object` is Double) {
            mv.encode(key, `object`)
        } else if (`object` is ByteArray) {
            mv.encode(key, `object`)
        } else {
            // Unlisted types are stored as text. For example, a Short 5 is saved as "5" and is
            // read back with decodeString, not decodeInt.
            mv.encode(key, `object`.toString())
        }
    }
    fun encodeParcelable(key: String?, parcelable: Parcelable?) {
        mv.encode(key, parcelable)
    }

    fun encodeSet(key: String?, sets: MutableSet<String>?) {
        mv.encode(key, sets)
    }

    fun removeKey(key: String?) {
        mv.removeValueForKey(key)
    }

}
