/*
 * An activity edits one field of the logged-in user's profile. The field is chosen by the integer
 * "type" extra that launch puts on the intent. onCreate reads the cached FullUserInfo and that
 * type, populateFields fills the edit box and sets the action bar title, and setListener wires the
 * focus, editor-action and text watchers. Saving starts from the menu's save item or the
 * keyboard's Done action; both call save, which branches on settingType to per-field checks and
 * then to updateUserInfo or the certification request. Law-firm mode adds a type-ahead adapter fed
 * by network lookups, whose subscriptions are held until onDestroy.
 */
package com.quavoria.user

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import app.binding.ActivitySetUserInfoBinding

import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.FullUserInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils

import extension.KeyboardUtils

import rx.Subscription

/**
 * The activity is its own focus and editor-action listener, so setListener can register it on both
 * edit fields.
 */
class SetUserInfoActivity : BaseActivity(), View.OnFocusChangeListener, TextView.OnEditorActionListener {
    internal lateinit var binding: ActivitySetUserInfoBinding
    /**
     * Read once in onCreate from the intent. It defaults to 0, which equals TYPE_NAME, so a launch
     * without the extra edits the name.
     */
    private var settingType: Int = 0
    /**
     * Set by populateFields. It stays null for types with no branch there, such as TYPE_OTHER.
     */
    private var title: String? = null

    /**
     * Character budget for the description. The counter shows the budget minus the current length,
     * so 12 typed characters show 18.
     */
    private var maxDescriptionLength = 30

    /**
     * Snapshot from UserSessionCache taken in onCreate. It may be null, so every read goes through
     * a safe call; saveCompany writes the new company back into it.
     */
    private var userInfo: FullUserInfo? = null

    /**
     * Holds only the law-firm lookup subscriptions, which are unsubscribed and cleared in
     * onDestroy.
     */
    private val subscriptions = arrayListOf<Subscription>()

