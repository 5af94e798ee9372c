/*
 * Context extensions report the app's and the device's identity: a stored random UUID, the package
 * name, the version name and code, a device identifier and a device description string. Several of
 * them depend on the READ_PHONE_STATE grant and fall back to fixed strings or to values created
 * locally. Those local values are stored through PreferencesUtils, so later calls return the same
 * value.
 */
package extension

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.quavoria.core.WSConstant
import com.quavoria.util.PreferencesUtils
import com.quavoria.util.RandomUtil
import java.util.UUID


/**
 * Creates a random UUID the first time and saves it under leanCloudUuidKey; later calls return the
 * saved value as long as the preference is not empty.
 */
fun Context.getUniqueId(): String {
    var id = PreferencesUtils.getStringPreference(this, WSConstant.instance.leanCloudUuidKey)
    if (TextUtils.isEmpty(id)) {
        id = UUID.randomUUID().toString()
        PreferencesUtils.setPreference(this, WSConstant.instance.leanCloudUuidKey, id)
    }
    return id
}

/**
 * Returns the fixed placeholder unless READ_PHONE_STATE is granted and the package lookup
 * succeeds.
 */
fun Context.getAppPackageName(): String {
    var result = "com.example.app"
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        try {
            result = packageManager.getPackageInfo(packageName, 0).packageName
        } catch (e: PackageManager.NameNotFoundException) {
        }

    }
    return result
}

/**
 * Returns the installed versionName, or the fixed fallback when the lookup fails or versionName is
 * null.
 */
fun Context.getVersionName(): String {
    var result = "9.9.7"
    try {
        result = packageManager.getPackageInfo(packageName, 0).versionName ?: result
    } catch (e: PackageManager.NameNotFoundException) {
    }

    return result
}

/**
 * When agree_privacy is set and READ_PHONE_STATE is granted, it uses the telephony device ID and
 * falls back to ANDROID_ID if that is empty. Otherwise, or on any exception such as a
 * SecurityException from deviceId, it uses a RandomUtil.generateMixString(64) value that is
 * created once and stored under device_id.
 */
fun Context.getDeviceIdentifier(): String {
    var result: String
    try {
        if (PreferencesUtils.getPreferenceBoolean(this, "agree_privacy", false)
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            result = tm.deviceId ?: ""
            if (TextUtils.isEmpty(result)) {
                result = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
            }
        } else {
            result = PreferencesUtils.getStringPreference(this, "device_id")
            if (TextUtils.isEmpty(result)) {
                result = RandomUtil.generateMixString(64)
                PreferencesUtils.setPreference(this, "device_id", result)
            }
        }
    } catch (e: Exception) {
        result = PreferencesUtils.getStringPreference(this, "device_id")
        if (TextUtils.isEmpty(result)) {
            result = RandomUtil.generateMixString(64)
            PreferencesUtils.setPreference(this, "device_id", result)
        }
    }

    return result
}

/**
 * Output has the form Android_<SDK>-<width>*<height>-<brand>_<model> with dashes in the model
 * turned into underscores; e.g. API 30, 1080×2340, brand "abc", model "X-1" gives
 * "Android_30-1080*2340-abc_X_1". Without READ_PHONE_STATE it returns only "Android".
 */
fun Context.getDeviceInfo(): String {
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        val apiVerson = Build.VERSION.SDK_INT
        val windowManager =
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val width = display.width
        val height = display.height

        val brand = Build.BRAND
        val model = Build.MODEL

        return "Android_" + apiVerson + "-" + width + "*" + height + "-" + brand + "_" + model.replace(
            '-',
            '_'
        )
    } else {
        return "Android"
    }
}

fun Context.getVersionCode(): Long {
    var result: Long = 0
    try {
        result = packageManager.getPackageInfo(packageName, 0).run {
            // Uses longVersionCode on API 28 (P) and above and the int versionCode widened to Long
            // below that; a failed lookup leaves 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode.toLong()
        }
    } catch (e: PackageManager.NameNotFoundException) {
    }

    return result
}
