/*
 * Shows an article's comments in a pull-to-refresh list with a hot section and a latest section,
 * and lets the signed-in user comment, reply, like, delete and attach a picture. Loaded data lives
 * in hotComments and latestComments; rebuildDisplayList flattens them, with divider and
 * placeholder rows, into displayItems, which CommentAdapter renders, so a change to the source
 * lists needs rebuildDisplayList and notifyDataSetChanged before it shows. Pages come back through
 * loadCallback and CommentsLoadedEvent, with the last shown publish date as the cursor and
 * isLoading blocking overlapping requests. Two input bars, for comments and for replies, are
 * swapped by showCommentInput and showReplyInput, and the comment being replied to travels as the
 * tag of mEdtReply.
 */
package com.pelrivel.readlaw.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.PopupMenu;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.toolbox.NetworkImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.callback.ActionCallback;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.pelrivel.readlaw.data.CommentInfo;
import com.pelrivel.readlaw.data.ErrorInfo;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.event.CommentAddedEvent;
import com.pelrivel.readlaw.event.CommentListEvent;
import com.pelrivel.readlaw.event.CommentPostedEvent;
import com.pelrivel.readlaw.event.CommentsLoadedEvent;
import com.pelrivel.readlaw.task.CommentRequestCallback;
import com.pelrivel.readlaw.view.HeadImageView;
import com.yangpeiyong.common.util.DateUtils;
import com.yangpeiyong.materialdesign.dialog.MaterialPopupDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ActionCallback onTaskResult here is empty; results of this screen's own requests arrive
 * through the CommentRequestCallback fields and anonymous callbacks instead.
 */
public class CommentListActivity extends BaseActivity implements OnItemClickListener, ActionCallback
{
	enum CommentType
	{
		TYPE_COMMENT_ARTICLE, TYPE_COMMENT_COMMENT
	}
	
	/**
	 * Placeholder rows mixed into displayItems beside real comments; the adapter tells them apart
	 * with instanceof, and viewType selects the layout. The constants 0 to 4 are used directly as
	 * adapter view types, so they must stay below getViewTypeCount().
	 */
	private class CommentListItem extends CommentInfo
	{
		public static final int TYPE_HOT_DIVIDER = 0;
		public static final int TYPE_LATEST_DIVIDER = 1;
		public static final int TYPE_COMMENT = 2;
		public static final int TYPE_HOT_EMPTY = 3;
		public static final int TYPE_LATEST_EMPTY = 4;
		/**
		 * Defaults to TYPE_COMMENT, but rebuildDisplayList builds these rows only through the int
		 * constructor with one of the other four types.
		 */
		public int viewType = 2;
		
		public CommentListItem()
		{

		}
		
		public CommentListItem(int type)
		{
			this.viewType = type;
		}
		
	}

	/**
	 * Renders the enclosing activity's displayItems list rather than a list of its own, so it
	 * reflects whatever rebuildDisplayList last produced.
	 */
	class CommentAdapter extends BaseAdapter
	{
		private String commentFormat;
		private String upFormat;
		private String replyFormat;
		

		public CommentAdapter()
		{
			this.commentFormat = mContext.getString(R.string.comment_format);
			this.upFormat = mContext.getString(R.string.comment_up_format);
			this.replyFormat = mContext.getString(R.string.comment_reply_format);
		}
		
		/**
		 * Supplies the paging cursor for loadMoreComments: the publishDate of the last real
		 * comment, found by scanning backward past placeholder rows. The loop stops before index
		 * 0, which rebuildDisplayList fills with the hot divider. Example: [hotDivider, hotEmpty,
		 * latestDivider, c1, c2] gives c2's date; [hotDivider, h1, latestDivider, latestEmpty]
		 * skips the last two and gives h1's date. With nothing loaded it returns "", the same
		 * cursor loadComments sends for the first page.
		 */
		public String getLastPublishDate()
		{
			if(displayItems == null || displayItems.size() == 0)
			{
				return "";
			}
			
			for(int i=displayItems.size()-1; i>0; i--)
			{
				CommentInfo item = displayItems.get(i);
				if(item instanceof CommentListItem)
				{
					continue;
				}
				else
				{
					return item.publishDate;
				}
			}
			
			return "";
		}
		
		public boolean isEnabled(int position)
		{
			return true;
		}

		public int getCount()
		{
			// displayItems stays null until the first rebuildDisplayList, so the count is 0 until
			// then.
			return displayItems == null ? 0 : displayItems.size();
		}

