/*
 * Searches articles by keyword and shows the results page by page in a list that loads more at its
 * end. The action bar search view hands a submitted query to startSearch, which resets paging and
 * the list and then calls loadResults; onLoadMore calls loadResults again with the same keyword.
 * Results arrive through onEventMainThread, which appends them and advances page, the counter that
 * sets the next request's offset. ArticleAdapter draws each ArticleInfo, moving its read flag into
 * the database and joining its tags on the way.
 */
package com.pelrivel.readlaw.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.provider.SearchRecentSuggestions;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.pelrivel.readlaw.database.ArticleDao;
import com.pelrivel.readlaw.event.SearchResultEvent;
import com.pelrivel.readlaw.task.CommentRequestCallback;
import com.pelrivel.readlaw.view.LoadMoreListView;
import com.yangpeiyong.common.util.DateUtils;
import com.yangpeiyong.common.util.DialogUtils;
import com.yangpeiyong.common.util.LogUtils;
import com.yangpeiyong.common.util.PreferenceUtils;
import com.yangpeiyong.materialdesign.views.RippleView;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements LoadMoreListView.LoadMoreListener {

	static final String TAG = SearchActivity.class.getSimpleName();
	/**
	 * Items per request; each request's offset is page * PAGE_SIZE.
	 */
	private static final int PAGE_SIZE = 20;

	private SearchRecentSuggestions suggestions;

	private LoadMoreListView listView;
	private BaseAdapter adapter;
	private ArrayList<ArticleInfo> articles;
	private SearchView searchView;
	private MenuItem searchMenuItem;
	/**
	 * The last submitted query, reused by onLoadMore so that later pages match the first.
	 */
	private String keyword;

	ProgressDialog progressDialog;

	/**
	 * Counts the result pages received so far and rises only on a non-empty page, so after two
	 * full pages the next request starts at offset 40.
	 */
	private int page = 0;

	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setElevation(0.0F);
		// Applies the enter animation for this activity.
		overridePendingTransition(R.anim.push_left_in, R.anim.disappear);

		articles = new ArrayList<ArticleInfo>();

		listView = (LoadMoreListView) findViewById(R.id.listView);
		listView.setLoadMoreListener(this);
		adapter = new ArticleAdapter();
		listView.setAdapter(adapter);

		// The authority must match the suggestions provider's declared authority;
		// clearSearchHistory uses the same authority and mode.
		suggestions = new SearchRecentSuggestions(this,
				"com.pelrivel.readlaw.ui.MySuggestionProvider", 1);

	}

	/**
	 * An empty key only shows a toast and leaves the list and page as they were.
	 */
	private void startSearch(String key) {
		keyword = key;
		if (TextUtils.isEmpty(keyword)) {
			Toast.makeText(mContext, R.string.key_no_empty, Toast.LENGTH_SHORT)
					.show();
		} else {
            getSupportActionBar().setTitle(key);

			// Dismisses a dialog left over from an earlier search before a new one is shown.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			progressDialog = DialogUtils.showProgressDialog(this,
					getString(R.string.progress_please_wait), null);
			// Reset before loading so the first request uses offset 0 and the new results do not
			// join the old ones; notifyDataSetChanged empties the list on screen at once.
			page = 0;
			articles.clear();
			adapter.notifyDataSetChanged();

			loadResults(this.keyword);
		}

	}

	/**
	 * Builds a fresh SearchRecentSuggestions with the same authority and mode as onCreate and
	 * wipes the saved queries.
	 */
	private void clearSearchHistory() {
		SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
				"com.pelrivel.readlaw.ui.MySuggestionProvider", 1);
		suggestions.clearHistory();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search, menu);

		searchMenuItem = menu.findItem(R.id.search);
		searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
		searchView.setQueryHint(getString(R.string.hint_input_key));
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				startSearch(query);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				return false;
			}
		});
		// Expands the search item as soon as the menu is built so the query field opens at once;
		// setIconifiedByDefault(false) keeps it shown as a field rather than as an icon.
		MenuItemCompat.expandActionView(searchMenuItem);
		searchView.setIconifiedByDefault(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The up button finishes the activity, but the return value still comes from the base
			// class.
			finish();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Built once per activity and passed to every searchArticles call.
	 */
	private CommentRequestCallback listener = new SearchRequestCallback(this);

	/**
	 * Collapses the search field, saves the query to the recent suggestions again on every page,
	 * and asks for PAGE_SIZE items starting at offset page * PAGE_SIZE.
	 */
	private void loadResults(String query) {
		MenuItemCompat.collapseActionView(searchMenuItem);

		suggestions.saveRecentQuery(query, null);

		AppContext.getInstance().getApiClient().searchArticles(listener,
				query, page * PAGE_SIZE, PAGE_SIZE);
	}

	/**
	 * Reads straight from articles, so every change to that list needs notifyDataSetChanged.
	 */
	class ArticleAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return articles.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a row and caches its child views only when there is no view to recycle.
			// Recycled rows reuse the ViewHolder stored in the tag, so every property below is set
			// on each call to overwrite the previous article's state.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_article_1, null);

				ViewHolder holder = new ViewHolder();
				holder.titleView = (TextView) convertView
						.findViewById(R.id.tv_article_title);
				holder.tagView = (TextView) convertView
						.findViewById(R.id.tv_article_tag);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.tv_article_date);
				holder.authorView = (TextView) convertView
						.findViewById(R.id.tv_article_author);
				holder.readCountView = (TextView) convertView
						.findViewById(R.id.tv_article_readcount);
				holder.imageView = (NetworkImageView) convertView
						.findViewById(R.id.niv_small_image);
				holder.salonIndicator = (ImageView) convertView
						.findViewById(R.id.imageview_salon_indicator);
				holder.moreButton = (RippleView) convertView
						.findViewById(R.id.more);

				convertView.setTag(holder);
			}

			ViewHolder holder = (ViewHolder) convertView.getTag();

			final ArticleInfo article = articles.get(position);
			boolean readed = ArticleDao.isArticleRead(mContext, article.articleId);
			// Move a read flag kept in preferences over to the database
			if (!readed) {
				// The key is articleId + ".readed", so article 42 checks "42.readed". Once the
				// flag is copied to the database the key is removed, and later binds take the
				// database path.
				readed = PreferenceUtils.getBoolean(mContext, article.articleId + ".readed",
						false);
				if (readed) {
					ArticleDao.markArticleRead(mContext, article.articleId);
					PreferenceUtils.remove(mContext,
							article.articleId + ".readed");
				}
			}
			if (readed) {
				holder.titleView.setTextColor(mContext.getResources()
						.getColor(R.color.article_list_title2));
			} else {
				holder.titleView.setTextColor(mContext.getResources().getColor(
						R.color.article_list_title));
			}

			holder.titleView.setText(article.title);
			holder.dateView.setText(DateUtils.formatDate(mContext, article.publishDate));
			holder.authorView.setText(article.author);

			holder.readCountView.setText(String.valueOf(article.favoriteCount));
			holder.article = article;

			LogUtils.d("smallImageUrl=" + article.smallImageUrl);
			holder.imageView.setImageUrl(article.smallImageUrl,
					AppContext.getInstance().getImageLoader());

			holder.imageView.setDefaultImageResId(R.drawable.empty_listview);
			holder.imageView.setErrorImageResId(R.drawable.empty_listview);

			// Joins the tags with "|": tags a and b build a|b|, and dropping the trailing
			// separator gives a|b. Null or empty tags leave the tag view blank.
			StringBuilder tagBuilder = new StringBuilder();
			if (article.tags != null && article.tags.size() > 0) {
				for (String t : article.tags) {
					tagBuilder.append(t).append("|");
				}
			}

			if (tagBuilder.length() > 0) {
				tagBuilder.deleteCharAt(tagBuilder.length() - 1);
			}

			holder.tagView.setText(tagBuilder.toString());
			// Type 2 shows the salon marker; INVISIBLE rather than GONE keeps the marker's space
			// in the row.
			if (article.type == 2) {
				holder.salonIndicator.setVisibility(View.VISIBLE);
			} else {
				holder.salonIndicator.setVisibility(View.INVISIBLE);
			}

			// A new listener on each bind ties the more button to the article this row now shows.
			holder.moreButton.setOnClickListener(new ArticleClickListener(
					this, article));

			return convertView;
		}

		public class ViewHolder {
			public TextView titleView;

			public TextView tagView;

			public TextView dateView;

			public TextView authorView;

			public TextView readCountView;

			public NetworkImageView imageView;

			private ImageView salonIndicator;

			public RippleView moreButton;

			public ArticleInfo article;
		}

	}

	/**
	 * Hides the load-more footer, then appends a non-empty page and advances page. An empty page
	 * shows the no-more toast if anything was loaded before, or the no-result toast on the first
	 * page. page is never reset here, so a fresh search depends on startSearch.
	 */
	public void onEventMainThread(SearchResultEvent event) {
		listView.hideFooter();
		if (event.articles.size() > 0) {
			page++;
			articles.addAll(event.articles);
			adapter.notifyDataSetChanged();
		} else {
			if (page > 0) {
				Toast.makeText(mContext, R.string.no_more, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mContext, R.string.no_search_result, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * Fetches the next page for the current keyword, at the offset set by page after the last
	 * result.
	 */
	@Override
	public void onLoadMore() {
		loadResults(keyword);
	}

	/**
	 * Finishes the activity from a view click; v is not read.
	 */
	public void close(View v) {
		finish();
	}

	@Override
	public void finish() {
		super.finish();
	}
}
