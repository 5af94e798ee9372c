/*
 * Shows a certification menu for the logged-in user, where each row opens a certification screen
 * for one type. The lawyer row and its divider stay visible only when the cached certification
 * type is -1 or 0. The companion `instance` holds the live activity from onCreate until its own
 * onDestroy.
 */
package com.quavoria.user.authenticate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.UserInfo
import com.quavoria.data.LoginUserInfo
import com.quavoria.user.LawyerCertifiactionActivity
import kotlinx.android.synthetic.main.activity_user_authenticate.*

class AuthenticateManagerActivity : BaseActivity() {
    // These codes are passed to UserAuthenticateActivity.start as the certification type.
    private val certificationJudge = 1 // 法官认证
    private val certificationProsecutor = 2 // 检察官认证
    private val certificationCounsel = 3 // 企业法务认证
    private val certificationLawScholar = 4 // 法律学者认证
    private val certificationOther = 99 // 其它认证


    companion object {
        //将当前的activity保存为静态对象，供其他类使用
        var instance: Activity? = null
    }

    private var userInfo: LoginUserInfo? = null
    private var selfUserInfo: UserInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_authenticate)
        initToolbar()
        supportActionBar?.setTitle("我要认证")
        instance = this
        // This must run before setListener, because the lawyer row's visibility depends on it.
        userInfo = UserSessionCache.getLoginUserInfo()
        setListener()
    }

    // 设置相关监听
    fun setListener() {
        // If userInfo or its type is null, both checks are false and the lawyer row is hidden. A
        // type such as 2 also hides it.
        if (userInfo?.certificationType?.equals(-1) == true || userInfo?.certificationType?.equals(0) == true) {

        } else {
            txt_lawyer.visibility = View.GONE
            line.visibility = View.GONE
        }
        txt_lawyer.setOnClickListener {
            startActivity(Intent(this, LawyerCertifiactionActivity::class.java))
        }
        txt_judge.setOnClickListener {
            UserAuthenticateActivity.start(this, "法官认证",certificationJudge)
        }
        txt_prosecutor.setOnClickListener {
            UserAuthenticateActivity.start(this, "检察官认证",certificationProsecutor)
        }
        txt_counsel.setOnClickListener {
            UserAuthenticateActivity.start(this, "企业法务认证",certificationCounsel)
        }
        txt_law_scholar.setOnClickListener {
            UserAuthenticateActivity.start(this, "法律学者",certificationLawScholar)
        }

        txt_other.setOnClickListener {
            UserAuthenticateActivity.start(this, "其他",certificationOther)
        }
    }

    override fun onDestroy() {
        // The identity check stops an older copy from clearing the `instance` that a newer copy
        // has already set.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

}