		public Object getItem(int position)
		{
			// No bounds check; position must lie in 0 to getCount()-1.
			return displayItems.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * The list recycles rows per view type, so a non-null convertView already has the layout
		 * for viewType and only new rows are inflated. Placeholder rows need no binding; for
		 * comment rows every holder field is set again below because a recycled row still shows
		 * the previous comment.
		 */
		public View getView(int position, View convertView, ViewGroup parent)
		{
			int viewType = getItemViewType(position);
			
			LayoutInflater inflater = LayoutInflater.from(mContext);
			
			if (convertView == null)
			{
				// Only comment rows get a ViewHolder tag here; onItemClick uses a missing tag to
				// ignore placeholder rows.
				if (viewType == CommentListItem.TYPE_COMMENT)
				{
					convertView = inflater.inflate(R.layout.adapter_comment_item, null);

					ViewHolder holder = new ViewHolder();

					holder.avatar = (HeadImageView) convertView.findViewById(R.id.img);
					holder.content = (TextView) convertView.findViewById(R.id.tv_comment);
					holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
					holder.date = (TextView) convertView.findViewById(R.id.date);
					holder.picture = (NetworkImageView) convertView.findViewById(R.id.comment_picture);
					holder.upCount = (TextView) convertView.findViewById(R.id.comment_up);
					holder.downCount = (TextView) convertView.findViewById(R.id.comment_down);
					holder.commentCount = (TextView) convertView.findViewById(R.id.comment_comment);

					holder.likeButton = (Button) convertView.findViewById(R.id.btn_comment_up);
					holder.replyButton = (ImageButton) convertView.findViewById(R.id.btn_comment_reply);
					holder.deleteButton = (ImageButton) convertView.findViewById(R.id.image_btn_comment_delete);
					holder.subDivider = (ImageView) convertView.findViewById(R.id.sub_divider);


					convertView.setTag(holder);
				}
				else if(viewType == CommentListItem.TYPE_HOT_DIVIDER)
				{
					convertView = inflater.inflate(R.layout.adapter_comment_divider_hot, null);
				}
				else if(viewType == CommentListItem.TYPE_LATEST_DIVIDER)
				{
					convertView = inflater.inflate(R.layout.adapter_comment_divider_item, null);
				}
				else if(viewType == CommentListItem.TYPE_HOT_EMPTY)
				{
					convertView = inflater.inflate(R.layout.adapter_comment_hot_empty, null);
				}
				else if(viewType == CommentListItem.TYPE_LATEST_EMPTY)
				{
					convertView = inflater.inflate(R.layout.adapter_comment_latest_empty, null);
				}
			}

			if (viewType == CommentListItem.TYPE_COMMENT)
			{
				ViewHolder holder = (ViewHolder) convertView.getTag();
	
				CommentInfo item = (CommentInfo) getItem(position);
	
				if (item != null)
				{
					// Each button carries its comment as its tag, so one shared listener per
					// action can tell which comment was clicked.
					holder.likeButton.setTag(item);
					holder.replyButton.setTag(item);
					holder.deleteButton.setTag(item);
	
					holder.likeButton.setOnClickListener(likeClickListener);
					holder.replyButton.setOnClickListener(replyClickListener);
					
					// 隐藏回复按钮如果是热门评论
					holder.replyButton.setVisibility(item.hot ? View.INVISIBLE : View.VISIBLE);
	
					holder.likeButton.setSelected(item.like);
					holder.likeButton.setText(String.format(upFormat, item.likeCount));
					
					holder.deleteButton.setOnClickListener(deleteClickListener);
					
					// The delete button appears only when someone is signed in and their userId
					// equals the author's; a comment with no userInfo hides it.
					UserInfo currentUser = AppContext.getInstance().getCurrentUser();
					if(currentUser == null)
					{
						holder.deleteButton.setVisibility(View.GONE);
					}
					else
					{
						holder.deleteButton.setVisibility(item.userInfo != null && currentUser.userId.equals(item.userInfo.userId) ? View.VISIBLE : View.GONE);
					}
	
					// 显示评论图片
					if (TextUtils.isEmpty(item.smallImageUrl))
					{
						holder.picture.setVisibility(View.GONE);
					}
					else
					{
						holder.picture.setVisibility(View.VISIBLE);
						holder.picture.setImageUrl(item.smallImageUrl, AppContext.getInstance().getImageLoader());
						
						// Copied to a final local so the anonymous listener opens this comment's
						// large image.
						final String bigImageUrl = item.bigImageUrl;
						holder.picture.setOnClickListener(new View.OnClickListener()
						{
							
							public void onClick(View v)
							{
								showBigPicture(bigImageUrl);
							}
						});
					}
	
					if (item.userInfo != null)
					{
						if (TextUtils.isEmpty(item.userInfo.originalAvatarUrl))
						{
							holder.avatar.setImageResource(R.drawable.default_head);
						}
						else
						{
							holder.avatar.setImageUrl(item.userInfo.originalAvatarUrl, AppContext.getInstance().getImageLoader());
						}
	
						holder.nickname.setText(item.userInfo.nickname);

						// 头像点击
						final UserInfo userInfo = item.userInfo;
						holder.avatar.setOnClickListener(new View.OnClickListener()
						{							
							public void onClick(View v)
							{
								Intent i = WSUserActivity.createIntent(mContext, userInfo);
								startActivity(i);
							}
						});
						// The indicator shows only when the author's status equals 4, the same
						// test onCreate applies to the signed-in user's avatars.
						holder.avatar.setShowIndicator(item.userInfo.status == 4);
					}
	
					if (TextUtils.isEmpty(item.content))
					{
						holder.content.setVisibility(View.GONE);
					}
					else
					{
						holder.content.setVisibility(View.VISIBLE);
						holder.content.setText(item.content);
					}
	
					holder.date.setText(DateUtils.friendly_time(mContext, item.publishDate));
	
					final CommentInfo finalItem = item;
					holder.item = finalItem;
	
					// Sub-comment rows are rebuilt on each bind; removeAllViews drops rows left
					// over from the comment this view showed before.
					LinearLayout layoutSubComment = (LinearLayout) convertView.findViewById(R.id.linear_sub_comment);
					layoutSubComment.removeAllViews();
	
					if (item.subCommentsInfo != null && item.subCommentsInfo.size() > 0)
					{
						layoutSubComment.setVisibility(View.VISIBLE);
						holder.subDivider.setVisibility(View.VISIBLE);
	
						// A "view more" row is added first when fewer replies are loaded than
						// childrenCommentNum reports, e.g. 3 loaded of 7 shows it and 7 of 7 does
						// not. Its tag is the parent comment, which loadSubComments then extends.
						if(item.subCommentsInfo.size() != item.childrenCommentNum)
						{
							View subCommentView = inflater.inflate(R.layout.adapter_comment_sub_item, null);
							TextView tvSubCommentContent = (TextView) subCommentView.findViewById(R.id.tv_subcomment);
							tvSubCommentContent.setTag(item);
							tvSubCommentContent.setText(R.string.comment_view_more);
							
							layoutSubComment.addView(subCommentView);
							
							tvSubCommentContent.setOnClickListener(viewMoreClickListener);
						}
						
						// Replies are drawn from the last index to the first, so index 0, where
						// new replies are inserted, ends up at the bottom.
						for(int i=item.subCommentsInfo.size()-1; i>=0; i--)
						{
							CommentInfo subComment = item.subCommentsInfo.get(i);
	
							View subCommentView = inflater.inflate(R.layout.adapter_comment_sub_item, null);
							layoutSubComment.addView(subCommentView);
	
							// Names and content are HTML-escaped before Html.fromHtml so
							// characters such as < or & in user text appear literally and only the
							// font tags built here act as markup. String.valueOf turns a null
							// nickname or content into the text "null", but subComment.userInfo
							// itself must not be null.
							StringBuilder sb = new StringBuilder();
							sb.append("<font color=\"#57B89c\">");
							sb.append(TextUtils.htmlEncode(String.valueOf(subComment.userInfo.nickname)));
							sb.append("</font>");
							
							if (subComment.repliedUserInfo != null)
							{
								sb.append(" 回复 ");
								sb.append("<font color=\"#57B89c\">");
								sb.append(TextUtils.htmlEncode(String.valueOf(subComment.repliedUserInfo.nickname)));
								sb.append("</font>");
							}
							
							sb.append("：");
							sb.append(TextUtils.htmlEncode(String.valueOf(subComment.content)));
	
							TextView tvSubCommentContent = (TextView) subCommentView.findViewById(R.id.tv_subcomment);
							tvSubCommentContent.setText(Html.fromHtml(sb.toString()));
							// The tag is the reply itself, so subCommentClickListener opens the
							// menu for that reply rather than for its parent.
							tvSubCommentContent.setTag(subComment);
	
							tvSubCommentContent.setOnClickListener(subCommentClickListener);
						}
					}
					else
					{
						layoutSubComment.setVisibility(View.GONE);
						holder.subDivider.setVisibility(View.GONE);
					}
				}
			}

			return convertView;
		}
		
		@Override
		public int getViewTypeCount()
		{
			// One type per CommentListItem constant, 0 through 4.
			return 5;
		}

		@Override
		public int getItemViewType(int position)
		{
			// Anything that is not a placeholder is a real comment and maps to TYPE_COMMENT.
			CommentInfo item = (CommentInfo)getItem(position);
			if(item instanceof CommentListItem)
			{
				return ((CommentListItem)item).viewType;
			}
			return CommentListItem.TYPE_COMMENT;
		}



		public class ViewHolder
		{
			public HeadImageView avatar;
			public TextView date, nickname, content;
			public NetworkImageView picture;
			public Button likeButton;
			public ImageButton replyButton, deleteButton;
			public TextView upCount, downCount, commentCount;
			/**
			 * Set on each bind and read by onItemClick to find the clicked comment.
			 */
			public CommentInfo item;
			public ImageView subDivider;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// 隐藏软键盘
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// 允许返回
		if(this.getSupportActionBar() != null)
		{
			this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// 绑定布局
		setContentView(R.layout.activity_comment);
		// Must follow setContentView so the injected ids resolve in the inflated layout.
		ButterKnife.inject(this);
		mCommentEdtRegion.setVisibility(View.VISIBLE);

		this.article = (ArticleInfo) this.getIntent().getSerializableExtra("articleInfo");
		// With no article the activity finishes and skips the rest of setup, so adapter and the
		// listeners below stay unset.
		if (this.article == null)
		{
			this.finish();
		}
		else
		{
			this.adapter = new CommentAdapter();
			mListView.setAdapter(this.adapter);
			mListView.setOnItemClickListener(this);
			
			// The title shows the article's comment count; a successful reply increments it and
			// sets the title again.
			this.getSupportActionBar().setTitle(String.format(this.getString(R.string.comment_format), this.article.commentCount));
			
			// Pulling the list fetches the next page rather than reloading the first.
			mListView.setOnRefreshListener(new OnRefreshListener<ListView>()
			{
				
				
				@Override
				public void onRefresh(PullToRefreshBase<ListView> refreshView)
				{
					//加载
					loadMoreComments();
				}
			});
			
			
			if(article != null)
			{
				this.loadComments();
			}
			
			// 注册监听
			setupKeyboardListener();
			
            // The empty view shows when displayItems is empty, which rebuildDisplayList produces
            // only when both hot and latest lists are empty.
            View empty = LayoutInflater.from(this).inflate(R.layout.adapter_comment_latest_empty, null);
            this.mListView.setEmptyView(empty);
            
			UserInfo userInfo = AppContext.getInstance().getCurrentUser();
			if(userInfo != null)
			{
				mHeadImageView.setImageUrl(userInfo.thumbnailAvatarUrl, AppContext.getInstance().getImageLoader());
                mHeadImageView.setShowIndicator(userInfo.status == 4);
                
                
                mReplyHeadImageView.setImageUrl(userInfo.thumbnailAvatarUrl, AppContext.getInstance().getImageLoader());
                mReplyHeadImageView.setShowIndicator(userInfo.status == 4);
			}
			
			
            
            showCommentInput();
            // Giving the comment box focus switches the bottom area back from reply mode.
            this.mEdtComment.setOnFocusChangeListener(new OnFocusChangeListener()
			{
				
				public void onFocusChange(View v, boolean hasFocus)
				{
					if(hasFocus)
					{
						showCommentInput();
					}
				}
			});
		}
	}
	
	/**
	 * Exactly one input bar is visible at a time, and focus moves to the box in the visible one.
	 */
	final void showCommentInput()
	{
		frameComment.setVisibility(View.VISIBLE);
		frameReply.setVisibility(View.GONE);
		
		mEdtComment.requestFocus();
		mEdtReply.clearFocus();
	}
	
	final void showReplyInput()
	{
		frameComment.setVisibility(View.GONE);
		frameReply.setVisibility(View.VISIBLE);
		
		mEdtComment.clearFocus();
		mEdtReply.requestFocus();
	}
	
	// 键盘状态监听
	private void setupKeyboardListener()
	{
		// Detects the soft keyboard opening and closing by comparing the bottom of the window's
		// visible frame with the root view's height on each global layout, and reports only
		// transitions.
		final RelativeLayout mainView = (RelativeLayout) this.findViewById(R.id.main);
		Rect r = new Rect();
		// 获取界面可视部分的位置
		mainView.getWindowVisibleDisplayFrame(r);
		// 可视部分的高度
		final int height = r.bottom - r.top;

		// On close, the bars swap: if the reply box still has focus the comment bar returns;
		// otherwise the reply bar is shown.
		final OnKeyboardStateListener keyboardStateListener = new OnKeyboardStateListener()
		{
			public void onKeyboardOpened()
			{
			}
			
			public void onKeyboardClosed()
			{
				if(getCurrentFocus() == mEdtReply)
				{
					showCommentInput();
				}
				else
				{
					showReplyInput();
				}
			}
		};
		
		this.findViewById(R.id.main).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			// lastState starts at the positive baseline height, so the first layout always counts
			// as a change; since visible starts false, that first pass with currentState 0 fires
			// nothing.
			int lastState = height;
			boolean visible = false;
			OnKeyboardStateListener listener = keyboardStateListener;

			
			public void onGlobalLayout()
			{
				Rect r = new Rect();
				mainView.getWindowVisibleDisplayFrame(r);
				int statusBarHeight = 0;

				// The root view is compared with the baseline only on API 17 and later.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					int usableHeight = mainView.getRootView().getHeight();

					if (usableHeight - statusBarHeight > height)
					{
						statusBarHeight = usableHeight - height;
					}
				}

				// Negative when the visible frame ends above the bottom of the root view, as when
				// the keyboard covers part of the window; otherwise clamped to 0.
				int currentState = r.bottom - mainView.getRootView().getHeight();
				if (currentState >= 0)
				{
					currentState = 0;
				}

				// Only transitions act: e.g. the keyboard opens, currentState becomes -300,
				// visible turns true and onKeyboardOpened runs; later layouts at -300 do nothing,
				// a move to -250 updates lastState without a callback, and a return to 0 fires
				// onKeyboardClosed once.
				if (currentState != lastState)
				{
					lastState = currentState;

					if (currentState < 0)
					{
						if (!visible)
						{
							if (listener != null)
							{
								visible = true;
								listener.onKeyboardOpened();
							}
						}
					}
					else
					{
						if (visible)
						{
							if (listener != null)
							{
								visible = false;
								listener.onKeyboardClosed();
							}
						}
					}
				}
			}
		});
	}

