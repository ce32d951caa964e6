/*
 * Lists lottery goods in a RecyclerView and opens a detail screen for the tapped item. goodsInfos
 * and activity are handed over by setters from newInstance rather than through arguments, so both
 * are null if the system recreates the fragment. goodsType drives both the row badge and the tap
 * target: 0 opens mall details, 1 opens a blind-box room, and any other value hides the badge and
 * ignores taps.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.net.LotteryGoodsInfo;
import com.talrera.util.image.ImageUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DirectBuyDialog extends ExposedDialogFragment {

    private List<LotteryGoodsInfo.Data> goodsInfos;
    /**
     * Used as the context for the start calls on item taps, rather than getActivity.
     */
    private BaseActivity activity;

    public DirectBuyDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMyCancelable(true);
        setStyle(STYLE_NO_TITLE, R.style.g6);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.amq);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built directly on the goodsInfos list passed to newInstance.
        BaseQuickAdapter<LotteryGoodsInfo.Data, BaseViewHolder> adapter = new BaseQuickAdapter<LotteryGoodsInfo.Data, BaseViewHolder>(R.layout.ls, goodsInfos) {
            @Override
            protected void convert(BaseViewHolder helper, LotteryGoodsInfo.Data item) {
                RoundedImageView image = helper.getView(R.id.yy);
                TextView bfx = helper.getView(R.id.bfx);
                // Visibility is reset on every bind because rows are recycled; a row hidden by the
                // default case would otherwise stay hidden when reused for type 0 or 1.
                bfx.setVisibility(View.VISIBLE);
                ImageUtil.loadImg(image, item.pic);
                helper.setText(R.id.title, item.goodsName);
                switch (item.goodsType) {
                    case 0: {
                        bfx.setText("直购");
                        break;
                    }
                    case 1: {
                        bfx.setText("抽盒");
                        break;
                    }
                    default: {
                        bfx.setVisibility(View.GONE);
                    }
                }
                // The price is formatted through string resource R.string.mt.
                helper.setText(R.id.b_w, getString(R.string.mt, item.price));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read back from the adapter's data at the tapped position, not from
                // goodsInfos.
                LotteryGoodsInfo.Data item = (LotteryGoodsInfo.Data) adapter.getData().get(position);
                switch (item.goodsType) {
                    case 0: {
                        MallDetailsActivity.start(activity, item.goodsName, item.id);
                        break;
                    }
                    case 1: {
                        // The second argument is 0 passed as a string.
                        BlindBoxRoomActivity.start(activity, item.id, String.valueOf(0));
                        break;
                    }
                    default: // do nothing
                }
            }
        });

        // R.id.k4 closes the dialog without any selection.
        view.findViewById(R.id.k4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gg, container, false);
    }

    /**
     * Arguments are an empty bundle; the list and activity are kept only on the instance.
     */
    public static DirectBuyDialog newInstance(BaseActivity activity, List<LotteryGoodsInfo.Data> goodsInfos) {
        Bundle args = new Bundle();
        DirectBuyDialog fragment = new DirectBuyDialog();
        fragment.setArguments(args);
        fragment.setGoodsInfos(goodsInfos);
        fragment.setActivity(activity);
        return fragment;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setGoodsInfos(List<LotteryGoodsInfo.Data> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }
}
