/*
 * Shows one comment with its replies beneath, and lets the user page through, vote on, report and
 * reply to it. onCreate reads the parent comment plus either an article or a bare title from the
 * intent, fills the header, then asks the data service for the first page of replies. Replies
 * arrive as a CommentListEvent and are stored in comments, which the inner adapter renders.
 * Rendering records the oldest publish date seen, and loadMoreComments sends that date as the
 * cursor for the next page. A posted reply arrives as a CommentPostedEvent and is placed at the
 * top.
 */
package com.pelrivel.readlaw.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.callback.ActionCallback;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.pelrivel.readlaw.data.CommentInfo;
import com.pelrivel.readlaw.event.CommentListEvent;
import com.pelrivel.readlaw.event.CommentPostedEvent;
import com.pelrivel.readlaw.task.ArticleUrls;
import com.pelrivel.readlaw.task.CommentRequestCallback;
import com.yangpeiyong.common.util.DateUtil;
import com.yangpeiyong.common.util.DialogUtil;
import com.yangpeiyong.common.util.ListViewUtil;
import com.yangpeiyong.common.util.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SubCommentsActivity extends BaseActivity implements AdapterView.OnItemClickListener, ActionCallback {
    /**
     * One callback is shared by every reply-page request: the first one in onCreate and each later
     * one from loadMoreComments.
     */
    private CommentRequestCallback responseListener = new CommentsResponseListener(this);

    ProgressDialog loadingDialog;
    ProgressDialog submitDialog;
    private ListView commentListView;
    private com.pelrivel.readlaw.ui.SubCommentsActivity.CommentAdapter adapter;
    private List<CommentInfo> comments;
    private ImageLoader avatarLoader;

    /**
     * Paging cursor: the smallest publish date among the rows the adapter has bound. An empty
     * string asks the service for the newest page.
     */
    String lastPublishDate = "";
    /**
     * True while a next-page request is in flight. loadMoreComments sets it and a matching
     * CommentListEvent clears it, so a second tap on the footer cannot send a duplicate request.
     */
    boolean loading = false;

    /**
     * Parent comment whose replies are shown; its articleId and commentId key every request made
     * here.
     */
    private CommentInfo comment;

    /**
     * 文章基本信息
     */
    private ArticleInfo article;
    private String articleTitle;
    private static final String TAG = com.pelrivel.readlaw.ui.SubCommentsActivity.class.getSimpleName();
    private android.content.Context context;
    /**
     * Also the end-of-list threshold: a page shorter than this means nothing older remains.
     */
    private static final int PAGE_SIZE = 20;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        context = getApplicationContext();
        commentListView = (ListView) findViewById(R.id.second_comment_listView);
        footView = findViewById(R.id.footview);
        Intent intent = getIntent();

        // The comment extra is required, because it is dereferenced just below; starting the
        // activity without it throws. Build the intent with createIntentForArticle or
        // createIntentForTitle so the keys match.
        comment = (CommentInfo) intent.getSerializableExtra("commentinfo");
        article = (ArticleInfo) intent.getSerializableExtra("articleInfo");
        articleTitle = intent.getStringExtra("articleTitle");

        TextView articleTitleView = (TextView) findViewById(R.id.tv_article_title);
        // When the screen is opened with only a title there is no article to open, so the button
        // leading to it is hidden. readArticle relies on this, since it passes article straight
        // on.
        if (article == null) {
            findViewById(R.id.btn_to_article).setVisibility(View.GONE);
            articleTitleView.setText(articleTitle);
        } else {
            // The content and share URLs are derived here from the article id rather than taken
            // from the extra.
            article.contenturl = ArticleUrls.getContentUrl(this, article.articleId);
            article.shareUrl = ArticleUrls.getShareUrl(article.articleId);
            articleTitleView.setText(article.title);
        }

        LogUtil.log("commentId" + ":" + comment.commentId);

        // adapter设置到listview
        adapter = new com.pelrivel.readlaw.ui.SubCommentsActivity.CommentAdapter();
        commentListView.setAdapter(adapter);
        commentListView.setOnItemClickListener(this);
        // The list sits inside a ScrollView, so its height is set explicitly. This is redone
        // whenever the number of rows changes.
        ListViewUtil.setListViewHeight(commentListView);// 动态定义listview高度
        ScrollView sv = (ScrollView) findViewById(R.id.scrollview);
        // Start at the top so the parent comment header is seen first.
        sv.smoothScrollTo(0, 0);

        // Also assigns avatarLoader, which the adapter's getView uses. No rows exist before this
        // point, because comments stays null until the first response.
        bindCommentHeader();
        footView.setOnClickListener(new FootClickListener(this));

        // First page: an empty date means the newest replies.
        AppContext.getInstance().getDataService()
                .requestComments(responseListener, comment.articleId, comment.commentId, "", PAGE_SIZE);
        loadingDialog = DialogUtil.showProgressDialog(this, getString(R.string.progress_load_subcomment), null);
    }

    private void bindCommentHeader() {
        // 异步加载图片
        avatarLoader = AppContext.getInstance().getImageLoader();

        ((TextView) findViewById(R.id.tv_nickname)).setText(comment.userInfo.nickname);
        ((TextView) findViewById(R.id.tv_comment)).setText(comment.content);
        ((NetworkImageView) findViewById(R.id.image_avatar)).setImageUrl(comment.userInfo.originalAvatarUrl, AppContext
                .getInstance().getImageLoader());

        TextView tvUpCount = (TextView) findViewById(R.id.comment_up); // 点赞个数
        TextView tvDownCount = (TextView) findViewById(R.id.comment_down);
        TextView tvCommentCount = (TextView) findViewById(R.id.comment_comment);
        NetworkImageView imageView = (NetworkImageView) findViewById(R.id.comment_picture);
        // The picture view is shown only for comments with an attached image; showBigPicture opens
        // the full-size one.
        if (TextUtils.isEmpty(comment.smallImageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
                        imageView.setVisibility(View.VISIBLE);
            imageView.setImageUrl(comment.smallImageUrl, avatarLoader);
        }

        getString(R.string.up_format);
        getString(R.string.down_format);
        getString(R.string.comment_format);

        ((TextView) findViewById(R.id.date)).setText(DateUtil.formatDate(context, comment.publishDate));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Renders the comments list. getCount treats a null list as empty, so the adapter can be
     * attached before any data arrives.
     */
    private class CommentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return comments == null ? 0 : comments.size();
        }

        @Override
        public boolean isEnabled(int position) {
            // Every row reports itself disabled, so taps on reply rows are not delivered as item
            // clicks.
            return false;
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
            // Rows are inflated once and then recycled, with the holder caching the child views.
            // The reply counter view is hidden on every row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_comment_item, null);
                CommentViewHolder holder = new CommentViewHolder();
                holder.avatarView = (CircleImageView) convertView.findViewById(R.id.img);
                holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_comment);
                holder.dateView = (TextView) convertView.findViewById(R.id.date);
                convertView.findViewById(R.id.comment_comment).setVisibility(View.GONE);
                convertView.setTag(holder);
            }

            CommentViewHolder holder = (CommentViewHolder) convertView.getTag();

            CommentInfo comment = comments.get(position);

            // 设置日期
            holder.dateView.setText(DateUtil.formatDate(context, comment.publishDate));
            // The image listener puts the avatar into the recycled view. Passing 0, 0 sets no
            // default or error drawable.
            avatarLoader.get(comment.userInfo.originalAvatarUrl, ImageLoader.getImageListener(holder.avatarView, 0, 0));
            holder.nicknameView.setText(comment.userInfo.nickname);
            holder.contentView.setText(comment.content);

            // Keeps the oldest date by string comparison, which works only if publish dates sort
            // lexically in time order. An empty cursor takes the first bound row's date; after
            // that, a row replaces it only when the cursor compares greater. Because this runs
            // during binding, the cursor covers only rows actually rendered.
            if (lastPublishDate.compareTo(comment.publishDate) > 0 ||
                    TextUtils.isEmpty(lastPublishDate)) {
                lastPublishDate = comment.publishDate;
            }
            return convertView;
        }

        public class CommentViewHolder {
            public CircleImageView avatarView;
            public TextView nicknameView;
            public TextView contentView;
            public TextView dateView;
        }
    }

    @Override
    public void onResult(int resultCode, Object result) {

    }

    /**
     * Builds an intent for a comment on a known article. The extra keys must match those read in
     * onCreate.
     */
    public static Intent createIntentForArticle(Context context, ArticleInfo article, CommentInfo comment) {
        Intent intent = new Intent(context, com.pelrivel.readlaw.ui.SubCommentsActivity.class);
        intent.putExtra("articleInfo", article);
        intent.putExtra("commentinfo", comment);
        return intent;
    }

    /**
     * Variant for callers that have only the article's title; the article button is then hidden.
     */
    public static Intent createIntentForTitle(Context context, String title, CommentInfo comment) {
        Intent intent = new Intent(context, com.pelrivel.readlaw.ui.SubCommentsActivity.class);
        intent.putExtra("articleTitle", title);
        intent.putExtra("commentinfo", comment);
        return intent;
    }

    /**
     * Requests the page older than lastPublishDate. It returns early while a request is pending,
     * or once the footer shows the end-of-list text, which the CommentListEvent handler sets on a
     * short page.
     */
    final void loadMoreComments() {
        if (loading || footView.findViewById(R.id.tv_no_more).getVisibility() == View.VISIBLE) {
            return;
        }

        // The footer shows the spinner and hides both text states until the response arrives.
        footView.findViewById(R.id.load_layout).setVisibility(View.VISIBLE);
        footView.findViewById(R.id.tv_load_more).setVisibility(View.GONE);
        footView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
        loading = true;
        AppContext.getInstance().getDataService()
                .requestComments(responseListener, comment.articleId, comment.commentId, lastPublishDate, PAGE_SIZE);
    }

    public void close(View view) {
        finish();
    }

    public void up(View view) {
        // up sends 1 and down sends 0 for the same comment. Each call gets its own listener
        // instance.
        AppContext.getInstance().getDataService().vote(new UpVoteListener(this), comment.commentId, 1);
    }

    public void down(View view) {
        AppContext.getInstance().getDataService().vote(new DownVoteListener(this), comment.commentId, 0);
    }

    public void report(View view) {
        AppContext.getInstance().getDataService().reportComment(new ReportListener(this), comment.commentId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showBigPicture(View view) {
        // Replaces any dialog already shown under the "dialog" tag. The transaction is added to
        // the back stack so Back dismisses the picture.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        PictureDialogFragment.newInstance(comment.bigImageUrl).show(ft, "dialog");
    }

    public void readArticle(View view) {
        startActivity(ArticleReadActivity.createIntent(this, article));
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation must be set right after finish to apply to this transition.
        overridePendingTransition(R.anim.keep, R.anim.push_right_out);
    }

    public void submit(View view) {
        // Replying requires a signed-in user; otherwise a login dialog is shown and nothing is
        // sent.
        if (AppContext.getInstance().getUser() == null) {
            showLoginDialog();
        } else {
            final EditText editText = (EditText) findViewById(R.id.editText_comment);
            // This local shadows the comment field. The request below therefore uses this.comment
            // for the ids and comment for the typed text.
            String comment = editText.getText().toString();
            // Empty input only shows a toast; no request is made.
            if (TextUtils.isEmpty(comment)) {
                Toast.makeText(this, "请说两句吧", Toast.LENGTH_SHORT).show();
            } else {
                submitDialog = DialogUtil.showProgressDialog(this, getString(R.string.progress_please_wait), null);

                // hide keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                // Posts the reply under the parent comment of the same article. The editor is
                // handed to the listener that receives the result.
                AppContext.getInstance().getDataService()
                        .submitComment(new SubmitResponseListener(this, editText), this.comment.articleId, this.comment.commentId, comment, "");
            }
        }
    }

    private void showLoginDialog() {
        // DialogFragment.show() will take care of adding the fragment
        // in a transaction.  We also want to remove any currently showing
        // dialog, so make our own transaction and take care of that here.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        LoginDialogFragment
                .newInstance(1, getString(R.string.user_login), getString(R.string.dialog_comment_notice))
                .show(ft, "dialog");
    }

    /**
     * Footer below the list holding three children: the load spinner, the load-more text and the
     * end-of-list text. loadMoreComments and the list handler toggle them.
     */
    private View footView;

    public void onEventMainThread(CommentPostedEvent event) {
        // Clearing the cursor makes the next bind pass recompute the oldest date from scratch,
        // since the new reply is inserted at the top.
        lastPublishDate = "";
        if (comments != null) {
            // The new reply goes first. The list is created if no page has loaded yet.
            comments.add(0, event.comment);
        } else {
            comments = new ArrayList<>();
            comments.add(event.comment);
        }
        TextView tvNoComment = (TextView) footView.findViewById(R.id.tv_no_more);
        tvNoComment.setText(R.string.reach_bottom);
        if (comments.size() == 0) {
            tvNoComment.setText(R.string.no_comment);
        }
        LogUtil.log(TAG, "hello=" + event.comment.publishDate);
        adapter.notifyDataSetChanged();
        // There is one more row, so the list height is recalculated.
        ListViewUtil.setListViewHeight(commentListView);
    }


    public void onEventMainThread(CommentListEvent event) {
        // Remembered so the list can be scrolled back to where it was after the data changes.
        int curPos = commentListView.getFirstVisiblePosition();
        // 判断这个事件是不是自己的
        if (comment.commentId.equals(event.commentId)) {
            loading = false;
            // 已获取数据；
            if (event.type == 1) {
                if (comments == null) {
                    comments = event.comments;
                } else {
                    comments.addAll(event.comments);
                }

                footView.findViewById(R.id.load_layout).setVisibility(View.GONE);
                footView.findViewById(R.id.tv_load_more).setVisibility(View.VISIBLE);

                // A short or missing page means the end. With PAGE_SIZE 20, a page of 20 keeps the
                // load-more text, while a page of 7 switches the footer to the end-of-list text,
                // which then blocks loadMoreComments.
                if (event.comments == null || event.comments.size() < PAGE_SIZE) {
                    footView.findViewById(R.id.tv_load_more).setVisibility(View.GONE);
                    footView.findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
                }

            } else if (event.type == 0) {
                comments = event.comments;

                footView.findViewById(R.id.load_layout).setVisibility(View.GONE);
                footView.findViewById(R.id.tv_load_more).setVisibility(View.VISIBLE);

                // 判断还是否有下一页可以加载
                if (comments == null || comments.size() < PAGE_SIZE) {
                    footView.findViewById(R.id.tv_load_more).setVisibility(View.GONE);
                    footView.findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
                } else {
                    footView.findViewById(R.id.tv_load_more).setVisibility(View.VISIBLE);
                    footView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
                }
                // The end-of-list text uses the no_comment string when the first page is empty,
                // and reach_bottom otherwise.
                TextView tvNoComment = (TextView) footView.findViewById(R.id.tv_no_more);
                tvNoComment.setText(R.string.reach_bottom);
                if (comments == null || comments.size() == 0) {
                    tvNoComment.setText(R.string.no_comment);
                }
            }

            if (comments != null && comments.size() > 0) {
                ListViewUtil.setListViewHeight(commentListView);// 动态定义listview高度
            }

            // 在adapter中更新评论数据
            adapter.notifyDataSetChanged();
            commentListView.smoothScrollToPosition(curPos);
        }

        // 在adapter中更新评论数据
        adapter.notifyDataSetChanged();
        ListViewUtil.setListViewHeight(commentListView);// 动态定义listview高度
    }

}
