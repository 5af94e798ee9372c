/*
 * Runs the splash screen. onCreate picks one of nine loading images at random and sets up push,
 * analytics, logging and the app context. It then plays a launch animation whose listener receives
 * this activity and the stored "whatNew3.0" flag, and initializes ArticleDao with the application
 * context. The other helpers check for a Wi-Fi connection, query a "photos" collection in the
 * background, and write collected launch entries to a private file.
 */
package com.pelrivel.readlaw.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.database.ArticleDao;
import com.umeng.message.PushAgent;
import com.yangpeiyong.common.util.FileUtils;
import com.yangpeiyong.common.util.LogUtil;
import com.yangpeiyong.common.util.PreferenceUtils;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class LoadingActivity extends Activity {
	static final String TAG = LoadingActivity.class.getSimpleName();
	/**
	 * Entries collected here are written out by savePendingLaunchEntries, and the set drops
	 * duplicates.
	 */
	Set<String> pendingLaunchEntries = new HashSet<String>();
	Context appContext;
	private int[] loadingImages = { R.drawable.loading_1,
			R.drawable.loading_2, R.drawable.loading_3, R.drawable.loading_4,
			R.drawable.loading_5, R.drawable.loading_6, R.drawable.loading_7,
			R.drawable.loading_8, R.drawable.loading_9 };

	private static final String LAUNCH_FILE = "launch.txt";
	@InjectView(R.id.launch)
	ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate to set the zoom-in entry transition for this activity.
		overridePendingTransition(R.anim.zoom_enter, R.anim.disappear);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);

		// Must follow setContentView, because imageView is looked up in the inflated layout and
		// showRandomLoadingImage uses it right after.
		ButterKnife.inject(this);

		PushAgent.getInstance(getApplicationContext()).onAppStart();
		appContext = getApplicationContext();

		showRandomLoadingImage();
		configureServices();

		// Defaults to false when the key was never stored, and the flag is passed on to the
		// animation listener.
		boolean whatNew = PreferenceUtils.getBoolean(this, "whatNew3.0", false);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.launch_animation);
		imageView.setAnimation(animation);
		animation.start();
		animation.setAnimationListener(new LaunchAnimationListener(this,
				whatNew));

		ArticleDao.initialize(appContext);
	}

	private void showRandomLoadingImage() {
		// nextInt(9) yields 0 to 8, so every index of loadingImages can be picked; for example, 4
		// shows loading_5.
		int num = new Random(System.currentTimeMillis())
				.nextInt(loadingImages.length);
		imageView.setImageResource(loadingImages[num]);
	}

	private void configureServices() {
		com.umeng.analytics.MobclickAgent.setPageCollectionMode(com.umeng.analytics.MobclickAgent.PageMode.LEGACY_MANUAL);
		PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
		mPushAgent.setResourcePackageName("com.pelrivel.readlaw");
		// 通过用户SharedPreference判断是否使用友盟推送服务
		if (PreferenceUtils.getBoolean(this, "key_umeng_push_setting", true)) {
			mPushAgent.enable(null);
		} else {
			mPushAgent.disable(null);
		}

		mPushAgent.setDisplayNotificationNumber(0);
		com.umeng.commonsdk.UMConfigure.setLogEnabled(true);

		LogUtil.getInstance().init(getApplicationContext());
		AppContext.getInstance().init(getApplicationContext());
	}

	private void queryPhotosOnWifi() {
		// The query is sent only on Wi-Fi; on any other connection nothing happens.
		if (isWifiConnected(appContext)) {
			AVQuery<AVObject> query = new AVQuery<AVObject>("photos");
			query.findInBackground(new PhotoQueryCallback(this));
		}
	}

	final void savePendingLaunchEntries() {
		// With an empty set nothing is written, so an existing file keeps its content.
		if (pendingLaunchEntries.size() != 0) {
			StringBuilder builder = new StringBuilder();
			for (String s : pendingLaunchEntries) {
				builder.append(s);
				// Each entry is followed by '#', so {"a","b"} becomes "a#b#" or "b#a#", since
				// HashSet order is undefined.
				builder.append("#");
			}
			FileUtils.writeFile(appContext, LAUNCH_FILE, builder.toString());
		}
	}

	static boolean isWifiConnected(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// No active network gives null, which counts as not on Wi-Fi.
		return networkInfo != null
				&& (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
	}
}
