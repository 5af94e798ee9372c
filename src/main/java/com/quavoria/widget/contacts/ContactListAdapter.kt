/*
 * The constructor maps each first letter to its first position and gives the map to the letter
 * bar; a letter marks a whole group only when the list comes in sortKey order. getView fills the
 * shared item layout according to the mode. The friend layout is used in both modes, with its
 * company line showing the note or number in invite mode.
 */
package com.quavoria.widget.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.data.ContactInfo
import com.quavoria.opportunity.order.list.widget.QuickSelectBar
import com.quavoria.util.CommonUtils

/**
 * Contacts sorted by sortKey, indexed on the letter bar by the first letter of each key. The
 * default mode lists friends (avatar, nickname, company; a tap opens the user); the invite mode
 * lists phone contacts (name, and the server's note or the number).
 */
class ContactListAdapter(
        private val context: Context,
        list: List<ContactInfo>?,
        bar: QuickSelectBar,
        private val mode: Int
) : BaseAdapter() {

    companion object {
        private const val TYPE_DEFAULT = 0
        private const val TYPE_INVITE = 1
        fun defaultType() = TYPE_DEFAULT
        fun inviteMode() = TYPE_INVITE
    }

    /**
     * A null list counts as empty: count 0, and the bar gets an empty map.
     */
    private val contacts: List<ContactInfo> = list ?: emptyList()

    init {
        val indexer = HashMap<String, Int>()
        contacts.forEachIndexed { i, c ->
            val letter = c.sortKey?.take(1)?.toUpperCase() ?: "#"
            // Keeps the first index only: keys "li" at 3 and "liu" at 4 map "L" to 3.
            if (!indexer.containsKey(letter)) indexer[letter] = i
        }
        bar.setAlphaIndexer(indexer)
    }

    override fun getCount() = contacts.size

    override fun getItem(position: Int) = contacts[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false)
        val avatar = view.findViewById<ImageView>(R.id.avatar_head)
        val name = view.findViewById<TextView>(R.id.tv_nickname)
        val second = view.findViewById<TextView>(R.id.tv_company)
        val info = contacts[position]
        val user = info.userInfo
        // Any mode other than the invite one is shown as the default.
        if (mode == TYPE_INVITE) {
            name.text = info.desplayName
            second.text = info.message ?: info.phoneNum
            // Clears the listener a recycled default-mode row may still carry.
            view.setOnClickListener(null)
        } else {
            name.text = user?.nickname
            second.text = user?.company
            // The user id is read when tapped, from the user captured for this row.
            view.setOnClickListener { CommonUtils.identityByUserId(context, user?.userId) }
        }
        // Runs in both modes, so a recycled row doesn't keep the previous contact's avatar.
        Glide.with(context).load(user?.thumbnailAvatarUrl).placeholder(R.drawable.default_head).into(avatar)
        return view
    }
}
