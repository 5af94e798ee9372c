/*
 * Shows one comment with its author, picture, like count and replies, taken from the comment
 * passed in the launching intent. onCreate finishes at once when that extra is missing; otherwise
 * it binds the comment and asks the API for replies. bindComment redraws everything from
 * commentInfo, so each event handler first changes that object and then calls bindComment again.
 * The reply, picture and login dialogs share the fragment tag "dialog", so opening one removes any
 * that is already showing.
 */
package com.pelrivel.readlaw.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.PopupMenu;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.CommentInfo;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.event.CommentListEvent;
import com.pelrivel.readlaw.event.CommentPostedEvent;
import com.pelrivel.readlaw.view.HeadImageView;
import com.yangpeiyong.common.util.DateUtil;
import com.yangpeiyong.materialdesign.widgets.ConfirmDialog;

import java.util.ArrayList;

public class SingleCommentActivity extends BaseActivity
{
	@InjectView(R.id.img)
	HeadImageView avatar;

	@InjectView(R.id.comment_picture)
	NetworkImageView image;

	@InjectView(R.id.nickname)
	TextView nickname;

	@InjectView(R.id.tv_comment)
	TextView comment;

	@InjectView(R.id.date)
	TextView date;

	@InjectView(R.id.btn_comment_up)
	Button upButton;

	@InjectView(R.id.btn_comment_reply)
	ImageButton replyButton;

	@InjectView(R.id.image_btn_comment_delete)
	ImageButton deleteButton;

	@InjectView(R.id.sub_divider)
	ImageView subDivider;

	@InjectView(R.id.linear_sub_comment)
	LinearLayout list;

	/**
	 * The comment on screen; the event handlers change its reply list and reply count in place.
	 */
	public CommentInfo commentInfo;

	private String commentUpFormat;

