/*
 * Hosts a tab bar and a ViewPager inside a root sized to the screen height. initData reads the box
 * and roomId arguments, sets up a drawable bottom scroll bar and the tab text colours, and joins
 * the indicator and pager through IndicatorViewPager. Its adapter serves fragments and tabTitles
 * by position. Each page change posts an UpdateDollDesc event with the new position. The fragment
 * registers on EventBus in onCreate and unregisters in onDestroy; an Integer event of 1007
 * switches back to the first tab, and the close button finishes the host activity.
 */
package com.talrera.module.dolls;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.leyi.manghe.R;
import com.talrera.bean.EventTypes;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.util.ALDisplayMetricsManager;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情界面
 */
public class DollsTabFragment extends BaseFragment {
    @BindView(R.id.aly)
    ConstraintLayout rlRoot;
    @BindView(R.id.are)
    FixedIndicatorView sivTabIndicator;    //指示器
    @BindView(R.id.bk4)
    ViewPager vpDolls;
    @BindView(R.id.a1o)
    ImageView ivClose;

    private IndicatorViewPager indicatorPager;
    private List<BaseFragment> fragments;
    private LayoutInflater inflater;
    private int selectedColor, normalColor; //选中和未选中的颜色
    private String box;
    private String roomId;
    private String[] tabTitles = new String[]{
            "商品详情"
    };
    Unbinder unbinder;

    /**
     * The arguments travel in a Bundle so initData can read them after the fragment is recreated;
     * both keys must match the ones read there.
     */
    public static DollsTabFragment newInstance(String box, String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("box", box);
        bundle.putString("roomId", roomId);
        DollsTabFragment dollIntroFragment = new DollsTabFragment();
        dollIntroFragment.setArguments(bundle);
        return dollIntroFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.jz;
    }

    @Override
    protected void initData() {
        // Sets the root height to the full screen height from the display metrics, overriding
        // whatever height the layout gives it.
        ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
        layoutParams.height = ALDisplayMetricsManager.getScreenHeight(App.mContext);
        rlRoot.setLayoutParams(layoutParams);

        fragments = new ArrayList<>();
        Bundle bundle = getArguments();
        // Expects the fragment to come from newInstance, which sets these arguments.
        box = bundle.getString("box");
        roomId = bundle.getString("roomId");
        if (!TextUtils.isEmpty(box) && !TextUtils.isEmpty(roomId)) {
        }
        DrawableBar sb = new DrawableBar(getActivity(), R.drawable.j4);  //滚动条
        sb.setGravity(ScrollBar.Gravity.BOTTOM);
        sivTabIndicator.setScrollBar(sb);
        selectedColor = ContextCompat.getColor(getContext(), R.color.bu);
        normalColor = ContextCompat.getColor(getContext(), R.color.h5);
        // Tab text shifts between the two parsed colours as pages scroll, and
        // MyOnTransitionTextListener tells the indicator which TextView in each tab to recolour.
        sivTabIndicator.setOnTransitionListener(new MyOnTransitionTextListener()
                .setColor(Color.parseColor("#FF5C52"), Color.parseColor("#303030")));


        vpDolls.setOffscreenPageLimit(1);   //预加载一页
        vpDolls.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Subscribers receive the newly selected page index in the event's position field.
                EventTypes.UpdateDollDesc updateDollDesc = new EventTypes.UpdateDollDesc();
                updateDollDesc.position = position;
                EventBus.getDefault().post(updateDollDesc);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // IndicatorViewPager keeps the tab indicator and the pager in step; the adapter set below
        // supplies both the tab views and the page fragments.
        indicatorPager = new IndicatorViewPager(sivTabIndicator, vpDolls);
        inflater = LayoutInflater.from(App.mContext);
        indicatorPager.setAdapter(new MyAdapter(getChildFragmentManager()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so events keep arriving while the fragment
        // exists, even after its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view. onDestroyView unbinds them, so they are
        // null between view destruction and recreation.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static class MyOnTransitionTextListener extends
            OnTransitionTextListener {
        @Override
        public TextView getTextView(View tabItemView, int position) {
            // The id must match the title TextView in the tab layout that getViewForTab inflates.
            return (TextView) tabItemView.findViewById(R.id.bfi);
        }
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private LayoutInflater inflater = LayoutInflater.from(App.mContext);

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Tab count and page count both come from fragments, so tabTitles needs an entry for
            // every fragment index.
            return fragments.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is passed in and inflates a new one only when
            // none is.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tl, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.bfi);
            textView.setText(tabTitles[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on each data change instead of
            // keeping the current ones.
            return PagerAdapter.POSITION_NONE;
        }
    }


    /**
     * EventBus calls this on the main thread for posted Integer events. Only 1007 acts: it
     * switches to the first tab without animation, and skips the call when that tab is already
     * showing.
     */
    public void onEventMainThread(Integer message) {
        if (message == 1007) {
            if (indicatorPager.getCurrentItem() != 0) {
                indicatorPager.setCurrentItem(0, false);
            }
        }
    }

    @OnClick(R.id.a1o)
    public void onViewClicked() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
