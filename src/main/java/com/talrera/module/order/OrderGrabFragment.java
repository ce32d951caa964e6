/*
 * Shows an order list as a ViewPager with one child page per title, plus a MagicIndicator tab
 * strip bound to it. newInstance stores the page to open in tab, and onCreate fills a
 * page-to-status map. onCreateView inflates and binds the views and registers with EventBus, then
 * onViewCreated builds the adapter and calls initIndicator, which binds the strip and jumps to
 * tab. Selecting a page by swipe or by tab tap asks that page's child fragment to refresh.
 * onDestroyView undoes the EventBus registration and the view binding.
 */
package com.talrera.module.order;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.CompatFragment;
import com.talrera.module.order.adapter.MyViewPageAdapter;
import com.talrera.view.HomePagerTitleView;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class OrderGrabFragment extends CompatFragment {


    @BindView(R.id.yl)
    MagicIndicator indyStatus;

    @BindView(R.id.bjj)
    ViewPager orderPager;
    /**
     * Created in onViewCreated, so it is null before the view exists; handlerSwitch and the page
     * listener both depend on it.
     */
    private MyViewPageAdapter pagerAdapter;
    private Unbinder unbinder;
    /**
     * Its length sets the page count, the offscreen limit and the number of tabs, so all three
     * stay in step.
     */
    private String[] titles = {"全部", "待付款", "待发货", "待收货", "已完成", "已关闭"};
    private int selectedPage = 0;
    private int lastPage = 0;
    /**
     * Keys 0 to 4 are filled in onCreate; handlerSwitch reads only key 0.
     */
    private SparseIntArray statusByPage;//tab头切换使用
    private int initialStatus = 4;
    /**
     * Starts at 4 and is overwritten by handlerSwitch with the status stored for page 0, which is
     * also 4.
     */
    private int currentStatus = 4;
    private int tab;//上一页进来 需要展示的item

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        // With adjust mode off, each title keeps its own measured width and the strip can scroll,
        // instead of splitting the width evenly.
        commonNavigator.setAdjustMode(false);//自适应长度

        commonNavigator.setAdapter(new MnCommonNavigatorAdapter());
        indyStatus.setNavigator(commonNavigator);

        // Binding must come after setNavigator so the strip follows page scrolls; setCurrentItem
        // comes after binding so the strip moves to the preselected page too. ViewPager clamps an
        // out-of-range tab to the nearest valid page.
        ViewPagerHelper.bind(indyStatus, orderPager);
        orderPager.setCurrentItem(tab);
    }

    /**
     * The argument is used as the page index to open, not as a status code; it is kept in a field,
     * and the Bundle stays empty.
     */
    public static OrderGrabFragment newInstance(int status) {
        Bundle args = new Bundle();
        OrderGrabFragment fragment = new OrderGrabFragment();
        fragment.setArguments(args);
        fragment.setTab(status);
        return fragment;
    }


    /**
     * 设置当前状态，并且刷新界面
     */
    public void handlerSwitch() {
        // Can only run after onViewCreated has created pagerAdapter; it refreshes the first page
        // only, whichever page is showing.
        currentStatus = statusByPage.get(0);
        pagerAdapter.getItem(0).refreshOnTypeChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusByPage = new SparseIntArray();
        int[] status = new int[]{4, 9001, 1, 2, 3};
        for (int i = 0; i < status.length; i++) {
            statusByPage.put(i, status[i]);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so each view lifetime registers exactly once.
        EventBus.getDefault().register(this);
        View view = LayoutInflater.from(App.mContext).inflate(R.layout.jq, container, false);
        // The Unbinder is kept so onDestroyView can clear indyStatus and orderPager.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbinding twice throws, which is why this happens only once per view, in onDestroyView.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every child page gets type 0; the status for each page comes from the adapter's own code
        // table.
        pagerAdapter = new MyViewPageAdapter(getChildFragmentManager(), titles, 0);
        // A limit equal to the page count keeps all six child pages alive once created, so
        // switching tabs does not rebuild them.
        orderPager.setOffscreenPageLimit(titles.length);
        orderPager.setAdapter(pagerAdapter);
        // Added before initIndicator, so a nonzero tab makes the jump there fire onPageSelected
        // and refresh that page; tab 0 is already current and fires nothing.
        orderPager.addOnPageChangeListener(pageChangeListener);
        initIndicator();
    }


    /**
     * EventBus 2 register throws if the subscriber has no onEvent method; this handler makes
     * registration succeed and receives MsgEvent on the main thread without acting on it.
     */
    public void onEventMainThread(MsgEvent msgEvent) {

    }

    /**
     * getItem returns the cached child for the position or creates it; any exception from the
     * refresh is printed instead of crashing the swipe.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            try {
                pagerAdapter.getItem(position).refreshOnTypeChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void setTab(int tab) {
        this.tab = tab;
    }

    /**
     * Builds one title view per entry in titles, and each tap on a title turns the pager to that
     * page.
     */
    private class MnCommonNavigatorAdapter extends CommonNavigatorAdapter {
        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            HomePagerTitleView pvTab = new HomePagerTitleView(context);
            TextView textView = pvTab.getTextView();
            textView.setText(titles[index]);

            final int dimen_kv = context.getResources().getDimensionPixelSize(R.dimen.kv);
            int dimen_lr = context.getResources().getDimensionPixelSize(R.dimen.lr);
            // The first tab gets kv on its left edge and the last tab gets kv on its right edge;
            // every other tab gets lr on its right. For example, index 0 has padding kv left and
            // lr right, and index 5 has 0 left and kv right.
            pvTab.setPadding(index == 0 ? dimen_kv : 0, 0, index == titles.length - 1 ? dimen_kv : dimen_lr, 0);

            // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.km));

            pvTab.setSelectedColor(ContextCompat.getColor(getContext(), R.color.an));
            pvTab.setNormalColor(ContextCompat.getColor(getContext(), R.color.el));
            pvTab.setManScale(0.8125f);
            // The listener is set on the text view, not on the whole title view, so only the text
            // area reacts to taps.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index, v);
                }
            });
            return pvTab;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Returning null leaves the strip with title views only and no separate indicator
            // view.
            return null;
        }

        private void selectTab(int index, View v) {
            orderPager.setCurrentItem(index);
        }
    }
}
