/*
 * Wraps a ViewPager2 inside a RelativeLayout, with a row of dots below it and a Handler-driven
 * timer for auto-play. The setters only store options or swap transformers; create() binds the
 * data, builds one dot per item, picks the start page and tries to start the timer. startLoop and
 * stopLoop share the isLooping flag and the single main-thread runnable, so touches, attach and
 * detach, and lifecycle events can all call them without stacking timers. Page selection refreshes
 * the dots through the adapter's getRealPosition.
 */
package com.callenix.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.callenix.base.R;

import java.util.List;

/**
 * Auto-scrolling banner over ViewPager2 (layout_custom_banner_viewpager) with dot indicators.
 * Configure it, set a BaseBannerAdapter, then call create(list). Auto-play pauses while touched,
 * while detached and while the given lifecycle is paused.
 */
public class BannerViewPager<T> extends RelativeLayout {

    private final ViewPager2 mViewPager;
    private final RelativeLayout mIndicatorLayout;
    private final LinearLayout mDotsLayout;
    /**
     * Main-looper handler, so the runnable can change the pager directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once as the pager's transformer; the margin and custom transformers are added to and
     * removed from it later.
     */
    private final CompositePageTransformer mCompositeTransformer = new CompositePageTransformer();

    private BaseBannerAdapter<?, ?> mAdapter;
    private boolean isAutoPlay = false;
    private boolean isCanLoop = true;
    private boolean isCanShowIndicator = true;
    // 轮播间隔，毫秒
    private long mInterval = 3000;
    private MarginPageTransformer mMarginTransformer;
    private ViewPager2.PageTransformer mPageTransformer;
    /**
     * Set while a runnable is posted, so repeated startLoop calls, for example from attach and
     * from resume, post only one.
     */
    private boolean isLooping = false;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // With no adapter, or one item or fewer, the runnable returns without posting itself
            // again, which ends the cycle.
            if (mAdapter == null || mAdapter.getListSize() <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            // getItemCount is the pager's page count, which can differ from getListSize, the
            // number of real items.
            if (next >= mAdapter.getItemCount()) {
                // Not looping (or at the very end): start over from the first page.
                mViewPager.setCurrentItem(isCanLoop ? middlePosition() : 0, false);
            } else {
                // The normal step to the next page is animated; only the wrap-around jump above is
                // not.
                mViewPager.setCurrentItem(next);
            }
            // Posting again keeps the cycle going at the set interval until stopLoop removes it.
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view, so vp_main and bvp_layout_indicator are children of
        // the banner itself.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_banner_viewpager, this);
        mViewPager = findViewById(R.id.vp_main);
        mIndicatorLayout = findViewById(R.id.bvp_layout_indicator);
        mDotsLayout = new LinearLayout(context);
        mDotsLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorLayout.addView(mDotsLayout);
        mViewPager.setPageTransformer(mCompositeTransformer);
        // Each selected page, whether from a swipe, the timer or create, refreshes the dots.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setLifecycleRegistry(Lifecycle lifecycle) {
        // Resume starts auto-play, pause or destroy stops it, and other events change nothing.
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    startLoop();
                } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                    stopLoop();
                }
            }
        });
    }

    public void setAutoPlay(boolean autoPlay) {
        // Turning auto-play on does not start the timer by itself; create, attach, resume or the
        // end of a touch does.
        isAutoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
    }

    public void setCanLoop(boolean canLoop) {
        // Read only in create and in the runnable, so a change takes full effect at the next
        // create.
        isCanLoop = canLoop;
    }

    /**
     * @param interval seconds between pages
     */
    public void setInterval(int interval) {
        // Converts seconds to milliseconds; for example, 5 gives 5000.
        mInterval = interval * 1000L;
    }

    public void setCanShowIndicator(boolean canShowIndicator) {
        isCanShowIndicator = canShowIndicator;
        // initIndicator may still hide the dots later when there is one item or none.
        mIndicatorLayout.setVisibility(canShowIndicator ? VISIBLE : GONE);
    }

    public void setPageTransformer(ViewPager2.PageTransformer transformer) {
        // Removes the previous custom transformer first, so only one is active at a time; passing
        // null removes it.
        if (mPageTransformer != null) {
            mCompositeTransformer.removeTransformer(mPageTransformer);
        }
        mPageTransformer = transformer;
        if (transformer != null) {
            mCompositeTransformer.addTransformer(transformer);
        }
    }

    /**
     * Width in px of the neighbouring pages left visible at each side.
     */
    public void setRevealWidth(int revealWidth) {
        View child = mViewPager.getChildAt(0);
        // Padding on the pager's inner RecyclerView, together with clipToPadding false, lets the
        // neighbouring pages draw into the padding at each side.
        if (child instanceof RecyclerView) {
            child.setPadding(revealWidth, 0, revealWidth, 0);
            ((RecyclerView) child).setClipToPadding(false);
        }
        // Keeps one page on each side laid out, so the revealed neighbours are drawn; a width of 0
        // goes back to the default limit.
        mViewPager.setOffscreenPageLimit(revealWidth > 0 ? 1 : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
    }

    /**
     * Gap in px between pages.
     */
    public void setPageMargin(int pageMargin) {
        // Replaces any earlier margin, so calling this twice does not add the two gaps together.
        if (mMarginTransformer != null) {
            mCompositeTransformer.removeTransformer(mMarginTransformer);
        }
        mMarginTransformer = new MarginPageTransformer(pageMargin);
        mCompositeTransformer.addTransformer(mMarginTransformer);
    }

    public BaseBannerAdapter<?, ?> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseBannerAdapter<?, ?> adapter) {
        mAdapter = adapter;
    }

    /**
     * Shows the list: binds it to the adapter set before, redraws the dots and starts auto-play.
     */
    public void create(List<?> data) {
        if (mAdapter == null) {
            // Binding data needs the adapter, so create fails at once if setAdapter was not called
            // first.
            throw new IllegalStateException("请先调用 setAdapter");
        }
        // Stops any running timer so it cannot step the pager while the data changes; startLoop at
        // the end posts it again.
        stopLoop();
        // Passes the loop flag to the adapter before the data, and the pager gets the adapter only
        // after both are set.
        mAdapter.setCanLoop(isCanLoop);
        mAdapter.setData(data);
        mViewPager.setAdapter(mAdapter);
        initIndicator();
        // Looping with more than one item starts in the middle of the page range; otherwise the
        // pager starts at page 0.
        if (isCanLoop && mAdapter.getListSize() > 1) {
            mViewPager.setCurrentItem(middlePosition(), false);
        } else {
            mViewPager.setCurrentItem(0, false);
        }
        // Refreshes the dots directly as well, instead of depending only on the page callback for
        // the first page.
        updateIndicator();
        startLoop();
    }

    // 循环时从中间开始，保证左右都能滑动，且对齐到第 0 条
    private int middlePosition() {
        int size = mAdapter.getListSize();
        int half = BaseBannerAdapter.MAX_VALUE / 2;
        // Rounds the half value down to a multiple of the list size; for example, a half of 500
        // with 3 items gives 500 - 2 = 498.
        return half - half % size;
    }

    private void initIndicator() {
        mDotsLayout.removeAllViews();
        int size = mAdapter.getListSize();
        // Dots show only when enabled and there are at least two items.
        mIndicatorLayout.setVisibility(isCanShowIndicator && size > 1 ? VISIBLE : GONE);
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        // Each dot is an empty ImageView with 3dp margins; updateIndicator gives it its image.
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            mDotsLayout.addView(dot, lp);
        }
    }

    private void updateIndicator() {
        // Skipped before an adapter is set or when the list is empty, since there is no real
        // position to mark.
        if (mAdapter == null || mAdapter.getListSize() == 0) {
            return;
        }
        // Converts the pager position, which may be far into the loop range, into a list index,
        // and marks the dot with that index.
        int current = mAdapter.getRealPosition(mViewPager.getCurrentItem());
        for (int i = 0; i < mDotsLayout.getChildCount(); i++) {
            ((ImageView) mDotsLayout.getChildAt(i)).setImageResource(
                    i == current ? R.drawable.shape_dot_selected : R.drawable.shape_dot);
        }
    }

    private void startLoop() {
        // Returns when a timer is already posted, auto-play is off, no adapter is set, or there
        // are fewer than two items.
        if (isLooping || !isAutoPlay || mAdapter == null || mAdapter.getListSize() <= 1) {
            return;
        }
        isLooping = true;
        mHandler.postDelayed(mLoopRunnable, mInterval);
    }

    private void stopLoop() {
        isLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    /**
     * Auto-play stops on finger down and restarts on up or cancel. The event still goes to super,
     * so swiping works as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopLoop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startLoop();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending runnable before detaching, so the main-thread handler holds no timer
        // for a view that is off screen.
        stopLoop();
        super.onDetachedFromWindow();
    }
}