	/**
	 * A new top-level comment goes to the front of latestComments; if nothing was loaded yet the
	 * list is created with it as the only entry.
	 */
	public void onEventMainThread(CommentAddedEvent event)
	{
		if(latestComments != null)
		{
			latestComments.add(0, event.comment);
		}
		else
		{
			latestComments = new ArrayList<CommentInfo>();
			latestComments.add(event.comment);
		}
		
		rebuildDisplayList();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Only latestComments is searched for the parent, and the first match gets the reply at index
	 * 0 with childrenCommentNum raised by one, so the "view more" test in getView is unchanged. If
	 * no parent matches, the lists are simply redrawn.
	 */
	public void onEventMainThread(CommentPostedEvent event)
	{
		if(latestComments != null)
		{
			// 子评论
			CommentInfo subComment = event.comment;
			
			for(CommentInfo item : latestComments)
			{
				if(subComment.parentCommentId.equals(item.commentId))
				{
					if(item.subCommentsInfo == null)
					{
						item.subCommentsInfo = new ArrayList<CommentInfo>();
					}
					// 增加子评论
					item.subCommentsInfo.add(0, subComment);
					// 增加回复数
					++item.childrenCommentNum;
					
					break;
				}
			}
		}
		rebuildDisplayList();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * onRefreshComplete() is called for every event, but only events for this article are applied. Type 1 appends
	 * a page and clears isLoading. Type 0 replaces both lists and marks every hot comment, so its
	 * reply button is hidden.
	 */
	public void onEventMainThread(CommentsLoadedEvent event)
	{
		this.mListView.onRefreshComplete();
		if(article != null && article.articleId.equals(event.articleId))
		{
			if(event.type == 1)
			{
				isLoading = false;
				if(latestComments == null)
				{
					latestComments = event.comments;
				}
				else
				{
					latestComments.addAll(event.comments);
				}
			}
			else if(event.type == 0)
			{
				latestComments = event.comments;
				hotComments= event.hotComments;
				for(CommentInfo item : hotComments)
				{
					item.hot = true;
				}
			}
			
			rebuildDisplayList();
			adapter.notifyDataSetChanged();
			
		}
	}
	
	public void onEventMainThread(CommentListEvent event)
	{
		// Appends to replyTarget, which loadSubComments sets; replyTarget stays null until a "view
		// more" row has been clicked. No rebuild is needed because replies render straight from
		// the comment object.
		this.replyTarget.subCommentsInfo.addAll(event.comments);
		
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Reuses one list object and clears it on each call. Example: no hot comments and three latest
	 * ones give [hotDivider, hotEmpty, latestDivider, c1, c2, c3]; with both lists empty it stays
	 * empty so the list's empty view shows.
	 */
	final void rebuildDisplayList()
	{
		if(this.displayItems == null)
		{
			this.displayItems = new ArrayList<CommentInfo>();
		}
		
		this.displayItems.clear();
		// 没有热门评论和最新评论
		if((hotComments == null || hotComments.size() == 0) && (latestComments == null || latestComments.size() == 0))
		{
			// 什么也不用显示
			return;
		}
		
		CommentListItem hotDivider = new CommentListItem(CommentListItem.TYPE_HOT_DIVIDER);
		CommentListItem latestDivider = new CommentListItem(CommentListItem.TYPE_LATEST_DIVIDER);
		
		displayItems.add(hotDivider);
		if(hotComments != null && hotComments.size() != 0)
		{
			displayItems.addAll(hotComments);
		}
		else
		{
			CommentListItem emptyMessage = new CommentListItem(CommentListItem.TYPE_HOT_EMPTY);
			displayItems.add(emptyMessage);
		}
		
		displayItems.add(latestDivider);
		if(latestComments != null && latestComments.size() != 0)
		{
			displayItems.addAll(latestComments);
		}
		else
		{
			CommentListItem emptyMessage = new CommentListItem(CommentListItem.TYPE_LATEST_EMPTY);
			displayItems.add(emptyMessage);
		}
	}
	
	

	public static final String TAG = CommentListActivity.class.getSimpleName();
	/**
	 * The "articleInfo" key must match the one onCreate reads with getSerializableExtra.
	 */
	public static Intent createIntent(Context context, ArticleInfo article)
	{
		Intent intent = new Intent(context, CommentListActivity.class);
		intent.putExtra("articleInfo", article);
		return intent;
	}

	
	
	

	@InjectView(R.id.framelayout_comment)
	View frameComment;
	
	@InjectView(R.id.framelayout_reply)
	View frameReply;
	
	@InjectView(R.id.listview_comment)
	PullToRefreshListView mListView;

	@InjectView(R.id.editText_comment)
	EditText mEdtComment;

	@InjectView(R.id.image_icon_comment)
	ImageView imgIconComment;

	@InjectView(R.id.region_submit)
	View regionSubmit;

	@InjectView(R.id.img2)
	ImageView mSelectedImageView;
	
	int imageRequestId;
	int textRequestId;

	@InjectView(R.id.img)
	HeadImageView mHeadImageView;
	
	@InjectView(R.id.reply_head_avatar)
	HeadImageView mReplyHeadImageView;

	@InjectView(R.id.region_bottom)
	View mCommentEdtRegion;

	@InjectView(R.id.editText_reply)
	EditText mEdtReply;

	ArticleInfo article;

	/**
	 * Set to TYPE_COMMENT_COMMENT when openReplyTo opens reply mode.
	 */
	CommentType commentType = CommentType.TYPE_COMMENT_ARTICLE;

	Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Shared by loading, posting and replying; each path dismisses and replaces it, so only the
	 * latest dialog is tracked.
	 */
	ProgressDialog progressDialog;
	CommentAdapter adapter;
	// 是否还有更多评论
	boolean hasMore = true;
	// 是否正在加载
	boolean isLoading = false;
	
	// 最新评论
	List<CommentInfo> latestComments;
	// 热门评论
	List<CommentInfo> hotComments;
	// 显示列表
	List<CommentInfo> displayItems;
	
	/**
	 * Ignores comments already liked. On success it changes the comment object in place, which is
	 * the same object held in displayItems, so notifyDataSetChanged shows the new count without a
	 * rebuild.
	 */
	OnClickListener likeClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			final CommentInfo comment = (CommentInfo) v.getTag();
			// 已经赞过了
			if (comment.like)
			{
				return;
			}
			
			final ProgressDialog dlg = com.yangpeiyong.common.util.DialogUtils.showProgressDialog(CommentListActivity.this, getString(R.string.operating_like), null);
			AppContext.getInstance().getApi().likeComment(new CommentRequestCallback()
			{

				@Override
				public void onTaskResult(int what, Object param)
				{
					if (dlg != null)
					{
						dlg.dismiss();
					}
					if(param instanceof Exception)
					{
						Toast.makeText(mContext, R.string.comment_like_fail, Toast.LENGTH_SHORT).show();
					}
					else
					{
						comment.like = true;
						++comment.likeCount;
						adapter.notifyDataSetChanged();
					}
				}
			}, comment.commentId);
		}
	};

	OnClickListener replyClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			final CommentInfo comment = (CommentInfo) v.getTag();
			
			openReplyTo(comment);
		}
	};

	// 点击子评论
	OnClickListener subCommentClickListener = new OnClickListener()
	{
		// The tag is the reply set in getView, so the menu acts on that reply.
		public void onClick(View v)
		{
			final CommentInfo comment = (CommentInfo) v.getTag();
			
			showCommentMenu(v, comment);
		}
	};

	// 点击删除评论
	OnClickListener deleteClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			final CommentInfo comment = (CommentInfo) v.getTag();
			
			confirmDeleteComment(comment);
		}
	};
	
	// 查看更多
	OnClickListener viewMoreClickListener = new OnClickListener()
	{
		// The tag is the parent comment set on the "view more" row.
		public void onClick(View v)
		{
			final CommentInfo comment = (CommentInfo) v.getTag();
			
			loadSubComments(comment);
		}
	};
	
	
	

	/**
	 * Handles the first page. Once latestComments exists, even after loadComments empties it
	 * (clear keeps the list object), this only refreshes the adapter, and later pages arrive
	 * through CommentsLoadedEvent. It also clears isLoading.
	 */
	CommentRequestCallback loadCallback = new CommentRequestCallback()
	{
		public void onTaskResult(int what, Object param)
		{
			// The pull indicator, isLoading and progress dialog are reset before the result is
			// inspected, so every outcome ends the loading state.
			mListView.onRefreshComplete();
			isLoading = false;
			
			if (progressDialog != null)
			{
				progressDialog.dismiss();
				progressDialog = null;
			}
			
			if(latestComments != null)
			{
				// 已经加载出来了，不用处理了
				adapter.notifyDataSetChanged();
				return;
			}
			
			// On an exception or an error string the lists stay null, so a later load still
			// reaches the first-page branch below.
			if(param instanceof Exception)
			{
				adapter.notifyDataSetChanged();
			}
			else if(param instanceof String)
			{
				String errorJson = (String)param;
				try
				{
					JSONObject json = new JSONObject(errorJson);
					Log.d(TAG, "error :" + json.getString("error"));
				}
				catch(Exception e)
				{
					
				}
			}
			else
			{
				// A successful first page arrives as an array with latest comments at index 0 and
				// hot comments at index 1.
				Object[] objs = (Object[])param;
				// 最新评论
				latestComments = (List<CommentInfo>)objs[0];
				// 热门评论
				hotComments = (List<CommentInfo>)objs[1];
				
				rebuildDisplayList();
				adapter.notifyDataSetChanged();
			}
		}
	};

	final void loadComments()
	{
		// isLoading blocks a second request until loadCallback or a type 1 CommentsLoadedEvent
		// clears it.
		if(isLoading)
		{
			return;
		}
		
		isLoading = true;
		
		if(this.displayItems != null)
		{
			this.displayItems.clear();
		}
		
		if(this.hotComments != null)
		{
			this.hotComments.clear();
		}
		
		if(this.latestComments != null)
		{
			this.latestComments.clear();
		}
		
		progressDialog = com.yangpeiyong.common.util.DialogUtils.showProgressDialog(this, this.getString(R.string.loading_comment), null);
		
		// The "" cursor requests the first page, PAGE_SIZE comments at a time.
		AppContext.getInstance().getApi().loadComments(this.loadCallback, this.article.articleId, "", PAGE_SIZE);
	}
	
	final void loadMoreComments()
	{
		if(this.article == null)
		{
			// onRefreshComplete is called on each early return so the pull-to-refresh indicator
			// does not stay visible.
			this.mListView.onRefreshComplete();
			return;
		}

		if(this.isLoading)
		{
			this.mListView.onRefreshComplete();
			return;
		}
		
		isLoading = true;
		
		
		// The cursor is the publish date of the last comment shown, from getLastPublishDate.
		AppContext.getInstance().getApi().loadComments(this.loadCallback, this.article.articleId, this.adapter.getLastPublishDate(), PAGE_SIZE);
	}


	private static final int PAGE_SIZE = 20;
	private CommentInfo replyTarget;

	/**
	 * Reachable only from the "view more" row, which getView adds only when subCommentsInfo is
	 * non-empty, so the last element exists. Its publishDate is the cursor for the next page of
	 * replies; a failed request changes nothing.
	 */
	private void loadSubComments(CommentInfo item)
	{
		this.replyTarget = item;
		String lastPublishDate = item.subCommentsInfo.get(item.subCommentsInfo.size() - 1).publishDate;

		AppContext.getInstance().getApi().loadSubComments(new CommentRequestCallback()
		{
			public void onTaskResult(int what, Object param)
			{
				if(param instanceof Exception)
				{
					
				}
				else
				{
					// 获取子评论
					@SuppressWarnings("unchecked")
					List<CommentInfo> subCommentList = (List<CommentInfo>)param;
					replyTarget.subCommentsInfo.addAll(subCommentList);
					adapter.notifyDataSetChanged();
				}
				
			}
		}, item.articleId, item.commentId, lastPublishDate, PAGE_SIZE);
	}


	private void openReplyTo(CommentInfo comment)
	{
		UserInfo user = AppContext.getInstance().getCurrentUser();
		// Replying needs a signed-in user; otherwise the login dialog opens instead.
		if (user == null)
		{
			showLoginDialog();
			return;
		}
		this.commentType = CommentType.TYPE_COMMENT_COMMENT;
		
		this.showReplyInput();
		this.mEdtReply.setText("");
		// The tag tells replySubmit which comment is being answered; comment.userInfo must not be
		// null because the hint reads its nickname.
		this.mEdtReply.setTag(comment);
		this.mEdtReply.requestFocus();

		this.mEdtReply.setHint("回复 " + comment.userInfo.nickname + ":");
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles the soft keyboard so the reply box can be typed into at once.
		imm.toggleSoftInput(0, 0);
	}

	public void close(View v)
	{
		this.finish();
	}

	

	/**
	 * Used for top-level rows from onItemClick and for replies from subCommentClickListener.
	 */
	private void showCommentMenu(View v, CommentInfo subcomment)
	{
		final CommentInfo comment = subcomment;
		PopupMenu menu = new PopupMenu(CommentListActivity.this, v);
		MenuInflater menuInflater = menu.getMenuInflater();

		menuInflater.inflate(R.menu.menu_subcomment_action, menu.getMenu());

		// 如果是自己的子评论，允许删除
		MenuItem deleteItem = menu.getMenu().findItem(R.id.delete_comment);
		UserInfo userInfo = AppContext.getInstance().getCurrentUser();
		// The delete entry is visible only for the signed-in user's own comments, the same rule
		// the adapter uses for its delete button.
		if(userInfo != null && comment.userInfo != null && userInfo.userId.equals(comment.userInfo.userId))
		{
			deleteItem.setVisible(true);
		}
		else
		{
			deleteItem.setVisible(false);
		}
		
		
		menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
		{

			public boolean onMenuItemClick(MenuItem menuItem)
			{
				switch (menuItem.getItemId())
				{
					case R.id.reply:
					{
						openReplyTo(comment);
						break;
					}
					case R.id.delete_comment:
					{
						confirmDeleteComment(comment);
						break;
					}
				}

				// Returns true for every item, whether or not its id matched a case.
				return true;
			}
		});

		menu.show();
	}

	private void confirmDeleteComment(final CommentInfo comment)
	{
		UserInfo userInfo = AppContext.getInstance().getCurrentUser();
		// Ownership is checked again here; unlike the adapter's check, comment.userInfo must not
		// be null at this point.
		if(userInfo != null && userInfo.userId.equals(comment.userInfo.userId))
		{
			// 删除
			final MaterialPopupDialog dlg = new MaterialPopupDialog(this, getString(R.string.comment_delete), getString(R.string.comment_delete_notice));
			dlg.setOnPositiveClickListener(new MaterialPopupDialog.OnPositiveClickListener()
			{
				
				public void onPositiveClick()
				{
					AppContext.getInstance().getApi().deleteComment(new CommentRequestCallback()
					{
						
						public void onTaskResult(int what, Object param)
						{
							// Only an ErrorInfo result takes the failure branch; every other
							// result takes the success branch.
							if(param instanceof ErrorInfo)
							{
								// 删除失败
								Toast.makeText(CommentListActivity.this, ((ErrorInfo)param).error, Toast.LENGTH_SHORT).show();
							}
							else
							{
								// 删除成功
								if(comment.parentCommentId.equals(""))
								{
									// Only a top-level comment, whose parentCommentId is "", is
									// removed locally; deleting a reply leaves the lists
									// unchanged.
									latestComments.remove(comment);
									rebuildDisplayList();
									adapter.notifyDataSetChanged();
								}
							}
						}
					}, comment.commentId);
					
				}
			});
			
			dlg.setOnNegtiveClickListener(new MaterialPopupDialog.OnNegtiveClickListener()
			{
				
				public void onNegtiveClick()
				{
					
				}
			});
			
			dlg.show();
		}
		else
		{
			Toast.makeText(CommentListActivity.this, R.string.comment_delete_cannot_delete_others, Toast.LENGTH_SHORT).show();
		}
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Placeholder rows carry no tag, so clicks on them are ignored.
		Object tag = view.getTag();
		if (tag != null)
		{
			CommentInfo comment = ((CommentAdapter.ViewHolder) tag).item;
			if (comment != null)
			{
				showCommentMenu(view, comment);
			}
		}
	}

	CommentRequestCallback publishCallback = new CommentRequestCallback()
	{

		public void onTaskResult(int what, Object param)
		{
			if (progressDialog != null)
			{
				progressDialog.dismiss();
				progressDialog = null;
			}
	
			if (param instanceof Exception)
			{
				Toast.makeText(CommentListActivity.this, R.string.comment_fail, Toast.LENGTH_SHORT).show();
			}
			else
			{
				// On success the comment box, preview and selected image path are reset; the lists
				// are not changed here.
				Toast.makeText(CommentListActivity.this, R.string.comment_success, Toast.LENGTH_SHORT).show();
				mEdtComment.setText("");
				mSelectedImageView.setImageDrawable(null);
				selectedImagePath = null;
			}
		}
		

	};
	
	final void showLoginDialog()
	{
		// showBigPicture uses the same "dialog" tag, so any dialog already shown under it is
		// removed before the new one is added.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
		if (prev != null)
		{
			ft.remove(prev);
		}

		ft.addToBackStack((String) null);

		// Create and show the dialog.
		DialogFragment newFragment = LoginDialogFragment.newInstance(LoginDialogFragment.DIALOG_TYPE_LOGIN, getString(R.string.user_login),
				getString(R.string.dialog_login_notice));
			
		newFragment.show(ft, "dialog");
	}

	// 留言
	@OnClick(R.id.comment_submit)
	public void commentSubmit()
	{
		com.yangpeiyong.common.util.LogUtils.d("submit");
		
		// Any earlier dialog is dismissed first because progressDialog is replaced below.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}

		UserInfo user = AppContext.getInstance().getCurrentUser();
		if (user == null)
		{
			showLoginDialog();
		}
		else
		{
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mEdtComment.getWindowToken(), 0);

			String commentText = this.mEdtComment.getText().toString();

			progressDialog = com.yangpeiyong.common.util.DialogUtils.showProgressDialog(CommentListActivity.this, getString(R.string.publish_comment), null);
			// 发布图片
			if(!TextUtils.isEmpty(selectedImagePath))
			{
				// When an image is selected, only uploadImage is called; the typed text is not
				// sent in this branch.
				imageRequestId = AppContext.getInstance().getApi().uploadImage(publishCallback, selectedImagePath, 2);
				
			}
			else if (!TextUtils.isEmpty(commentText))
			{
				textRequestId = AppContext.getInstance().getApi().publishComment(publishCallback, this.article.articleId, commentText, "", "");
			}
			else
			{
				// Nothing to send, so the dialog shown just above is dismissed at once.
				progressDialog.dismiss();
				progressDialog = null;
				Toast.makeText(CommentListActivity.this, R.string.comment_empty, Toast.LENGTH_SHORT).show();
			}
		}
	}

	// 回复回复
	@OnClick(R.id.reply_submit)
	public void replySubmit()
	{
		if(this.progressDialog != null)
		{
			// The old dialog is dismissed but the field is replaced only when the text is
			// non-empty.
			this.progressDialog.dismiss();
		}
		
		UserInfo user = AppContext.getInstance().getCurrentUser();
		if (user == null)
		{
			showLoginDialog();
		}
		else
		{
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mEdtReply.getWindowToken(), 0);
			// The comment set as the tag by openReplyTo; it must not be null.
			CommentInfo path = (CommentInfo) this.mEdtReply.getTag();
			String repliedUserId = "";
			if (TextUtils.isEmpty(path.parentCommentId))
			{
				repliedUserId = "";
			}
			else
			{
				repliedUserId = path.userInfo.userId;
			}

			String commentText = this.mEdtReply.getText().toString();
			if (TextUtils.isEmpty(commentText))
			{
				Toast.makeText(this, "请说两句吧", Toast.LENGTH_SHORT).show();
			}
			else
			{
				progressDialog = com.yangpeiyong.common.util.DialogUtils.showProgressDialog(this, this.getString(R.string.progress_please_wait), null);
				
				// A top-level target becomes the parent with repliedUserId ""; for a reply target
				// its parent is reused and its author becomes repliedUserId, so replies always
				// attach one level below a top-level comment.
				String parentCommentId = TextUtils.isEmpty(path.parentCommentId) ? path.commentId : path.parentCommentId;
				AppContext.getInstance().getApi().replyComment(new CommentRequestCallback()
				{
					
					public void onTaskResult(int what, Object param)
					{
						if(progressDialog!=null)
						{
							progressDialog.dismiss();
							progressDialog = null;
						}
						
						if(param instanceof ErrorInfo)
						{
							ErrorInfo error = (ErrorInfo)param;
							Log.d(TAG, "回复失败 :" + error.error);
							Toast.makeText(CommentListActivity.this, error.error, Toast.LENGTH_SHORT).show();
						}
						else if(param instanceof Exception)
						{
							Log.d(TAG, "回复失败");
							Toast.makeText(CommentListActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
						}
						else
						{
							// The new reply is placed like CommentPostedEvent does: at index 0 of
							// the first matching parent in latestComments, with childrenCommentNum
							// raised by one.
							CommentInfo subComment = (CommentInfo)param;
							
							// 主评论
							CommentInfo mainComment = null;
							for(CommentInfo item : latestComments)
							{
								if(subComment.parentCommentId.equals(item.commentId))
								{
									mainComment = item;
									break;
								}
							}
							
							if(mainComment != null)
							{
								if(mainComment.subCommentsInfo == null)
								{
									mainComment.subCommentsInfo = new ArrayList<CommentInfo>();
								}
								mainComment.subCommentsInfo.add(0, subComment);
								++mainComment.childrenCommentNum;
							}
							adapter.notifyDataSetChanged();
							// The title count includes replies, so it grows here too.
							++article.commentCount;
							getSupportActionBar().setTitle(String.format(mContext.getString(R.string.comment_format), article.commentCount));
							
						}
					}
				}, path.articleId, parentCommentId, commentText, repliedUserId);
			}
		}
	}


	@Override
	public void onTaskResult(int what, Object param)
	{

	}

	/**
	 * The two codes differ only by SDK level; onActivityResult does not check either.
	 */
	private static final int REQUEST_CODE_PICK_IMAGE = 1;
	private static final int REQUEST_CODE_PICK_IMAGE_LEGACY = 2;
	
	@OnClick(R.id.img2)
	public void selectPicture()
	{
		// Asks for any openable JPEG content.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/jpeg");
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 
		{
			startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
		}
		else
		{
			startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE_LEGACY);
		}
		
	}
	
	
	String selectedImagePath;
	/**
	 * Set by onActivityResult and used once by the next onResume.
	 */
	boolean showKeyboardOnResume = false;
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		Log.d(TAG, "onResume");
		
		if(showKeyboardOnResume)
		{
			Log.d(TAG, "showKeyboard");
			
			// After an image is picked, the comment bar is shown and the keyboard is toggled after
			// a 200 ms delay.
			showCommentInput();
			mEdtComment.requestFocus();
			mEdtComment.postDelayed(new Runnable()
			{
				
				public void run()
				{
					 final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
							    Context.INPUT_METHOD_SERVICE);
					 imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				}
			}, 200);
			showKeyboardOnResume = false;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		Log.d(TAG, "onActivityResult");
		
		// Runs whenever data is present, whatever the request or result code.
		if(data != null)
		{
			showKeyboardOnResume = true;
			Uri uri = data.getData();
			// The resolved file path is kept for commentSubmit to upload.
			String path = com.yangpeiyong.common.util.UriUtils.getPath(mContext, uri);
			
			this.selectedImagePath = path;
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first decode reads only the image size; the second decodes it scaled down for
			// the preview.
			options.inJustDecodeBounds = true;
			@SuppressWarnings("unused")
			Bitmap bitmap = BitmapFactory.decodeFile(path, options);
			options.inSampleSize = calculateSampleSize(options, 120, 120);
			
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(path, options);
			
			this.mSelectedImageView.setImageBitmap(bitmap);
		}
	}
	
	/**
	 * Returns the largest power of two that keeps both halved sides above the minimums. Example:
	 * 1000x800 with 120x120 halves to 500x400; 500>120 and 400>120 gives 2; 250 and 200 give 4;
	 * 125>120 but 100<=120 stops there, so 4 decodes a 250x200 bitmap. Images no larger than the
	 * minimums keep 1.
	 */
	private static int calculateSampleSize(BitmapFactory.Options options, int minWidth, int minHeight)
	{
		int height = options.outHeight;
		
		int width = options.outWidth;
		
		int inSampleSize = 1;

		if (height > minHeight || width > minWidth)
		{
			int halfHeight = height / 2;
			int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > minHeight && (halfWidth / inSampleSize) > minWidth)
			{
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}
	
	/**
	 * Shares the "dialog" tag with showLoginDialog, so opening a picture replaces any dialog shown
	 * under that tag.
	 */
	public void showBigPicture(String imageUrl)
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
		if (prev != null)
		{
			ft.remove(prev);
		}

		ft.addToBackStack((String) null);

		PictureDialogFragment f = PictureDialogFragment.newInstance(imageUrl);
		f.show(ft, "dialog");
	}
}
