/*
 * Shows the signed-in user's friends as an alphabetically indexed contact list with a fast
 * scroller. The user passed in as JSON by start is parsed in onCreate. Each onResume shows the
 * pending friend-request badge from preferences and calls onRefresh, which clears the lists and
 * fetches the first page. getFriendList turns each page of friends into ContactInfo entries keyed
 * by initial letter, then requests the next page with the server's returned date, re-sorting and
 * rebuilding the adapter after each page. The lists, the progress dialog and the single live
 * subscription are fields shared across these callbacks.
 */
package com.quavoria.user

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.google.gson.Gson
import com.pelrivel.readlaw.ui.InviteFriendActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.AppConfig
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.ContactInfo
import com.quavoria.data.UserInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.UserInfoListResponse
import com.quavoria.util.DialogUtil
import com.quavoria.util.PreferencesUtils
import com.quavoria.widget.contacts.ContactListAdapter
import com.quavoria.widget.contacts.PinyinComparator
import com.quavoria.widget.contacts.PinyinHelper

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.fragment_friendlist.*

import org.jetbrains.anko.toast

import rx.Subscription
import rx.functions.Action1

class FriendListActivity : BaseActivity() {

    /**
     * The user whose friends are listed; getFriendList reads its userId for every request.
     */
    private var fullUserInfo: UserInfo? = null
    private var pinyinComparator: PinyinComparator? = null
    private var adapter: ContactListAdapter? = null

    private var dialog: ProgressDialog? = null
    private var sub: Subscription? = null

    /**
     * Page size sent to the server; onLoadMore treats an adapter count that is not a multiple of
     * it as the last page.
     */
    private val COUNT = 50

    /**
     * Holds only the page being converted and is emptied once that page is turned into contact
     * entries.
     */
    private var friendUserInfos = ArrayList<UserInfo>()
    /**
     * Accumulates entries from every page since the last onRefresh and is the list handed to the
     * adapter.
     */
    private var myContactInfo = ArrayList<ContactInfo>()
    private val isLoading = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        // The extra key "userInfo" must match the one onCreate reads, since the user travels as a
        // Gson JSON string rather than a parcel.
        fun start(context: Context, fullUserInfo: UserInfo?) {
            val intent = Intent(context, FriendListActivity::class.java)
            val userInfoJson = Gson().toJson(fullUserInfo)
            intent.putExtra("userInfo", userInfoJson)
            context.startActivity(intent)
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.fragment_friendlist)
        val content = intent.getStringExtra("userInfo")
        fullUserInfo = Gson().fromJson(content, UserInfo::class.java)
        initToolbar()
        supportActionBar?.title = getString(R.string.title_friend)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The stored count of new friend requests defaults to 0 when absent; any positive count is
        // shown as the badge text.
        val new_num = PreferencesUtils.getPreferenceInt(this, AppConfig.PermissionCodes.newFriendRequestKey(), 0)
        if (new_num > 0) {
            new_friend_request.visibility = View.VISIBLE
            new_friend_request.text = new_num.toString()
        } else {
            new_friend_request.visibility = View.GONE
        }

