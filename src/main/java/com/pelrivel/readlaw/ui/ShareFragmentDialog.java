/*
 * Presents a full-width dialog that lists where the user can share the app or one article, and
 * then sends the share. Factory methods store the share type, plus the article for article shares,
 * in the arguments, and onCreate reads them back. onCreateView binds the list, builds the share
 * items, and attaches the adapter and the click listener. The items merge activities that accept a
 * plain-text send with fixed Weibo, QQ and WeChat rows, which appear only when those packages were
 * found. share takes an item key, builds the request for that service and records article shares
 * through the app's API.
 */
package com.pelrivel.readlaw.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.ArticleInfo;
import com.pelrivel.readlaw.share.IShareListener;
import com.pelrivel.readlaw.share.ShareInfo;
import com.pelrivel.readlaw.share.WeiboShare;
import com.pelrivel.readlaw.task.ArticleUrls;
import com.yangpeiyong.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of apps which can share to
 *
 */
public class ShareFragmentDialog extends DialogFragment implements IShareListener
{
	public static final String TAG = ShareFragmentDialog.class.getSimpleName();

	/**
	 * The arguments carry only the type, so the header later shows the recommend text.
	 */
	public static ShareFragmentDialog newAppShareDialog()
	{
		ShareFragmentDialog fragment = new ShareFragmentDialog();
		Bundle bundle = new Bundle();
		bundle.putInt("shareType", TYPE_APP);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * A null article falls back to an app share, so the dialog never holds an article-type share
	 * without an article.
	 */
	public static ShareFragmentDialog newArticleShareDialog(ArticleInfo article)
	{
		ShareFragmentDialog fragment = new ShareFragmentDialog();
		Bundle bundle = new Bundle();
		if (null != article)
		{
			bundle.putInt("shareType", TYPE_ARTICLE);
			bundle.putSerializable(ARTICLE_KEY, article);
		} else
		{
			bundle.putInt("shareType", TYPE_APP);
		}
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Stretches the dialog to the full screen width.
	 */
	@Override
	public void onStart()
	{
		super.onStart();
		// getDialog is null when the fragment is shown as a plain view instead of a dialog, so the
		// resize is skipped then.
		if (null != getDialog())
		{
			int width = WindowManager.LayoutParams.MATCH_PARENT;
			int height = WindowManager.LayoutParams.WRAP_CONTENT;
			getDialog().getWindow().setLayout(width, height);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without arguments shareType stays 0, which matches neither type, and the header text is
		// left as the layout sets it.
		if (null != getArguments())
		{
			shareType = getArguments().getInt("shareType");
			if (TYPE_ARTICLE == shareType)
			{
				article = (ArticleInfo) getArguments().getSerializable(ARTICLE_KEY);
			}
		}

		// setStyle has to run before the dialog is created, which is why it sits here and not in
		// onStart.
		int style = DialogFragment.STYLE_NO_TITLE, theme = android.R.style.Theme_Holo_Light_Dialog;
		this.setStyle(style, theme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_share_dialog, container, false);
		// Injection must come before setupList, because setupList sets the adapter on mListView.
		ButterKnife.inject(this, view);
		setupList();
		TextView tvRecommentTo = (TextView) view.findViewById(R.id.tv_recomment_to);
		if (shareType == TYPE_ARTICLE)
		{
			tvRecommentTo.setText(R.string.share_type);
		} else if (shareType == TYPE_APP)
		{
			tvRecommentTo.setText(R.string.recommend_type);
		}
		mListView.setOnItemClickListener(new ShareItemClickListener(this));
		// share reads appContext for the WeChat article description, and it is assigned before the
		// view is returned and can be clicked.
		appContext = getActivity().getApplicationContext();

		return view;
	}

	/**
	 * One list row. System rows carry the resolved activity and its loaded icon, while custom rows
	 * carry a key that share recognises and an icon resource.
	 */
	class ShareItem
	{
		static final int TYPE_SYSTEM = 1;
		static final int TYPE_CUSTOM = 2;

		public int type;// 1 for 系统 2 for 自定义
		public String key;
		public String label;

		// 系统
		public Drawable icon;

		// 自定义
		public int iconRes;

		// 系统
		public ResolveInfo resolveInfo;
	}

	List<ShareItem> shareItems;

	private void buildShareItems()
	{
		// Each call starts a fresh list, so building again never duplicates rows.
		shareItems = new ArrayList<ShareItem>();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		PackageManager pm = getActivity().getPackageManager();
		// Only activities that match the default category for a plain-text send are returned; an
		// empty result leaves just the custom rows, if any.
		List<ResolveInfo> apps = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		// wechat # 1 (1 << 0)
		// qq: # 2 (1 << 1)
		// weibo: # 4 (1 << 2)
		int indicator = 0;

		// The three recognised packages are not added as system rows. Their bits in indicator are
		// set instead, so custom rows stand in for them.
		for (ResolveInfo app : apps)
		{
			if (app.activityInfo.packageName.equals("com.tencent.mm"))
			{
				indicator |= (1 << 0);
			} else if (app.activityInfo.packageName.equals("com.tencent.mobileqq"))
			{
				indicator |= (1 << 1);
			} else if (app.activityInfo.packageName.equals("com.sina.weibo"))
			{
				indicator |= (1 << 2);
			} else
			{
				ShareItem item = new ShareItem();
				item.label = app.loadLabel(pm).toString();
				item.icon = app.loadIcon(pm);
				item.resolveInfo = app;
				item.type = ShareItem.TYPE_SYSTEM;
				shareItems.add(item);
			}
		}
		Log.d(TAG, "indicator=" + indicator);
		// Custom rows are inserted at index 0, in reverse of the wanted order. Example: indicator
		// 5 (bits 0 and 2) puts Weibo in first, then WeChat, Moments and Favorite each push to the
		// top, giving Favorite, Moments, WeChat, Weibo and then the system apps.
		if ((indicator & (1 << 2)) > 0)
		{
			ShareItem item;
			// Sina Weibo
			item = new ShareItem();
			item.type = ShareItem.TYPE_CUSTOM;
			item.key = "SinaWeibo";
			item.label = getString(R.string.share_to_weibo);
			item.iconRes = R.drawable.logo_sinaweibo;
			shareItems.add(0, item);
		}

		if ((indicator & (1 << 1)) > 0)
		{
			ShareItem item;
			// QQ
			item = new ShareItem();
			item.type = ShareItem.TYPE_CUSTOM;
			item.key = "QQ";
			item.label = getString(R.string.share_to_qq);
			item.iconRes = R.drawable.logo_qq;
			shareItems.add(0, item);
		}

		if ((indicator & (1 << 0)) > 0)
		{
			ShareItem item;
			// Wechat
			item = new ShareItem();
			item.type = ShareItem.TYPE_CUSTOM;
			item.key = "Wechat";
			item.label = getString(R.string.share_to_wechat);
			item.iconRes = R.drawable.logo_wechat;
			shareItems.add(0, item);

			// Wechat Moments
			item = new ShareItem();
			item.type = ShareItem.TYPE_CUSTOM;
			item.key = "WechatMoments";
			item.label = getString(R.string.share_to_moments);
			item.iconRes = R.drawable.icon_wechat_moments;
			shareItems.add(0, item);

			// Wechat favorites
			item = new ShareItem();
			item.type = ShareItem.TYPE_CUSTOM;
			item.key = "WechatFavorite";
			item.label = getString(R.string.share_to_wechat_fav);
			item.iconRes = R.drawable.icon_wechat_collect;
			shareItems.add(0, item);
		}

	}

	private static final int TYPE_APP = 1;
	private static final int TYPE_ARTICLE = 2;

	/**
	 * Filled in onCreate from the arguments; article stays null for app shares.
	 */
	int shareType;
	ArticleInfo article;

	private static final String ARTICLE_KEY = "article";

	/**
	 * Created in setupList, so it exists only once the view has been built.
	 */
	private WeiboShare weiboShare;

	@InjectView(R.id.share_list)
	ListView mListView;

	private Handler handler = new Handler();

	private Context appContext;

	private void setupList()
	{
		// The Weibo helper is given this dialog as its IShareListener.
		weiboShare = new WeiboShare(getActivity(), this);
		buildShareItems();
		ListAdapter adapter = new ShareAdapter();
		mListView.setAdapter(adapter);
	}

	/**
	 * type is a ShareItem key. A null or empty key does nothing, which covers system rows because
	 * their key is never set, and a key that matches no branch is ignored.
	 */
	final void share(final String type)
	{
		if (!TextUtils.isEmpty(type))
		{
			if ("SinaWeibo".equals(type))
			{
				if (TYPE_APP == shareType)
				{
					weiboShare.shareApp();
				} else if (TYPE_ARTICLE == shareType)
				{
					// Article shares to Weibo attach the share_logo bitmap; the cast holds only
					// while that resource is a bitmap drawable.
					BitmapDrawable bitmapDrawable = (BitmapDrawable) getActivity().getResources()
							.getDrawable(R.drawable.share_logo);
					weiboShare.shareArticle(article, bitmapDrawable.getBitmap());
					AppContext.getInstance()
							.getApi()
							.recordShare(null, article.articleId, 1, 1, "");
				}
			} else if (type.startsWith("Wechat"))
			{
				LogUtil.log("wechat", "wechat pressed");
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// Session is the default scene; Moments and Favorite overwrite it just before
				// sending.
				req.scene = SendMessageToWX.Req.WXSceneSession;
				// The current time in milliseconds gives each request its own transaction string.
				req.transaction = String.valueOf(System.currentTimeMillis());

				WXMediaMessage msg = new WXMediaMessage();

				BitmapDrawable bitmapDrawable = (BitmapDrawable) getActivity().getResources()
						.getDrawable(R.drawable.share_logo);
				msg.setThumbImage(bitmapDrawable.getBitmap());
				WXWebpageObject webPage = new WXWebpageObject();
				// for article share, should contain title and url/desc

				if (TYPE_ARTICLE == shareType)
				{
					msg.title = article.title;
					msg.description = appContext.getString(R.string.share_article);

					// The share link is computed once from the article id and stored on the
					// article, so later shares reuse it.
					if (TextUtils.isEmpty(article.shareUrl))
					{
						article.shareUrl = ArticleUrls.getShareUrl(article.articleId);
					}
					// A source suffix marks the service the link went through; QQ appends its own
					// suffix below.
					webPage.webpageUrl = article.shareUrl + "&source=wechat";
					AppContext.getInstance()
							.getApi()
							.recordShare(null, article.articleId, 2, 1, "");
				} else if (TYPE_APP == shareType)
				{
					msg.title = getString(R.string.app_name);
					msg.description = getString(R.string.share_app_weixin);
					webPage.webpageUrl = "http://app.company.example";
				}

				msg.mediaObject = webPage;

				req.message = msg;

				if (type.equals("WechatMoments"))
				{
					req.scene = SendMessageToWX.Req.WXSceneTimeline;
				} else if (type.equals("WechatFavorite"))
				{
					req.scene = SendMessageToWX.Req.WXSceneFavorite;
				}

				// The WeChat API object is read from a static field in ShareInfo, and this call
				// needs that field to be set.
				ShareInfo.mWechatAPI.sendReq(req);
			} else if (type.equals("QQ"))
			{
				// QQ takes its share as a bundle of named parameters. App and article shares
				// differ in summary and target link, and only article shares are recorded through
				// the API.
				Bundle params = new Bundle();
				if (TYPE_APP == shareType)
				{
					params.putInt("req_type", 1);
					params.putString("title", getString(R.string.app_name));
					params.putString("summary", getString(R.string.share_app));
					params.putString("targetUrl",
							"http://app.company.example");
					params.putString("imageUrl",
							"http://www.company.example/wp-content/uploads/2014/11/128-128.png");
					params.putString("appName",
							getString(R.string.app_name));
				} else if (TYPE_ARTICLE == shareType)
				{
					if (TextUtils.isEmpty(article.shareUrl))
					{
						article.shareUrl = ArticleUrls.getShareUrl(article.articleId);
					}
					params.putInt("req_type", 1);
					params.putString("title", getString(R.string.app_name));
					params.putString("summary", article.title);
					params.putString("targetUrl", article.shareUrl
							+ "&source=QQ");
					params.putString("imageUrl",
							"http://www.company.example/wp-content/uploads/2014/11/128-128.png");
					params.putString("appName",
							getString(R.string.app_name));

					AppContext.getInstance()
							.getApi()
							.recordShare(null, article.articleId, 3, 1, "");
				}
				// The QQ result is handed to a QQShareListener built around this dialog.
				ShareInfo.mTencent.shareToQQ(getActivity(), params, new QQShareListener(this));
			}
		}

	}

	@Override
	public void onShareSuccess()
	{
	}

	@Override
	public void onShareError(String error)
	{
	}

	@Override
	public void onShareCancel()
	{
	}

	/**
	 * Passes a Weibo response intent on to the helper. It needs weiboShare, which exists only
	 * after onCreateView.
	 */
	public void onWeiboIntent(Intent intent)
	{
		weiboShare.handleWeiboResponse(intent);
	}

	private class ShareAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			// A null list counts as zero rows, so the adapter can be asked before the items are
			// built.
			return shareItems == null ? 0 : shareItems.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		/**
		 * Rows are recycled. A new row stores its views in a ViewHolder tag, and a reused row
		 * reads them back instead of searching again.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View view;
			ViewHolder vh = null;
			if (convertView == null)
			{
				view = LayoutInflater.from(getActivity()).inflate(R.layout.item_share, null);
				vh = new ViewHolder();
				vh.icon = (ImageView) view.findViewById(R.id.share_icon);
				vh.label = (TextView) view.findViewById(R.id.share_label);
				view.setTag(vh);
			} else
			{
				view = convertView;
				vh = (ViewHolder) view.getTag();
			}
			ShareItem si = shareItems.get(position);
			vh.label.setText(si.label);
			// System rows show their loaded drawable, and custom rows fall back to the icon
			// resource, where 0 means none.
			if (si.icon != null)
			{
				vh.icon.setImageDrawable(si.icon);
			} else if (si.iconRes != 0)
			{
				vh.icon.setImageResource(si.iconRes);
			}
			return view;
		}

		private class ViewHolder
		{
			ImageView icon;
			TextView label;
		}
	}
}
