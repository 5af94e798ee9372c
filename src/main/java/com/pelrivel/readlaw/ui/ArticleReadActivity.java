/*
 * Shows one article: a WebView with the article body, a header with title, author, date and
 * channel tags, lists of comments and related articles, a strip of readers and a bottom action
 * bar. The article arrives either whole in the launching intent or, in push mode, as an id only;
 * in that case the header is bound later, when an ArticleLoadedEvent delivers the data. Comments
 * and readers also arrive through the main-thread event methods. Because the lists sit inside a
 * scroll view, fitListHeight sets each list's height to the sum of its rows. Scroll callbacks
 * slide the bottom bar in and out by animating its bottom margin on 30 ms Timers whose ticks are
 * posted to the main-thread handler.
 */
package com.pelrivel.readlaw.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.callback.ActionCallback;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.pelrivel.readlaw.data.ChannelInfo;
import com.pelrivel.readlaw.data.CommentInfo;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.database.ArticleDao;
import com.pelrivel.readlaw.event.ArticleLoadedEvent;
import com.pelrivel.readlaw.event.CommentsLoadedEvent;
import com.pelrivel.readlaw.event.ReadersUpdatedEvent;
import com.pelrivel.readlaw.task.ArticleUrls;
import com.pelrivel.readlaw.task.CommentRequestCallback;
import com.pelrivel.readlaw.view.CustomScrollView;
import com.pelrivel.readlaw.view.HeadImageView;
import com.yangpeiyong.common.util.DateUtil;
import com.yangpeiyong.common.util.LogUtil;
import com.yangpeiyong.common.util.PrefUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * As the scroll view's ScrollListener it receives scroll deltas and the reached-bottom signal; its
 * ActionCallback method is empty.
 */
