/*
 * Lists a user's activity messages, such as publishing, reading or favoriting an article or
 * course. Each row's source picks its view type, and only article rows are filled in. Tapping the
 * content opens the article, and tapping the avatar opens the user's page. updateData replaces the
 * rows and marks an empty result, and appendData adds a page.
 */
package com.quavoria.user.refactor

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.network.data.UserActionMessageResponse
import com.quavoria.victory.article.detail.ReadArticleDetailActivity
import extension.DateUtils2

class UserActionMessageAdapter : BaseRecyclerAdapter<UserActionMessageResponse>() {

    /**
     * Both type values are custom codes that onCreateViewHolder uses to choose between the two
     * layouts.
     */
    private val articleViewType = 2
    private val courseViewType = 3
    override fun getItemViewType(position: Int): Int {
        return if (position >= list.size || position < 0) {
            super.getItemViewType(position)
        } else {
            // Maps "course" to the course layout. "article", null and any other source use the
            // article layout.
            list[position].source.let {
                when (it) {
                    "article" -> {
                        articleViewType
                    }
                    "course" -> {
                        courseViewType
                    }
                    else -> articleViewType
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleMessageViewHolder) {
            val actionResponse = list[position]
            // Clips the avatar with a corner radius of 100 pixels, which makes a typical small
            // avatar look round, and shows the default avatar while it loads.
            Glide.with(holder.itemView.context).load(actionResponse.photo)
                    .transform(RoundedCorners(100))
                    .placeholder(R.drawable.icon_default_setting_avatar)
                    .into(holder.avatar)
            // A null userName shows a fixed placeholder name.
            holder.name.text = actionResponse.userName ?: "示例用户"
            val createTime = actionResponse.operateTime
            // A null operateTime skips parsing and passes a null date to formatDate.
            val date = createTime?.let { DateUtils2.parseDate(it, true) }
            val creatTimeText = DateUtils2.formatDate(date, "yyyy-MM-dd")
            // The date and the action text are joined with one space. For operate "read" and
            // source "article", the text is the date, then the "read" verb, then the article noun.
            holder.date.text = "$creatTimeText ${describeAction(actionResponse.source, actionResponse.operate )}"

            holder.title.text  = actionResponse.entityName
            // Sets the flag on the TextView's own paint so the title is drawn bold without
            // changing the typeface.
            holder.title.paint.isFakeBoldText = true
            holder.content.text = actionResponse.desc

            // Only rows whose source is "article" open a screen; other sources ignore the tap.
            holder.contentLayout.setOnClickListener{
                openArticle(actionResponse, holder, it)
            }
            holder.avatar.setOnClickListener {
                openUserPage(holder, actionResponse, it)
            }
        } else if (holder is CourseMessageViewHolder) {

            return
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == articleViewType) {
            ArticleMessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_page_message_article, parent, false))
        } else if (viewType == courseViewType) {
            CourseMessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_page_message_course, parent, false))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * An empty result clears the rows and turns on showEmptyView. A non-empty result replaces the
     * rows. Both cases redraw the list.
     */
    fun updateData(articleList:List<UserActionMessageResponse>){
        if (articleList.isEmpty()){
            this.list.clear()
            showEmptyView = true
        }else{
            this.list.clear()
            this.list.addAll(articleList)
        }
        notifyDataSetChanged()
    }

    /**
     * Adds the rows and redraws even when articleList is empty.
     */
    fun appendData(articleList:List<UserActionMessageResponse>){
        this.list.addAll(articleList)
        notifyDataSetChanged()
    }

    /**
     * Builds the action verb followed by the source noun, with no space between them. An unknown
     * or null value for either argument becomes "-", so both unknown gives "--".
     */
    private fun describeAction(source: String?, operate: String?): String {
        val collegeTypeString =
                when (source) {
                    "article" -> "文章"
                    "course" -> "课程"
                    else -> "-"
                }
        val actionTypeString = when (operate) {
            "publish" -> "发布了"
            "read" -> "浏览了"
            "favorite" -> "收藏了"
            else -> "-"
        }
        return actionTypeString+collegeTypeString
    }

    private fun openArticle(info: UserActionMessageResponse, holder: RecyclerView.ViewHolder, view: View) {
        if(info.source=="article"){
            // Passes entityId as the article id; only rows whose source is "article" reach this
            // call.
            ReadArticleDetailActivity.start(holder.itemView.context, info.entityId)
        }
    }

    private fun openUserPage(holder: RecyclerView.ViewHolder, info: UserActionMessageResponse, view: View) {
        UserDetailPageActivity.start(holder.itemView.context, info.userId)
    }


    class ArticleMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatar: ImageView = itemView.findViewById(R.id.msgArticleAvatar)
        var name: TextView = itemView.findViewById(R.id.msgArticleName)
        var date: TextView = itemView.findViewById(R.id.msgArticleDate)
        var title: TextView = itemView.findViewById(R.id.msgArticleTitle)
        var content: TextView = itemView.findViewById(R.id.msgArticleContent)
        var contentLayout: LinearLayout = itemView.findViewById(R.id.contentLy)
    }

    class CourseMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