        // Reloading here rebuilds the list from scratch every time the screen comes back to the
        // foreground.
        onRefresh()
    }

    fun initView() {
        add_newFriend.visibility = View.VISIBLE
        pinyinComparator = PinyinComparator()
        add_newFriend.setOnClickListener {
            val intent = Intent(this@FriendListActivity, FriendResponseActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Builds a new adapter over the given list on each call rather than updating the old one, and
     * binds the fast scroller to the list view.
     */
    fun setUpAdapter(list: List<ContactInfo>) {
        adapter = ContactListAdapter(this, list, fast_scroller, ContactListAdapter.defaultType())
        contact_list.adapter = adapter
        fast_scroller.init(this, null)
        fast_scroller.setListView(contact_list)
        fast_scroller.visibility = View.VISIBLE
        updateView()
    }

    fun updateView() {
        if (myContactInfo!!.size == 0) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
    }

    /**
     * The earlier dialog is dismissed before a new one replaces the field. Clearing both lists
     * makes the fetch start from empty with an empty date.
     */
    fun onRefresh() {
        dialog?.dismiss()
        dialog = DialogUtil.showProgressDialog(this, "", "加载中...", null)
        dialog?.show()
        friendUserInfos.clear()
        myContactInfo!!.clear()

        getFriendList("")
    }

    /**
     * With COUNT 50, an adapter holding 120 entries leaves remainder 20, so a bottom-reached toast
     * is posted half a second later.
     */
    fun onLoadMore() {
        dialog?.show()
        if (isLoading.get()) return
        if (adapter!!.count % COUNT != 0) {
            handler.postDelayed({ this@FriendListActivity.toast(R.string.reach_bottom) }, 500)
        }
    }

    fun getFriendList(date: String?) {
        // Only one request stays live, so callbacks from a replaced request cannot append to the
        // lists.
        sub?.unsubscribe()
        sub =
                RestClient.get().friendList(fullUserInfo?.userId!!, COUNT, date).subscribe({ response ->
                    dialog?.dismiss()

                    // This date is the cursor passed to the next page request.
                    val date = response.date
                    val pattern = Pattern.compile("[0-9]")
                    // A null friends list counts as size 0 and ends the paging.
                    if (response.friends?.size ?: 0 > 0) {
                        friendUserInfos.addAll(response.friends!!)

                        for (info in friendUserInfos) {
                            val contactInfo = ContactInfo()

                            // Nicknames that are empty or start with a digit sort under "#"
                            if (TextUtils.isEmpty(info.nickname)) {
                                contactInfo.sortKey = "#"
                            } else {
                                // Only the first character is tested, against a single-digit
                                // pattern.
                                val matcher = pattern.matcher(info.nickname[0].toString())
                                if (matcher.matches()) {
                                    contactInfo.sortKey = "#"
                                } else {
                                    try {
                                        // The first character is uppercased before its initial is
                                        // looked up; any exception from the lookup falls back to
                                        // "#".
                                        val firstPinyin = PinyinHelper.getFirstLetter(Character.toUpperCase(info.nickname[0]))
                                        contactInfo.sortKey = firstPinyin
                                    } catch (e: Exception) {
                                        contactInfo.sortKey = "#"
                                    }

                                }
                            }
                            contactInfo.userInfo = info
                            myContactInfo!!.add(contactInfo)
                        }
                        // Emptied so the next page's loop converts only that page's friends.
                        friendUserInfos.clear()

                        // Request the next page until the server returns no more friends
                        getFriendList(date)
                        // Sorting after every page keeps the whole accumulated list in
                        // PinyinComparator order.
                        Collections.sort(myContactInfo!!, pinyinComparator)
                        setUpAdapter(myContactInfo)
                    } else {
                        // An empty page ends the chain of requests and shows the accumulated list
                        // as it stands.
                        adapter?.notifyDataSetChanged()
                        setUpAdapter(myContactInfo)
                    }
                    updateView()
                },
                        { throwable ->
                            dialog?.dismiss()
                            // Other error types only close the dialog, with no message.
                            if (throwable is QuavoRiaThrowable) {
                                this@FriendListActivity.toast(throwable.msg)
                            }
                        }
                )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_myfriend, menu)
        menu?.findItem(R.id.action_addfriend)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val userInfo = UserSessionCache.getLoginUserInfo()
        return when (item.itemId) {
            R.id.action_addfriend -> {
                // Inviting needs a bound phone number on the logged-in user; without one, the
                // phone binding screen opens with the add-friend type.
                if (!userInfo!!.phone.isNullOrEmpty()) {
                    startActivity(Intent(this, InviteFriendActivity::class.java))
                } else {

                    PhoneBindActivity.start(this, PhoneBindActivity.TYPE_ADD_FRIEND)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing here stops pending page callbacks from touching views once the activity is
        // gone.
        sub?.unsubscribe()
    }

}
