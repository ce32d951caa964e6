/* Stand-in for BannerViewPager (zhpan) 3.x (not served by any registry): only the members the app calls. */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner on a ViewPager2: pages repeat endlessly and move on every few seconds while the owner
 * is resumed. Positions given to and reported by this class are data indexes.
 */
public class BannerViewPager<T> extends RelativeLayout {

    private static final long INTERVAL = 3000;

    private final ViewPager2 mViewPager;
    private BaseBannerAdapter<T> mAdapter;
    private final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLooping;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getListSize() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            mHandler.postDelayed(this, INTERVAL);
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
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = realPosition(position);
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = realPosition(position);
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mLooping) {
                    mHandler.removeCallbacks(mLoopRunnable);
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        mHandler.postDelayed(mLoopRunnable, INTERVAL);
                    }
                }
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int realPosition(int position) {
        return mAdapter == null ? position : BannerUtils.getRealPosition(position, mAdapter.getListSize());
    }

    /** Loops only while the owner is resumed; stops for good when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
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
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    /** Leaves this much of the previous and next pages visible at the sides. */
    public BannerViewPager<T> setRevealWidth(int revealWidthLeft, int revealWidthRight) {
        View child = mViewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setPadding(revealWidthLeft, 0, revealWidthRight, 0);
            recyclerView.setClipToPadding(false);
        }
        return this;
    }

    /** 0 = plain pages; any other style shrinks the pages beside the current one. */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        if (pageStyle == 0) {
            mViewPager.setPageTransformer(null);
        } else {
            mViewPager.setPageTransformer(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    float scale = 1f - Math.min(1f, Math.abs(position)) * 0.15f;
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            });
        }
        return this;
    }

    public void create() {
        create(mAdapter != null ? mAdapter.getData() : null);
    }

    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new IllegalStateException("call setAdapter before create");
        }
        mAdapter.setData(data);
        if (mViewPager.getAdapter() != mAdapter) {
            mViewPager.setAdapter(mAdapter);
        }
        int size = mAdapter.getListSize();
        if (mAdapter.isLooping()) {
            mViewPager.setCurrentItem(size * (BaseBannerAdapter.LOOP_COPIES / 2), false);
        } else {
            mViewPager.setCurrentItem(0, false);
        }
        // Keeps the neighbours built so the revealed edges of the side pages show.
        mViewPager.setOffscreenPageLimit(1);
        startLoop();
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getListSize() == 0) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        int target = current - realPosition(current) + item;
        mViewPager.setCurrentItem(Math.max(0, target), true);
    }

    public int getCurrentItem() {
        return realPosition(mViewPager.getCurrentItem());
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    private void startLoop() {
        mHandler.removeCallbacks(mLoopRunnable);
        mLooping = mAdapter != null && mAdapter.isLooping();
        if (mLooping) {
            mHandler.postDelayed(mLoopRunnable, INTERVAL);
        }
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAdapter != null && mViewPager.getAdapter() == mAdapter) {
            startLoop();
        }
    }
}