	/**
	 * Each listener is built once with this activity and shared by every view it is set on.
	 */
	private View.OnClickListener upClickListener = new UpClickListener(this);
	private View.OnClickListener replyClickListener = new ReplyClickListener2(this);
	private View.OnClickListener subCommentClickListener = new SubCommentClickListener(this);
	private View.OnClickListener deleteClickListener = new DeleteClickListener(this);
	private View.OnClickListener viewMoreListener = new ViewMoreClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_comment);
		ButterKnife.inject(this);
		commentInfo = (CommentInfo) getIntent().getSerializableExtra("comment");

		if (commentInfo == null)
		{
			finish();
			return;
		}

		// The like format must be loaded before bindComment, which formats the like count with it.
		commentUpFormat = context.getString(R.string.comment_up_format);

		bindComment();
		loadSubComments(commentInfo);
	}

	final void bindComment()
	{

		// The buttons carry the comment as their tag, in the same way that each reply row below
		// carries its own sub-comment.
		upButton.setTag(commentInfo);
		replyButton.setTag(commentInfo);
		deleteButton.setTag(commentInfo);

		upButton.setOnClickListener(upClickListener);
		replyButton.setOnClickListener(replyClickListener);
		// A hot comment keeps the reply button's space but hides the button.
		replyButton.setVisibility(commentInfo.hot ? View.INVISIBLE : View.VISIBLE);
		upButton.setSelected(commentInfo.like);
		upButton.setText(String.format(commentUpFormat, commentInfo.likeCount));
		deleteButton.setOnClickListener(deleteClickListener);

		UserInfo myInfo = AppContext.getInstance().getCurrentUser();
		if (myInfo == null)
		{
			deleteButton.setVisibility(View.GONE);
		} else
		{
			// Delete shows only when a user is logged in and the comment's author id equals that
			// user's id; a comment without author info hides it.
			deleteButton.setVisibility(commentInfo.userInfo != null && myInfo.userId.equals(commentInfo.userInfo.userId) ? View.VISIBLE : View.GONE);
		}

		if (TextUtils.isEmpty(commentInfo.smallImageUrl))
		{
			image.setVisibility(View.GONE);
		} else
		{
			image.setVisibility(View.VISIBLE);
			image.setImageUrl(commentInfo.smallImageUrl, AppContext.getInstance().getImageLoader());
			String imageUrl = commentInfo.bigImageUrl;
			// The thumbnail loads the small image URL, and a tap opens the big one.
			image.setOnClickListener(new BigPictureClickListener(this, imageUrl));
		}

		if (commentInfo.userInfo != null)
		{

			if (TextUtils.isEmpty(commentInfo.userInfo.originalAvatarUrl))
			{
				avatar.setImageResource(R.drawable.default_head);
			} else
			{
				avatar.setImageUrl(commentInfo.userInfo.originalAvatarUrl, AppContext.getInstance().getImageLoader());
			}
			nickname.setText(commentInfo.userInfo.nickname);
			UserInfo userInfo = commentInfo.userInfo;
			avatar.setOnClickListener(new AvatarClickListener(this, userInfo));
			avatar.setShowIndicator(commentInfo.userInfo.status == 4);
		}

		if (TextUtils.isEmpty(commentInfo.content))
		{
			comment.setVisibility(View.GONE);
		} else
		{
			comment.setVisibility(View.VISIBLE);
			comment.setText(commentInfo.content);
		}

		date.setText(DateUtil.formatTime(context, commentInfo.publishDate));

		// Rows are cleared first, so rebinding after an event does not stack duplicates.
		list.removeAllViews();

		if (commentInfo.subCommentsInfo != null && commentInfo.subCommentsInfo.size() > 0)
		{
			list.setVisibility(View.VISIBLE);
			subDivider.setVisibility(View.VISIBLE);

			// A view-more row goes first whenever the number of loaded replies differs from the
			// reply count. For example, 3 loaded of 5 shows it, and 5 of 5 does not.
			if (commentInfo.subCommentsInfo.size() != commentInfo.childrenCommentNum)
			{
				// show view more
				View view = LayoutInflater.from(context).inflate(R.layout.adapter_comment_sub_item, null);
				TextView tvViewMore = (TextView) view.findViewById(R.id.tv_subcomment);
				tvViewMore.setTag(commentInfo);
				tvViewMore.setText(R.string.comment_view_more);
				list.addView(view);
				tvViewMore.setOnClickListener(viewMoreListener);
			}

			// Replies are added from the last index to the first, so index 0 ends up at the
			// bottom. With three replies the order is view more, reply 2, reply 1, reply 0.
			for (int i = commentInfo.subCommentsInfo.size() - 1; i >= 0; i--)
			{
				CommentInfo subCommentInfo = commentInfo.subCommentsInfo.get(i);
				View view = LayoutInflater.from(context).inflate(R.layout.adapter_comment_sub_item, null);
				list.addView(view);

				StringBuilder sbSubComment = new StringBuilder();
				sbSubComment.append("<font color=\"#57B89c\">");
				// Names and text are HTML-escaped before Html.fromHtml, so only the font tags act
				// as markup; String.valueOf turns a null into the text "null".
				sbSubComment.append(TextUtils.htmlEncode(String.valueOf(subCommentInfo.userInfo.nickname)));
				sbSubComment.append("</font>");

				// The replied-to name is added only for a reply aimed at another reply.
				if (subCommentInfo.repliedUserInfo != null)
				{
					sbSubComment.append(" 回复 ");
					sbSubComment.append("<font color=\"#57B89c\">");
					sbSubComment.append(TextUtils.htmlEncode(String.valueOf(subCommentInfo.repliedUserInfo.nickname)));
					sbSubComment.append("</font>");
				}

				sbSubComment.append("：").append(TextUtils.htmlEncode(String.valueOf(subCommentInfo.content)));

				TextView tvSubComment = (TextView) view.findViewById(R.id.tv_subcomment);
				tvSubComment.setText(Html.fromHtml(sbSubComment.toString()));
				tvSubComment.setTag(subCommentInfo);
				tvSubComment.setOnClickListener(subCommentClickListener);
			}
		}

	}

	public void onEventMainThread(CommentPostedEvent event)
	{
		CommentInfo postedComment = event.comment;
		// Only a reply to this comment changes the data. It goes in at index 0, which bindComment
		// shows last, and the count grows by one so the view-more test stays in step. The view is
		// rebound either way.
		if (postedComment.parentCommentId.equals(commentInfo.commentId))
		{
			if (commentInfo.subCommentsInfo == null)
			{
				commentInfo.subCommentsInfo = new ArrayList<CommentInfo>();
			}

			commentInfo.subCommentsInfo.add(0, postedComment);
			commentInfo.childrenCommentNum++;
		}
		bindComment();
	}

	public void onEventMainThread(CommentListEvent event)
	{
		if (commentInfo.subCommentsInfo == null)
		{
			commentInfo.subCommentsInfo = new ArrayList<CommentInfo>();
		}

		// Type 0 replaces the reply list; any other type appends the fetched page to it.
		if (event.type == 0)
		{
			commentInfo.subCommentsInfo = event.comments;
		} else
		{
			commentInfo.subCommentsInfo.addAll(event.comments);
		}
		bindComment();
	}

	public static Intent newIntent(Context context, CommentInfo commentInfo)
	{
		Intent intent = new Intent(context, SingleCommentActivity.class);
		intent.putExtra("comment", commentInfo);

		return intent;
	}

	private void loadSubComments(CommentInfo parentComment)
	{
		// The paging cursor is the publishDate of the last loaded reply, or empty for the first
		// page. At most 50 replies are requested, and the callback receives this activity.
		String commentId = "";
		if (parentComment != null && parentComment.subCommentsInfo != null && parentComment.subCommentsInfo.size() != 0)
		{
			commentId = parentComment.subCommentsInfo.get(parentComment.subCommentsInfo.size() - 1).publishDate;
		}

		AppContext.getInstance().getApi()
				.fetchSubComments(new SubCommentLoadCallback(this), parentComment.articleId, parentComment.commentId, commentId, 50);
	}

	private void showReplyDialog(CommentInfo commentInfo)
	{
		UserInfo myInfo = AppContext.getInstance().getCurrentUser();
		// Replying needs a logged-in user; otherwise the login dialog opens instead.
		if (myInfo == null)
		{
			showLoginDialog();
		} else
		{
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
			if (prev != null)
			{
				ft.remove(prev);
			}
			// The dialog is added to the back stack, so Back closes it.
			ft.addToBackStack(null);

			ReplyCommentDialogFragment replyDialogFragment = ReplyCommentDialogFragment.newInstance(commentInfo);
			replyDialogFragment.show(ft, "dialog");
		}
	}

	private void showCommentMenu(View v, CommentInfo commentInfo)
	{
		PopupMenu popup = new PopupMenu(this, v);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.menu_subcomment_action, popup.getMenu());
		MenuItem delete = popup.getMenu().findItem(R.id.delete_comment);
		UserInfo myInfo = AppContext.getInstance().getCurrentUser();
		// The delete entry is shown only to the comment's author, and confirmDelete repeats the
		// same test.
		if (myInfo != null && myInfo.userId.equals(commentInfo.userInfo.userId))
		{
			delete.setVisible(true);
		} else
		{
			delete.setVisible(false);
		}
		popup.setOnMenuItemClickListener(new CommentMenuItemClickListener(this, commentInfo));
		popup.show();
	}

	private void confirmDelete(CommentInfo commentInfo)
	{
		UserInfo myInfo = AppContext.getInstance().getCurrentUser();
		// The author check is made again here, so a non-author gets a toast instead of the dialog.
		if (myInfo != null && myInfo.userId.equals(commentInfo.userInfo.userId))
		{
			ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.comment_delete), getString(R.string.comment_delete_notice));

			dialog.setOnAcceptClickListener(new DeleteConfirmListener(this, commentInfo));

			dialog.setOnCancelClickListener(new DeleteCancelListener(this));
			dialog.show();
		} else
		{
			Toast.makeText(this, R.string.comment_delete_cannot_delete_others, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Opens the full-size picture and replaces any dialog under the shared tag.
	 */
	public void showBigPicture(String bigImageUrl)
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
		if (prev != null)
		{
			ft.remove(prev);
		}
		ft.addToBackStack(null);

		PictureDialogFragment.newInstance(bigImageUrl).show(ft, "dialog");
	}

	final void showLoginDialog()
	{
		// Replaces any open dialog with the login prompt, using the same tag and back-stack
		// handling as the reply dialog.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
		if (prev != null)
		{
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		LoginDialogFragment.newInstance(1, getString(R.string.user_login), getString(R.string.dialog_login_notice)).show(ft, "dialog");
	}

}
