/*
 * Shows article channels as swipeable pages with sliding tabs. onCreateView fills the pager from
 * the channel list cached in the app. If that list is empty it shows a progress dialog, and it
 * always requests fresh channels from the API. ChannelsEvent handling on the event bus dismisses
 * the dialog and, for a non-empty list, puts the new list in the cache, the field and the adapter.
 * Page selection and resume pass the current channel's id to the adapter.
 */
package com.pelrivel.readlaw.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.ui.adapter.ChannelPagerAdapter;
import com.pelrivel.readlaw.event.ChannelsEvent;
import com.pelrivel.readlaw.data.ChannelInfo;
import com.yangpeiyong.common.util.LogUtils;
import com.yangpeiyong.common.view.SlidingTabLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FragmentArticleList extends Fragment
        implements ViewPager.OnPageChangeListener {

    public static final String TAG = FragmentArticleList.class.getSimpleName();

    @InjectView(R.id.pager)
    ViewPager mViewPager;
    @InjectView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;

    @InjectView(R.id.tv_quavoria_title)
    TextView mTitleTextView;

    private ChannelPagerAdapter pagerAdapter;
    /**
     * Channels now shown; may be null until the cache or an event fills it.
     */
    private List<ChannelInfo> channels;

    /**
     * Shown only while no channels are cached; dismissed by the next channels event or when the
     * view is destroyed.
     */
    ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered on view creation unless already registered. K() makes the matching bus call before super.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogUtils.d(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_article_list, container, false);
        ButterKnife.inject(this, rootView);

        channels = AppContext.getInstance().getChannels();
        pagerAdapter = new ChannelPagerAdapter(getActivity());
        pagerAdapter.setChannels(channels);
        mViewPager.setAdapter(pagerAdapter);
        // The tabs are bound after the adapter is set so that they read its pages.
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);

        // A null or empty cache shows a blocking dialog until channels arrive.
        if (channels == null || channels.size() == 0) {
            progressDialog = ProgressDialog.show(getActivity(), "",
                    getString(R.string.content_update));
        }

        // The request is made even with cached channels, so the list is refreshed each time the
        // view is created.
        AppContext.getInstance().getApiClient().requestChannels(new ChannelsCallback(this));

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void onClick(View v) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // The field can still be null if the cache was empty when the view was created, so the
        // cache is read again here.
        if (channels == null) {
            channels = AppContext.getInstance().getChannels();
        }
        // The size check skips positions past the end of the list, such as position 3 with 3
        // channels.
        if (channels != null && channels.size() > position) {
            pagerAdapter.selectChannel(channels.get(position).channelId);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Runs on the main thread so it can touch the dialog and views; the dialog is dismissed even
     * when the new list is null or empty.
     */
    public void onEventMainThread(ChannelsEvent event) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        List<ChannelInfo> ci = event.getChannels();
        if (ci != null && ci.size() != 0) {
            // The app cache, the adapter and the channels field get the new list.
            AppContext.getInstance().setChannels(ci);
            channels = ci;
            pagerAdapter.setChannels(ci);
            pagerAdapter.notifyDataSetChanged();
            // Linking the pager again makes the tabs follow the new pages.
            mTabLayout.setViewPager(mViewPager);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void toastString(int resid) {
        showToast(getString(resid));
    }

    private void showToast(String string) {
        // No toast is shown when getActivity() returns null.
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause, so the two calls must stay
        // paired.
        com.umeng.analytics.MobclickAgent.onPageStart("ArticleList");
        // With a non-empty list, the channel on the pager's current page is refreshed whenever the
        // fragment resumes.
        if (channels != null && channels.size() > 0) {
            pagerAdapter.refreshChannel(channels.get(mViewPager.getCurrentItem()).channelId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("ArticleList");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view is torn down, since it belongs to the activity
        // window.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreateView, which is guarded by isRegistered because the
        // view can be created more than once while the fragment lives.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
