package com.quavoria.util

import java.security.MessageDigest

/** The MD5 digest of the text's UTF-8 bytes, as 32 hex digits (upper case). */
fun md5(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02X".format(it) }