public class ArticleReadActivity extends BaseActivity implements ActionCallback,
		CustomScrollView.ScrollListener {

	public static final String TAG = ArticleReadActivity.class.getSimpleName();
	private CustomScrollView scrollView;
	private NetworkImageView coverImage;

	@InjectView(R.id.comment_region)
	View mCommentRegion;
	@InjectView(R.id.related_region)
	View mRelatedRegion;
	@InjectView(R.id.readed_region)
	View mReadedRegion;

	@InjectView(R.id.article_title)
	TextView mTextViewTitle;
	@InjectView(R.id.article_author)
	TextView mTextViewAuthor;
	@InjectView(R.id.article_date)
	TextView mTextViewDate;

	@InjectView(R.id.region_bottom)
	View mBottomView;

	@InjectView(R.id.channel_region)
	LinearLayout mChannelRegion;

	@InjectView(R.id.textview_comment_number)
	TextView mCommentNumber;

	@InjectView(R.id.image_btn_favorite)
	ImageButton mButtonFav;

	@InjectView(R.id.btn_meeting_apply)
	ImageButton mButtonApply;

	LinearLayout webViewContainer;

	/**
	 * Bound to the main looper, so Timer ticks, which run on a background thread, can post their
	 * layout changes back to the UI thread.
	 */
	private Handler handler;

	/**
	 * Holds the running scroll-driven bar animation. While it is non-null, onScrolled starts
	 * nothing new, and the animation clears it once the margin reaches a limit.
	 */
	Timer scrollTimer;

	@InjectView(R.id.linearlayout_readed_friend)
	LinearLayout mReadedFriendRegion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// － 去除应用程序的标题栏
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		// The app-wide context is initialised before the base onCreate runs and before the code
		// below uses AppContext's image loader, task manager or channel map.
		AppContext.getInstance().init(getApplicationContext());
		super.onCreate(savedInstanceState);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			getSupportActionBar().hide();
		}

		setContentView(R.layout.activity_article_read);
		// Injection must follow setContentView, since it looks the fields' ids up in the inflated
		// layout.
		ButterKnife.inject(this);

		webViewContainer = (LinearLayout) findViewById(R.id.webview_container_layout);
		progressBar = (ProgressBar) findViewById(R.id.webview_progressbar);
		commentList = (ListView) findViewById(R.id.comment_list);
		commentList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});
		findViewById(R.id.show_more_comment).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
		relatedList = (ListView) findViewById(R.id.related_reading_list);
		handler = new Handler(Looper.getMainLooper());

		Intent intent = getIntent();
		// An intent from createIntent carries the whole article under "info". Without it, the
		// activity falls back to the "articleId" extra and push mode, and the header stays empty
		// until an ArticleLoadedEvent arrives.
		articleInfo = (ArticleInfo) intent.getSerializableExtra("info");
		if (articleInfo == null) {
			articleId = intent.getStringExtra("articleId");
			intent.getStringExtra("pushType");
			openMode = OpenMode.Push;
		}
		coverImage = (NetworkImageView) findViewById(R.id.image_cover);
		coverImage.setDefaultImageResId(R.drawable.default_3);
		coverImage.setErrorImageResId(R.drawable.default_3);

		scrollView = (CustomScrollView) findViewById(R.id.article_scrollView);
		scrollView.setOnScrollListener(this);

		// Related articles come from the local database, keyed by whichever id the open mode
		// provides.
		if (openMode == OpenMode.Normal)
			relatedArticles = ArticleDao
					.getRelatedArticles(context, articleInfo.articleId);
		else if (openMode == OpenMode.Push) {
			relatedArticles = ArticleDao
					.getRelatedArticles(context, articleId);
		}

		relatedAdapter = new RelatedArticleAdapter();

		relatedList.setAdapter(relatedAdapter);
		// The list sits inside the scroll view, so its height is set to fit all rows instead of
		// the list scrolling on its own.
		fitListHeight(relatedList);
		relatedList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Each related article opens a new instance of this activity with that article in
				// the intent.
				startActivity(ArticleReadActivity.createIntent(
						ArticleReadActivity.this,
						relatedArticles.get(position)));
			}

		});

		setupWebView();

		// Push mode builds the content URL from the bare id. Otherwise a missing contenturl is
		// written onto the article object itself, so later readers of articleInfo see it too.
		if (articleInfo == null) {
			webView.loadUrl(ArticleUrls.getContentUrl(this, articleId));
		} else {
			if (TextUtils.isEmpty(articleInfo.contenturl)) {
				articleInfo.contenturl = ArticleUrls.getContentUrl(context,
						articleInfo.articleId);
			}

			webView.loadUrl(articleInfo.contenturl);
			LogUtil.d(TAG, articleInfo.contenturl);
		}

		if (articleInfo != null) {
			bindArticle();
			showChannels();
		}

		// Push-mode opens report the read after a 500 ms delay on the main handler; normal opens
		// report nothing here.
		if (openMode == OpenMode.Push) {
			handler.postDelayed(new Runnable() {
				public void run() {
					reportRead();
				}

			}, 500L);
		}

	}

	@Override
	protected void onDestroy() {
		// The WebView is taken out of its container and cleared of child views before destroy, and
		// all of this runs before super.onDestroy.
		webViewContainer.removeView(webView);
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The scroll offset is stored in preferences under the article id. Nothing is stored while
		// a push-mode article has not loaded yet.
		if (articleInfo != null) {
			PrefUtil.putInt(this, articleInfo.articleId,
					scrollView.getScrollY());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (articleInfo == null) {
			LogUtil.d(TAG, "mArticleInfo==null");
		}
		// Each return to the foreground redraws the reader strip and starts the bottom bar
		// animation.
		showReaders();
		startScrollTimer();
	}

	/**
	 * Adds one coloured tag per channel to the channel strip. A channel with no name is replaced
	 * by the channel map entry with the same id, which then supplies both the name and the colour.
	 */
	private void showChannels() {
		if (articleInfo.channelInfos != null) {
			for (ChannelInfo channelInfo : articleInfo.channelInfos) {
				TextView textView = new TextView(ArticleReadActivity.this);
				if (TextUtils.isEmpty(channelInfo.channelName)) {
					channelInfo = (ChannelInfo) AppContext.getInstance().getChannelMap()
							.get(channelInfo.channelId);
				}
				textView.setText(channelInfo.channelName);
				textView.setTextSize(12);
				textView.setTextColor(getResources().getColor(R.color.white));
				textView.setPadding(40, 5, 40, 5);
				int color = Color.parseColor(channelInfo.channelColor);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.rightMargin = 15;
				textView.setLayoutParams(lp);
				RectF rectF = new RectF(0, 0, 100, 100);
				// The eight radii are x/y pairs for the top-left, top-right, bottom-right and
				// bottom-left corners, so only the bottom corners are rounded, by 10.
				RoundRectShape roundRectShape = new RoundRectShape(
						new float[] { 0, 0, 0, 0, 10, 10, 10, 10 }, rectF, null);
				ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
				drawable.getPaint().setColor(color);
				// setBackground exists only from API level 16, so older devices use
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT < 16) {
					textView.setBackgroundDrawable(drawable);
				} else {
					textView.setBackground(drawable);
				}
				mChannelRegion.addView(textView);
			}
		}
	}

	WebView webView;
	CommentRequestCallback taskCallback = new CommentRequestCallback() {
		private static final long serialVersionUID = 1L;

		@Override
		public void onTaskSucceed(int action, Object... args) {
		}

		@Override
		protected void onTaskPrepared(int action) {

		}

		public void onTaskFailed(int action, Object... args) {

		};
	};

	OpenMode openMode = OpenMode.Normal;

	ProgressBar progressBar;

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		webView = (WebView) findViewById(R.id.contentWebView);

		webView.getSettings().setDomStorageEnabled(true);
		// The app cache is capped at 8 MB (1024 * 1024 * 8 = 8,388,608 bytes) and kept in the
		// app's private "cache" directory.
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCacheDir = getApplicationContext()
				.getDir("cache", Context.MODE_PRIVATE).getPath();
		webView.getSettings().setAppCachePath(appCacheDir);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar hides at 100 and reappears on the next partial value, so each new page
				// load shows it again.
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					if (View.GONE == progressBar.getVisibility()) {
						progressBar.setVisibility(View.VISIBLE);
					}
					progressBar.setProgress(newProgress);
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.d(TAG, "url=" + url);
				// Returning false lets the WebView load each clicked link itself instead of
				// passing it to another app.
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		webView.getSettings().setJavaScriptEnabled(true);
	}

	private void bindArticle() {
		coverImage.setImageUrl(articleInfo.bigImageUrl, AppContext.getInstance()
				.getImageLoader());
		// The apply button shows only for articles of type 2, and it is drawn selected when
		// signupStatus is 6.
		if (articleInfo.type == 2) {
			findViewById(R.id.btn_meeting_apply).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.btn_meeting_apply).setVisibility(View.GONE);
		}
		if (articleInfo.signupStatus == 6) {
			mButtonApply.setSelected(true);
		}

		mButtonFav.setSelected(articleInfo.favorite);

		// The adapter is created once and reused. It reads the activity's comments list, which
		// starts out null and is filled by CommentsLoadedEvent.
		if (commentAdapter == null) {
			commentAdapter = new CommentAdapter();
			commentList.setAdapter(commentAdapter);
		}
		commentList.setEmptyView(findViewById(R.id.comment_empty));
		relatedList.setEmptyView(findViewById(R.id.related_empty));
		mTextViewAuthor.setText(articleInfo.author);
		mTextViewTitle.setText(articleInfo.title);
		mTextViewDate.setText(DateUtil.format(this,
				articleInfo.publishDate));
		mCommentNumber.setText(String.valueOf(articleInfo.commentCount));
	}

	private List<UserInfo> readers;

	/**
	 * Rebuilds the reader strip from the last ReadersUpdatedEvent list, one inflated
	 * avatar-and-nickname item per user. A null or empty list leaves the strip as it was. Each
	 * item carries its UserInfo as its tag, and the click listener reads that tag to open the
	 * user's page.
	 */
	public void showReaders() {
		if (readers != null && readers.size() != 0) {
			mReadedFriendRegion.removeAllViews();
			for (int i = 0; i < readers.size(); i++) {
				View view = LayoutInflater.from(context).inflate(R.layout.item_user,
						null);
				HeadImageView imageView = (HeadImageView) view
						.findViewById(R.id.image_avatar);
				TextView textView = (TextView) view
						.findViewById(R.id.tv_user_nickname);
				UserInfo userInfo = readers.get(i);
				// Status 4 turns on the avatar's indicator.
				if (userInfo.status == 4) {
					imageView.setShowIndicator(true);
				}
				if (userInfo != null) {
					imageView.setImageUrl(userInfo.thumbnailAvatarUrl,
							AppContext.getInstance().getImageLoader());
					textView.setText(userInfo.nickname);
				}
				imageView.setErrorImageResId(R.drawable.default_head);
				imageView.setDefaultImageResId(R.drawable.default_head);
				mReadedFriendRegion.addView(view);
				view.setTag(userInfo);
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						UserInfo userInfo = (UserInfo) v.getTag();
						startActivity(WSUserActivity.createIntent(
								context, userInfo));
					}
				});
			}
		}
	}

	/**
	 * Reports the article as read through the task manager with no callback. Uses articleId while
	 * articleInfo is not yet set.
	 */
	final void reportRead() {
		AppContext.getInstance()
				.getTaskManager()
				.reportArticleRead(null, articleInfo != null ? articleInfo.articleId : articleId);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		switch (itemId) {
		case R.id.item_refresh:
			// Refresh switches the WebView to bypass its cache and reloads. The no-cache mode
			// stays in effect for any later loads in this activity.
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.reload();
			break;
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	List<ArticleInfo> relatedArticles;

	private CommentAdapter commentAdapter;

	RelatedArticleAdapter relatedAdapter;

	ListView commentList;

	ListView relatedList;

	/**
	 * Only the first loaded article is taken. Once articleInfo is set, whether here or from the
	 * intent, later events are ignored.
	 */
	public void onEventMainThread(ArticleLoadedEvent articleLoadedEvent) {
		if (articleInfo == null) {
			articleInfo = articleLoadedEvent.article;
			bindArticle();
			showChannels();
		}
	}

	/**
	 * The readers section shows only when the list has entries. The list is kept so that onResume
	 * can redraw the strip.
	 */
	public void onEventMainThread(ReadersUpdatedEvent readersUpdatedEvent) {
		readers = readersUpdatedEvent.getReaders();
		if (readers != null && readers.size() > 0) {
			mReadedRegion.setVisibility(View.VISIBLE);
		} else {
			mReadedRegion.setVisibility(View.GONE);
		}
		showReaders();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * The "info" key must match the one onCreate reads, and an intent built here always opens in
	 * normal mode.
	 */
	public static Intent createIntent(Context context,
			ArticleInfo articleInfo) {
		Intent intent = new Intent(context, ArticleReadActivity.class);
		intent.putExtra("info", articleInfo);
		return intent;
	}

	public void close(View view) {
		finish();
	}

	public void showComment(View v) {
		startActivity(CommentListActivity.createIntent(this, articleInfo));
	}

	/**
	 * Toggles the favourite, using operation 1 when the article is not yet a favourite and 2 when
	 * it is. The button and articleInfo.favorite change before the request is sent. The callback
	 * passed in does nothing, so the local state stays as set whatever the server answers. With no
	 * logged-in user, only the login dialog is shown.
	 */
	public void fav(View v) {
		if (checkLogin()) {
			return;
		}
		int operation = 1;
		if (articleInfo.favorite) {
			operation = 2;
		}

		mButtonFav.setSelected(operation == 1 ? true : false);
		articleInfo.favorite = operation == 1;

		AppContext
				.getInstance()
				.getTaskManager()
				.setFavorite(new CommentRequestCallback() {

					@Override
					public void onTaskSucceed(int action, Object... args) {
					}

					@Override
					protected void onTaskPrepared(int action) {
					}

					@Override
					public void onTaskFailed(int action, Object... args) {
					}
				}, articleInfo.articleId, operation);
	}

	public void share(View v) {
		// Any fragment under the "dialog" tag is removed in the same transaction that shows the
		// share dialog, and the transaction goes on the back stack so Back closes it.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);

		// Create and show the dialog.
		ShareFragmentDialog.newArticleShareDialog(
				articleInfo).show(ft, "dialog");
		
		Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		i.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
		i.setType("text/plain");
		
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,articleInfo.title);
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, articleInfo.shareUrl);

		// Finds the activities that accept a plain-text share of the title and share URL, and logs
		// each one's class name and label.
		List<ResolveInfo> lai = getPackageManager().queryIntentActivities(
	            shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
	    
	    for (ResolveInfo info : lai) {
	        Log.d(TAG, "name:" + info.activityInfo.name);
	        Log.d(TAG, info.loadLabel(getPackageManager()).toString());
	    }
		
	}

	/**
	 * Last known visibility of the comment list; a change triggers a height refit in onScrolled.
	 */
	private boolean listVisible = false;
	/**
	 * Set when the scroll view reports the bottom and cleared on the next upward scroll. While it
	 * is set, downward scrolls leave the bottom bar where it is.
	 */
	boolean bottomReached = false;
	String latestPublishDate = "";

	@Override
	public void onScrolled(int l, int t, int oldl, int oldt) {
		Rect rc = new Rect();
		boolean visible = commentList.getLocalVisibleRect(rc);
		if (listVisible != visible) {
			listVisible = visible;
			fitListHeight(commentList);
		}

		// While a scroll-driven animation runs, further scroll events only do the visibility check
		// above. Moves under 10 px start nothing.
		if (scrollTimer != null)
			return;
		final int deltaY = t - oldt;
		LogUtil.d(TAG, "deltaY=" + deltaY);
		if (Math.abs(deltaY) < 10)
			return;

		// deltaY is negative when the content scrolls back up, which allows hiding again after the
		// bottom was reached.
		if (deltaY < 0)
			bottomReached = false;

		if (bottomReached)
			return;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomView
				.getLayoutParams();
		// No animation starts when the bar is already where the direction would take it: margin 0
		// while scrolling up, or margin equal to the height (where startScrollTimer leaves it)
		// while scrolling down.
		if ((layoutParams.bottomMargin == 0 && deltaY < 0)
				|| (layoutParams.bottomMargin == layoutParams.height && deltaY > 0)) {
		} else {
			scrollTimer = new Timer();
			scrollTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					handler.post(new Runnable() {

						@Override
						public void run() {
							RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomView
									.getLayoutParams();
							// factor is the pixel step per 30 ms tick. It is the remaining
							// distance divided by a fifth of the height, negative when scrolling
							// down, and never below 1 in size.
							// Example with height 100, margin -100, scrolling up: (100 + 100) / 20
							// = 10, so the margin goes -90, then -81 (190 / 20 = 9), then -72.
							int factor;
							// Scrolling down from a shown bar with height 100 and margin 0: -(100
							// + 0) / 20 = -5, so the margin goes to -5, then to -9 since -(95) /
							// 20 truncates to -4, shrinking toward -100.
							if (deltaY > 0) {
								factor = -(layoutParams.height + layoutParams.bottomMargin)
										/ (layoutParams.height / 5);
								if (factor == 0)
									factor = -1;
							} else {
								factor = (layoutParams.height - layoutParams.bottomMargin)
										/ (layoutParams.height / 5);
								if (factor == 0)
									factor = 1;
							}

							int newMargin = layoutParams.bottomMargin + factor;

							// Passing either limit clamps the margin to that limit and stops the
							// timer. Clearing scrollTimer lets the next qualifying scroll start a
							// new animation.
							if (newMargin > 0) {
								newMargin = 0;
								if (scrollTimer != null)
									scrollTimer.cancel();
								scrollTimer = null;
							} else if (newMargin < -layoutParams.height) {
								newMargin = -layoutParams.height;
								if (scrollTimer != null)
									scrollTimer.cancel();
								scrollTimer = null;
							}
							layoutParams.bottomMargin = newMargin;
							mBottomView.setLayoutParams(layoutParams);

						}
					});
				}
			}, 0, 30);
		}
	}

	/**
	 * At the bottom, the comment list is refitted and startScrollTimer brings the bar back.
	 * bottomReached then keeps later downward scrolls from hiding it again.
	 */
	@Override
	public void onReachBottom() {
		LogUtil.d(TAG, "onReachBottom");
		fitListHeight(commentList);
		startScrollTimer();
		bottomReached = true;
	}

	/**
	 * Cancels any scroll-driven animation, then runs its own 30 ms animation that adds a fifth of
	 * the height to the margin on each tick. Its Timer is kept in a local and not in scrollTimer,
	 * so onScrolled can start another animation while this one runs. With height 100 and margin
	 * -100, the margin goes -80, -60, -40, -20, 0. On the next tick the margin is under 5 in size,
	 * so it is set to 100 and the timer stops.
	 */
	private void startScrollTimer() {
		if (scrollTimer != null) {
			scrollTimer.cancel();
			scrollTimer = null;
		}
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				handler.post(new Runnable() {

					@Override
					public void run() {
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomView
								.getLayoutParams();

						int newMargin = layoutParams.bottomMargin
								+ (layoutParams.height / 5);

						// This check uses the margin before the step, so an animation that starts
						// at 0 ends on its first tick with the margin equal to the height.
						if (Math.abs(layoutParams.bottomMargin) < 5) {
							layoutParams.bottomMargin = layoutParams.height;
							mBottomView.setLayoutParams(layoutParams);
							timer.cancel();
							return;
						}

						// Starting from a margin equal to the height, newMargin exceeds 0 and is
						// clamped to it. One tick therefore moves the margin from the height back
						// to 0 and stops.
						if (newMargin > 0) {
							newMargin = 0;
							timer.cancel();
						} else if (newMargin < -layoutParams.height) {
							newMargin = -layoutParams.height;
							timer.cancel();
						}
						layoutParams.bottomMargin = newMargin;
						mBottomView.setLayoutParams(layoutParams);

					}
				});
			}
		}, 0, 30);
	}

	/**
	 * An event for another article only triggers the refit, and a null comment list keeps the
	 * comments already shown. The refit runs after notifyDataSetChanged, so the new rows are the
	 * ones measured.
	 */
	public void onEventMainThread(CommentsLoadedEvent commentsLoadedEvent) {
		if (articleInfo.articleId.equals(commentsLoadedEvent.articleId)) {
			if (commentsLoadedEvent.comments != null) {
				comments = commentsLoadedEvent.comments;
			}
			commentAdapter.notifyDataSetChanged();
		}
		fitListHeight(commentList);
	}

	private List<CommentInfo> comments;

	/**
	 * Renders the activity's comments list, caching a holder in each row's tag. Rows hide their
	 * action region, hide the picture when there is no small image, and hide the text when the
	 * content is empty.
	 */
	private class CommentAdapter extends BaseAdapter {

		private String commentFormat;

		public CommentAdapter() {
			this.commentFormat = context.getString(R.string.comment_format);
		}

		@Override
		public int getCount() {
			// A null list counts as empty, which is the state before the first
			// CommentsLoadedEvent.
			return comments == null ? 0 : comments.size();
		}

		@Override
		public boolean isEnabled(int position) {
			return true;
		}

		@Override
		public Object getItem(int position) {
			return comments.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.adapter_comment_item, null);
				convertView.findViewById(R.id.comment_action_region)
						.setVisibility(View.GONE);
				CommentHolder holder = new CommentHolder();
				holder.avatar = (HeadImageView) convertView
						.findViewById(R.id.img);
				holder.content = (TextView) convertView
						.findViewById(R.id.tv_comment);
				holder.nickname = (TextView) convertView
						.findViewById(R.id.nickname);
				holder.date = (TextView) convertView.findViewById(R.id.date);
				holder.picture = (NetworkImageView) convertView
						.findViewById(R.id.comment_picture);
				holder.upCount = (TextView) convertView
						.findViewById(R.id.comment_up);
				holder.downCount = (TextView) convertView
						.findViewById(R.id.comment_down);
				holder.replyCount = (TextView) convertView
						.findViewById(R.id.comment_comment);
				convertView.setTag(holder);
			}
			// Recycled rows already carry their holder, so only new rows pay for the findViewById
			// lookups.
			CommentHolder holder = (CommentHolder) convertView.getTag();
			CommentInfo comment = comments.get(position);
			if (TextUtils.isEmpty(comment.smallImageUrl)) {
				holder.picture.setVisibility(View.GONE);
			} else {
				holder.picture.setVisibility(View.VISIBLE);
				holder.picture.setImageUrl(comment.smallImageUrl,
						AppContext.getInstance().getImageLoader());
			}
			if (comment.userInfo != null) {
				if (TextUtils.isEmpty(comment.userInfo.originalAvatarUrl)) {
					holder.avatar.setImageResource(R.drawable.default_head);
				} else {
					holder.avatar.setImageUrl(
							comment.userInfo.originalAvatarUrl, AppContext
									.getInstance().getImageLoader());
				}
				holder.nickname.setText(comment.userInfo.nickname);
				// Status 4 turns on the avatar indicator, the same rule the reader strip uses.
				holder.avatar
						.setShowIndicator(comment.userInfo.status == 4 ? true
								: false);
			}
			if (TextUtils.isEmpty(comment.content))
				holder.content.setVisibility(View.GONE);
			else {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(comment.content);
			}
			holder.date.setText(DateUtil.format(context,
					comment.publishDate));
			// keeps the earliest publish date among the shown comments
			if (latestPublishDate.compareTo(comment.publishDate) > 0
					|| (TextUtils.isEmpty(latestPublishDate))) {
				latestPublishDate = comment.publishDate;
			}
			holder.comment = comment;
			// The reply count is formatted with the comment_format string, which the constructor
			// reads once.
			holder.replyCount
					.setText(String.format(commentFormat, comment.childrenCommentNum));
			return convertView;
		}

		public class CommentHolder {
			public HeadImageView avatar;
			public NetworkImageView picture;
			public TextView nickname;
			public TextView content;
			public TextView date;
			public CommentInfo comment;
			public TextView upCount;
			public TextView downCount;
			public TextView replyCount;
		}

	}

	/**
	 * Renders relatedArticles rows with a title, a tag line and a small image. The private
	 * constructor leaves the enclosing activity as the only creator.
	 */
	class RelatedArticleAdapter extends BaseAdapter {

		private RelatedArticleAdapter() {
		}

		@Override
		public int getCount() {
			return relatedArticles != null ? relatedArticles.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return relatedArticles.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.adapter_related_article, null);
			}
			NetworkImageView imageView = (NetworkImageView) convertView
					.findViewById(R.id.image_1);
			TextView title = ((TextView) convertView
					.findViewById(R.id.tv_article_title));
			title.setText(relatedArticles.get(position).title);
			TextView titleTV = ((TextView) convertView
					.findViewById(R.id.tv_article_tag));
			// Tags are joined with a three-character separator (space, char 8226, space), and the
			// trailing separator is cut off. With tags "a" and "b" the builder holds 8 characters,
			// and deleting the last 3 leaves "a", separator, "b". With no tags it stays empty and
			// nothing is deleted.
			StringBuilder sb = new StringBuilder();
			if (relatedArticles.get(position).tags != null
					&& relatedArticles.get(position).tags.size() > 0) {
				for (String string : relatedArticles.get(position).tags) {
					sb.append(string);
					sb.append(" " + (char) 8226 + " ");
				}
			}
			if (sb.length() > 3) {
				sb.delete(sb.length() - 3, sb.length());
			}
			titleTV.setText(sb);
			imageView.setImageUrl(relatedArticles.get(position).smallImageUrl,
					AppContext.getInstance().getImageLoader());
			return convertView;
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("info", articleInfo);
		LogUtil.d(TAG, "onSaveInstanceState");
	}

	@Override
	public void onCallback(int action, Object entity) {

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		LogUtil.d(TAG, "onRestoreInstanceState");
	}

	/**
	 * Sets a list's height to the measured height of all its rows plus one divider per row, so the
	 * whole list shows inside the outer scroll view. Each row is built through the adapter,
	 * reusing the previous row view as convertView, and measured at the list's current width with
	 * unlimited height. For example, three rows of 60 px with a 2 px divider give 180 + 3 * 2 =
	 * 186 px. A list with no adapter is left unchanged.
	 */
	public void fitListHeight(ListView listView) {

		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int defaultWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
				View.MeasureSpec.EXACTLY);

		int iTotalHeight = 0;
		int itemHeight = 0;

		View view = null;
		for (int i = 0; i < listAdapter.getCount(); i++) {

			view = listAdapter.getView(i, view, listView);

			// With this file's adapters every later call hands back the same view, so the layout
			// params set on the first row carry over.
			if (i == 0)
				view.setLayoutParams(new AbsListView.LayoutParams(defaultWidth,
						AbsListView.LayoutParams.WRAP_CONTENT));

			view.measure(defaultWidth, View.MeasureSpec.UNSPECIFIED);

			itemHeight = view.getMeasuredHeight();
			iTotalHeight += itemHeight;
		}

		iTotalHeight += (int) (listView.getDividerHeight() * listAdapter
				.getCount());

		ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
		layoutParams.height = iTotalHeight;
		listView.setLayoutParams(layoutParams);
		listView.requestLayout();
	}

	String articleId;

	ArticleInfo articleInfo;

	/**
	 * Returns true after showing the login dialog when no user is logged in, and callers stop on
	 * true. Any existing "dialog" fragment is removed in the same transaction, which is committed
	 * only when the dialog is shown.
	 */
	private boolean checkLogin() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		boolean need2Login = false;
		if (AppContext.getInstance().getCurrentUser() == null) {
			need2Login = true;
			// Create and show the dialog.
			LoginDialogFragment newFragment = LoginDialogFragment
					.newInstance(1,
							getString(R.string.user_login), getString(R.string.dialog_login_notice));
			newFragment.show(ft, "dialog");
		}
		return need2Login;
	}

	/**
	 * Only signupStatus 2 leads to the apply screen, and then only for a logged-in user; without
	 * one, a login dialog with the apply notice is shown.
	 */
	public void showApplyFragmentDialog(View view) {
		if (articleInfo == null)
			return;

		if (articleInfo.signupStatus != 2) {
			String[] descriptions = getResources().getStringArray(
					R.array.salon_notice);
			// Other statuses pick the salon_notice message at index status - 1, clamped to the
			// array. With 5 messages, status 0 gives index -1, raised to 0, and status 9 gives
			// index 8, lowered to 4.
			int index = articleInfo.signupStatus - 1;
			if (index < 0) {
				index = 0;
			}
			Toast.makeText(this, descriptions[index > descriptions.length - 1 ? descriptions.length - 1
					: index], Toast.LENGTH_SHORT).show();
		} else {
			if (AppContext.getInstance().getCurrentUser() == null) {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
				if (prev != null) {
					ft.remove(prev);
				}
				ft.addToBackStack(null);
				LoginDialogFragment newFragment = LoginDialogFragment
						.newInstance(
								1,
								getString(R.string.user_login),
								getString(R.string.dialog_login_notice_apply));
				newFragment.show(ft, "dialog");
			} else {
				startActivity(SalonApplyActivity.newIntent(this, articleInfo));
			}
		}
	}

	public void back(View v) {
		finish();
	}

	/**
	 * A new intent delivered while the share dialog is open is passed on to that dialog.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialog");
		if (fragment != null && fragment instanceof ShareFragmentDialog) {
			((ShareFragmentDialog) fragment).onWeiboIntent(intent);
		}
	}

	/**
	 * Normal means the intent carried the whole article; Push means it carried only an id.
	 */
	enum OpenMode {
		Normal, Push
	}
}
