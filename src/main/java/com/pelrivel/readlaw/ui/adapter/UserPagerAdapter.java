/*
 * Pages a user's profile through controllers, each of which owns its own view. Here there is a
 * single messages controller, built and initialised in the constructor. The pager only attaches
 * and detaches these views, and the controllers keep their views and data between those calls.
 * refresh asks every controller to load again.
 */
package com.pelrivel.readlaw.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.ui.FragmentMy;
import com.pelrivel.readlaw.ui.controller.BaseController;
import com.pelrivel.readlaw.ui.controller.MessageController;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a profile: the user's messages.
 */
public class UserPagerAdapter extends PagerAdapter {
    private final List<BaseController> controllers = new ArrayList<>();
    private FragmentMy.PageType pageType;

    public UserPagerAdapter(Activity activity, UserInfo userInfo, FragmentMy.PageType pageType) {
        this.pageType = pageType;
        // The controller's content view is a fresh FrameLayout, which BaseController fills with
        // the list and the loading bar.
        MessageController messages = new MessageController(activity, new FrameLayout(activity), userInfo);
        // init runs before the pager can show the page, since BaseController expects it once its
        // views exist.
        messages.init();
        controllers.add(messages);
    }

    public void setPageType(FragmentMy.PageType pageType) {
        this.pageType = pageType;
    }

    /** Every page loads its data again. */
    public void refresh() {
        for (BaseController controller : controllers) {
            controller.refresh();
        }
    }

    @Override
    public int getCount() {
        return controllers.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return controllers.get(position).getTitle();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = controllers.get(position).getView();
        // The view keeps its parent if destroyItem has not removed it, and adding a view that
        // still has a parent throws.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
