/*
 * Lists the articles of one topic from the local database, refreshing them from the server through
 * pull-to-refresh and paging. The topic comes from the intent; onCreate opens a cursor over the
 * stored articles for it and starts loading the first page. Server responses go to
 * TopicArticlesResponseListener. The cursor adapter renders rows and records the oldest publish
 * date bound so far in the activity's lastPublishDate, which loadNextPage sends to fetch older
 * articles. Tapping a row opens the article reader.
 */
package com.pelrivel.readlaw.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.pelrivel.readlaw.data.TopicInfo;
import com.pelrivel.readlaw.database.ArticleDao;
import com.pelrivel.readlaw.event.TopicListChangedEvent;
import com.pelrivel.readlaw.task.CommentRequestCallback;
import com.yangpeiyong.common.util.DateUtil;
import com.yangpeiyong.common.util.LogUtil;

public class TopicArticleListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    TopicInfo topic;
    PullToRefreshListView listView;
    ArticleCursorAdapter adapter;
    /**
     * Oldest publish date among bound rows. The adapter writes it during binding, and it is reset
     * to empty before a first-page request.
     */
    private String lastPublishDate;
    Handler handler = new Handler();
    private static final int PAGE_SIZE = 20;

    /**
     * One callback serves both first and later pages.
     */
    private CommentRequestCallback responseListener = new TopicArticlesResponseListener(this);

    /**
     * loadFirstPage checks and sets this flag to avoid overlapping refreshes; loadNextPage does
     * not look at it.
     */
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_left_in, R.anim.keep);
        setContentView(R.layout.activity_topic_article_list);
        topic = (TopicInfo) getIntent().getSerializableExtra("info");
        listView = (PullToRefreshListView) findViewById(R.id.topic_article_listview);
        Cursor cursor = ArticleDao.queryByTopic(activityContext, topic.topicId);
        // autoRequery true lets the adapter requery the cursor when its content changes.
        adapter = new ArticleCursorAdapter(this, cursor, true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        getSupportActionBar().setTitle(topic.title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView.setOnRefreshListener(new TopicRefreshListener(this));
        loadFirstPage();
    }

    @Override
    protected void onDestroy() {
        // Swapping in null closes the current cursor, so it is not leaked when the activity goes
        // away.
        adapter.changeCursor(null);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.keep, R.anim.slide_right_out);
    }

    public void onEventMainThread(TopicListChangedEvent event) {
        // Rows are rebound from the current cursor when the topic list changes.
        adapter.notifyDataSetChanged();
    }

    public void close(View view) {
        finish();
    }

    public static Intent createIntent(Context context, TopicInfo info) {
        Intent intent = new Intent(context, TopicArticleListActivity.class);
        intent.putExtra("info", info);
        return intent;
    }


    final void loadFirstPage() {
        if (loading) {
            return;
        }
        loading = true;
        // Shows the refresh indicator and clears the paging date before asking for the newest page
        // with an empty date.
        listView.setRefreshing();
        adapter.reset();
        AppContext.getInstance().getDataService().requestArticles(responseListener, "", PAGE_SIZE, topic.topicId);
    }

    final void loadNextPage() {
        // Uses the oldest date bound so far. If nothing has been bound since reset, it is still
        // empty and the newest page is requested again.
        lastPublishDate = adapter.getLastPublishDate();
        AppContext.getInstance().getDataService().requestArticles(responseListener, lastPublishDate, PAGE_SIZE, topic.topicId);
    }

    /**
     * Cursor adapter whose reset and getLastPublishDate read and write the outer activity's
     * lastPublishDate rather than a field of their own.
     */
    class ArticleCursorAdapter extends CursorAdapter {

        public ArticleCursorAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
        }

        public ArticleCursorAdapter(Context context, Cursor c, int flags) {
            super(context, c, flags);
        }

        public ArticleCursorAdapter(Context context, Cursor c) {
            super(context, c);
        }

        /** Forgets the oldest date seen, so paging starts again from the newest page. */
        void reset() {
            lastPublishDate = "";
        }

        String getLastPublishDate() {
            return lastPublishDate;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // Each new row gets a holder caching its child views, so bindView only fills them.
            View retView = LayoutInflater.from(TopicArticleListActivity.this.activityContext).inflate(R.layout.item_article_1, null);
            ArticleViewHolder holder = new ArticleViewHolder();
            holder.titleView = (TextView) retView.findViewById(R.id.tv_article_title);
            holder.tagView = (TextView) retView.findViewById(R.id.tv_article_tag);
            holder.dateView = (TextView) retView.findViewById(R.id.tv_article_date);
            holder.authorView = (TextView) retView.findViewById(R.id.tv_article_author);
            holder.readCountView = (TextView) retView.findViewById(R.id.tv_article_readcount);
            holder.imageView = (NetworkImageView) retView.findViewById(R.id.niv_small_image);
            holder.moreView = retView.findViewById(R.id.more);
            holder.salonIndicator = (ImageView) retView.findViewById(R.id.imageview_salon_indicator);
            retView.setTag(holder);
            return retView;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ArticleViewHolder holder = (ArticleViewHolder) view.getTag();
            // Row data is rebuilt from the cursor's current position on every bind.
            ArticleInfo article = ArticleDao.toArticleInfo(cursor);

            holder.titleView.setText(article.title);
            holder.dateView.setText(DateUtil.formatDate(context, article.publishDate));
            holder.authorView.setText(article.author);
            String readCountFormat = TopicArticleListActivity.this.getString(R.string.read_count);
            // read_count is a format string filled with the article's read count.
            holder.readCountView.setText(String.format(readCountFormat, article.readCount));
            holder.article = article;
            ImageLoader avatarLoader = AppContext.getInstance().getImageLoader();
            LogUtil.log("smallImageUrl=" + article.smallImageUrl);
            holder.imageView.setImageUrl(article.smallImageUrl, avatarLoader);
            // The same placeholder is shown while the image loads and when it fails.
            holder.imageView.setDefaultImageResId(R.drawable.empty_listview);
            holder.imageView.setErrorImageResId(R.drawable.empty_listview);
            // type 2 marks a salon article
            if (article.type == 2) {
                holder.salonIndicator.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the indicator's space, so rows line up whether or not it is
                // shown.
                holder.salonIndicator.setVisibility(View.INVISIBLE);
            }

            // Tags are joined with "|": tags a and b give "a|b|", and the trailing separator is
            // then removed to give "a|b". No tags give an empty string.
            StringBuilder tagBuilder = new StringBuilder();
            if (article.tags != null && article.tags.size() > 0) {
                for (String tag : article.tags) {
                    tagBuilder.append(tag);
                    tagBuilder.append("|");
                }
            }

            if (tagBuilder.length() > 0) {
                tagBuilder.deleteCharAt(tagBuilder.length() - 1);
            }

            holder.tagView.setText(tagBuilder.toString());
            // A fresh listener is made on each bind so it refers to this row's article, not the
            // one a recycled view showed before.
            holder.moreView.setOnClickListener(new ArticleMoreClickListener(this, article));
            // Keeps the oldest date by string comparison. An empty value takes the first row's
            // date; after that, only a date that compares smaller replaces it. Only rows actually
            // bound count.
            if (TextUtils.isEmpty(lastPublishDate) || lastPublishDate.compareTo(article.publishDate) > 0) {
                lastPublishDate = article.publishDate;
            }
        }

        public class ArticleViewHolder {
            public TextView titleView;
            public TextView tagView;
            public TextView dateView;
            public TextView authorView;
            public TextView readCountView;
            public NetworkImageView imageView;
            public ArticleInfo article;
            public View moreView;
            public ImageView salonIndicator;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows without a holder tag are ignored; the others open the article kept in their holder.
        if (view.getTag() != null) {
            ArticleCursorAdapter.ArticleViewHolder holder = (ArticleCursorAdapter.ArticleViewHolder) view.getTag();
            startActivity(ArticleReadActivity.createIntent(this, holder.article));
        }
    }
}