    /**
     * The public getters expose the private codes so callers can pass them to launch. The codes
     * are not contiguous: 1 is not assigned.
     */
    companion object {

        val typeWork: Int
            get() = TYPE_WORK

        val typeDescription: Int
            get() = TYPE_DESCRIPTION

        val typeOther: Int
            get() = TYPE_OTHER

        val typeLawFirm: Int
            get() = TYPE_LAW_FIRM

        val typeLicenseNumber: Int
            get() = TYPE_LICENSE_NUMBER

        val typeName: Int
            get() = TYPE_NAME

        val typePhone: Int
            get() = TYPE_PHONE

        private val TYPE_NAME = 0x000
        private val TYPE_PHONE = 0x003
        private val TYPE_WORK = 0x002
        private val TYPE_DESCRIPTION = 0x004
        private val TYPE_LICENSE_NUMBER = 0x0005
        private val TYPE_OTHER = 0x006
        private val TYPE_LAW_FIRM = 0x007

        // Puts the code under the key "type", which onCreate reads back with a default of 0.
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, SetUserInfoActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)

        }
    }



    /**
     * The watcher acts only while settingType is the description type, and it then reads and
     * rewrites the description field whichever field v is.
     */
    private fun addLengthLimitWatcher(v: EditText, type: Int) {

        v.addTextChangedListener(object : TextWatcher {
            // Holds the text from the latest onTextChanged; afterTextChanged compares its length
            // with the limit.
            private var lastText: CharSequence? = null
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                lastText = s
            }

            override fun afterTextChanged(s: Editable) {

                if (settingType == typeDescription) {
                    // The remaining count goes negative while the text is over the limit; for
                    // example, 31 characters show -1 until the cut below re-runs the watcher.
                    val inputSum = maxDescriptionLength - s.length
                    binding.inputnum.setText(inputSum.toString() + "")
                    // The cursor positions are read before deleting because the cut is placed
                    // relative to the cursor.
                    selectionStart = binding.edtSettingsDescription.getSelectionStart()
                    selectionEnd = binding.edtSettingsDescription.getSelectionEnd()
                    // Example: typing a 31st character at the end leaves the cursor at 31, so
                    // delete(30, 31) removes the character just typed and the cursor moves to 30.
                    if (lastText?.length?:0 > maxDescriptionLength) {
                        // The count in the toast is the literal "30", not read from
                        // maxDescriptionLength.
                        val hint = String.format(getString(R.string.edit_input_length), "30")
                        FixedToastUtils.show(this@SetUserInfoActivity, hint)
                        if (s.length > 0) {
                            // Clamping to 1 keeps the delete start index at 0 or above, and the
                            // first character goes when the cursor sits at the very beginning.
                            if (selectionStart <= 1)
                                selectionStart = 1
                            if (selectionEnd < selectionStart)
                                selectionEnd = selectionStart
                            val selectionStartTemp = selectionStart
                            // Removes the character before the cursor plus any selected range; a
                            // selection of 5..8 gives delete(4, 8), which removes four characters.
                            s.delete(selectionStartTemp - 1, selectionEnd)
                            val selectionEndTemp = selectionStartTemp - 1
                            // setText fires this watcher again with the shortened text. That pass
                            // finds the length within the limit and only refreshes the counter.
                            binding.edtSettingsDescription.setText(s)
                            binding.edtSettingsDescription.setSelection(selectionEndTemp)
                        }
                    }
                }

            }
        })
    }


    /**
     * The company is read from the shared single-line field.
     */
    private fun saveCompany() {
        KeyboardUtils.hideSoftInput(this, binding.edtSettingsName)

        val company = binding.edtSettingsName.text.toString()

        // Certification types -1 and 0 update the detail info; others go through general certification
        val isCer1 = userInfo?.certificationType == -1
        val isCer0 = userInfo?.certificationType == 0
        if (isCer1 || isCer0) {
            updateUserInfo(null, null, null, null, null, null, company, null, null)
        } else {
            // On success, the local copy is updated and re-cached so readers of UserSessionCache
            // see the new company. This subscription is not added to subscriptions, and errors
            // other than QuavoRiaThrowable show nothing.
            RestClient.get().updateGeneralCertification(null, null, company, null, null, null, null)
                    .subscribe({
                        userInfo?.company = company
                        UserSessionCache.cacheFullUserInfo(userInfo)
                        FixedToastUtils.show(App.appContext(), getString(R.string.change_success))
                    }, { throwable ->
                        if (throwable is QuavoRiaThrowable) {
                            FixedToastUtils.show(App.appContext(), throwable.msg)
                        }
                    })
        }

        // Runs right after either request starts, without waiting for its result. The toasts use
        // the application context, which outlives this activity.
        CommonUtils.finishView(this)
    }

    /**
     * Sends the description text with no length check here; the watcher keeps it within the budget
     * while typing.
     */
    private fun saveDescription() {
        KeyboardUtils.hideSoftInput(this, binding.edtSettingsName)
        updateUserInfo(null, null, null, null, null, null, null, null, binding.edtSettingsDescription.getText().toString())
    }

    /**
     * Empty input is not sent. Instead, the field is reset to the cached real name and the screen
     * stays open.
     */
    private fun saveName() {
        KeyboardUtils.hideSoftInput(this, binding.edtSettingsName)
        val name = binding.edtSettingsName.getText().toString()
        if (TextUtils.isEmpty(name)) {
            binding.edtSettingsName.setText(userInfo?.realName)
        } else {
            updateUserInfo(null, null, null, null, null, null, null, name, null)
        }
    }

    /**
     * input is read once and shared by the license, other and law-firm branches. TYPE_PHONE has no
     * branch, so save does nothing in phone mode.
     */
    private fun save() {
        val input = binding.edtSettingsName.text.toString()
        if (settingType == TYPE_NAME) {
            saveName()
        } else if (settingType == TYPE_WORK) {
            saveCompany()
        } else if (settingType == TYPE_DESCRIPTION) {
            saveDescription()
        } else if (settingType == TYPE_LICENSE_NUMBER) {
            if (TextUtils.isEmpty(input)) {
                FixedToastUtils.show(App.appContext(), "执业证号不能为空")
                return
            }
            // The check uses the trimmed length, but the untrimmed input is what gets passed on.
            // The LengthFilter caps typing at 17, so this mainly catches shorter entries.
            if (input.trim().length != 17) {
                FixedToastUtils.show(App.appContext(), "请填写17位执业证号,如是实习律师,请在执业证号前加“0”补全至17位数")
                return
            }
            updateUserInfo(input, null, null, null, null, null, null, null, null)
        } else if (settingType == TYPE_OTHER) {
            updateUserInfo(null, null, input, null, null, null, null, null, null)
        } else if (settingType == TYPE_LAW_FIRM) {
            if (TextUtils.isEmpty(input)) {
                FixedToastUtils.show(App.appContext(), "执业机构不能为空")
                return
            }
            // An unchanged firm sends nothing and closes the screen after one second.
            if (input == userInfo?.lawFirm) {
                Handler().postDelayed({ finish() }, 1000L)
                return
            }
            updateUserInfo(null, input, null, null, null, null, null, null, null)
        }

    }

    /**
     * Every type except the description shares edtSettingsName; description mode hides that layout
     * and shows its own box and counter.
     */
    private fun populateFields() {

        if (settingType == TYPE_NAME) {
            title = getString(R.string.settings_name)

            binding.edtSettingsName.setText(userInfo?.realName)

        } else if (settingType == TYPE_WORK) {
            title = getString(R.string.settings_work)
            binding.edtSettingsName.setText(userInfo?.company)

        } else if (settingType == TYPE_PHONE) {
            title = getString(R.string.settings_phone)
            binding.edtSettingsName.setText(userInfo?.phone)
            binding.imagePhoneIndicator.setVisibility(View.VISIBLE)
            // Phone mode makes the field non-focusable, so a click only shows a dialog that points
            // elsewhere and no edit reaches save.
            binding.edtSettingsName.setFocusable(false)
            binding.edtSettingsName.setOnClickListener {
                val builder = AlertDialog.Builder(this)
                builder.setMessage("请到设置-账号设置，修改绑定的手机")
                builder.setPositiveButton("确定") { dialogInterface, i -> }
                val alert = builder.create()
                alert.show()
            }
        } else if (settingType == TYPE_DESCRIPTION) {
            title = getString(R.string.settings_description)
            binding.descriptionLayout.setVisibility(View.VISIBLE)
            binding.settingLayout.setVisibility(View.GONE)
            binding.edtSettingsDescription.setText(userInfo?.description)
            // The initial counter follows the same formula as the watcher: a 12-character
            // description shows 18, and a missing one shows 30.
            val descLength = userInfo?.description?.length ?:0
            binding.inputnum.setText((maxDescriptionLength - descLength).toString() + "")
        } else if (settingType == TYPE_LICENSE_NUMBER) {
            title = getString(R.string.settings_licensenumber)
            binding.edtSettingsName.setText(userInfo?.licenseNumber)
            // setFilters replaces any filters the field already had with the single 17-character
            // cap.
            binding.edtSettingsName.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(17)))
            binding.tvHint.setVisibility(View.VISIBLE)
            binding.edtSettingsName.setHint("请输入执业证号")
            binding.tvHint.setText("如您是实习律师，则在执业证号前加“0”补全至17位数")
        } else if (settingType == TYPE_LAW_FIRM) {
            title = getString(R.string.settings_licenseagency)
            binding.edtSettingsName.setText(userInfo?.lawFirm)
        }
        // For types without a populateFields branch, title is still null here.
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(title)
        }
    }


    /**
     * On success it shows a toast and finishes after a one-second delay. Errors that are not
     * QuavoRiaThrowable are ignored.
     */
    private fun updateUserInfo(licenseNumber: String?, lawFirm: String?, other: String?, work: String?, phone: String?, email: String?,
                               company: String?, name: String?, description: String?) {
        // An empty user id is sent when no login info is cached. The save is kept out of
        // subscriptions, so it completes even when the screen closes first (saveCompany does not wait).
        RestClient.get().newUpdateUserDetailInfo(UserSessionCache.getLoginUserInfo()?.hanukkahUserId?:"", null, null, name, null,
                email, null, null).subscribe({
            FixedToastUtils.show(App.appContext(), R.string.privacy_succuss)
            Handler().postDelayed({ finish() }, 1000L)
        }, {
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.appContext(), it.msg)
                it.printStackTrace()
            }
        })
    }

    /**
     * userInfo and settingType must be set before populateFields and setListener, because both
     * branch on them. setListener runs after the fields are filled, so the initial setText
     * triggers neither the length watcher nor a law-firm lookup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySetUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userInfo = UserSessionCache.getFullUserInfo()
        settingType = intent.getIntExtra("type", 0)
        setUpActionBar()
        populateFields()
        setListener()
    }

    /**
     * Unsubscribing stops pending lookups from reaching the adapter after the activity is gone.
     */
    override fun onDestroy() {
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
        subscriptions.clear()
        super.onDestroy()
    }

    /**
     * menu_compile supplies the action_save item handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        getMenuInflater().inflate(R.menu.menu_compile, menu)
        return true
    }

    /**
     * Done from either field hides the keyboard and saves. Other actions return false so default
     * handling continues.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v?.windowToken, 0)
            save()
            return true
        }
        return false
    }

    /**
     * The cursor is shown only while its field has focus.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v === binding.edtSettingsName) {
            binding.edtSettingsName.setCursorVisible(hasFocus)
        }
        if (v === binding.edtSettingsDescription) {
            binding.edtSettingsDescription.setCursorVisible(hasFocus)

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                save()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    }

    /**
     * set listener for some ui widget
     */
    fun setListener() {
        binding.edtSettingsName.setOnFocusChangeListener(this)
        binding.edtSettingsName.setOnEditorActionListener(this)
        binding.edtSettingsDescription.setOnFocusChangeListener(this)
        binding.edtSettingsDescription.setOnEditorActionListener(this)
        addLengthLimitWatcher(binding.edtSettingsName, settingType)
        addLengthLimitWatcher(binding.edtSettingsDescription, settingType)
        // Each text change starts a new lookup. Earlier lookups are not cancelled, so results may
        // arrive out of order, and the list keeps growing until onDestroy.
        if (settingType == TYPE_LAW_FIRM) {
            val adapter = LawFirmAdapter(this)
            binding.edtSettingsName.setAdapter(adapter)
            // With a threshold of 1, suggestions appear after a single typed character.
            binding.edtSettingsName.setThreshold(1)
            binding.edtSettingsName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    val subscription = RestClient.get().lawFirmAhead(s.toString())
                            .subscribe({ lawFirms ->
                                adapter.setItems(lawFirms)
                            }, { throwable ->
                                if (throwable is QuavoRiaThrowable) {
                                    throwable.printStackTrace()
                                }
                            })
                    subscriptions.add(subscription)
                }
            })
        }

    }

    /**
     * Holds suggestion strings for the law-firm field. Its filter hands back the current items
     * unchanged, so the dropdown shows whatever the last lookup returned.
     */
    internal inner class LawFirmAdapter(private val context: Context) : BaseAdapter(), Filterable {

        private var items: MutableList<String>? = ArrayList()

        /**
         * A null or empty result clears the current list in place; a non-empty result replaces the
         * reference with the caller's list. items therefore never becomes null.
         */
        fun setItems(items: MutableList<String>?) {
            if (items?.size?:0 > 0) {
                this.items = items
                notifyDataSetChanged()
            } else {
                this.items?.clear()
                notifyDataSetChanged()
            }
        }

        /**
         * Both branches return the list size, or 0 if the list is null.
         */
        override fun getCount(): Int {
            return if (items?.size == 0) {
                0
            } else {
                (items?.size?:0)
            }
        }

        /**
         * The non-null assertion holds because items starts as an ArrayList and setItems never
         * assigns null.
         */
        override fun getItem(position: Int): Any {
            return items!![position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A recycled convertView is reused; otherwise simple_list_item_1 is inflated without a
         * parent, and its text1 gets the item.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, null)
            }
            val textView = view!!.findViewById<TextView>(android.R.id.text1)
            textView.text = items?.get(position)
            return view
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * The constraint is not consulted; the results are always the full current list.
                 */
                override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
                    val filterResults = FilterResults()
                    if (items != null) {
                        filterResults.values = items
                        filterResults.count = items?.size ?: 0
                    }
                    return filterResults
                }

                /**
                 * Skips the refresh when the constraint is empty; otherwise it only notifies the
                 * adapter, since items already hold the data.
                 */
                override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                    if (TextUtils.isEmpty(constraint.toString())) {
                        return
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }
}
