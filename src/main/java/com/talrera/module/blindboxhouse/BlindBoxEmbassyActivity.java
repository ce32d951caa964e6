/*
 * Shows the user's blind-box collection in one of two modes, chosen by the "isOpenChlid" extra: a
 * three-column grid of collected series, or the items of the one series passed as the "item"
 * extra. start builds the intent. initData reads the extras, wires the back, share and replay
 * buttons, picks the adapter and sends the matching request. Each response pads its list to a
 * multiple of three before handing it to the RecyclerView. In series mode, tapping a collected
 * item whose isLight is 1 calls lightUpItem, which asks the server to light it and then animates
 * that grid cell. List mode also fills the ranking panel through loadMyRanking.
 */
package com.talrera.module.blindboxhouse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BoxHouseEntity;
import com.talrera.bean.BoxHouseItemEntity;
import com.talrera.bean.MyRankingEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.rankingList.RankingListActivity;
import com.talrera.module.wawajiLive.BoxHouse;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlindBoxEmbassyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.aj6)
    RecyclerView recyclerview;
    @BindView(R.id.xg)
    ImageView iconBack;
    @BindView(R.id.ke)
    View           collectedyet;
    @BindView(R.id.ar5)
    ImageView shouyeIconFenxiang;
    @BindView(R.id.title)
    TextView  title;
    @BindView(R.id.k_)
    TextView collectedNum;
    @BindView(R.id.a92)
    LinearLayout ll;
    @BindView(R.id.hn)
    CardView cardView;
    @BindView(R.id.akr)
    RelativeLayout rlContent;
    @BindView(R.id.a6g)
    ImageView ivTitleBg;
    @BindView(R.id.jk)
    ConstraintLayout clLayout1;
    @BindView(R.id.b89)
    TextView tvMyMangheTitle;
    @BindView(R.id.b88)
    TextView tvMyMangheDesc;
    @BindView(R.id.a3g)
    ImageView ivLeftTitle;
    @BindView(R.id.a5f)
    ImageView ivRightTitle;
    @BindView(R.id.ahg)
    ImageView pre_load_head;
    @BindView(R.id.jl)
    ConstraintLayout clLayout2;
    @BindView(R.id.jw)
    ConstraintLayout clTitle;
    @BindView(R.id.aho)
    ProgressBar progress_bar;
    @BindView(R.id.axl)
    TextView    tv_again;
    @BindView(R.id.bfd)
    TextView    tv_tip;
    @BindView(R.id.baf)
    TextView    tv_rank;
    @BindView(R.id.bcb)
    TextView    tv_see;
    @BindView(R.id.nl)
    View        cons_rank;


    /**
     * Backing list given to houseAdapter at construction; setNewData later swaps in the response
     * list.
     */
    private ArrayList<BoxHouse.Data.List>   houseList  = new ArrayList<>();
    private BlindBoxHouseAdapter            houseAdapter;
    /**
     * Shows the items of one series; created in both modes but attached to the RecyclerView only
     * in series mode.
     */
    private BlindBoxHouseChildAdapter       childAdapter;
    /**
     * Copy of the series items kept for the share button; it stays empty until the series request
     * succeeds.
     */
    private ArrayList<BoxHouseItemEntity>   childItems = new ArrayList<>();
    /**
     * Series read from the "item" extra in initData; onClick checks it for null before use.
     */
    private BoxHouseEntity.ListBean seriesItem;

    /**
     * Sends lightUpOrder with the session sid and the item's catch id. On code 200 it finds the
     * cell's image, overlay and name views by position and chains the animations: grow to 1.1x
     * over 500 ms, then a 1000 ms shake while an 800 ms saturation ramp runs, then shrink back
     * over 500 ms and hide the overlay. Any other code shows the server message as a toast.
     */
    private void lightUpItem(int position, BoxHouseItemEntity item) {

        // The loading indicator stays up until the callback runs, which dismisses it before any
        // check.
        showLoadingProgress();
        App.retrofit.create(IWawaMVP.Model.class).lightUpOrder(App.myAccount.data.getSid(), item.getCatchId()).
                enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(@Nullable BaseEntity Entity, int code) {
                        dismissLoadingProgress();
                        // With no entity the method returns quietly: no toast and no animation.
                        if (Entity == null) {
                            return;
                        }
                        if (Entity.code == 200) {

                            ImageView view = (ImageView) houseAdapter.getViewByPosition(recyclerview, position, R.id.dm);
                            View masterView = houseAdapter.getViewByPosition(recyclerview, position, R.id.a4s);
                            TextView name = (TextView) houseAdapter.getViewByPosition(recyclerview, position, R.id.af4);
                            LogUtil.i("点亮成功，开始动画");
                            // Reset to normal size so the grow step always starts from 1.0, even
                            // if an earlier animation left the view scaled.
                            view.setScaleX(1.0f);
                            view.setScaleY(1.0f);
                            view
                                    .animate()
                                    .scaleX(1.1f).scaleY(1.1f)
                                    .setDuration(500)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // 抖动
                                            ObjectAnimator animator2 = ObjectAnimator
                                                    .ofFloat(view, "rotation",
                                                            0, -22.5f, 22.5f, -22.5f, 22.5f, 0);
                                            animator2.setDuration(1000);
                                            animator2.setInterpolator(new LinearInterpolator());
                                            // 抖动结束后缩回原大小并隐藏遮罩
                                            animator2.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    view.animate().setDuration(500).scaleX(1.0f).scaleY(1.0f).setListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            masterView.setVisibility(View.GONE);
                                                        }
                                                    }).start();
                                                }
                                            });
                                            animator2.start();
                                            // One matrix is reused for every frame; setSaturation
                                            // overwrites it each time, so 0 renders the image grey
                                            // and 1 restores its full colour.
                                            ColorMatrix colorMatrix = new ColorMatrix();

                                            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
                                            valueAnimator.setDuration(800);
                                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                @Override
                                                public void onAnimationUpdate(ValueAnimator animation) {
                                                    float value = (float) animation.getAnimatedValue();
                                                    //改变饱和度
                                                    colorMatrix.setSaturation(value);
                                                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                                                    view.setColorFilter(filter);
                                                    // ValueAnimator delivers its end value on the last
                                                    // frame, so the name colour changes exactly once,
                                                    // when the image is back in full colour.
                                                    if (value == 1.0f) {
                                                        name.setTextColor(Color.parseColor("#333333"));
                                                    }
                                                }
                                            });
                                            valueAnimator.start();

                                        }
                                    })
                                    .start();

                            // Runs as soon as the grow animation starts, not after it ends. A
                            // second tap on this item then sees isLight 2 and opens the dialog
                            // instead of sending another request.
                            item.setIsLight(2);

                        } else {
                            ToastUtil.showToast(BlindBoxEmbassyActivity.this, Entity.msg);
                        }
                    }
                }));
    }

    /**
     * initData reads "item" back with getSerializableExtra, so the series bean must survive
     * serialization. Passing true opens series mode.
     */
    public static void start(Context context, boolean isOpen, BoxHouseEntity.ListBean item) {
        Intent intent = new Intent(context, BlindBoxEmbassyActivity.class);
        intent.putExtra("isOpenChlid", isOpen);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Loads the current account's avatar into the rounded head view.
        ImageUtil.loadRoundImg(pre_load_head, App.myAccount.getData().avatar);

        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        seriesItem = (BoxHouseEntity.ListBean) getIntent().getSerializableExtra("item");
        // The share screen receives the padded childItems and seriesItem. Any exception is printed
        // rather than crashing the click.
        shouyeIconFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    BlindBoxHouseShareActivity.start(BlindBoxEmbassyActivity.this
                            , childItems,
                            seriesItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // With no extra this defaults to false, which is list mode.
        boolean isOpenChlid = getIntent().getBooleanExtra("isOpenChlid", false);
        // Three columns; this is why both responses are padded to a multiple of three.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        houseAdapter = new BlindBoxHouseAdapter(R.layout.ef, houseList, this);


        // Uses the same cell layout as houseAdapter, so the view ids looked up in lightUpItem
        // exist in both grids.
        childAdapter = new BlindBoxHouseChildAdapter(R.layout.ef, childItems, this);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BoxHouseItemEntity item = (BoxHouseItemEntity) adapter.getData().get(position);
                // Uncollected items only show a toast. Collected items with isLight 1 are lit up.
                // Any other collected item opens the detail dialog.
                if (item.getIsCollect() == 1) {
                    if (item.getIsLight() == 1) {
                        lightUpItem(position, item);
                    } else {
                        BlindBoxHouseDialog.newInstance(item).showAllowingLoss(getSupportFragmentManager(), "");
                    }
                } else {
                    ToastUtil.showToast(BlindBoxEmbassyActivity.this, "这一款还未抽中，小主快去抽一个吧");
                }
            }
        });

        if (isOpenChlid) {
            hideView(clLayout2);
            showView(clLayout1, tv_again);
            shouyeIconFenxiang.setVisibility(View.VISIBLE);
            // The footer note is built in code: a LinearLayout that wraps one centred TextView.
            ViewGroup headerLayout = new LinearLayout(this);
            TextView textView = new TextView(this);
            headerLayout.addView(textView);
            // Not null here: addView attached default LinearLayout params, and the next two lines
            // change them in place.
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setText("隐藏款不计入收集进度统计");
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(this, R.color.i2));
            // App.dip2px turns 11 dp into pixels, so the size is set in PX units to avoid scaling
            // it twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(11));
            childAdapter.setFooterView(headerLayout);
            cons_rank.setVisibility(View.GONE);
            // Example: collectNum 4 and goodsNum 12 show "4/12", with the bar at max 12 and
            // progress 4.
            collectedNum.setText("已收集：" + seriesItem.getCollectNum() + "/" + seriesItem.getGoodsNum());
            progress_bar.setMax(seriesItem.getGoodsNum());
            progress_bar.setProgress(seriesItem.getCollectNum());
            title.setText(seriesItem.getSeriesName());
            // The replay button is active only when isEffect is 1; otherwise it is removed.
            if (seriesItem.isEffect() == 1) {
                tv_again.setOnClickListener(this);
            } else {
                tv_again.setVisibility(View.GONE);
            }

            showLoadingProgress();
            App.retrofit.create(IWawaMVP.Model.class).myCollectInfo(App.myAccount.data.getSid(), seriesItem.getSeriesId()).
                    enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<List<BoxHouseItemEntity>>>() {
                        @Override
                        public void onResult(@Nullable BaseEntity<List<BoxHouseItemEntity>> Entity, int code) {
                            dismissLoadingProgress();
                            if (Entity == null) {
                                return;
                            }
                            if (Entity.code == 200) {
                                try {
                                    // Example: 7 items gives 7 % 3 = 1, so 2 blank entities are
                                    // appended and the grid ends on a full row of 9.
                                    int temp = Entity.data.size() % 3;
                                    if (temp != 0) {
                                        for (int i = 0; i < 3 - temp; i++) {
                                            BoxHouseItemEntity itemEntity = new BoxHouseItemEntity();
                                            Entity.data.add(itemEntity);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The adapter is attached only when data arrives, so a failed
                                // request leaves the grid empty.
                                recyclerview.setAdapter(childAdapter);
                                childItems.clear();
                                // The padding blanks are copied as well, so the share screen gets
                                // the same list as the grid.
                                childItems.addAll(Entity.data);
                                childAdapter.setNewData(Entity.data);
                            } else {
                                ToastUtil.showToast(BlindBoxEmbassyActivity.this, Entity.msg);
                            }
                        }
                    }));


        } else {
            // List mode: the series header, replay button, share icon and tip are hidden, and the
            // ranking panel is shown.
            hideView(clLayout1, tv_again);
            showView(clLayout2);
            shouyeIconFenxiang.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            cons_rank.setVisibility(View.VISIBLE);

            showLoadingProgress();
            // A plain Retrofit Callback is used here, so the body is read directly. A missing body
            // or list throws inside the try and lands in the catch, which shows the empty-state
            // view.
            App.retrofit.create(IWawaMVP.Model.class).myCollectListNew(App.myAccount.data.getSid()).enqueue(new Callback<BaseEntity<BoxHouseEntity>>() {
                @Override
                public void onResponse(Call<BaseEntity<BoxHouseEntity>> call, Response<BaseEntity<BoxHouseEntity>> response) {
                    dismissLoadingProgress();
                    try {
                        // An empty list shows the empty-state view and hides the share icon.
                        if (response.body().data.getList().size() == 0) {
                            collectedyet.setVisibility(View.VISIBLE);
                            shouyeIconFenxiang.setVisibility(View.INVISIBLE);
                        } else {
                            try {
                                // Example: 4 series gives 4 % 3 = 1, so 2 blank beans are appended
                                // for 6 cells. The adapter draws blanks as invisible cells with no
                                // click.
                                int temp = response.body().data.getList().size() % 3;
                                if (temp != 0) {
                                    for (int i = 0; i < 3 - temp; i++) {
                                        BoxHouseEntity.ListBean item = new BoxHouseEntity.ListBean();
                                        response.body().data.getList().add(item);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            recyclerview.setAdapter(houseAdapter);
                            houseAdapter.setNewData(response.body().data.getList());
                            collectedyet.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        collectedyet.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<BaseEntity<BoxHouseEntity>> call, Throwable t) {
                    // On a network failure only the loading indicator is cleared; the grid and
                    // empty view are left as they were.
                    dismissLoadingProgress();
                }
            });

            // The ranking request runs alongside the list request, so either one may finish first.
            loadMyRanking();

        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_again is registered with this listener, and only when isEffect was 1 at setup.
        switch (v.getId()) {
            case R.id.axl:
                // This check is repeated at click time, so a missing series or an empty series id
                // does nothing.
                if (seriesItem != null && !TextUtils.isEmpty(seriesItem.getSeriesId())) {
                    if (seriesItem.isEffect() == 1) {
                        BlindBoxRoomActivity.start(this, seriesItem.getSeriesId(), "");
                        APPUtils.userClickReport("盲盒收集详情页_再抽一个按钮");
                    }
                }
                break;
        }
    }

    /**
     * Requests the user's ranking through actRetrofit, not the main client. It shows no loading
     * indicator and returns quietly on a null entity.
     */
    private void loadMyRanking() {
        App.actRetrofit.create(IMainMVP.Model.class).myRanking(App.myAccount.data.sid, 3).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MyRankingEntity>>() {
            @Override
            public void onResult(@Nullable BaseEntity<MyRankingEntity> entity, int code) {
                if (entity == null) {
                    return;
                }
                if (entity.code == 200) {
                    MyRankingEntity myRankingEntity = entity.data;
                    // Ranks below 1 or above 99 display as "99+". For example, 0 and 150 both show
                    // "99+", while 42 shows "42".
                    if (myRankingEntity.getRanking() < 1||myRankingEntity.getRanking()>99) {
                        tv_rank.setText("99+");
                    } else {
                        tv_rank.setText(String.valueOf(myRankingEntity.getRanking()));
                    }
                    // The "see" link is wired only after a successful response; before that,
                    // tapping it does nothing.
                    tv_see.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RankingListActivity.start(BlindBoxEmbassyActivity.this, 2);

                        }
                    });
                } else {
                    ToastUtil.showToast(BlindBoxEmbassyActivity.this, entity.msg);
                }
            }
        }));
    }

    @Override
    protected int getContentView() {
        // Layout resource id handed to BaseActivity.
        return R.layout.bw;
    }
}
