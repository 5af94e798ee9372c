/*
 * The pager keeps its own copy of the articles, and the adapter built in setImageUrlLists reads
 * that copy for both its count and its pages. Rolling is a single Runnable that reposts itself;
 * setisRoll(false), a touch down and detaching remove it, and startRolling removes it before
 * posting, so repeated calls don't stack copies. The page-change listener added in the constructor
 * keeps the dots in step, and setDotList reapplies the highlight at once.
 */
package com.quavoria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelrivel.readlaw.R;
import com.quavoria.data.ArticleInfo;
import com.quavoria.victory.article.detail.ReadArticleDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of headline articles: one page per article with its big image; a tap opens the article.
 * The dots handed to setDotList follow the shown page. With setisRoll(true), startRolling() turns the pages
 * every few seconds while the banner is attached and not touched.
 */
public class BannerViewPager extends ViewPager {

    /**
     * In milliseconds: 3 seconds between turns, and also the wait before the first turn after
     * startRolling or a touch release.
     */
    private static final long ROLL_DELAY = 3000;

    /**
     * Filled with addAll, so later changes to the caller's list don't reach the pager.
     */
    private final List<ArticleInfo> articles = new ArrayList<>();
    /**
     * Starts empty, so selectDot does nothing until setDotList; the caller's list is kept by
     * reference.
     */
    private List<View> dots = new ArrayList<>();
    private boolean roll;

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the chain; the size check also keeps the modulo
            // below from dividing by zero.
            if (!roll || articles.size() < 2) {
                return;
            }
            // Wraps around: with 3 articles, page 2 goes to (2 + 1) % 3 = 0.
            setCurrentItem((getCurrentItem() + 1) % articles.size());
            postDelayed(this, ROLL_DELAY);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setCurrentItem from rolling also fires onPageSelected, so the dots follow both swipes
        // and automatic turns.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setImageUrlLists(List<ArticleInfo> list) {
        articles.clear();
        articles.addAll(list);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return articles.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its ImageView, so identity is the test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final ArticleInfo article = articles.get(position);
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(container.getContext()).load(article.getBigImageUrl())
                        .placeholder(R.drawable.default_3).into(image);
                // The article is captured per page, so a tap opens that page's article.
                image.setOnClickListener(v ->
                        ReadArticleDetailActivity.Companion.start(v.getContext(), article.getArticleId()));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // A page removed here is built anew by instantiateItem when it comes back.
                container.removeView((View) object);
            }
        });
    }

    /**
     * Turning rolling on does not start it; startRolling must follow.
     */
    public void setisRoll(boolean roll) {
        this.roll = roll;
        if (!roll) {
            removeCallbacks(rollTask);
        }
    }

    public void setDotList(List<View> dots) {
        this.dots = dots;
        selectDot(getCurrentItem());
    }

    /** (Re)starts the rolling from the shown page. */
    public void startRolling() {
        // Removing first leaves at most one pending turn and restarts the full delay.
        removeCallbacks(rollTask);
        if (roll) {
            postDelayed(rollTask, ROLL_DELAY);
        }
    }

    private void selectDot(int position) {
        // Dot i is highlighted only when i equals the page; dots beyond the page count stay
        // normal.
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setBackgroundResource(i == position ? R.drawable.indicator_select : R.drawable.indicator_normal);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch down pauses rolling, and up or cancel restarts it, so pages don't turn under the
        // finger.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(rollTask);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startRolling();
        }
        // The event still reaches the pager, so swipes and taps work.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting to a detached view; after reattaching, startRolling must be called again.
        removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }
}
