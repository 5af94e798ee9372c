/*
 * Shows a user's messages in a pull-to-refresh list, fetching them through the API client in pages
 * of 20 and binding each message to a row chosen by its type. init reads the message list from
 * AppContext and attaches the adapter, so it must run before refresh, loadMore or reloadData touch
 * messageAdapter. refresh and loadMore share the isLoading flag, and either one starts a request
 * only while that flag is clear. refresh asks for the first page; loadMore pages on from the last
 * message's updateTime. The adapter reads the messages field on every call, so replacing that list
 * and notifying is how new data reaches the screen.
 */
package com.pelrivel.readlaw.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.pelrivel.readlaw.data.CommentInfo;
import com.pelrivel.readlaw.data.MessageInfo;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.view.HeadImageView;
import com.yangpeiyong.common.util.TimeUtils;

import java.util.List;

public class MessageController extends BaseController {
	private static final int PAGE_SIZE = 20; //每页加载的消息数量
	public static final String TAG = MessageController.class.getSimpleName();
		
	/**
	 * Shared with the adapter, which reads this field for every count, type and bind call.
	 */
	List<MessageInfo> messages;
	/**
	 * Read once when the controller is built; rows compare senders against it to add the 'me'
	 * suffix, and when it is null no row gets the suffix.
	 */
	UserInfo currentUser = AppContext.getInstance().getCurrentUser();
	
	MessageRecyclerViewAdapter messageAdapter;
	
	public MessageController(Activity c, View contentView, UserInfo userInfo) {
		super(c, contentView, userInfo);
	}

	@Override
	public void init() {
		// The adapter shows whatever list this call returns for the shown user.
		messages = AppContext.getInstance().getMessages(userInfo.userId);
		messageAdapter = new MessageRecyclerViewAdapter(context);
		listView.setAdapter(messageAdapter);
	}

	@Override
	protected void showEmptyView() {
		// Replaces everything in the content area with the empty layout and hides the bottom view;
		// inflating with a null parent means the empty layout's root layout parameters are not
		// applied.
		contentLayout.removeAllViews();
		View emptyView = LayoutInflater.from(context).inflate(R.layout.my_message_empty, null);
		contentLayout.addView(emptyView);
		bottomView.setVisibility(View.GONE);
	}
	
	@Override
	public void refresh() {
		// The flag is set before the request starts, so a second refresh while one is running does
		// nothing.
		if(!isLoading.get()) {
			isLoading.set(true);
			listView.setRefreshing();
			((ListView)listView.getRefreshableView()).setSelectionAfterHeaderView();
			// The first page is requested with an empty string in place of a message's updateTime.
			loadMessages("");
		}
	}

	@Override
	public void loadMore() {
		// With nothing loaded there is no last message to page from, so only a delayed task runs,
		// after 200 ms.
		if (messages == null || messages.size() == 0) {
			handler.postDelayed(new DelayedLoadTask(this), 200L);
		}
		else {
			if (!isLoading.get()) {
				// A count that is not a multiple of PAGE_SIZE is treated as the end of the list,
				// so no request is made and a delayed task runs after 500 ms. For example, 45
				// messages gives 45 % 20 = 5 and stops here, while 40 gives 0 and loads the next
				// page.
				if (messageAdapter.getCount() % PAGE_SIZE != 0) {
					handler.postDelayed(new LoadMoreTask(this), 500L);
				}
				else {
					// The next page is keyed by the updateTime of the list's last element, so that
					// element must be the one the next page follows.
					String updateTime = this.messages.get(messages.size() - 1).updateTime;
					isLoading.set(true);
					loadMessages(updateTime);
				}
			}
		}
	}
	
	private void loadMessages(String updateTime) {
		// PAGE_SIZE is sent as the page size, which is the number loadMore's remainder test relies
		// on.
		AppContext.getInstance().getApiClient().requestMessages(new MessageLoadCallback(this), userInfo.userId, updateTime, PAGE_SIZE);
	}

	@Override
	public void notifyDataChanged() {
		messageAdapter.notifyDataSetChanged();
	}

	@Override
	public String getTitle() {
		return context.getString(R.string.my_message);
	}
	
	/**
	 * Each bind installs a new listener, replacing any listener a recycled row still carried from
	 * its previous message.
	 */
	private void setUserClickListener(View view, final UserInfo userInfo) {
		view.setOnClickListener(new UserClickListener(this, userInfo));
	}
	
	private void setArticleClickListener(View view, final ArticleInfo articleInfo) {
		view.setOnClickListener(new ArticleClickListener(this, articleInfo));
	}
	
