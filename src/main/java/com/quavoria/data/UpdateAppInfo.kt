/*
 * Holds one optional PlatformAndroid value, which defaults to null when absent.
 */
package com.quavoria.data

data class UpdateAppInfo(var android: PlatformAndroid? = null)
