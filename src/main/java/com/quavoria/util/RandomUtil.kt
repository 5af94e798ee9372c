package com.quavoria.util

import java.security.SecureRandom

/**
 * Random strings for file names and for the stored device id.
 */
object RandomUtil {
    private const val LETTERS_AND_DIGITS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private const val LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val random = SecureRandom()

    /** [length] letters and digits. */
    @JvmStatic
    fun generateString(length: Int): String = pick(LETTERS_AND_DIGITS, length)

    /** [length] letters only. */
    @JvmStatic
    fun generateMixString(length: Int): String = pick(LETTERS, length)

    private fun pick(chars: String, length: Int): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append(chars[random.nextInt(chars.length)]) }
        return sb.toString()
    }
}
