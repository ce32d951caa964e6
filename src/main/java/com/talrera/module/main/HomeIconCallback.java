/*
 * Handles the home-icon response. It stops the fragment's pull-to-refresh indicator, builds the
 * icon list, and installs a new grid adapter on the fragment's homeIconList that shows each icon's
 * picture and name. A tap on an icon opens its URL and sends a click report. The fragment field
 * must be assigned before any result arrives, because onResult reads it without a null check.
 */
package com.talrera.module.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.HomeIcon;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

class HomeIconCallback implements BaseCallBack<HomeIcon> {

    /**
     * Package-visible so it can be assigned from outside; onResult uses its refresh layout, icon
     * list and context.
     */
    PlayHomeFragment fragment;

    @Override
    public void onResult(@Nullable HomeIcon data, int index) {
        // Finishing the refresh comes first, so the spinner stops even when the response is null
        // or carries an error code.
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.finishRefresh();
        }

        if (data != null) {
            if (data.getCode() == 200) {
                List<HomeIcon.Data.HomeIcons> homeIconsesTemp = data.getData().getHomeIcons();
                List<HomeIcon.Data.HomeIcons> homeIconses = new ArrayList<>();
                // Example: with the switch on and URLs "x/fineLottery", "" and "y/shop", the first
                // is dropped and the other two are kept.
                if (App.playSwitch && homeIconsesTemp != null && homeIconsesTemp.size() > 0) {
                    // hide the fine-lottery and free-lottery entries while the switch is on
                    for (int i = 0; i < homeIconsesTemp.size(); i++) {
                        String url = homeIconsesTemp.get(i).getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            if (!url.contains("fineLottery") && !url.contains("freeLottery")) {
                                homeIconses.add(homeIconsesTemp.get(i));
                            }
                        } else {
                            // An icon with an empty URL cannot contain either marker, so it is
                            // always kept.
                            homeIconses.add(homeIconsesTemp.get(i));
                        }
                    }
                } else if (homeIconsesTemp != null) {
                    // With the switch off, every icon is copied unchanged; a null list from the
                    // server leaves the grid empty.
                    homeIconses.addAll(homeIconsesTemp);
                }
                // A new adapter is built on each successful response, so icons from an earlier
                // refresh never pile up.
                BaseQuickAdapter<HomeIcon.Data.HomeIcons, BaseViewHolder> adapter = new BaseQuickAdapter<HomeIcon.Data.HomeIcons, BaseViewHolder>(R.layout.o5, homeIconses) {
                    @Override
                    protected void convert(BaseViewHolder helper, HomeIcon.Data.HomeIcons item) {
                        ImageUtil.loadImg((ImageView) helper.getView(R.id.a2t), item.getIconPic());
                        helper.setText(R.id.b5j, item.getIconName());
                    }
                };
                fragment.homeIconList.setAdapter(adapter);
                ((BaseQuickAdapter<HomeIcon.Data.HomeIcons, BaseViewHolder>) fragment.homeIconList.getAdapter()).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The item is read from the adapter's own data by the clicked position, so
                        // the click always matches the filtered list shown.
                        HomeIcon.Data.HomeIcons homeIcons1 = ((BaseQuickAdapter<HomeIcon.Data.HomeIcons, BaseViewHolder>) adapter).getData().get(position);
                        APPUtils.dealUrl(fragment.getContext(), homeIcons1.getUrl());
                        // For an icon with id 12 this gives "好玩_icon12", which is used both for
                        // the report and for the shared static mark.
                        String id = String.format("好玩_icon%s", homeIcons1.getId());
                        APPUtils.userClickReport(id);
                        MyConstants.Advertising_Statistice_mark = id;
                    }
                });
            } else {
                // On a non-200 code the server message is shown as a toast and the current grid is
                // left as it was.
                ToastUtil.showToast(fragment.getContext(), data.getMsg());
            }
        }
    }
}
