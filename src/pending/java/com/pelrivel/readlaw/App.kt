package com.pelrivel.readlaw

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.orhanobut.logger.Logger
import com.quavoria.util.PreferencesUtils
import kotlin.properties.Delegates

class App : MultiDexApplication() {
    companion object {
        /**
         * Reading either property before onCreate assigns it throws IllegalStateException.
         */
        var context: Context by Delegates.notNull()

        var instance: App by Delegates.notNull()
    }

    private var initialized = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        context = applicationContext
        Logger.addLogAdapter(com.orhanobut.logger.a_2())
        // MainActivity is started from here only once the stored privacy flag is true; it defaults
        // to false.
        if (PreferencesUtils.getPreferenceBoolean(this, "agree_privacy", false)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
