/*
 * Collects a lawyer's practice-licence number and firm name and submits them with the name,
 * province, city and email taken from the launching Intent. setListener wires two inputs: a text
 * watcher that fetches firm-name suggestions from the server for the autocomplete field, and the
 * submit button. Submitting validates locally and then calls authentication. On success the
 * activity refreshes the cached user info and checks for possibly matching profiles, which decides
 * the next screen. Both stored subscriptions are cancelled in onDestroy, and the activity
 * registers and unregisters itself with CacheActivity.
 */
package com.quavoria.user.certification

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import app.binding.CertificationStepTwoBinding

import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CacheActivity
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.victory.knowledge.advice.AdviceOrderDetailActivity

import org.greenrobot.eventbus.EventBus

import rx.Subscription

/**
 *律师认证第二步
 */
class LawyerCertificationStepTwoActivity : BaseActivity() {
    /**
     * Holds only the latest firm-name lookup; each text change unsubscribes the previous one, so
     * results from older text are no longer delivered.
     */
    private var searchSubscription: Subscription? = null
    private var lawFirmAdapter: LawFirmAdapter? = null
    var realName: String? = null
    var provinceId: String? = null
    var cityId: String? = null
    var email: String? = null //邮箱
    private var licenseNumber: String? = null //执业证号

    private var firmName: String? = null //执业机构
    private lateinit var binding: CertificationStepTwoBinding
    private var progressDialog: ProgressDialog? = null
    var subscription: Subscription? = null

    private fun loadProfiles() {
        // With any profiles returned, they go to ProfileRelatedActivity as JSON in the
        // "profilesMaybeMe" extra and this activity finishes. With none, the certificationChosen
        // flag picks between closing the cached activities and opening MainActivity.
        subscription = RestClient.get().profilesMaybeMe()
                .subscribe({ profileInfos ->
                    if (profileInfos.isNotEmpty()) {
                        val intent = Intent(this@LawyerCertificationStepTwoActivity, ProfileRelatedActivity::class.java)
                        val gson = Gson()
                        intent.putExtra("profilesMaybeMe", gson.toJson(profileInfos))
                        startActivity(intent)
                        finish()
                    } else {
                        if (AdviceOrderDetailActivity.certificationChosen) {
                            // The flag is cleared before acting, so it affects only this one pass.
                            AdviceOrderDetailActivity.certificationChosen = false
                            EventBus.getDefault().post(RxBusUpdateResult("message_login", null))
                            CacheActivity.finishActivity()
                        } else {
                            startActivity(Intent(this@LawyerCertificationStepTwoActivity, MainActivity::class.java))
                        }
                    }

                },
                        { throwable -> logQuavoRiaError(throwable) })
    }

