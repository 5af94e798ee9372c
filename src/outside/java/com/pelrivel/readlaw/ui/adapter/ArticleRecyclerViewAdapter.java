/*
 * Binds article rows from a database cursor into a RecyclerView through CursorRecyclerViewAdapter.
 * Every view type gets the same item_article_1 layout. bindViewHolder converts the cursor row with
 * ArticleDao, works out the read state, fills in text, image, tags and salon status, and attaches
 * an ArticleItemClickListener. While binding, it also records the smallest publish and favorite
 * date strings seen, which callers read through the getters and reset with the clear methods.
 * position is a plain value that callers set and read.
 */
package com.pelrivel.readlaw.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.pelrivel.readlaw.database.ArticleDao;
import com.yangpeiyong.common.util.LogUtils;
import com.yangpeiyong.common.util.PreferenceUtils;
import com.yangpeiyong.common.util.TimeUtils;
import com.yangpeiyong.materialdesign.views.RippleView;

import java.lang.ref.WeakReference;

public class ArticleRecyclerViewAdapter extends CursorRecyclerViewAdapter {
    private static final String TAG = ArticleRecyclerViewAdapter.class.getSimpleName();

    /**
     * Declared as view types, but getItemViewType returns the superclass value and
     * createItemViewHolder does not look at viewType.
     */
    public static final int VIEW_TYPE_NORMAL = 0x0000;// 正常列表项
    public static final int VIEW_TYPE_SALON = 0x0001;// 沙龙项
    public static final int VIEW_TYPE_FEATURED = 0x0002;// 大头栏目项

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    Handler mainHandler;
    WeakReference<Activity> activityRef;

    /**
     * Empty means no row has been bound since creation or the last clear, so the next bound row
     * sets the value unconditionally.
     */
    private String lastPublishDate = ""; // 最后一条文章publishDate
    private String lastFavoriteDate = ""; // 最后一条文章favoriteDate
    private int position = 0; // 点击本地article记录

    private String[] salonTypeNames;

    public ArticleRecyclerViewAdapter(Context context, Cursor c, WeakReference<Activity> activityRef) {
        super(context, c);

        this.activityRef = activityRef;
        mainHandler = new Handler(Looper.getMainLooper());
        // Labels for salon rows, indexed by signupStatus minus one in bindViewHolder.
        salonTypeNames = context.getResources().getStringArray(R.array.salon_type1);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        bindViewHolder((ViewHolder) holder, cursor);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_article_title)
        TextView title;

        @InjectView(R.id.tv_article_tag)
        TextView tag;

        @InjectView(R.id.tv_article_date)
        TextView date;

        @InjectView(R.id.tv_article_author)
        TextView author;

        @InjectView(R.id.tv_article_readcount)
        TextView readCount;

        @InjectView(R.id.tv_article_salon_status)
        TextView salonStatus;

        @InjectView(R.id.niv_small_image)
        NetworkImageView networkImageView;

        @InjectView(R.id.imageview_salon_indicator)
        ImageView salonIndicator;

        @InjectView(R.id.more)
        RippleView view;

        public ArticleInfo articleInfo;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        View itemView;

        itemView = LayoutInflater.from(mContext).inflate(R.layout.item_article_1, null);
        viewHolder = new ViewHolder(itemView);

