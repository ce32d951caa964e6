/*
 * Shows the user's bargains as three swipeable tabs, each backed by a MyBargainingFragment that is
 * created on first use and kept in an array. initData sizes that array from the title list and
 * then builds the indicator and pager through setupViews. That setup registers this activity as
 * the page-change listener. Each page change, plus one initial call for the first tab, asks the
 * selected fragment to clear and refresh itself after a 100 ms delay posted on the title bar.
 */
package com.talrera.module.bargain;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.coupon.fragment.MyBargainingFragment;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.view.NewTitleBar;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的砍价
 */
public class MyBargainingActivity extends BaseActivity implements IndicatorViewPager.OnIndicatorPageChangeListener {

    @BindView(R.id.avl)
    NewTitleBar titleBar;
    @BindView(R.id.apr)
    ScrollIndicatorView mIndicator;
    @BindView(R.id.bk3)
    ViewPager mVp;
    private IndicatorViewPager indicatorViewPager;
    private CouponPagerAdapter adapter;
    private List<String> titles = new ArrayList<String>();
    private int currentPosition;
    private Fragment[] fragments;

    /**
     * Replaces the titles that initData added with three fixed labels. The fragments array stays
     * the right size only because both sets hold three entries.
     */
    private void setupIndicator() {
        titles.clear();
        titles.add("全部");
        titles.add("进行中");
        titles.add("已完成");


        adapter = new CouponPagerAdapter(getSupportFragmentManager());

        ColorBar scrollBar = new ColorBar(this, ContextCompat.getColor(this, R.color.jr), 3);
        scrollBar.setWidth(getResources().getDimensionPixelSize(R.dimen.l6));
        scrollBar.setHeight(App.dip2px(3));
        mIndicator.setScrollBar(scrollBar);

        // Tab labels move between the two colors, and between text sizes 18 and 14, as the
        // selection changes.
        mIndicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(ContextCompat.getColor(this, R.color.an), ContextCompat.getColor(this, R.color.el))
                .setSize(18, 14));
        //设置viewPager保留界面不重新加载的页面数量
        mVp.setOffscreenPageLimit(3);

        // The adapter is attached through IndicatorViewPager, so tab views and pages come from the
        // same CouponPagerAdapter.
        indicatorViewPager = new IndicatorViewPager(mIndicator, mVp);
        indicatorViewPager.setAdapter(adapter);
        indicatorViewPager.setOnIndicatorPageChangeListener(this);
        // Tab 0 is refreshed explicitly 100 ms later; that call posts its own 100 ms delay, so the
        // first tab reloads about 200 ms after setup.
        titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                onIndicatorPageChange(0, 0);
            }
        }, 100);
    }


    /**
     * Opens the screen with an intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyBargainingActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.d3;
    }

    @Override
    protected void initData() {
        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);

        titleBar.setTitle("我的砍价");
        titles.add(getResources().getString(R.string.st));
        titles.add(getResources().getString(R.string.su));
        titles.add(getResources().getString(R.string.ss));
        // Makes one slot per title, three here; the adapter fills the slots lazily.
        fragments = new Fragment[titles.size()];
        setupViews();

    }

    @Override
    public void onIndicatorPageChange(int preItem, final int currentItem) {
        // currentPosition records the selected tab. The reload runs later on the UI thread through
        // the title bar's handler, and the cast holds because the adapter only ever creates
        // MyBargainingFragment pages.
        this.currentPosition = currentItem;
        titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {

                ((MyBargainingFragment) adapter.getFragmentForPage(currentItem)).clear().refresh(currentItem);

            }
        }, 100);
    }

    private void setupViews() {
        setupIndicator();
    }

    private class CouponPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a tab view when one is handed back; the inflated layout's root must be a
            // TextView for the cast below.
            if (convertView == null) {
                convertView = LayoutInflater.from(App.mContext).inflate(R.layout.tn, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles.get(position));

            // Converts 10 dp to pixels for the left and right padding, for example 30 px at
            // density 3.
            int padding = ALDisplayMetricsManager.dip2px(App.mContext, 10);
            textView.setPadding(padding, 0, padding, 0);

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Creates each tab's fragment once and caches it, so later calls, including the
            // refresh in onIndicatorPageChange, get the same instance. position must be below the
            // array length of three.
            if (fragments[position] == null) {
                fragments[position] = MyBargainingFragment.newInstance(position);
            }
            return fragments[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every item as gone whenever the data set is marked changed, so the pager
            // does not keep its old items after a change.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
