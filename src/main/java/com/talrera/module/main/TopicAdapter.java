package com.talrera.module.main;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 专题轮播：每 3 秒翻到下一页，页面不可见时 pause() 停止，回来后 resume() 继续。
 */
public class TopicAdapter extends PagerAdapter {

    private static final long INTERVAL = 3000;

    private final ViewPager pager;
    private final List<View> pages;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % getCount(), true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public TopicAdapter(ViewPager pager, List<View> pages) {
        this.pager = pager;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void pause() {
        handler.removeCallbacks(next);
    }

    public void resume() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }
}