        return viewHolder;
    }

    public void bindViewHolder(ViewHolder holder, Cursor cursor) {
        final ArticleInfo articleInfo = ArticleDao.cursorToArticleInfo(cursor);

        // 是否已读
        boolean read = ArticleDao.isArticleRead(mContext, articleInfo.articleId);
        // Read state comes from the database first. If it is not there, a preference flag keyed by
        // the articleId plus ".readed" is checked; when that flag is set, it is moved into the
        // database and removed, so later binds find it in the database.
        if (!read) {
            read = PreferenceUtils.getBoolean(mContext, articleInfo.articleId + ".readed", false);
            if (read) {
                ArticleDao.setArticleRead(mContext, articleInfo.articleId);
                PreferenceUtils.remove(mContext, articleInfo.articleId + ".readed");
            }
        }
        if (read) {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.article_list_title2));
        } else {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.article_list_title));
        }

        holder.title.setText(articleInfo.title);
        holder.date.setText(TimeUtils.formatTime(mContext, articleInfo.publishDate));
        holder.author.setText(articleInfo.author);
        holder.readCount.setText(String.valueOf(articleInfo.favoriteCount));
        holder.articleInfo = articleInfo;

        // 图片网络载入
        final ImageLoader queue = AppContext.getInstance().getImageLoader();
        // The second assignment leaves priority at 1, so while both lines stand the small-image
        // branch below runs for every row.
        articleInfo.priority = 3;
        articleInfo.priority = 1;
        // Priority 3 or 2 uses bigImageUrl, with default_3 or default_2 as both placeholder and
        // error image; any other value uses smallImageUrl with default_1.
        if (articleInfo.priority == 3 || articleInfo.priority == 2) { // 高优先级、正方格
            LogUtils.print("bigImageUrl=" + articleInfo.bigImageUrl);
            holder.networkImageView.setImageUrl(articleInfo.bigImageUrl, queue);
            holder.networkImageView.setDefaultImageResId(articleInfo.priority == 3 ? R.drawable.default_3 : R.drawable.default_2);
            holder.networkImageView.setErrorImageResId(articleInfo.priority == 3 ? R.drawable.default_3 : R.drawable.default_2);
        } else { // 优先级1
            LogUtils.print("smallImageUrl=" + articleInfo.smallImageUrl);
            holder.networkImageView.setImageUrl(articleInfo.smallImageUrl, queue);
            holder.networkImageView.setDefaultImageResId(R.drawable.default_1);
            holder.networkImageView.setErrorImageResId(R.drawable.default_1);
        }

        // 沙龙文章
        if (articleInfo.type == 2) {
            holder.salonIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.salonIndicator.setVisibility(View.INVISIBLE);
        }

        // 标签拼接
        StringBuilder builder = new StringBuilder();
        if (articleInfo.tags != null && articleInfo.tags.size() > 0) {
            for (String t : articleInfo.tags) {
                builder.append(t);
                builder.append(" • ");
            }
        }
        // Every tag is followed by " • ", which is three characters, so deleting the last three
        // removes the trailing separator. Tags a and b build "a • b • " and end as "a • b"; a null
        // or empty list leaves the text empty.
        if (builder.length() > 0) {
            builder.delete(builder.length() - 3, builder.length());
        }
        holder.tag.setText(builder.toString());

        // 沙龙文章
        if (articleInfo.type == 2) {
            // signupStatus counts from 1, so it is shifted to a zero-based index. An index past
            // the end falls back to the first label: with three labels, a signupStatus of 5 gives
            // index 4, which becomes 0.
            int signupStatus = articleInfo.signupStatus - 1;
            if (signupStatus >= salonTypeNames.length) {
                signupStatus = 0;
            }
            holder.salonStatus.setText(salonTypeNames[signupStatus]);
            holder.salonStatus.setVisibility(View.VISIBLE);
            // Salon rows show the status label in place of the author, and other rows undo this,
            // because a recycled holder keeps its earlier visibility.
            holder.author.setVisibility(View.GONE);
        } else {
            holder.author.setVisibility(View.VISIBLE);
            holder.salonStatus.setVisibility(View.GONE);
        }


        // Keeps the smaller string by compareTo. With "B" stored and "A" bound, "B".compareTo("A")
        // is positive, so "A" replaces it; binding "C" afterwards leaves "A".
        if (TextUtils.isEmpty(lastPublishDate) || (lastPublishDate.compareTo(articleInfo.publishDate) > 0)) {
            lastPublishDate = articleInfo.publishDate;
        }
        if (TextUtils.isEmpty(lastFavoriteDate) || (lastFavoriteDate.compareTo(articleInfo.favoriteDate) > 0)) {
            lastFavoriteDate = articleInfo.favoriteDate;
        }

        // A new listener is made on each bind, so it carries the article now shown in the row and
        // not the one from a recycled binding.
        holder.view.setOnClickListener(new ArticleItemClickListener(this, articleInfo));
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLastPublishDate() {
        return lastPublishDate;
    }

    public void clearLastPublishDate() {
        lastPublishDate = "";
    }

    public String getLastFavoriteDate() {
        return lastFavoriteDate;
    }

    public void clearLastFavoriteDate() {
        lastFavoriteDate = "";
    }
}
