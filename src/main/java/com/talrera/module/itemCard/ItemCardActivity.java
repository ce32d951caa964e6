/*
 * Shows item cards in a five-page ViewPager with a scrollable MagicIndicator title strip, one
 * ItemCardFragment per card type. titles, cardTypes and fragments are parallel arrays indexed by
 * page. initData builds the title bar, the indicator and the pager adapter, then calls
 * requestCardNum, which fetches card counts and rewrites titles 1 to 3 to include them before
 * refreshing the navigator. A non-200 reply or one without data shows the server message and
 * closes the activity.
 */
package com.talrera.module.itemCard;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.ItemCardEntity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.net.NetCallback;
import com.talrera.util.ToastUtil;
import com.talrera.view.HomePagerTitleView;
import com.talrera.view.NewTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import retrofit2.Call;

/**
 * Field views are bound through ItemCardActivity_ViewBinding; initData assumes they are already
 * bound.
 */
public class ItemCardActivity extends BaseActivity {

    @BindView(R.id.avo)
    NewTitleBar titleBar;
    @BindView(R.id.yl)
    MagicIndicator indicator;
    @BindView(R.id.bk1)
    ViewPager vp;

    /**
     * Mutable: requestCardNum overwrites entries 1 to 3 with counted versions, and the navigator
     * reads this array each time it redraws.
     */
    String[] titles = new String[]{"\u5168\u90e8", "\u900f\u89c6\u5361", "\u63d0\u793a\u5361", "\u62bd\u5956\u5361", "\u5df2\u8fc7\u671f"};
    /**
     * Card type passed to each page's fragment, aligned by index with titles, so page 1 uses type
     * 3 and the last page uses -1.
     */
    int[] cardTypes = new int[]{0, 3, 2, 1, -1};
    /**
     * Lazily filled cache so getItem returns the same fragment for a page.
     */
    Fragment[] fragments = new Fragment[titles.length];
    private CommonNavigator navigator;

    /**
     * Uses titles at draw time, so later edits appear after navigator.notifyDataSetChanged.
     */
    private void setupIndicator() {
        navigator = new CommonNavigator(this);
        // Adjust mode off lets titles keep their natural width and scroll instead of being
        // stretched to fill the strip.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                final HomePagerTitleView view = new HomePagerTitleView(context);
                TextView textView = view.getTextView();

                int padding = context.getResources().getDimensionPixelSize(R.dimen.kg);
                textView.setText(titles[index]);
                // Outer edges get the larger l3 padding and inner gaps kg: with five titles, index
                // 0 has l3 left and kg right, index 4 has kg left and l3 right, indices 1 to 3
                // have kg on both sides.
                view.setPadding(index == 0 ? context.getResources().getDimensionPixelSize(R.dimen.l3) : padding,
                    0, index == titles.length - 1
                        ? context.getResources().getDimensionPixelSize(R.dimen.l3) : padding, 0);

                // getDimensionPixelSize returns pixels, so the size is set in pixel units to avoid
                // a second scaling.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.mContext.getResources().getDimensionPixelSize(R.dimen.km));
                view.setSelectedColor(ContextCompat.getColor(App.mContext, R.color.b5));
                view.setNormalColor(ContextCompat.getColor(App.mContext, R.color.el));
                view.setManScale(0.875f);
                // Taps switch the pager; ViewPagerHelper.bind keeps the highlighted title in step
                // when the page changes by swiping.
                textView.setOnClickListener(v -> selectPage(index, v));
                return view;
            }

            private void selectPage(int index, View view) {
                vp.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the titles.
                return null;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, vp);
    }

    /**
     * Starts the activity with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ItemCardActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("\u9053\u5177\u5361");
        titleBar.addAction(new NewTitleBar.TextAction("\u8bf4\u660e") {
            @Override
            public void performAction(View view) {
                WebViewActivity.toWebView(ItemCardActivity.this, AppConfig.ItemCard_URL);
            }
        });
        // The indicator is set up before the pager gets its adapter.
        setupIndicator();
        // With five pages, a limit of 4 keeps every page's fragment alive once created.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(new ItemCardPagerAdapter(getSupportFragmentManager()));

        requestCardNum(true);
    }

    /**
     * 数量
     */
    public void requestCardNum(boolean showProgress) {
        // When showProgress is true, the dialog opened here is closed at the start of onResult.
        if (showProgress) {
            showLoadingProgress();
        }

        IActCenterModel model = App.mallRetrofit.create(IActCenterModel.class);
        Call<BaseEntity<ItemCardEntity>> call = model.getCardNum(App.myAccount.data.getSid());
        call.enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<ItemCardEntity>>() {
            @Override
            public void onResult(BaseEntity<ItemCardEntity> show, int status) {
                if (showProgress) {
                    dismissLoadingProgress();
                }

                if (show != null) {
                    // Only a 200 code with non-null data counts as success; a null result does
                    // nothing at all.
                    if (show.code == 200 && show.data != null) {

                        int perspectiveCardNum = show.data.getPerspectiveCardNum();
                        int promptCardNum = show.data.getPromptCardNum();
                        int lotteryCardNum = show.data.getLotteryCardNum();
                        show.data.getExpiredCardNum();

                        // Titles 0 and 4 stay unchanged; 1 to 3 are rebuilt from fixed format
                        // strings, so repeated calls replace the count rather than append, e.g. a
                        // count of 3 ends the title with "(3)".
                        for (int i = 0; i < titles.length; i++) {
                            if (i == 1) {
                                titles[i] = String.format("\u900f\u89c6\u5361(%d)", perspectiveCardNum);
                            } else if (i == 2) {
                                titles[i] = String.format("\u63d0\u793a\u5361(%d)", promptCardNum);
                            } else if (i == 3) {
                                titles[i] = String.format("\u62bd\u5956\u5361(%d)", lotteryCardNum);
                            }

                            // Runs once per loop pass, so the navigator is refreshed five times
                            // per successful reply.
                            navigator.notifyDataSetChanged();
                        }

                        return;
                    }

                    // Any other code, or code 200 with null data, shows the message and closes the
                    // screen.
                    ToastUtil.showToast(ItemCardActivity.this, show.msg);
                    finish();
                }
            }
        }));
    }

    @Override
    protected int getContentView() {
        return R.layout.cl;
    }


    /**
     * FragmentPagerAdapter calls getItem only when it has no fragment for a position; the array
     * keeps a second reference.
     */
    private class ItemCardPagerAdapter extends FragmentPagerAdapter {

        public ItemCardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run 0 to titles.length - 1, matching cardTypes and fragments.
            if (fragments[position] == null) {
                fragments[position] = ItemCardFragment.newInstance(cardTypes[position]);
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

}
