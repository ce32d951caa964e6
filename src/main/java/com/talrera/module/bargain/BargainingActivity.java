/*
 * Shows the series of one topic in a two-column grid. Above the grid sits a header with the user's
 * own bargain history, and a marquee cycles other users' bargain results. The topic id travels as
 * the Intent extra "topicId", written by start and read by both the topic-list request and the
 * history request. initData builds the views and fires the marquee and topic-list requests
 * independently. The topic-list reply fills entity and the grid and hides the loading indicator.
 * onStart reloads the history on every return to the screen, drops finished entries and shows or
 * hides the header parts to match.
 */
package com.talrera.module.bargain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.SaleTopicListEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.main.MainAdapter;
import com.talrera.module.main.MainDolls;
import com.talrera.net.HistoryBargain;
import com.talrera.net.HistoryBargainBarrage;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.UPMarqueeView;
import com.talrera.view.dialog.EasyDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BargainingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.k4)
    ImageView close;

    @BindView(R.id.bhm)
    UPMarqueeView upmarqueeview;

    @BindView(R.id.amp)
    TextView rule;

    @BindView(R.id.amq)
    RecyclerView rv;

    MainAdapter adapter;

    /**
     * Null until the topic-list reply arrives; the rule button reads its bargain rule from here.
     */
    SaleTopicListEntity entity;

    TextView tvHistoryTitle;
    RecyclerView rvHistory;
    View rlHistory;

    private View historyBargaining;

    private List<View> views = new ArrayList();

    /**
     * Spaces grid cells by column. The first adapter position is the header added in initData and
     * gets only bottom space; other cells get outer margins that depend on their span index.
     */
    public static class HomeDollsDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // The cast requires the RecyclerView to use a GridLayoutManager; any other manager
            // throws ClassCastException.
            GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();

            //girdview的子元素集合
            int count = lm.getChildCount();
            //每排span的个数
            int spanCount = lm.getSpanCount();
            //item在adapter中的位置
            int childPosition = parent.getChildAdapterPosition(view);
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            //item在该排中的位置
            int orientationPos = layoutParams.getSpanIndex();
            if (childPosition == 0) {
                outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 10f);
            } else {
                // With two spans, the left column (span 0) gets 11dp on the left and 5dp on the
                // right, and the right column (span 1) gets 2dp on the left and 11dp on the right.
                // Each dp value is converted to pixels through App.mContext.
                if (orientationPos == 0) {
                    outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 11f);
                } else {
                    outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 2f);
                }

                if (orientationPos == 1) {
                    outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 11f);
                } else {
                    outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5f);
                }
                outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 15f);

            }
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.bo;
    }

    @Override
    protected void initData() {
        // The loading indicator is dismissed in the topic-list callback, which runs after every
        // onResult call whatever the data or code.
        showLoadingProgress();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Two spans, which matches the span indexes 0 and 1 handled by HomeDollsDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        adapter = new MainAdapter(this, R.layout.ja, new ArrayList<MainDolls>());
        adapter.setForm(1);
        rv.setLayoutManager(layoutManager);
        // Set before rv.setAdapter at the end of this method, since a RecyclerView.Adapter refuses
        // this change once it has observers.
        adapter.setHasStableIds(true);
        // The header layout is inflated without a parent and attached to the grid later through
        // addHeaderView.
        View v = View.inflate(this, R.layout.e_, null);
        rlHistory = v.findViewById(R.id.wy);
        tvHistoryTitle = (TextView) v.findViewById(R.id.adj);
        rlHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBargainingActivity.start(BargainingActivity.this);
            }
        });
        // This finds the same view id as rlHistory, so this listener replaces the one set just
        // above; both open MyBargainingActivity.
        historyBargaining = v.findViewById(R.id.wy);
        historyBargaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBargainingActivity.start(BargainingActivity.this);
            }
        });
        rvHistory = (RecyclerView) v.findViewById(R.id.wx);
        rvHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ServerApi api = App.retrofit.create(ServerApi.class);
        // Passes the account's getSid() value. A null body does nothing, and a code other than 200
        // shows the server message and stops.
        api.historyBargainBarrage(App.myAccount.data.getSid())
                .enqueue(new Callback<HistoryBargainBarrage>() {
                    @Override
                    public void onResponse(Call<HistoryBargainBarrage> call, Response<HistoryBargainBarrage> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().code != 200) {
                                ToastUtil.showToastOnCenter(BargainingActivity.this, response.body().msg);
                                return;
                            }
                            // All barrage views are added before flushView and startFlipping. Any
                            // exception, such as a null list or nickname, is printed, and the
                            // views added so far still flip.
                            try {
                                for (HistoryBargainBarrage.Data.BargainBarrage barrage : response.body().data.bargainBarrage) {
                                    upmarqueeview.addView(createBarrageView(barrage));
                                }
                                upmarqueeview.flushView();
                                upmarqueeview.startFlipping();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Network failures of the marquee request are ignored, leaving the marquee
                    // empty.
                    @Override
                    public void onFailure(Call<HistoryBargainBarrage> call, Throwable t) {

                    }
                });
        App.retrofit.create(IMainMVP.Model.class).getTopicList(getIntent().getStringExtra("topicId")).enqueue(new NetCallback<BaseEntity<SaleTopicListEntity>>(new BaseCallBack<BaseEntity<SaleTopicListEntity>>() {
            @Override
            public void onResult(BaseEntity<SaleTopicListEntity> data, int errCode) {
                if (data != null) {
                    if (data.code == 200) {
                        entity = data.data;
                        // Replaces the grid's data with the topic's series list.
                        adapter.setNewData(data.data.getSeriesList());
                    } else {
                        ToastUtil.showToast(BargainingActivity.this, data.getMsg());
                    }
                }
                dismissLoadingProgress();
            }
        }));
        // After the header is added, adapter position 0 is the header. HomeDollsDecoration relies
        // on this, while item-click positions still index the data list.
        adapter.addHeaderView(v);
        rv.addItemDecoration(new HomeDollsDecoration());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If tapped before the topic list arrives, entity is null; the exception is
                // printed and no dialog opens.
                try {
                    DialogUtils.
                            showBargainRuleDialog(BargainingActivity.this,
                                    "",
                                    entity.getBargainRule(),
                                    new DialogUtils.IDialogSelect() {
                                        @Override
                                        public void onSelected(EasyDialog dialog, int select) {

                                        }
                                    }).showDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds one marquee line from an avatar and a text. Nicknames longer than four characters are
     * cut, e.g. "abcdefg" becomes "abcd...", and the text reads nickname + " 成功砍掉了" + price + "元".
     * Each built view is also appended to views.
     */
    private View createBarrageView(HistoryBargainBarrage.Data.BargainBarrage barrage) {
        View view = View.inflate(this, R.layout.r0, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.dm);
        TextView tvTitle = (TextView) view.findViewById(R.id.info);
        ImageUtil.loadRoundImg(imageView, barrage.avatar);
        String nickName = barrage.nick;
        if (nickName.length() > 4) {
            nickName = "" + nickName.substring(0, 4) + "...";
        }
        tvTitle.setText(nickName + " 成功砍掉了" + barrage.bargainPrice + "元");
        views.add(view);
        return view;
    }

    /**
     * Writes the topic id into the "topicId" extra that both requests of this screen read back.
     */
    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, BargainingActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Looks up the clicked series through the field adapter, the only adapter given this
        // listener, so position indexes its data list.
        BlindBoxRoomActivity.start(this, ((MainDolls) adapter.getData().get(position)).getSeriesId() + "", "0");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from the detail or history screens reloads the
        // header list.
        ServerApi api = App.retrofit.create(ServerApi.class);
        api.historyBargain(App.myAccount.data.getSid(), 0, 1, 10, getIntent().getStringExtra("topicId"))
                .enqueue(new Callback<HistoryBargain>() {
                    @Override
                    public void onResponse(Call<HistoryBargain> call, Response<HistoryBargain> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().code != 200) {
                                ToastUtil.showToastOnCenter(BargainingActivity.this, response.body().msg);
                                return;
                            }
                            try {
                                // Entries with status 3 are gathered first and removed afterwards,
                                // because removing inside the for-each would throw
                                // ConcurrentModificationException.
                                List<HistoryBargain.Data.BargainList> more = new ArrayList<>();
                                for (HistoryBargain.Data.BargainList bargainList : response.body().data.bargainList) {
                                    if (bargainList.status == 3) {
                                        more.add(bargainList);
                                    }
                                }
                                response.body().data.bargainList.removeAll(more);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // The header row, its list and its title are shown only when at
                                // least one entry is left after filtering, and are all hidden
                                // otherwise.
                                if (response.body().data.bargainList != null && response.body().data.bargainList.size() != 0) {
                                    rlHistory.setVisibility(View.VISIBLE);
                                    rvHistory.setVisibility(View.VISIBLE);
                                    tvHistoryTitle.setVisibility(View.VISIBLE);
                                } else {
                                    rlHistory.setVisibility(View.GONE);
                                    rvHistory.setVisibility(View.GONE);
                                    tvHistoryTitle.setVisibility(View.GONE);
                                }
                                // A new adapter is built on each onStart over the filtered list
                                // from this reply.
                                rvHistory.setAdapter(new BaseQuickAdapter<HistoryBargain.Data.BargainList, BaseViewHolder>(R.layout.ku, response.body().data.bargainList) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, final HistoryBargain.Data.BargainList item) {
                                        ImageUtil.loadImg(((ImageView) helper.getView(R.id.yy)), item.pic);
                                        helper.setText(R.id.title, item.serialName);
                                        TextView button = (TextView) helper.getView(R.id.xm);
                                        // Status 2 shows the pay label, status 3 the done label,
                                        // and any other status the bargaining label, each with its
                                        // own background.
                                        if (item.status == 2) {
                                            button.setText("待支付");
                                            button.setBackgroundResource(R.drawable.aga);
                                        } else if (item.status == 3) {
                                            button.setBackgroundResource(R.drawable.ajj);
                                            button.setText("已完成");
                                        } else {
                                            button.setText("砍价中");
                                            button.setBackgroundResource(R.drawable.aj4);
                                        }
                                        // Remaining price is price minus bargainTotalPrice,
                                        // floored at zero, e.g. 30 minus 35 shows 0, and it is
                                        // formatted by FormatUtils.getTwoDecimal.
                                        String price = "" + FormatUtils.getTwoDecimal(BargainingDetailsActivity.max(0.0, item.price - item.bargainTotalPrice));
                                        helper.setText(R.id.adx, "¥" + price);
                                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Opens the details for this history entry by its
                                                // id.
                                                BargainingDetailsActivity.start(BargainingActivity.this, item.id + "", false, "0");
                                            }
                                        });
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HistoryBargain> call, Throwable t) {

                    }
                });
    }

}
