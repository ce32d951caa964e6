/*
 * Shows the group-buy lists of one activity as swipeable tabs, one per group size. The activity id
 * and a wanted group size arrive as intent extras. initData fetches the group sizes for that id,
 * builds the pager adapter and the tab strip from them, then selects the tab whose size equals the
 * wanted one. typeList is shared by the pager adapter and the tab strip's adapter, and both read
 * it only after the response has set it. Each time a page is selected, its fragment is asked to
 * refresh.
 */
package com.talrera.module.joinGroup;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.net.ListType;
import com.talrera.net.ServerApi;
import com.talrera.view.HomePagerTitleView;
import com.talrera.view.TitleBar;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoiningListActivity extends BaseActivity {
    @BindView(R.id.yl)
    MagicIndicator indyStatus;
    @BindView(R.id.bjj)
    ViewPager orderPager;
    @BindView(R.id.avo)
    TitleBar title_bar;

    private JoinViewPageAdapter pagerAdapter;

    List<Integer> typeList;

    private int currentTab; // 当前页面

    private int tabPosition = 0;

    private int selectedIndex = 0;

    private int offscreenLimit = 4;

    private int visibleTabCount = 4;

    /**
     * position is the group size to open on, not a tab index; initData matches it against the
     * fetched sizes.
     */
    public static void start(Context context, String id, int position) {
        Intent intent = new Intent(context, JoiningListActivity.class);
        intent.putExtra("activityId", id);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.cq;
    }

    @Override
    protected void initData() {
        // Also captured by the callback below, which passes the id on to every page fragment.
        String id = getIntent().getStringExtra("activityId");
        int position = getIntent().getIntExtra("position", 0);

        title_bar.setTitle("拼团列表");

        // The call is asynchronous, so the pager and tabs stay empty until the response arrives;
        // nothing is built when the call fails.
        App.mallRetrofit.create(ServerApi.class).listType(id).enqueue(new Callback<ListType>() {
            @Override
            public void onResponse(Call<ListType> call, Response<ListType> response) {
                // A response without a body returns before any adapter is created, so typeList
                // stays null and no tabs appear.
                if (response.body() == null) {
                    return;
                }
                // typeList must be set before setupIndicator, because the tab adapter reads its
                // size and entries.
                typeList = response.body().getData();
                pagerAdapter = new JoinViewPageAdapter(getSupportFragmentManager(), response.body().getData(), id);
                // Keeps up to six pages on each side of the current one alive, so with a few group
                // sizes every fragment stays attached while swiping.
                orderPager.setOffscreenPageLimit(6);
                orderPager.setAdapter(pagerAdapter);
                orderPager.addOnPageChangeListener(pageChangeListener);
                // Binding the tabs to the pager here also moves to currentTab, which is 0 unless
                // setTab was called earlier; the loop below may then override it.
                setupIndicator();
                for (int i = 0; i < response.body().getData().size(); i++) {
                    // Both sides are compared as text, so with sizes [2, 3, 5] and position 3 the
                    // match is at index 1 and the pager opens the second tab; with no match the
                    // pager stays where setupIndicator left it.
                    if ((position + "").equals(response.body().getData().get(i) + "")) {
                        orderPager.setCurrentItem(i);
                        break;
                    }
                }

            }

            @Override
            public void onFailure(Call<ListType> call, Throwable t) {

            }
        });


    }

    private void setupIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs take their own width instead of sharing the strip's width
        // evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return typeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomePagerTitleView commonPagerTitleView = new HomePagerTitleView(context);
                TextView btnTab = commonPagerTitleView.getTextView();
                btnTab.setText(typeList.get(index) + "人拼团");
                final int padding = context.getResources().getDimensionPixelSize(R.dimen.lr);
                // Only the first tab gets a left inset and only the last a right inset of
                // R.dimen.kv; the others have no left padding and the R.dimen.lr gap on the right,
                // so with three tabs the gaps read kv, tab, lr, tab, lr, tab, kv.
                commonPagerTitleView.setPadding(
                        index == 0 ? context.getResources().getDimensionPixelSize(R.dimen.kv) : 0,
                        0,
                        index == typeList.size() - 1 ? context.getResources().getDimensionPixelSize(R.dimen.kv) : padding,
                        0);
                btnTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.km));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(JoiningListActivity.this, R.color.an));
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(JoiningListActivity.this, R.color.el));
                commonPagerTitleView.setManScale(0.875f);
                // A tap on a title only switches the pager; the pager's page change then updates
                // the tab highlight through ViewPagerHelper.
                btnTab.setOnClickListener(v -> selectPage(index, v));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles; the selection is shown by the title
                // colours set above.
                return null;
            }

            private void selectPage(int position, View v) {
                orderPager.setCurrentItem(position);
            }

        });

        indyStatus.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indyStatus, orderPager);
        orderPager.setCurrentItem(currentTab);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            try {
                // getItem returns the fragment cached for this position, which instantiateItem
                // keeps in step with the one shown; any failure in the refresh is printed and the
                // page change goes on.
                pagerAdapter.getItem(position).refreshOnTypeChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Only takes effect if called before setupIndicator, which reads currentTab once.
     */
    public void setTab(int tab) {
        currentTab = tab;
    }
}