    /**
     * Only QuavoRiaThrowable is printed; any other error passes silently.
     */
    private fun logQuavoRiaError(throwable: Throwable) {
        if (throwable is QuavoRiaThrowable) {
            throwable.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CertificationStepTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("执业信息")

        // These extras are forwarded unchanged to the authentication call; a missing extra becomes
        // null.
        realName = intent.getStringExtra("realName")
        provinceId = intent.getStringExtra("provinceId")
        cityId = intent.getStringExtra("cityId")
        email = intent.getStringExtra("email")

        // Registering lets CacheActivity.finishActivity in loadProfiles close this screen together
        // with the other cached ones.
        CacheActivity.addActivity(this)
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending profile and suggestion requests so their callbacks no longer run against
        // the destroyed activity.
        subscription?.unsubscribe()
        searchSubscription?.unsubscribe()
        CacheActivity.finishSingleActivity(this)
    }

    /**
     * 刷新当前用户信息
     */
    private fun refreshSelfUserInfo() {
        // The !! throws if no login user or user id is cached. On success the full info is cached
        // and the cached certificationType is set to 0.
        RestClient.get().selfUserInfo(UserSessionCache.loginUserInfo?.hanukkahUserId!!)
                .subscribe({ fullUserInfo ->
                    UserSessionCache.fullUserInfo = fullUserInfo
                    //认证过的更新现有用户缓存中的认证状态
                    UserSessionCache.loginUserInfo?.certificationType = 0

                }, { throwable -> ignoreError(throwable) })
    }

    /**
     * Refresh failures are swallowed, so the cached user info stays as it was.
     */
    private fun ignoreError(throwable: Throwable) {

    }



    fun setListener() {
        lawFirmAdapter = LawFirmAdapter(this)
        binding.etLicenseAgency.setAdapter(lawFirmAdapter)
        // Suggestions may drop down after a single typed character.
        binding.etLicenseAgency.threshold = 1
        binding.etLicenseAgency.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (searchSubscription != null) {
                    searchSubscription?.unsubscribe()
                }
                // Every change sends the whole current text; an empty result leaves the previous
                // suggestions in place.
                searchSubscription = RestClient.get()
                        .lawFirmAhead(s.toString())
                        .subscribe({ firmNames ->
                            if (firmNames.isNotEmpty()) {
                                lawFirmAdapter?.updateFirmNames(firmNames as MutableList<String>)
                                binding.etLicenseAgency.setAdapter(lawFirmAdapter)
                                lawFirmAdapter?.notifyDataSetChanged()
                            }
                        }, { throwable -> logQuavoRiaError(throwable) })
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding.btnSubmit.setOnClickListener { v -> onSubmitClick(v) }
    }

    private fun onSubmitClick(v: View) {
        firmName = binding.etLicenseAgency.text.toString().trim()
        licenseNumber = binding.etLicenseNumber.text.toString().trim()
        // Only the trimmed length is checked: it must be exactly 17. For example, a 16-character
        // number fails until a leading "0" is added. The licence is checked before the firm, so
        // only one toast shows per tap.
        if (licenseNumber?.length != 17) {
            FixedToastUtils.show(App.appContext(), "请填写17位执业证号,如是实习律师,请在执业证号前加“0”补全至17位数")
            return
        }
        if (TextUtils.isEmpty(firmName)) {
            FixedToastUtils.show(App.appContext(), "填写执业机构")
            return
        }

        val progressTitle = getString(R.string.progress_please_wait)
        progressDialog = DialogUtil.showProgressDialog(this, progressTitle, null)
        // The progress dialog stays up until one of the two callbacks dismisses it.
        RestClient.get()
                 .authentication(realName,cityId,provinceId,licenseNumber, firmName, null, null, email, null, null)
                 .subscribe({ o -> onAuthenticationSuccess(o) }, { throwable -> onAuthenticationError(throwable) })
    }

    /**
     * The refresh and the profile lookup are both started here without waiting on each other, so
     * navigation in loadProfiles may happen before the cache update arrives.
     */
    private fun onAuthenticationSuccess(o: Any?) {
        FixedToastUtils.show(App.appContext(), "认证成功")
        if (!isFinishing) {
            progressDialog?.dismiss()
        }
        refreshSelfUserInfo()
        loadProfiles()
    }

    private fun onAuthenticationError(throwable: Throwable) {
        if (!isFinishing) {
            progressDialog?.dismiss()
        }

        // Only QuavoRiaThrowable carries a message for the user. Other errors just close the dialog.
        if (throwable is QuavoRiaThrowable) {
            FixedToastUtils.show(App.appContext(), throwable.msg)
        }
    }

    /**
     * Does no local matching: performFiltering returns the current list whatever the constraint,
     * so the dropdown shows exactly the last server result.
     */
    class LawFirmAdapter(private val context: Context) : BaseAdapter(), Filterable {
        private var firmNames: MutableList<String>? = ArrayList()

        /**
         * A non-empty list replaces the held reference and notifies. A null or empty list clears
         * the old one without notifying.
         */
        fun updateFirmNames(firmNames: MutableList<String>?) {
            if (firmNames != null && firmNames.isNotEmpty()) {
                this.firmNames = firmNames
                notifyDataSetChanged()
            } else {
                this.firmNames?.clear()
            }
        }

        override fun getCount(): Int {
            return firmNames?.size ?: 0
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                override fun performFiltering(constraint: CharSequence): FilterResults {
                    val filterResults = FilterResults()
                    if (firmNames != null) {
                        filterResults.values = firmNames
                        filterResults.count = firmNames?.size ?: 0
                    }
                    return filterResults
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                    // An empty constraint skips the refresh.
                    if (TextUtils.isEmpty(constraint.toString())) {
                        return
                    }
                    notifyDataSetChanged()

                }
            }
        }

        override fun getItem(position: Int): Any? {
            return firmNames?.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            val view: View?
            if (convertView == null) {
                // New rows use the platform simple_list_item_1 layout, whose text1 view shows the
                // firm name.
                view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, null)
            } else {
                view = convertView
            }


            val text = view?.findViewById<TextView>(android.R.id.text1)
            text?.text = firmNames?.get(position)
            return view
        }
    }


}
