/*
 * Shows the device's phone contacts so the user can invite them. Once READ_CONTACTS is granted,
 * init opens a progress dialog and starts an asynchronous query of phone rows ordered by sort key.
 * The query handler builds one ContactInfo per contact id and collects every normalized number
 * into phoneNums. getContactInfoData then sends those numbers with the logged-in user's id to the
 * server, copies relation, user info and message from matching results onto the local entries, and
 * setUpAdapter binds the list and fast scroller. The server subscription is cancelled in
 * onDestroy.
 */
package com.quavoria.user

import android.Manifest
import android.app.ProgressDialog
import android.content.AsyncQueryHandler
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import com.pelrivel.readlaw.R
import com.quavoria.core.AppConfig
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.ContactInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.widget.contacts.ContactListAdapter
import com.quavoria.widget.contacts.PinyinUtil
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.activity_friend_contacts.*
import org.jetbrains.anko.toast
import rx.Subscription

class FriendContactsActivity : BaseActivity() {

    private var asyncQueryHandler: AsyncQueryHandler? = null
    private var adapter: ContactListAdapter? = null

    /**
     * Keyed by CONTACT_ID, so a contact with several phone rows keeps only the entry built from
     * its first row; myContactInfo holds the same objects in query order.
     */
    private var contactIdMap: MutableMap<Int, ContactInfo>? = null
    private var myContactInfo: MutableList<ContactInfo>? = null
    /**
     * True when the first row's sort key begins with a Latin letter; the raw sort key is then used
     * for every row.
     */
    private var isMatch: Boolean = false

    private var dialog: ProgressDialog? = null
    private var subscription: Subscription? = null

