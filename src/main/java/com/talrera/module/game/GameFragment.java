/*
 * Hosts the game pages in a ViewPager under a MagicIndicator tab bar; it currently has one tab,
 * holding a TurntableFragment. initData builds the page list first, then the tabs, then the pager
 * adapter, which reads that same list. A page-change listener starts the turntable's turning when
 * page 0 is selected and stops it otherwise.
 */
package com.talrera.module.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.view.HomePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class GameFragment extends BaseFragment {
    @BindView(R.id.yl)
    MagicIndicator indicator;
    @BindView(R.id.bk6)
    ViewPager vpGame;
    /**
     * The tab count comes from this array and the page count from fragments, so the two must stay
     * the same length.
     */
    private String[] tabTitles = new String[]{"转转星球"};
    private List<BaseFragment> fragments = new ArrayList<>();

    private void setupIndicator() {

        final CommonNavigator navigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tabs across the full bar width rather than letting it scroll.
        navigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                final HomePagerTitleView hpt = new HomePagerTitleView(context);
                TextView textView = hpt.getTextView();
                textView.setText(tabTitles[index]);
                // The size is in pixels from a dimension resource, so the unit must be
                // COMPLEX_UNIT_PX.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        App.mContext.getResources().getDimensionPixelSize(R.dimen.kv));
                hpt.setSelectedColor(ContextCompat.getColor(App.app, R.color.b5));
                hpt.setNormalColor(ContextCompat.getColor(App.app, R.color.ev));
                hpt.setManScale(0.8888889F);
                // A tab click only moves the pager; ViewPagerHelper then syncs the tab highlight.
                textView.setOnClickListener(view -> onTabClick(index, view));
                return hpt;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the navigator without an indicator, so selection shows
                // only through the title colours.
                return null;
            }

            private void onTabClick(final int index, View view) {
                vpGame.setCurrentItem(index);
            }
        };
        navigator.setAdapter(adapter);
        indicator.setNavigator(navigator);
        // This binds the indicator to the pager's scroll and selection events, keeping the tabs in
        // step when the user swipes.
        ViewPagerHelper.bind(indicator, vpGame);

    }

    @Override
    protected void initData() {
        // The fragment must be created with arguments; a null bundle throws here.
        String actId = getArguments().getString("actId");
        getArguments().getString("wallsActId");
        // The turntable gets false as its second argument, while TurntableActivity passes true for
        // the same parameter.
        fragments.add(TurntableFragment.newInstance(actId,false));

        setupIndicator();
        GamePagerAdapter gamePagerAdapter = new GamePagerAdapter(getChildFragmentManager());
        vpGame.setAdapter(gamePagerAdapter);
        vpGame.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                // Only the first page is checked. Leaving it stops the turntable, and coming back
                // restarts it.
                if (fragments.get(0) instanceof TurntableFragment){
                    TurntableFragment fragment = (TurntableFragment) fragments.get(0);
                    if (index==0){
                        fragment.startTurn();
                    }else {
                        fragment.stopTurn();
                    }
                }
            }
        });
        vpGame.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        }).start();

    }

    @Override
    protected int setContentView() {
        return R.layout.km;
    }


    /**
     * Inner class, so it reads the outer fragments list: getCount and getItem always reflect that
     * list.
     */
    class GamePagerAdapter extends FragmentPagerAdapter {

        public GamePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The same instances are returned, so pages keep the state set on them here.
            return fragments.get(position);
        }
    }
}
