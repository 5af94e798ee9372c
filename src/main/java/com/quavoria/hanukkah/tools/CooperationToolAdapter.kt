/*
 * Shows cooperation tools as a list of title-and-icon cells and turns a tap into navigation.
 * updateData replaces the backing list and redraws, onCreateViewHolder inflates a cell, and
 * onBindViewHolder fills it and attaches a click listener that hands the bound item to
 * onToolClick. onToolClick picks the target from the item's URL and type: an in-app route, the
 * login screen, or a web page whose URL may carry the user's account id.
 */
package com.quavoria.hanukkah.tools

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.data.CooperationToolInfo
import com.quavoria.user.LoginActivity
import com.quavoria.user.WebViewActivity
import com.quavoria.util.MatchUrlUtils
import college.utils.NativeRouter

// 合作事项工具
class CooperationToolAdapter(
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list owned by the adapter; only updateData changes it, so its size and contents
     * match what the RecyclerView was last told.
     */
    private val items = mutableListOf<CooperationToolInfo>()

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        /**
         * Kept in the companion and given the adapter, so every launch below uses the adapter's
         * context.
         */
        private fun onToolClick(
            info: CooperationToolInfo,
            adapter: CooperationToolAdapter,
            view: View
        ) {

            // Tool URLs starting with "quavoria" go to the in-app router instead of a web page, and
            // only for a logged-in user; otherwise the login screen opens.
            if (info.toolUrl.startsWith("quavoria")) {
                //系统功能
                val loginInfo = UserSessionCache.loginUserInfo
                if (loginInfo == null) {
                    LoginActivity.launch(adapter.context)
                } else {
                    MatchUrlUtils.urlRouter(adapter.context, info.toolUrl, "tools", null)
                }
            } else {
                var url = ""
                // Type 1 needs a login and always appends the account id, type 2 appends it only
                // when one is known, and any other type opens the tool URL unchanged.
                when (info.type) {
                    1 -> {
                        val loginInfo = UserSessionCache.loginUserInfo
                        if (loginInfo == null) {
                            NativeRouter.openLogin(adapter.context)
                            // Returns without opening the page, so for type 1 the web view is only
                            // reached after a login.
                            return
                        }
                        // The separator depends on whether the URL already has a query: "page?x=1"
                        // with id 42 gives "page?x=1&accountId=42", while "page" gives
                        // "page?accountId=42". A null id still appends an empty accountId.
                        url = UserSessionCache.loginUserInfo?.hanukkahUserId ?: ""
                        url = if (info.toolUrl.contains("?")) {
                            "${info.toolUrl}&accountId=${url}"
                        } else {
                            "${info.toolUrl}?accountId=${url}"
                        }

                    }
                    2 -> {
                        val loginInfo = UserSessionCache.loginUserInfo
                        url = loginInfo?.hanukkahUserId ?: ""
                        // With no logged-in user, or an empty id, the page opens without the
                        // parameter instead of going to login.
                        if (url.isNotEmpty()) {
                            url = if (info.toolUrl.contains("?")) {
                                "${info.toolUrl}&accountId=${url}"
                            } else {
                                "${info.toolUrl}?accountId=${url}"
                            }
                        } else {
                            url = info.toolUrl
                        }
                    }
                    else -> {
                        url = info.toolUrl

                    }
                }
                Log.d("tool_click: ${info.title}", url)
                WebViewActivity.start(adapter.context, info.title, url)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = items[position]
        // onCreateViewHolder only creates ToolViewHolder, so this branch runs for every cell.
        when (holder) {
            is ToolViewHolder -> {
                holder.titleView.text = info.title
                Glide.with(App.instance).load(info.iconUrl).placeholder(R.drawable.default_1)
                    .into(holder.iconView)
                // The listener is replaced on each bind and captures this position's item, so a
                // recycled cell opens the tool it now shows rather than the one it showed before.
                holder.itemView.setOnClickListener {
                    onToolClick(info, this, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tools, parent, false)
        return ToolViewHolder(view)
    }

    /**
     * Replaces everything and redraws all cells; an empty list clears the list.
     */
    fun updateData(list: List<CooperationToolInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }


    class ToolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.txt_title)
        var iconView: ImageView = itemView.findViewById(R.id.img_icon)
    }
}
