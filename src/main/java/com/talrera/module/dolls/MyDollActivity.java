/*
 * Shows the user's box cabinet as five tabbed pages, each a CaughtDollFragment created on first
 * request and cached by tab position. initData sets the title, builds the tab strip bound to the
 * ViewPager, installs the adapter, then requests an announcement and shows its first entry in a
 * marquee. updateDollCount, when given a bean, refreshes the two buttons and the tip text and
 * keeps the bean, which openDollsOrder later passes to DollsOrderActivity. onDestroy blanks a
 * cached recommendation value in shared preferences.
 */
package com.talrera.module.dolls;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.bean.MyBoxInfoBean;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.dolls.dollsorder.DollsOrderActivity;
import com.talrera.module.main.MyGoldExchangeActivity;
import com.talrera.net.BulletinInformation;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.HomePagerTitleView;
import com.talrera.view.MarqueeText;
import com.talrera.view.NewTitleBar;
import com.umeng.analytics.MobclickAgent;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MyDollActivity extends BaseActivity {

  @BindView(R.id.avo)
  NewTitleBar title_bar;

  @BindView(R.id.uz)
  ViewPager frame;
  @BindView(R.id.yl)
  MagicIndicator indicator;

  @BindView(R.id.ey)
  View bn_commit;

  @BindView(R.id.bey)
  TextView tv_text_tip;

  @BindView(R.id.fa)
  View bnExchangeGold;

  @BindView(R.id.al8)
  ConstraintLayout rlInfoTitle;

  @BindView(R.id.bhv)
  View v_announce;

  @BindView(R.id.ay1)
  MarqueeText tv_announce;  //公告

  @BindView(R.id.zj)
  View iv_2;

  /**
   * Null until updateDollCount receives a non-null bean; opening the order screen before that
   * sends a null extra.
   */
  private MyBoxInfoBean boxInfo;

  /**
   * Cache indexed by tab position, filled lazily by the pager adapter's getItem.
   */
  private Fragment[] fragments;

  /**
   * The order here fixes each page's position, which is passed as the second argument to
   * CaughtDollFragment.newInstance.
   */
  private String tabTitles[] = {"未提交", "已兑换", "已过期", "已作废", "全部"};

  public static void start(Context context) {
    context.startActivity(new Intent(context, MyDollActivity.class));
  }

  /**
   * Both button ids route here; the switch picks the action by the clicked view's id.
   */
  @OnClick({R.id.ey, R.id.fa})
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.ey:
        MobclickAgent.onEvent(this, "box_submit");
        openDollsOrder();
        break;
      case R.id.fa:
        MyGoldExchangeActivity.start(MyDollActivity.this);
        break;
    }
  }

  @Override
  protected int getContentView() {
    return R.layout.d5;
  }

  /**
   * The cache key is overwritten with an empty string rather than removed.
   */
  @Override
  protected void onDestroy() {
    // 清除缓存记录
    SPUtils.put(App.mContext, "reqRecommendBox_cache", "");
    super.onDestroy();
  }

  @Override
  protected void initData() {
    title_bar.setCenterTextBold(true);
    title_bar.setTitle("盒柜");
    initTabIndicator();

    // The runtime array type is CaughtDollFragment[], so storing any other Fragment subclass in it
    // throws ArrayStoreException.
    fragments = new CaughtDollFragment[tabTitles.length];

    frame.setAdapter(new MyWaWaPagerAdapter(getSupportFragmentManager()));
    // Keeps one page on each side of the current one alive.
    frame.setOffscreenPageLimit(1);

    // Hides the announcement bar only for this screen instance; it is not persisted.
    iv_2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        v_announce.setVisibility(View.GONE);
      }
    });

    // 获取公告消息
    showLoadingProgress();
    // The loading dialog shown above is dismissed on every result, including null; a null body
    // leaves the bar's visibility unchanged and shows no toast.
    App.retrofit.create(ServerApi.class).bulletinInformation(App.myAccount.data.getSid(), 1).enqueue(new NetCallback<>(new BaseCallBack<BulletinInformation>() {
      @Override
      public void onResult(BulletinInformation bulletinInformation, int code) {
        dismissLoadingProgress();
        if (bulletinInformation != null) {
          if (bulletinInformation.code == 200 && bulletinInformation.data != null) {
            if (bulletinInformation.data.bulletinInformationList == null || bulletinInformation.data.bulletinInformationList.isEmpty()) {
              v_announce.setVisibility(View.GONE);
            } else {
              v_announce.setVisibility(View.VISIBLE);
              // Only the first entry is shown, with its title and message joined without a
              // separator.
              String content = bulletinInformation.data.bulletinInformationList.get(0).title + bulletinInformation.data.bulletinInformationList.get(0).message;
              tv_announce.setText(content);
            }
          } else {
            // A code other than 200 or a missing data object shows the server's message instead.
            ToastUtil.showToast(MyDollActivity.this, bulletinInformation.msg);
          }
        }
      }
    }));
  }


  private void initTabIndicator() {
    CommonNavigator commonNavigator = new CommonNavigator(this);
    // Adjust mode spreads the five titles across the width instead of letting them scroll.
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return tabTitles.length;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        // Returning null draws no indicator line under the selected title.
        return null;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        HomePagerTitleView headMenuPagerTitleView = new HomePagerTitleView(context);
        TextView textView = headMenuPagerTitleView.getTextView();

        textView.setText(tabTitles[index]);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.km));
        headMenuPagerTitleView.setSelectedColor(ContextCompat.getColor(MyDollActivity.this, R.color.an));
        headMenuPagerTitleView.setNormalColor(ContextCompat.getColor(MyDollActivity.this, R.color.el));
        headMenuPagerTitleView.setManScale(0.875f);

        // Tapping a title switches the pager to that index; the view argument is unused by
        // selectTab.
        textView.setOnClickListener(v -> selectTab(index, v));

        return headMenuPagerTitleView;
      }

      private void selectTab(int index, View v) {
        frame.setCurrentItem(index);
      }
    });
    indicator.setNavigator(commonNavigator);

    // Keeps the tab selection and the pager's scroll in sync in both directions.
    ViewPagerHelper.bind(indicator, frame);
  }

  private class MyWaWaPagerAdapter extends FragmentPagerAdapter {

    public MyWaWaPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Reusing the cached instance means a given position always yields the same fragment for
      // this activity.
      if (fragments[position] == null) {
        fragments[position] = CaughtDollFragment.newInstance(1, position);
      }
      return fragments[position];
    }

    @Override
    public int getCount() {
      return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }
  }

  private void openDollsOrder() {
    Intent intent = new Intent(this, DollsOrderActivity.class);
    intent.putExtra("dolls", boxInfo);
    intent.putExtra("type", 2);
    startActivity(intent);
  }

  public void updateDollCount(MyBoxInfoBean boxInfo) {
    // The null check on bn_commit skips updates that arrive after the views were unbound.
    if (bn_commit == null || boxInfo == null) return;

    // bn_commit's visibility is set here from the unsubmitted count, then set again below from the
    // shippable count, so the later step decides.
    bn_commit.setVisibility(boxInfo.getNoSubmitCount() > 0 ? View.VISIBLE : View.GONE);
    bnExchangeGold.setVisibility(boxInfo.getExchangeCount() > 0 ? View.VISIBLE : View.GONE);

    // With 5 unsubmitted and 3 shippable, the format receives "5", "3" and "2".
    String txt = getString(R.string.gf, String.valueOf(boxInfo.getNoSubmitCount()), String.valueOf(boxInfo.getShippableCount()), String.valueOf(boxInfo.getNoSubmitCount() - boxInfo.getShippableCount()));
    tv_text_tip.setText(txt);

    if (boxInfo.getShippableCount() > 0) {
      showView(bn_commit);
    } else {
      hideView(bn_commit);
    }
    this.boxInfo = boxInfo;
  }


  /**
   * Shows or hides the row holding the counts and buttons.
   */
  public void updateSubmitVisible(boolean b) {
    rlInfoTitle.setVisibility(b ? View.VISIBLE : View.GONE);
  }
}
