/*
 * Shows a contact screen that sets the toolbar title, writes the app version into a text view,
 * makes one text view's links tappable and wires two text views to open an email composer. Each
 * email tap first asks the package manager whether any activity handles the SENDTO intent and
 * shows a toast instead of starting it when none does.
 */
package com.quavoria.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import extension.getVersionName
import org.jetbrains.anko.toast

class ContactUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        setUpToolbar()
        supportActionBar?.title = "联系示例"
        // initView looks views up by id, so it must run after setContentView has inflated the
        // layout.
        initView()

    }

    fun initView() {
        // If getVersionName returns 1.2.0, the view shows V1.2.0.
        val version = "V" + getVersionName()
        val appVersion = findViewById<TextView>(R.id.tv_version)
        appVersion.text = version

        val tv_click = findViewById<TextView>(R.id.aboutUs3)
        // Without LinkMovementMethod, link spans in this text are drawn but do not respond to
        // taps.
        tv_click.movementMethod = LinkMovementMethod.getInstance()

        findViewById<TextView>(R.id.aboutUs2).setOnClickListener {
            val data = Uri.parse("mailto:tougao@company.example")
            val intent = Intent(Intent.ACTION_SENDTO, data)
            // startActivity throws ActivityNotFoundException when nothing handles the intent, so
            // the list of handlers is checked first.
            if (packageManager.queryIntentActivities(intent, 0).size > 0) {
                startActivity(intent)
            } else {
                this.toast("没有发现相关应用")
            }

        }
        findViewById<TextView>(R.id.aboutUs4).setOnClickListener {
            val data = Uri.parse("mailto:service@company.example")
            val intent = Intent(Intent.ACTION_SENDTO, data)
            if (packageManager.queryIntentActivities(intent, 0).size > 0) {
                startActivity(intent)
            } else {
                this.toast("没有发现相关应用")
            }

        }
    }

}
