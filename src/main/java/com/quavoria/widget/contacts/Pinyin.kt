package com.quavoria.widget.contacts

import com.github.promeg.pinyinhelper.Pinyin
import com.quavoria.data.ContactInfo

/** Pinyin of one character: uppercase pinyin for a Chinese character, else the character itself. */
object PinyinUtil {
    fun toPinyin(c: Char): String? = Pinyin.toPinyin(c)
}

/** Index letter of a name's first character: A-Z, or "#" for anything else. */
object PinyinHelper {
    fun getFirstLetter(c: Char): String {
        val first = Pinyin.toPinyin(c).firstOrNull()?.toUpperCase() ?: return "#"
        return if (first in 'A'..'Z') first.toString() else "#"
    }
}

/** Orders contacts by sortKey, with the "#" group last. */
class PinyinComparator : Comparator<ContactInfo> {
    override fun compare(o1: ContactInfo, o2: ContactInfo): Int {
        val k1 = o1.sortKey ?: "#"
        val k2 = o2.sortKey ?: "#"
        return when {
            k1.startsWith("#") && !k2.startsWith("#") -> 1
            !k1.startsWith("#") && k2.startsWith("#") -> -1
            else -> k1.compareTo(k2)
        }
    }
}