    /**
     * Character class of ASCII and full-width punctuation; a sort key whose first character
     * matches it is filed under "#" when isMatch is false.
     */
    private val regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
    /**
     * Receives the normalized number of every row, including later rows of a contact already seen,
     * and is sent as the server lookup request.
     */
    private val phoneNums = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_contacts)

        setUpToolbar()

        supportActionBar?.setTitle(getString(R.string.invite_contacts))

        val resolver = contentResolver
        // Created before getPermission because init uses this handler on both permission paths.
        asyncQueryHandler = MyAsyncQueryHandler(resolver)

        getPermission()

    }

    fun getPermission() {
        // Below API 23 the permission is granted at install time, so the query starts at once;
        // otherwise init runs from onRequestPermissionsResult.
        if ((Build.VERSION.SDK_INT >= 23) && (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), AppConfig.PermissionCodes.requestCode())
        } else {
            init()
        }
    }

    fun init() {
        dialog = ProgressDialog(this)
        dialog?.setTitle(getString(R.string.dialog_title))
        dialog?.setMessage(getString(R.string.dialog_msg))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        // This column order fixes the indexes read in onQueryComplete: 1 name, 2 number, 3 sort
        // key, 4 contact id, 5 photo id, 6 lookup key.
        val columns = arrayOf(ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.DATA1, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY)
        // Token 0 and a null cookie; the result comes back in onQueryComplete on the thread that
        // created the handler.
        asyncQueryHandler?.startQuery(0, null, uri, columns, null, null, "sort_key COLLATE LOCALIZED asc")
    }


    private inner class MyAsyncQueryHandler(cr: ContentResolver) : AsyncQueryHandler(cr) {

        override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {

            if (cursor != null && cursor.count > 0) {
                contactIdMap = HashMap()
                myContactInfo = ArrayList()
                cursor.moveToFirst()
                val fistNameStr = Pattern.compile("[a-zA-Z]")
                val digitNameStr = Pattern.compile("[0-9]")

                val regExpression = Pattern.compile(regEx)

                // The first sort key decides whether the raw sort keys are already letters
                val mat = fistNameStr.matcher(cursor.getString(3)[0].toString())
                if (cursor.count > 0) {
                    isMatch = mat.matches()
                }

                // Every row is visited: a contact with two numbers adds two entries to phoneNums
                // but only one ContactInfo, carrying the first number.
                for (i in 0..cursor.count - 1) {

                    cursor.moveToPosition(i)

                    val name = cursor.getString(1)
                    val phoneNo = cursor.getString(2)
                    val formatPhoneNo = getPhoneNo(phoneNo)
                    val sortKey = cursor.getString(3)
                    val contactId = cursor.getInt(4)
                    val photoId = cursor.getLong(5)
                    val lookUpKey = cursor.getString(6)
                    phoneNums.add(formatPhoneNo)

                    val digitalMat = digitNameStr.matcher(sortKey[0].toString())
                    val regExpressionMat = regExpression.matcher(sortKey[0].toString())

                    if (!contactIdMap!!.containsKey(contactId)) {
                        val info = ContactInfo()
                        info.desplayName = name
                        info.phoneNum = formatPhoneNo
                        if (isMatch) {
                            info.sortKey = sortKey
                        } else {
                            // Digits and symbols are grouped under "#"
                            if (digitalMat.matches() || regExpressionMat.matches()) {
                                info.sortKey = "#"
                            } else {
                                // Otherwise the letter section comes from PinyinUtil.toPinyin for
                                // the first character, upper-cased.
                                info.sortKey = PinyinUtil.toPinyin(sortKey[0])?.toUpperCase()
                            }
                        }
                        // Relation 1 is the default for every local entry, and server items with
                        // relation 1 are never copied over it.
                        info.relation = 1
                        myContactInfo?.add(info)
                        contactIdMap?.put(contactId, info)
                    }
                }
                // The server lookup starts only when rows exist; the empty branch dismisses the
                // dialog and shows a toast instead.
                getContactInfoData()
            } else {
                dialog?.dismiss()
                this@FriendContactsActivity.toast(R.string.no_contact)
            }
            super.onQueryComplete(token, cookie, cursor)
            cursor?.close()
        }
    }

    fun getContactInfoData() {
        val info = UserSessionCache.getLoginUserInfo()
        // Cancels any earlier request so two responses cannot both update myContactInfo and
        // rebuild the adapter.
        subscription?.unsubscribe()
        subscription = RestClient.get().contactInfos(phoneNums, info!!.userId).subscribe({ list ->
            dialog?.dismiss()
            if (myContactInfo != null && (myContactInfo?.size ?: 0) > 0) {
                // Compares each local contact with each returned item, n×m checks; when several
                // items match one number, the last one wins.
                for (contact in myContactInfo!!) {
                    for (listInfo in list) {
                        if (contact.phoneNum.equals(listInfo.phoneNumber) && listInfo.relation != 1) {
                            contact.relation = listInfo.relation
                            contact.userInfo = listInfo.userInfo
                            contact.message = listInfo.message
                        }
                    }
                }
                setUpAdapter(myContactInfo!!)
            }
        }, { e ->
            dialog?.dismiss()
            // On failure the list is still shown with default relations; only a QuavoRiaThrowable
            // produces a message toast.
            setUpAdapter(myContactInfo)
            when (e) {
                is QuavoRiaThrowable -> {
                    this@FriendContactsActivity.toast(e.msg)
                }
            }
        })
    }

    private fun getPhoneNo(phone: String): String {
        // Strips "+86", hyphens and whitespace, e.g. "+86138-0000-0000" becomes "13800000000".
        val phones = if (phone.contains("+86")) phone.replace("+86", "") else phone
        return phones.replace("[-\\s]".toRegex(), "")
    }

    private fun setUpAdapter(inputList: List<ContactInfo>?) {
        // The adapter is built in invite mode with the fast scroller, and the scroller is then
        // attached to the same list view.
        adapter = ContactListAdapter(this, inputList, fast_scroller, ContactListAdapter.inviteMode())
        contact_list.adapter = adapter
        fast_scroller.init(this, null)
        fast_scroller.setListView(contact_list)
        fast_scroller.visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == AppConfig.PermissionCodes.requestCode()) {
            // On denial only a toast appears; no query runs and the list stays empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                init()
            } else {
                this.toast("请打开读取联系人权限")
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onDestroy() {
        // Stops a pending response from dismissing the dialog or setting an adapter after the
        // activity is destroyed.
        subscription?.unsubscribe()
        super.onDestroy()
    }
}