	private void setMessageClickListener(View view, final MessageInfo msgInfo) {
		view.setOnClickListener(new MessageClickListener(this, msgInfo));
	}
	
	private void setAcceptClickListener(View view, final MessageInfo msgInfo) {
		view.setOnClickListener(new AcceptClickListener(this, msgInfo));
	}
	
	private void setCommentClickListener(View view, final CommentInfo comment) {
		view.setOnClickListener(new CommentClickListener(this, comment));
	}

	@Override
	public void reloadData() {
		// Swaps in the list AppContext now holds and redraws; the adapter reads the new list at
		// once because it uses this field on every call.
		messages = AppContext.getInstance().getMessages(userInfo.userId);
		messageAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Adapter over the controller's messages field; rows read strings and format times through the
	 * controller's context.
	 */
	public class MessageRecyclerViewAdapter extends BaseAdapter {

		public MessageRecyclerViewAdapter(Context context) {
			super();
		}

		/**
		 * Base of all row holders: view is the inflated row, and type is the holder number that
		 * getView's bind switch tests.
		 */
		public class BaseViewHolder {
			public final View view;
			public final int type;

			public BaseViewHolder(View view, int type) {
				this.view = view;
				this.type = type;
				// ButterKnife fills the @InjectView fields of the holder's runtime class here, so
				// subclass fields are set before the subclass constructor body runs.
				ButterKnife.inject(this, view);
			}
		}
		
		public class ViewHolderDefault extends BaseViewHolder {
			@InjectView(R.id.tv_default) TextView errTextview;
			
			public ViewHolderDefault(View view, int type) {
				super(view, type);
			}
		}
		
		public class ViewHolder1 extends BaseViewHolder {
			@InjectView(R.id.avatar_head) HeadImageView head;
			@InjectView(R.id.tv_send_user) TextView userName;
			@InjectView(R.id.tv_date) TextView date;
			@InjectView(R.id.img_article) NetworkImageView articleImg;
			@InjectView(R.id.tv_article_title) TextView articleTitle;
			@InjectView(R.id.tv_comment) TextView comment;
			@InjectView(R.id.region_article) View article;
			
			public ViewHolder1(View view, int type) {
				super(view, type);
			}
		}
		
		public class ViewHolder2 extends ViewHolder1 {
			@InjectView(R.id.tv_parent_comment) TextView parentComment;
			
			public ViewHolder2(View view, int type) {
				super(view, type);
			}
		}
		
		public class ViewHolder4 extends BaseViewHolder {
			@InjectView(R.id.tv_msg_invite) TextView msgInvite;
			
			public ViewHolder4(View view, int type) {
				super(view, type);
			}
		}
		
		public class ViewHolder5 extends BaseViewHolder {
			@InjectView(R.id.tv_send_user) TextView userName;
			@InjectView(R.id.tv_content) TextView content;
			@InjectView(R.id.btn_accept) Button btnAccept;
			@InjectView(R.id.btn_deny) Button btnDeny;
			
			public ViewHolder5(View view, int type) {
				super(view, type);
			}
		}
		
		public class ViewHolder6 extends BaseViewHolder {
			@InjectView(R.id.tv_send_user) TextView userName;
			
			public ViewHolder6(View view, int type) {
				super(view, type);
			}
		}
		
		public class ViewHolder8 extends BaseViewHolder {
			@InjectView(R.id.avatar_head) HeadImageView head;
			@InjectView(R.id.tv_send_user) TextView userName;
			@InjectView(R.id.tv_date) TextView date;
			@InjectView(R.id.img_article) NetworkImageView articleImg;
			@InjectView(R.id.tv_article_title) TextView articleTitle;
			@InjectView(R.id.region_article) View article;
			
			public ViewHolder8(View view, int type) {
				super(view, type);
			}
		}
		
		public class ViewHolder11 extends BaseViewHolder {
			@InjectView(R.id.tv_msg_apply_result) TextView apply_result;
			@InjectView(R.id.tv_date) TextView date;
			@InjectView(R.id.img_article) NetworkImageView articleImg;
			@InjectView(R.id.tv_article_title) TextView articleTitle;
			@InjectView(R.id.region_article) View article;
			
			public ViewHolder11(View view, int type) {
				super(view, type);
			}
		}

		@Override
		public int getViewTypeCount() {
			// ListView needs every getItemViewType result to lie between 0 and 13. getItemViewType
			// maps a message type of 14 or more to 0; a type below 0 breaks view recycling.
			return 14;
		}
		
		@Override
		public int getItemViewType(int position) {
			// For example, a message of type 7 gives 7, and one of type 20 gives 0, the same slot
			// as type 0 rows.
			int type = messages.get(position).type;
			return type >= getViewTypeCount() ? 0 : type;
		}
	
		@Override
		public int getCount() {
			return messages.size();
		}
	
		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}
	
		@Override
		public long getItemId(int position) {
			// Positions double as ids, so an id names a place in the list, not a message.
			return position;
		}
	
		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			View view = convertView;
			BaseViewHolder viewHolder = null;
			// A recycled row comes from a row of the same item view type, so its tag already holds
			// a holder of the right class; only new rows are inflated and tagged.
			if (view == null) {
				int itemViewType = getItemViewType(position);
				//共用同一布局的消息类型使用同一个持有者类型
				switch (itemViewType) {
				// Several message types share one layout, so the holder type is the layout's
				// number, not the message's: 7 becomes 1, 3 and 10 become 2, 9 becomes 8, and 12
				// and 13 become 11.
				case 1:
				case 7:
					view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item_1, viewGroup, false);
					viewHolder = new ViewHolder1(view, 1);
					break;
				case 2:
				case 3:
				case 10:
					view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item_2, viewGroup, false);
					viewHolder = new ViewHolder2(view, 2);
					break;
				case 4:
					view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item_4, viewGroup, false);
					viewHolder = new ViewHolder4(view, 4);
					break;
				case 5:
					view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item_5, viewGroup, false);
					viewHolder = new ViewHolder5(view, 5);
					break;
				case 6:
					view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item_6, viewGroup, false);
					viewHolder = new ViewHolder6(view, 6);
					break;
				case 8:
				case 9:
					view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item_8, viewGroup, false);
					viewHolder = new ViewHolder8(view, 8);
					break;
				case 11:
				case 12:
				case 13:
					view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item_11, viewGroup, false);
					viewHolder = new ViewHolder11(view, 11);
					break;
				default:
					view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item_default,
							viewGroup, false);
					// Unknown types keep their own number as the holder type; the error row shows
					// the bound message's type, since types of 14 or more share one recycled row.
					viewHolder = new ViewHolderDefault(view, messages.get(position).type);
					break;
				}
				// The holder is kept in the row's tag, which is how a recycled row finds it again.
				view.setTag(viewHolder);
			}
			else {
				viewHolder = (BaseViewHolder) view.getTag();
			}
			// Binding runs for new and recycled rows alike, so each branch must overwrite whatever
			// the previous message left in the row.
			MessageInfo messageInfo = messages.get(position);

			// The switch tests the holder type, so a type 7 message binds as case 1 and a type 13
			// message binds as case 11.
			switch (viewHolder.type) {
			case 1:
				ViewHolder1 holder1 = (ViewHolder1) viewHolder;
				holder1.date.setText(TimeUtils.formatTime(context, messageInfo.updateTime));
				if (messageInfo.senderUserInfo != null) {
					holder1.head.setDefaultImageResId(R.drawable.default_head);
					holder1.head.setImageUrl(
							messageInfo.senderUserInfo.thumbnailAvatarUrl,
							AppContext.getInstance().getImageLoader());
					holder1.head.setShowIndicator(messageInfo.senderUserInfo.status == 4);
					// The 'me' suffix is added only when the sender's id equals the current user's
					// id; with a null current user the plain nickname is shown.
					if (currentUser == null || !messageInfo.senderUserInfo.userId.equals(currentUser.userId)) {
						holder1.userName.setText(messageInfo.senderUserInfo.nickname);
					} else {
						holder1.userName.setText(messageInfo.senderUserInfo.nickname + context.getString(R.string.me));
					}
				}
				if (messageInfo.articleInfo != null) {
					holder1.articleImg.setImageUrl(messageInfo.articleInfo.smallImageUrl, AppContext
							.getInstance().getImageLoader());
					holder1.articleTitle.setText(messageInfo.articleInfo.title);
				}
				// Clearing the text when there is no comment keeps a recycled row from showing the
				// last message's comment.
				if (messageInfo.commentInfo != null)
					holder1.comment.setText(messageInfo.commentInfo.content);
				else
					holder1.comment.setText("");
				
				//添加监听
				setArticleClickListener(holder1.article, messageInfo.articleInfo);
				setUserClickListener(holder1.head, messageInfo.senderUserInfo);
				setUserClickListener(holder1.userName, messageInfo.senderUserInfo);
				// A tap on the comment opens the parent comment when there is one, otherwise the
				// message's own comment; with neither, the old listener is removed.
				if (messageInfo.parentCommentInfo != null)
					setCommentClickListener(holder1.comment, messageInfo.parentCommentInfo);
				else if (messageInfo.commentInfo != null)
					setCommentClickListener(holder1.comment, messageInfo.commentInfo);
				else
					holder1.comment.setOnClickListener(null);
				break;
			case 2:
				ViewHolder2 holder2 = (ViewHolder2) viewHolder;
				holder2.date.setText(TimeUtils.formatTime(context, messageInfo.updateTime));
				if (messageInfo.senderUserInfo != null) {
					holder2.head.setDefaultImageResId(R.drawable.default_head);
					holder2.head.setImageUrl(
							messageInfo.senderUserInfo.thumbnailAvatarUrl,
							AppContext.getInstance().getImageLoader());
					holder2.head.setShowIndicator(messageInfo.senderUserInfo.status == 4);
					if (currentUser == null || !messageInfo.senderUserInfo.userId.equals(currentUser.userId)) {
						holder2.userName.setText(messageInfo.senderUserInfo.nickname);
					} else {
						holder2.userName.setText(messageInfo.senderUserInfo.nickname + context.getString(R.string.me));
					}
				}
				if (messageInfo.articleInfo != null) {
					holder2.articleImg.setImageUrl(messageInfo.articleInfo.smallImageUrl, AppContext
							.getInstance().getImageLoader());
					holder2.articleTitle.setText(messageInfo.articleInfo.title);
				}
				if (messageInfo.commentInfo != null)
					holder2.comment.setText(messageInfo.commentInfo.content);
				// Type 10 rows share this layout but show a fixed label in the comment line
				// instead of the comment text.
				if (getItemViewType(position) == 10)
					holder2.comment.setText("点赞");

				// The quoted text prefers the parent comment and falls back to the message's own
				// comment when the parent is missing or its content is empty.
				String content = "";
				if (messageInfo.parentCommentInfo != null)
					content = messageInfo.parentCommentInfo.content;
				if (messageInfo.commentInfo != null && TextUtils.isEmpty(content))
					content = messageInfo.commentInfo.content;
				// Both parts are HTML-escaped before Html.fromHtml, so markup in a nickname or
				// comment shows as text. For nickname Ann and content a<b, the source is <font
				// color='#30c08c'>@Ann</font>:a&lt;b. String.valueOf turns a null nickname or
				// content into the text null, and targetUserInfo itself is dereferenced, so it
				// must not be null.
				holder2.parentComment
						.setText(Html.fromHtml(String.format(
								"<font color='#30c08c'>@%1s</font>:%2s",
								TextUtils.htmlEncode(String.valueOf(messageInfo.targetUserInfo.nickname)),
								TextUtils.htmlEncode(String.valueOf(content)))));
				
				//添加监听
				setArticleClickListener(holder2.article, messageInfo.articleInfo);
				setUserClickListener(holder2.head, messageInfo.senderUserInfo);
				setUserClickListener(holder2.userName, messageInfo.senderUserInfo);
				if (messageInfo.parentCommentInfo != null)
					setCommentClickListener(holder2.comment, messageInfo.parentCommentInfo);
				else if (messageInfo.commentInfo != null)
					setCommentClickListener(holder2.comment, messageInfo.commentInfo);
				break;
			case 4:
				ViewHolder4 holder4 = (ViewHolder4) viewHolder;
				// The nickname is escaped before Html.fromHtml, and friendRequestCount fills the
				// %d slot, so it must be an integral number or format throws; targetUserInfo must
				// not be null here.
				holder4.msgInvite.setText(Html.fromHtml(String.format(
						"恭喜您，成功邀请<font color='#30c08c'>@%1s</font>，并和TA成为了好友！ 您已经邀请了%d个好友啦！",
						TextUtils.htmlEncode(String.valueOf(messageInfo.targetUserInfo.nickname)),
						messageInfo.friendRequestCount)));
				// Tapping the text opens the invited user, which is the message's target rather
				// than its sender.
				setUserClickListener(holder4.msgInvite, messageInfo.targetUserInfo);
				break;
			case 5:
				ViewHolder5 holder5 = (ViewHolder5) viewHolder;
				// senderUserInfo is used without a null check here and in case 6, so these message
				// types need a sender.
				holder5.userName.setText(messageInfo.senderUserInfo.nickname);
				// With status 1 both buttons are shown and enabled, with listeners. Status 2
				// leaves only the accept button, disabled and showing the accepted text. Status 3
				// leaves only the deny button, disabled and showing the denied text. Status 1
				// resets the texts and enabled state because a recycled row may carry a disabled
				// button from status 2 or 3.
				if (messageInfo.invitedMeStatus == 1) {
					holder5.btnAccept.setVisibility(View.VISIBLE);
					holder5.btnDeny.setVisibility(View.VISIBLE);
					holder5.btnAccept.setText(R.string.message_accept);
					holder5.btnDeny.setText(R.string.message_deny);
					holder5.btnAccept.setEnabled(true);
					holder5.btnDeny.setEnabled(true);
					setMessageClickListener(holder5.btnAccept, messageInfo);
					setAcceptClickListener(holder5.btnDeny, messageInfo);
				} else if (messageInfo.invitedMeStatus == 2) {
					holder5.btnAccept.setVisibility(View.VISIBLE);
					holder5.btnDeny.setVisibility(View.GONE);
					holder5.btnAccept.setText(R.string.message_already_accept);
					holder5.btnAccept.setEnabled(false);
				} else if (messageInfo.invitedMeStatus == 3) {
					holder5.btnAccept.setVisibility(View.GONE);
					holder5.btnDeny.setVisibility(View.VISIBLE);
					holder5.btnDeny.setText(R.string.message_already_deny);
					holder5.btnDeny.setEnabled(false);
				}
				//添加监听
				setUserClickListener(holder5.userName, messageInfo.senderUserInfo);
				break;
			case 6:
				ViewHolder6 holder6 = (ViewHolder6) viewHolder;
				holder6.userName.setText(messageInfo.senderUserInfo.nickname);
				setUserClickListener(holder6.userName, messageInfo.senderUserInfo);
				break;
			case 8:
				ViewHolder8 holder8 = (ViewHolder8) viewHolder;
				// Binds like case 1 without the comment line and its listener.
				holder8.date.setText(TimeUtils.formatTime(context, messageInfo.updateTime));
				if (messageInfo.senderUserInfo != null) {
					holder8.head.setDefaultImageResId(R.drawable.default_head);
					holder8.head.setShowIndicator(messageInfo.senderUserInfo.status == 4);
					holder8.head.setImageUrl(messageInfo.senderUserInfo.thumbnailAvatarUrl,
							AppContext.getInstance().getImageLoader());
					if (currentUser == null || !messageInfo.senderUserInfo.userId.equals(currentUser.userId)) {
						holder8.userName.setText(messageInfo.senderUserInfo.nickname);
					} else {
						holder8.userName.setText(messageInfo.senderUserInfo.nickname + context.getString(R.string.me));
					}
				}
				if (messageInfo.articleInfo != null) {
					holder8.articleImg.setImageUrl(messageInfo.articleInfo.smallImageUrl, AppContext
							.getInstance().getImageLoader());
					holder8.articleTitle.setText(messageInfo.articleInfo.title);
				}
				//添加监听
				setArticleClickListener(holder8.article, messageInfo.articleInfo);
				setUserClickListener(holder8.head, messageInfo.senderUserInfo);
				setUserClickListener(holder8.userName, messageInfo.senderUserInfo);
				break;
			case 11:
				ViewHolder11 holder11 = (ViewHolder11) viewHolder;
				// The date is set inside the article check, together with the article image and
				// title.
				if (messageInfo.articleInfo != null) {
					holder11.articleImg.setImageUrl(messageInfo.articleInfo.smallImageUrl, AppContext
											  .getInstance().getImageLoader());
					holder11.articleTitle.setText(messageInfo.articleInfo.title);
					holder11.date.setText(TimeUtils.formatTime(context, messageInfo.updateTime));
				}
				// The result text comes from the message's own type, because types 11, 12 and 13
				// all share this holder.
				if (messageInfo.type == 11) {
					holder11.apply_result.setText(R.string.message_apply_11);
				} else if (messageInfo.type == 12) {
					holder11.apply_result.setText(R.string.message_apply_12);
				} else if (messageInfo.type == 13) {
					holder11.apply_result.setText(R.string.message_apply_13);
				}
				//添加监听
				setArticleClickListener(holder11.article, messageInfo.articleInfo);
				break;
			// Reached by holder types outside the cases above, including type 0 and types of 14 or
			// more; the row shows an error text ending in the bound message's type.
			default:
				((ViewHolderDefault) viewHolder).errTextview.setText("ERROR,服务器出错了" + messageInfo.type);
			}
			return view;
		}
	}
}
