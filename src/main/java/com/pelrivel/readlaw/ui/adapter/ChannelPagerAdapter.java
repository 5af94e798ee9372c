/*
 * Builds a view pager with one article list per channel. Each channel id maps to one
 * ArticleAdapter kept in a map, so a page's articles survive its list view being destroyed and
 * rebuilt. Selecting a channel fetches its first page only while its adapter is empty, while
 * refreshing always fetches. A successful fetch replaces the adapter's contents, which redraws any
 * list bound to it. Tapping a row opens the article reader. setChannels only swaps the list; the
 * pager learns of it when notifyDataSetChanged is called.
 */
package com.pelrivel.readlaw.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.pelrivel.readlaw.data.ChannelInfo;
import com.pelrivel.readlaw.task.CommentRequestCallback;
import com.pelrivel.readlaw.ui.ArticleReadActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page per channel, each a list of that channel's articles; a page loads its first page of
 * articles when it is selected with none yet, or when refreshed.
 */
public class ChannelPagerAdapter extends PagerAdapter {
    /**
     * Number of articles asked for per request.
     */
    private static final int PAGE_SIZE = 20;
    private final Context context;
    private List<ChannelInfo> channels = new ArrayList<>();
    private final Map<String, ArticleAdapter> pages = new HashMap<>();

    public ChannelPagerAdapter(Context context) {
        this.context = context;
    }

    public void setChannels(List<ChannelInfo> channels) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.channels = channels == null ? new ArrayList<ChannelInfo>() : channels;
    }

    public void selectChannel(String channelId) {
        ArticleAdapter page = page(channelId);
        // An empty adapter means nothing was loaded yet, or the last load failed or returned no
        // articles; each of these cases fetches again.
        if (page.getCount() == 0) {
            page.load();
        }
    }

    public void refreshChannel(String channelId) {
        page(channelId).load();
    }

    private ArticleAdapter page(String channelId) {
        // Creates the adapter on first use, so selectChannel, refreshChannel and instantiateItem
        // may come in any order for a channel.
        ArticleAdapter page = pages.get(channelId);
        if (page == null) {
            page = new ArticleAdapter(channelId);
            pages.put(channelId, page);
        }
        return page;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).channelName;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final ArticleAdapter page = page(channels.get(position).channelId);
        ListView listView = new ListView(context);
        // The new list view shares the channel's adapter with any earlier one, so no reload is
        // needed to show it.
        listView.setAdapter(page);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the tapped row's index, shadowing the page position.
                context.startActivity(ArticleReadActivity.createIntent(context, page.getItem(position)));
            }
        });
        container.addView(listView);
        return listView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reports every page as gone on notifyDataSetChanged, so the pager rebuilds all pages and
        // titles and lists match the current channels.
        return POSITION_NONE;
    }

    /** One channel's articles. */
    private class ArticleAdapter extends ArrayAdapter<ArticleInfo> {
        private final String channelId;

        ArticleAdapter(String channelId) {
            super(context, 0);
            this.channelId = channelId;
        }

        void load() {
            AppContext.getInstance().getApiClient().requestChannelArticles(new CommentRequestCallback() {
                @Override
                @SuppressWarnings("unchecked")
                public void onTaskSucceed(int action, Object... args) {
                    // The result replaces the list rather than adding to it; ArrayAdapter's clear
                    // and addAll each notify the bound list.
                    clear();
                    addAll((List<ArticleInfo>) args[0]);
                }
            }, channelId, "", PAGE_SIZE);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Reuses the recycled row view when the list offers one.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_article_1, parent, false);
            ArticleInfo article = getItem(position);
            ((TextView) view.findViewById(R.id.tv_article_title)).setText(article.title);
            ((TextView) view.findViewById(R.id.tv_article_author)).setText(article.author);
            ((TextView) view.findViewById(R.id.tv_article_date)).setText(article.publishDate);
            ((NetworkImageView) view.findViewById(R.id.niv_small_image))
                    .setImageUrl(article.smallImageUrl, AppContext.getInstance().getImageLoader());
            return view;
        }
    }
}
