/*
 * isemuiVersion reflectively calls the hidden android.os.SystemProperties.get for
 * "ro.build.version.emui" and is true when it returns a non-empty string. Any reflection failure
 * is caught, so the property yields false instead of throwing.
 */
package com.quavoria.util

import android.text.TextUtils

object DeviceType {
    val isemuiVersion: Boolean
        get() {
            try {
                val clazz = Class.forName("android.os.SystemProperties")
                val method = clazz.getDeclaredMethod("get", String::class.java)
                val rom_version = method.invoke(clazz, "ro.build.version.emui") as String
                if (!TextUtils.isEmpty(rom_version)) {
                    return true
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: LinkageError) {
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reached when the property is empty or any lookup step failed.
            return false
        }
}
