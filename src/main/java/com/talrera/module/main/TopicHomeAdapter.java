/*
 * Renders a home feed in which each group bean becomes one row, and each row has one of seven
 * layouts chosen by its view type. convert sets the title and the header click, skips rows whose
 * list is a String, and then hands off to a block binder for that view type. Each binder checks
 * the runtime type of getList() and collapses the row when it does not match. Otherwise it builds
 * a nested RecyclerView adapter, or reuses the one cached in that RecyclerView's tag. The reward
 * block drives card-flip loops through Handlers kept in aRewardList. The turn-disc block registers
 * adapters in turnDiscAdapters so the host can start or stop all of them.
 */
package com.talrera.module.main;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.ARewardEntity;
import com.talrera.bean.RecommendBoxBean;
import com.talrera.bean.TopicHomeDataEntity;
import com.talrera.bean.TurnDiscEntity;
import com.talrera.constant.MyConstants;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.common.CommonItemDecoration;
import com.talrera.module.common.adapter.GridDivider;
import com.talrera.module.game.aReward.ARewardDetailsActivity;
import com.talrera.module.game.aReward.ARewardListActivity;
import com.talrera.module.game.turnDisc.TurnDiscDetailsActivity;
import com.talrera.module.game.turnDisc.TurnDiscListActivity;
import com.talrera.module.game.turnDisc.adapter.TurnDiscAdapter;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页 - 多类型适配器
 *     var groupType: Int,  # 1商品 2盒柜
 *     var title: String, # 标题
 *     var showStyle: Int, # 0：商品推荐、1：商城、2：大体，3：一番赏，4：BJD，5：福袋，6：转盘活动
 *     var topicId: Int, # 专题id
 *     var list: MutableList<MainDolls>?, #
 */
public class TopicHomeAdapter extends BaseMultiItemQuickAdapter<TopicHomeDataEntity.GroupListBean, BaseViewHolder> {

    /**
     * Set through setHome. The refresh buttons in the reward and turn-disc blocks call
     * refreshOneBlock on it only when it is non-null, so refresh taps do nothing until setHome has
     * been called.
     */
    private TopicHomeFragment fragment;

    /**
     * gridDivider and rewardDecoration are each created once and then shared by every row that
     * uses them. boxDecoration and recommendDecoration are rebuilt on every bind, and each bind
     * overwrites the field.
     */
    GridDivider gridDivider = null;
    CommonItemDecoration boxDecoration = null;
    CommonItemDecoration recommendDecoration = null;
    CommonItemDecoration rewardDecoration = null;
    private Date date;

    /**
     * The view type that a GroupListBean reports picks one of these seven layouts. convert uses
     * the same number to choose the binder, so a new type needs an entry both here and in
     * convert's switch.
     */
    public TopicHomeAdapter(List<TopicHomeDataEntity.GroupListBean> data, Date date) {
        super(data);
        addItemType(1, R.layout.ms);
        addItemType(2, R.layout.mi);
        addItemType(3, R.layout.mg);
        addItemType(4, R.layout.mj);
        addItemType(5, R.layout.m9);
        addItemType(6, R.layout.mq);
        addItemType(7, R.layout.mv);

        this.date = date;
        helpers.clear();
    }

    /**
     * The Message.what value used by every card-flip Handler. Removing messages with this code is
     * the only way the loop in bindARewardBlock stops.
     */
    public static final int aRewardCode = 3001;
    /**
     * Holds one Handler per reward item whose prize grid is currently bound. A handler is removed
     * when its prize grid is rebound, and it is exposed through getaRewardList.
     */
    public List<Handler> aRewardList = new ArrayList<>();

    /**
     * 一番赏
     */
    private void bindARewardBlock(BaseViewHolder helper, TopicHomeDataEntity.GroupListBean item) {
        // Rows are recycled, so a holder hidden earlier may still have height 0. Each path sets
        // both the visibility and the height so that a reused row neither takes up empty space nor
        // stays collapsed.
        ViewGroup.LayoutParams layoutParams1 = helper.itemView.getLayoutParams();
        if (!(item.getList() instanceof ARewardEntity)) {
            helper.itemView.setVisibility(View.GONE);
            if (layoutParams1 != null) layoutParams1.height = 0;
            return;
        }
        if (layoutParams1 != null) layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The header and the "more" text both open the reward list with the same mark. Each click
        // disables the tapped view for 2000 ms, which drops repeated taps made while the new
        // screen is opening.
        helper.setOnClickListener(R.id.b81, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                v.postDelayed(() -> v.setEnabled(true), 2000);
                String mark = String.format("首页_一番赏");
                ARewardListActivity.start(mContext, mark);
            }
        });

        helper.itemView.setVisibility(View.VISIBLE);
        List<ARewardEntity.ListData> aRewardList = ((ARewardEntity) item.getList()).getList();
        RecyclerView recyclerView = helper.getView(R.id.anw);
        TextView tv_more = helper.getView(R.id.b4d);
        TextView tv_refresh1 = helper.getView(R.id.b5h);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                v.postDelayed(() -> v.setEnabled(true), 2000);
                String mark = String.format("首页_一番赏");
                ARewardListActivity.start(mContext, mark);
            }
        });

        // Asks the fragment to reload only this block, passing the holder's current adapter
        // position and view type.
        tv_refresh1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                v.postDelayed(() -> v.setEnabled(true), 2000);
                if (fragment != null) fragment.refreshOneBlock(helper.getAdapterPosition(), helper.getItemViewType());
            }
        });

        // A new LinearLayoutManager is installed on every bind, even when the cached adapter is
        // reused.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter adapter = null;
        // The nested adapter is cached as the RecyclerView's plain tag. The first bind of a holder
        // creates it together with its click listener. Later binds of the recycled holder only
        // swap in the new data through setNewData.
        if (recyclerView.getTag() instanceof BaseQuickAdapter) {
            adapter = (BaseQuickAdapter) recyclerView.getTag();
        }
        if (adapter == null) {
            BaseQuickAdapter<ARewardEntity.ListData, BaseViewHolder> aRewardAdapter =
                    new BaseQuickAdapter<ARewardEntity.ListData, BaseViewHolder>(R.layout.mb, aRewardList) {
                        @Override
                        protected void convert(BaseViewHolder helper, final ARewardEntity.ListData item) {
                            // The loop walks a copy while removing from the bean's own list, so
                            // removals do not shift the indices being walked. The match ignores
                            // case. For example, the names [First, A, B, LAST] leave [A, B].
                            List<ARewardEntity.ListData.PrizeListBean> prize_a = new ArrayList<>();
                            prize_a.addAll(item.getPrizeList());

                            for (int i = 0; i < prize_a.size(); i++) {
                                ARewardEntity.ListData.PrizeListBean prizeListBean = prize_a.get(i);
                                if (TextUtils.equals("First".toLowerCase(), prizeListBean.getName().toLowerCase()) || TextUtils.equals("Last".toLowerCase(), prizeListBean.getName().toLowerCase())) {
                                    item.getPrizeList().remove(prizeListBean);
                                }
                            }
                            ImageView iv_pic = helper.getView(R.id.a33);
                            ProgressBar progress = helper.getView(R.id.aho);
                            RecyclerView recycler_prizes = helper.getView(R.id.aox);
                            ImageUtil.loadImg(iv_pic, item.getPic());
                            helper.setText(R.id.b_w, App.mContext.getString(R.string.mt, APPUtils.subZeroAndDot(String.valueOf(item.getPrice()))));
                            helper.setText(R.id.bfi, item.getActName());

                            // A zero total shows the fixed "0/0" text. Otherwise the text shows
                            // surplus over total; for example, 3 left of 10 gives "剩余3/10".
                            if (item.getTotalNum() == 0) {
                                helper.setText(R.id.b1f, "剩余0/0");
                            } else {
                                helper.setText(R.id.b1f, String.format("剩余%d/%d", item.getSurplusNum(), item.getTotalNum()));
                            }

                            // The bar shows how many have been drawn. For total 10 and surplus 3
                            // the max is 10 and the progress is 7. With a total of 0, both max and
                            // progress become 0.
                            if (item.getTotalNum() == 0) {
                                progress.setMax(item.getTotalNum());
                                progress.setProgress(item.getTotalNum());
                            } else {
                                progress.setMax(item.getTotalNum());
                                progress.setProgress(item.getTotalNum() - item.getSurplusNum());
                            }
                            // BaseViewHolder.setGone(id, true) makes the view visible, so bdl is
                            // shown only when the surplus is zero or below.
                            if (item.getSurplusNum() <= 0) {
                                helper.setGone(R.id.bdl, true);
                            } else {
                                helper.setGone(R.id.bdl, false);
                            }

                            // subList returns a view onto the original list, and it is stored back
                            // into the bean. Later binds therefore see at most four prizes, one
                            // for each column of the prize grid.
                            if (item.getPrizeList().size() > 4) {
                                item.setPrizeList(item.getPrizeList().subList(0, 4));
                            }

                            helper.setGone(R.id.b43, item.isFirst());
                            helper.setGone(R.id.b6l, item.isLast());

                            // viewHolders collects the prize holders in bind order. option[0] is
                            // the next card slot and option[1] counts rounds. The parity of
                            // option[1] decides which face is shown. set1 and set2 are shared by
                            // all cards of this item and are retargeted on every flip.
                            final List<BaseViewHolder> viewHolders = new ArrayList<>();
                            final int size = item.getPrizeList().size();
                            final int[] option = new int[]{0, 0};//[0]:卡槽、[1]:次数
                            final AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(App.mContext, R.animator.d);
                            final AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(App.mContext, R.animator.e);
                            // A recycled prize grid still carries the handler from its previous
                            // bind. Its pending flips are cancelled and it is dropped from
                            // aRewardList, so two loops never animate the same cards.
                            if (recycler_prizes.getTag() instanceof Handler) {
                                Handler oldHandler = (Handler) recycler_prizes.getTag();
                                oldHandler.removeMessages(aRewardCode);
                                TopicHomeAdapter.this.aRewardList.remove(oldHandler);
                            }
                            // The no-argument Handler uses the looper of the current thread, which
                            // is the UI thread during binding. Each message flips one card and
                            // sends the next one 2000 ms later. With size 3, slots 0, 1 and 2 flip
                            // with flip=true. option[1] then becomes 1 and the slots flip back
                            // with false. When option[1] reaches 2 it resets to 0.
                            final Handler handler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    switch (msg.what) {
                                        case aRewardCode:
                                            List<BaseViewHolder> holders = (ArrayList<BaseViewHolder>) msg.obj;
                                            if (option[0] >= size) {
                                                option[0] = 0;
                                                option[1]++;
                                                if (option[1] % 2 == 0) {
                                                    option[1] = 0;
                                                }
                                            }
                                            // If the prize list is empty, the inner convert never
                                            // runs and no message is ever sent. size is therefore
                                            // never used as a divisor when it is 0.
                                            flipCards(holders.get(option[0] % size), set1, set2, option[1] % 2 == 0);
                                            option[0]++;
                                            Message message = new Message();
                                            message.what = aRewardCode;
                                            message.obj = holders;
                                            // The handler re-posts itself, so the loop never ends
                                            // on its own. It stops only when its pending
                                            // aRewardCode messages are removed. Every live handler
                                            // is kept in aRewardList, which getaRewardList() exposes.
                                            sendMessageDelayed(message, 2000);
                                            break;
                                    }
                                }
                            };
                            // The handler is registered before the grid is bound so the host can
                            // cancel it through getaRewardList. The prize grid's tag points to it
                            // for the next rebind.
                            TopicHomeAdapter.this.aRewardList.add(handler);
                            recycler_prizes.setTag(handler);
                            recycler_prizes.setLayoutManager(new GridLayoutManager(mContext, 4));
                            recycler_prizes.setAdapter(new BaseQuickAdapter<ARewardEntity.ListData.PrizeListBean, BaseViewHolder>(R.layout.ma, item.getPrizeList()) {
                                @Override
                                protected void convert(BaseViewHolder helper, ARewardEntity.ListData.PrizeListBean item1) {

                                    helper.setText(R.id.bcq, item1.getName() + "赏");
                                    helper.setText(R.id.b1f, String.format("X%d", item1.getNum()));
                                    ImageView iv_prize = (ImageView) helper.getView(R.id.a0f);
                                    ImageUtil.loadImg(iv_prize, item1.getPic());

                                    // The first message is sent once every prize holder has been
                                    // collected, so the loop has a holder for each slot it will
                                    // index.
                                    viewHolders.add(helper);

                                    // 所有奖品项都绑定后开始翻牌动画
                                    if (item.getPrizeList().size() == viewHolders.size()) {
                                        // The handler read from the tag is the one created and
                                        // tagged just above in this bind.
                                        Message message = new Message();
                                        message.what = aRewardCode;
                                        message.obj = viewHolders;
                                        ((Handler) recycler_prizes.getTag()).sendMessageDelayed(message, 2000);
                                    }

                                }
                            });
                            // After the shared decoration first exists, the decoration at index 0
                            // is removed before it is added again. Without this, a recycled grid
                            // would stack several copies and the spacing would multiply.
                            if (rewardDecoration == null) {
                                rewardDecoration = new CommonItemDecoration(App.dip2px(9), 0);
                            } else {
                                if (recycler_prizes.getItemDecorationCount() > 0) {
                                    recycler_prizes.removeItemDecorationAt(0);
                                }
                            }
                            recycler_prizes.addItemDecoration(rewardDecoration);
                        }
                    };
            recyclerView.setAdapter(aRewardAdapter);
            recyclerView.setTag(aRewardAdapter);
            // The listener is attached only when the adapter is created. It reads the clicked
            // entry from the adapter's current data, so it still works after setNewData.
            aRewardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Guest users are stopped here, before any navigation or click reporting.
                    if (GuestHelper.interceptClick(mContext)) {
                        return;
                    }
                    ARewardEntity.ListData listData = (ARewardEntity.ListData) adapter.getData().get(position);
                    ARewardDetailsActivity.ARewardParameter aRewardParameter = new ARewardDetailsActivity.ARewardParameter(listData.getId(), listData.getSuiteId(), "");
                    ARewardDetailsActivity.start(mContext, aRewardParameter);
                    String mark = String.format("首页_一番赏%s", listData.getId());

                    //点击商品
                    APPUtils.userClickReport(mark);

                    // The same mark is both reported as a click and kept in a global static for
                    // the next screen's statistics.
                    MyConstants.Advertising_Statistice_mark = mark;
                }
            });
        } else {
            adapter.setNewData(aRewardList);
        }
    }

    public int page = 1;

    /**
     * Handles two data shapes. A list of MainDolls shows its first six entries in a three-column
     * grid through a fresh MainAdapter. A RecommendBoxBean shows its box list through a cached
     * CaughtDollRecommendAdapter with a load-more footer. Any other shape collapses the row.
     */
    private void bindRecommendBlock(BaseViewHolder helper, TopicHomeDataEntity.GroupListBean item) {//网格3
        // The header is made visible first, and only the box branch hides it again.
        helper.setGone(R.id.b81, true);
        ViewGroup.LayoutParams layoutParams1 = helper.itemView.getLayoutParams();
        // Only the first element's type is checked. An empty list hides the row, and
        // every element is cast as MainDolls.
        if (item.getList() instanceof List && !((List) item.getList()).isEmpty() && ((List) item.getList()).get(0) instanceof MainDolls) {//商品推荐
            if (layoutParams1 != null) layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            helper.itemView.setVisibility(View.VISIBLE);
            TextView tv_title = helper.getView(R.id.bfi);
            tv_title.setCompoundDrawablePadding(App.dip2px(0));
            tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            List<MainDolls> mainDolls = (List<MainDolls>) item.getList();
            // Only the first six entries are shown. subList is a view onto the bean's list and
            // does not copy it.
            if (mainDolls.size() > 6) {
                mainDolls = mainDolls.subList(0, 6);
            }
            RecyclerView recyclerView = helper.getView(R.id.anw);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Unlike most blocks, this branch builds a new adapter on every bind and replaces the
            // tag. The box branch accepts only a CaughtDollRecommendAdapter tag, so it creates its
            // own adapter instead of reusing this one.
            MainAdapter adapter1 = new MainAdapter(mContext, R.layout.je, mainDolls);
            adapter1.setSpanCount(3);
            recyclerView.setAdapter(adapter1);
            recyclerView.setTag(adapter1);
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (item.getGroupType() == 1) {//==1商品->跳详情；==2箱柜->跳箱柜
                        String goodsId = ((MainDolls) adapter.getData().get(position)).getGoodsId();
                        MallDetailsActivity.start(mContext, "", goodsId);
                    } else {
                        int seriesId = ((MainDolls) adapter.getData().get(position)).getSeriesId();
                        BlindBoxRoomActivity.start(mContext, String.valueOf(seriesId), "");
                    }


                    String mark = String.format("首页_大体");

                    //点击商品
                    APPUtils.userClickReport(mark);

                    MyConstants.Advertising_Statistice_mark = mark;
                }
            });
            // The decoration at index 0 is replaced rather than added alongside it, so spacing
            // does not accumulate on a recycled grid.
            boxDecoration = new CommonItemDecoration(App.dip2px(9), App.dip2px(24));
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
                recyclerView.addItemDecoration(boxDecoration);
            } else {
                recyclerView.addItemDecoration(boxDecoration);
            }
        } else if (item.getList() instanceof RecommendBoxBean) {//箱柜推荐
            RecommendBoxBean recommendBoxBean = (RecommendBoxBean) item.getList();
            if (layoutParams1 != null) layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.itemView.setVisibility(View.VISIBLE);
            TextView tv_title = helper.getView(R.id.bfi);
            tv_title.setCompoundDrawablePadding(App.dip2px(10));
            tv_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a0c, 0, 0, 0);
            List<RecommendBoxBean.BoxList> boxLists = recommendBoxBean.getBoxList();
            RecyclerView recyclerView = helper.getView(R.id.anw);
            // The keyed tag holds the group from the latest bind. The cached click listener reads
            // groupType from it instead of using the item captured when the adapter was created.
            recyclerView.setTag(R.id.anw, item);
            helper.setGone(R.id.b81, false);
            BaseQuickAdapter adapter = null;
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            if (recyclerView.getTag() instanceof CaughtDollRecommendAdapter) {
                adapter = (CaughtDollRecommendAdapter) recyclerView.getTag();
            }
            // Load-more is enabled with a preload threshold of 10, but the request callback is
            // empty. On reuse, the footer state follows the bean's "more" flag.
            if (adapter == null) {
                CaughtDollRecommendAdapter adapter1 = new CaughtDollRecommendAdapter(mContext, R.layout.je, boxLists);

                adapter1.setPreLoadNumber(10);
                adapter1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                    }
                });
                adapter1.setSpanCount(3);
                recyclerView.setAdapter(adapter1);
                recyclerView.setTag(adapter1);

                adapter1.setLoadMoreView(new GridThreeLoadMoreView());
                adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (((TopicHomeDataEntity.GroupListBean) recyclerView.getTag(R.id.anw)).getGroupType() == 1) {
                            String goodId = ((RecommendBoxBean.BoxList) adapter.getData().get(position)).getGoodId();
                            MallDetailsActivity.start(mContext, "", goodId);
                        } else {
                            String seriesId = ((RecommendBoxBean.BoxList) adapter.getData().get(position)).getSeriesId();
                            BlindBoxRoomActivity.start(mContext, seriesId, "");
                        }


                        String mark = String.format("首页_猜你喜欢");

                        //点击商品
                        APPUtils.userClickReport(mark);

                        MyConstants.Advertising_Statistice_mark = mark;
                    }
                });
            } else {
                adapter.setNewData(boxLists);
                // A "more" value of exactly "false" ends loading and hides the end footer. Any
                // other value, including null, only completes the current load.
                if (TextUtils.equals(recommendBoxBean.getMore(), "false")) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }
            // A fresh decoration is built on every bind, and it replaces the one at index 0.
            recommendDecoration = new CommonItemDecoration(App.dip2px(9), App.dip2px(24));
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
                recyclerView.addItemDecoration(recommendDecoration);
            } else {
                recyclerView.addItemDecoration(recommendDecoration);
            }
        } else {
            helper.itemView.setVisibility(View.GONE);
            if (layoutParams1 != null) layoutParams1.height = 0;
        }
    }

    /**
     * Binds up to six MainDolls in a two-column grid. The MainAdapter is reused through the
     * RecyclerView's tag, and the latest group type is pushed into it before new data arrives.
     */
    private void bindGrid2Block(BaseViewHolder helper, TopicHomeDataEntity.GroupListBean item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        if (item.getList() instanceof List && !((List) item.getList()).isEmpty() && ((List) item.getList()).get(0) instanceof MainDolls) {
            if (layoutParams != null) layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.itemView.setVisibility(View.VISIBLE);

            List<MainDolls> mainDolls = (List<MainDolls>) item.getList();
            if (mainDolls.size() > 6) {
                mainDolls = mainDolls.subList(0, 6);
            }
            RecyclerView recyclerView = helper.getView(R.id.anw);
            // The keyed tag keeps the current group for the cached click listener below.
            recyclerView.setTag(R.id.anw, item);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            MainAdapter adapter = null;
            if (recyclerView.getTag() instanceof BaseQuickAdapter) {
                adapter = (MainAdapter) recyclerView.getTag();
            }

            if (adapter == null) {
                MainAdapter adapter1 = new MainAdapter(mContext, R.layout.ja, mainDolls);
                // Form 3 and the group type are set before the adapter is attached. On reuse,
                // setGroupType runs before setNewData, so the new rows render with the new group's
                // type.
                adapter1.setForm(3);
                adapter1.setGroupType(item.getGroupType());
                recyclerView.setAdapter(adapter1);
                recyclerView.setTag(adapter1);
                adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Group type 1 opens goods details, and any other type opens the series
                        // room. Each branch reports its own fixed mark and stores it in the global
                        // static.
                        if (((TopicHomeDataEntity.GroupListBean) recyclerView.getTag(R.id.anw)).getGroupType() == 1) {//==1商品->跳详情；==2箱柜->跳箱柜
                            String goodsId = ((MainDolls) adapter.getData().get(position)).getGoodsId();
                            MallDetailsActivity.start(mContext, "", goodsId);
                            //点击商品
                            APPUtils.userClickReport("商城_商城");

                            MyConstants.Advertising_Statistice_mark = "商城_商城";
                        } else {
                            int seriesId = ((MainDolls) adapter.getData().get(position)).getSeriesId();
                            BlindBoxRoomActivity.start(mContext, String.valueOf(seriesId), "");
                            //点击商品
                            APPUtils.userClickReport("在线抽盒_在线抽盒");

                            MyConstants.Advertising_Statistice_mark = "在线抽盒_在线抽盒";
                        }
                    }
                });

            } else {
                adapter.setGroupType(item.getGroupType());
                adapter.setNewData(mainDolls);
            }
            // One GridDivider is shared by every grid-2 row. Once it exists, the old decoration at
            // index 0 is removed before it is added again, which prevents stacking.
            if (gridDivider == null) {
                gridDivider = new GridDivider(0, App.dip2px(15), App.dip2px(24), 0);
            } else {
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
            }
            recyclerView.addItemDecoration(gridDivider);
        } else {
            helper.itemView.setVisibility(View.GONE);
            if (layoutParams != null) layoutParams.height = 0;
        }
    }

    /**
     * 横向列表
     */
    private void bindHorizontalBlock(BaseViewHolder helper, TopicHomeDataEntity.GroupListBean item) {
        ViewGroup.LayoutParams layoutParams1 = helper.itemView.getLayoutParams();
        if (item.getList() instanceof List && !((List) item.getList()).isEmpty() && ((List) item.getList()).get(0) instanceof MainDolls) {
            if (layoutParams1 != null) layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.itemView.setVisibility(View.VISIBLE);

            List<MainDolls> mainDolls = (List<MainDolls>) item.getList();
            RecyclerView recyclerView = helper.getView(R.id.anw);
            // The keyed tag gives the cached listener the group from the latest bind.
            recyclerView.setTag(R.id.anw, item);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            MainAdapter adapter = null;
            if (recyclerView.getTag() instanceof MainAdapter) {
                adapter = (MainAdapter) recyclerView.getTag();
            }

            if (adapter == null) {
                MainAdapter adapter1 = new MainAdapter(mContext, R.layout.je, mainDolls);
                adapter1.setSpanCount(1);
                recyclerView.setAdapter(adapter1);
                recyclerView.setTag(adapter1);
                adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        TopicHomeDataEntity.GroupListBean group = (TopicHomeDataEntity.GroupListBean) recyclerView.getTag(R.id.anw);
                        if (group.getGroupType() == 1) {//==1商品->跳详情；==2箱柜->跳箱柜
                            MainDolls mainDoll = (MainDolls) adapter.getData().get(position);
                            // A sold-out item (isSoldOut 1) shows only a toast and returns before
                            // any navigation or reporting.
                            if (mainDoll.getIsSoldOut() == 1) {
                                ToastUtil.showToast(mContext, "已售罄，敬请期待下次售卖");
                                return;
                            }
                            MallDetailsActivity.start(mContext, "", mainDoll.getGoodsId());
                        } else {
                            int seriesId = ((MainDolls) adapter.getData().get(position)).getSeriesId();
                            BlindBoxRoomActivity.start(mContext, String.valueOf(seriesId), "");
                        }

                        // Only show styles 4 and 5 report a click mark. Other styles navigate
                        // without reporting anything.
                        if (group.getShowStyle() == 4) {
                            String mark = String.format("BJD_BJD");

                            //点击商品
                            APPUtils.userClickReport(mark);
                            MyConstants.Advertising_Statistice_mark = mark;
                        } else if (group.getShowStyle() == 5) {
                            String mark = String.format("福袋_福袋");

                            //点击商品
                            APPUtils.userClickReport(mark);
                            MyConstants.Advertising_Statistice_mark = mark;
                        }
                    }
                });

            } else {
                adapter.setNewData(mainDolls);
            }
        } else {
            helper.itemView.setVisibility(View.GONE);
            if (layoutParams1 != null) layoutParams1.height = 0;
        }
    }

    /**
     * Shows commodity image and title cards in a horizontal list. The adapter is reused through
     * the RecyclerView's tag.
     */
    private void bindCommodityBlock(BaseViewHolder helper, TopicHomeDataEntity.GroupListBean item) {
        // Only the list itself is type-checked. Each element is cast to CommodityListBean when its
        // card is bound.
        if (!(item.getList() instanceof List)) {
            helper.itemView.setVisibility(View.GONE);
            return;
        }

        helper.itemView.setVisibility(View.VISIBLE);
        List<TopicHomeDataEntity.GroupListBean.CommodityListBean> commodities =
                        (List<TopicHomeDataEntity.GroupListBean.CommodityListBean>) item.getList();
        RecyclerView recyclerView = helper.getView(R.id.anw);
        helper.setText(R.id.bfi, item.getTitle());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter adapter = null;
        if (recyclerView.getTag() instanceof BaseQuickAdapter) {
            adapter = (BaseQuickAdapter) recyclerView.getTag();
        }

        if (adapter == null) {
            BaseQuickAdapter<TopicHomeDataEntity.GroupListBean.CommodityListBean, BaseViewHolder> commodityAdapter =
                            new BaseQuickAdapter<TopicHomeDataEntity.GroupListBean.CommodityListBean, BaseViewHolder>(R.layout.mr, commodities) {
                                @Override
                                protected void convert(BaseViewHolder helper, TopicHomeDataEntity.GroupListBean.CommodityListBean item) {
                                    ImageView iv_pic = (ImageView) helper.getView(R.id.a33);
                                    ImageUtil.loadImg(iv_pic, item.getImage());

                                    helper.setText(R.id.bfi, item.getTitle());
                                }
                            };
            recyclerView.setAdapter(commodityAdapter);
            recyclerView.setTag(commodityAdapter);
        } else {
            adapter.setNewData(commodities);
        }
    }

    /**
     * Splits a list of MainDolls into an auto-playing pager and a short list below it. A new
     * BannerComponent is built on every bind, while the list adapter is cached in the
     * RecyclerView's tag.
     */
    private void bindBannerBlock(BaseViewHolder helper, TopicHomeDataEntity.GroupListBean item) {
        ViewGroup.LayoutParams layoutParams1 = helper.itemView.getLayoutParams();
        if (item.getList() instanceof List && !((List) item.getList()).isEmpty() && ((List) item.getList()).get(0) instanceof MainDolls) {
            if (layoutParams1 != null) layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.itemView.setVisibility(View.VISIBLE);
            List<MainDolls> banners = (List<MainDolls>) item.getList();
            // The split requires more than three entries. With three or fewer, the method returns
            // after making the row visible and binds nothing else.
            if (banners.size() <= 3) return;

            ViewPager pager = helper.getView(R.id.bk8);
            TextView dis_count = helper.getView(R.id.b2d);
            FixedIndicatorView fixedIndicatorView = helper.getView(R.id.e0);
            RecyclerView recyclerView = helper.getView(R.id.anw);
            recyclerView.setTag(R.id.anw, item);

            LayoutInflater inflater = LayoutInflater.from(mContext);
            final List<MainDolls> knowBanners = new ArrayList<>();
            final List<MainDolls> commodities = new ArrayList<>();

            // With 7 entries, entries 0 to 3 become pager pages and entries 4 to 6 fill the list.
            int size = banners.size();

            // 最后3个放到下方列表，其余作为轮播
            knowBanners.addAll(banners.subList(0, size - 3));
            commodities.addAll(banners.subList(size - 3, size));
            // The pager's tag holds the component from the previous bind. Its auto-play is stopped
            // before a new component takes over the same pager.
            if (pager.getTag() instanceof BannerComponent) {
                BannerComponent bannerComponent1 = (BannerComponent) pager.getTag();
                bannerComponent1.stopAutoPlay();
            }
            BannerComponent bannerComponent = new BannerComponent(fixedIndicatorView, pager, false);
            bannerComponent.setAdapter(new IndicatorViewPager.IndicatorViewPagerAdapter() {
                @Override
                public int getCount() {
                    return knowBanners.size();
                }

                @Override
                public View getViewForPage(int position, View convertView, ViewGroup container) {
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.scrc_topic_banner, container, false);
                    }
                    final MainDolls dolls = knowBanners.get(position);
                    ImageView imageView = (ImageView) convertView.findViewById(R.id.a33);
                    ImageUtil.loadImg(imageView, dolls.getPic());
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (item.getGroupType() == 1) {//==1商品->跳详情；==2箱柜->跳箱柜
                                MallDetailsActivity.start(mContext, "", dolls.getGoodsId());
                                APPUtils.userClickReport("商品推荐_商城专题");

                                MyConstants.Advertising_Statistice_mark = "商品推荐_商城专题";
                            } else {
                                BlindBoxRoomActivity.start(mContext, String.valueOf(dolls.getSeriesId()), "");
                                APPUtils.userClickReport("商品推荐_抽盒专题");

                                MyConstants.Advertising_Statistice_mark = "商品推荐_抽盒专题";
                            }
                        }
                    });
                    return convertView;
                }

                @Override
                public int getItemPosition(Object object) {
                    // Returning POSITION_NONE makes the ViewPager treat every page as changed and
                    // rebuild it when the data set changes.
                    return PagerAdapter.POSITION_NONE;
                }

                @Override
                public View getViewForTab(int position, View convertView, ViewGroup container) {
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.tm, container, false);
                    }
                    return convertView;
                }
            });
            // Stopping before starting restarts auto-play from a clean state. The pager tag then
            // lets the next bind stop this component.
            bannerComponent.stopAutoPlay();
            bannerComponent.startAutoPlay();
            pager.setTag(bannerComponent);
            bannerComponent.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
                @Override
                public void onIndicatorPageChange(int preItem, int currentItem) {

                    // Every indicator child gets weight 1 and a 4 dp left margin. The current
                    // page's dot becomes 13 dp wide with the hg background, and every other dot
                    // gets 4 dp and hh. Only the last branch also sets the height.
                    for (int i = 0; i < fixedIndicatorView.getCount(); i++) {
                        View mainViewByPosition = fixedIndicatorView.getChildAt(i);

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainViewByPosition.getLayoutParams();
                        layoutParams.weight = 1;
                        layoutParams.leftMargin = App.dip2px(4);
                        if (i == preItem) {
                            mainViewByPosition = fixedIndicatorView.getChildAt(preItem);
                            layoutParams = (LinearLayout.LayoutParams) mainViewByPosition.getLayoutParams();
                            layoutParams.width = App.dip2px(4);
                            mainViewByPosition.setLayoutParams(layoutParams);
                            mainViewByPosition.setBackgroundResource(R.drawable.hh);// 设置背景颜色
                        } else if (i == currentItem) {
                            layoutParams.width = App.dip2px(13);//设置现在位置的宽度为13
                            mainViewByPosition.setLayoutParams(layoutParams);
                            mainViewByPosition.setBackgroundResource(R.drawable.hg);// 设置背景颜色
                        } else {
                            layoutParams.width = App.dip2px(4);
                            layoutParams.height = App.dip2px(4);
                            mainViewByPosition.setLayoutParams(layoutParams);
                            mainViewByPosition.setBackgroundResource(R.drawable.hh);// 设置背景颜色
                        }
                    }

                    // The discount label tracks the page now showing. It appears only when that
                    // entry's first-order discount is above zero and is formatted to two decimals.
                    final MainDolls dolls = knowBanners.get(currentItem);
                    if (dolls.getFirstDiscount() > 0) {
                        dis_count.setVisibility(View.VISIBLE);
                        dis_count.setText(String.format("首单立减%s元", APPUtils.splitPointString(FormatUtils.getTwoDecimal(dolls.getFirstDiscount()))));
                    } else {
                        dis_count.setVisibility(View.GONE);
                    }
                }
            });

            BaseQuickAdapter adapter = null;
            if (recyclerView.getTag() instanceof BaseQuickAdapter) {
                adapter = (BaseQuickAdapter) recyclerView.getTag();
            }

            // The list adapter is created once per RecyclerView. Its convert reads groupType from
            // the group last bound to this RecyclerView to choose goods name or series name.
            if (adapter == null) {
                // The layout manager is set only when the adapter is first created, unlike the
                // other blocks, which set one on every bind.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                BaseQuickAdapter<MainDolls, BaseViewHolder> dollsAdapter =
                                new BaseQuickAdapter<MainDolls, BaseViewHolder>(R.layout.mn, commodities) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, MainDolls item1) {
                                        ImageView imgGoodsPic = helper.getView(R.id.a33);
                                        TextView tv_dis_count = helper.getView(R.id.b2d);
                                        ImageUtil.loadImg(imgGoodsPic, item1.getPic());
                                        if (((TopicHomeDataEntity.GroupListBean) recyclerView.getTag(R.id.anw)).getGroupType() == 1) {
                                            helper.setText(R.id.bfi, item1.getGoodsName());
                                        } else {
                                            helper.setText(R.id.bfi, item1.getSeriesName());
                                        }
                                        helper.setText(R.id.b_w, App.mContext.getString(R.string.mt, APPUtils.subZeroAndDot(item1.getPrice())));
                                        if (item1.getFirstDiscount() > 0) {
                                            tv_dis_count.setVisibility(View.VISIBLE);
                                            tv_dis_count.setText(String.format("首单立减%s元", APPUtils.splitPointString(FormatUtils.getTwoDecimal(item1.getFirstDiscount()))));
                                        } else {
                                            tv_dis_count.setVisibility(View.GONE);
                                        }
                                    }
                                };

                recyclerView.setAdapter(dollsAdapter);
                recyclerView.setTag(dollsAdapter);
                dollsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (((TopicHomeDataEntity.GroupListBean) recyclerView.getTag(R.id.anw)).getGroupType() == 1) {//==1商品->跳详情；==2箱柜->跳箱柜
                            String goodsId = ((MainDolls) adapter.getData().get(position)).getGoodsId();
                            MallDetailsActivity.start(mContext, "", goodsId);

                            //点击商品
                            APPUtils.userClickReport("商品推荐_商城专题");

                            MyConstants.Advertising_Statistice_mark = "商品推荐_商城专题";
                        } else {
                            int seriesId = ((MainDolls) adapter.getData().get(position)).getSeriesId();
                            BlindBoxRoomActivity.start(mContext, String.valueOf(seriesId), "");

                            //点击商品
                            APPUtils.userClickReport("商品推荐_抽盒专题");

                            MyConstants.Advertising_Statistice_mark = "商品推荐_抽盒专题";
                        }
                    }
                });
            } else {
                adapter.setNewData(commodities);
            }
        } else {
            helper.itemView.setVisibility(View.GONE);
            if (layoutParams1 != null) layoutParams1.height = 0;
        }
    }

    /**
     * Binds a vertical list of TurnDiscEntity items through a cached TurnDiscAdapter. The adapter
     * is stopped and cleared before new data arrives, and start() is scheduled afterwards.
     */
    private void bindTurnDiscBlock(BaseViewHolder helper, TopicHomeDataEntity.GroupListBean item) {//转盘活动
        ViewGroup.LayoutParams layoutParams1 = helper.itemView.getLayoutParams();
        if (item.getList() instanceof List && !((List) item.getList()).isEmpty() && ((List) item.getList()).get(0) instanceof TurnDiscEntity) {
            if (layoutParams1 != null) layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The header and the "more" text both open the turn-disc list. Each disables the
            // tapped view for 2000 ms against repeated taps.
            helper.setOnClickListener(R.id.b81, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setEnabled(false);
                    v.postDelayed(() -> v.setEnabled(true), 2000);

                    TurnDiscListActivity.start(mContext, "", "首页");
                }
            });

            List<TurnDiscEntity> turnDiscEntities = (List<TurnDiscEntity>) item.getList();
            RecyclerView recyclerView = helper.getView(R.id.and);

            TextView tv_more = helper.getView(R.id.b4d);
            TextView tv_refresh = helper.getView(R.id.b5h);

            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setEnabled(false);
                    v.postDelayed(() -> v.setEnabled(true), 2000);

                    TurnDiscListActivity.start(mContext, "", "首页");
                }
            });

            // Asks the fragment to reload only this block at the holder's current position.
            tv_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setEnabled(false);
                    v.postDelayed(() -> v.setEnabled(true), 2000);
                    if (fragment != null)
                        fragment.refreshOneBlock(helper.getAdapterPosition(), helper.getItemViewType());
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            TurnDiscAdapter adapter = null;
            if (recyclerView.getTag() instanceof TurnDiscAdapter) {
                adapter = (TurnDiscAdapter) recyclerView.getTag();
            }

            if (adapter == null) {
                TurnDiscAdapter adapter1 = new TurnDiscAdapter(R.layout.p5, turnDiscEntities);
                // Both creation and reuse run stop() and clear getRvs() before the adapter
                // receives data, so each bind starts from the same state.
                adapter1.stop();
                adapter1.getRvs().clear();
                recyclerView.setAdapter(adapter1);
                recyclerView.setTag(adapter1);

                // Only newly created adapters are added, so each appears once and turnDiscStart
                // and turnDiscStop reach every one of them.
                this.turnDiscAdapters.add(adapter1);
                adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Guest users are stopped before any navigation or click reporting.
                        if (GuestHelper.interceptClick(mContext)) {
                            return;
                        }
                        TurnDiscEntity entity = (TurnDiscEntity) adapter.getData().get(position);
                        TurnDiscDetailsActivity.start(mContext, String.valueOf(entity.getActId()));

                        String mark = String.format("首页_转盘活动%s", entity.getActId());
                        //点击商品
                        APPUtils.userClickReport(mark);
                        MyConstants.Advertising_Statistice_mark = mark;
                    }
                });
            } else {
                // On reuse, the same stop-and-clear runs before setNewData.
                adapter.stop();
                adapter.getRvs().clear();
                adapter.setNewData(turnDiscEntities);
            }
            // start() is queued on the view's message queue and runs after this bind returns. It
            // reads whichever adapter is attached when it runs.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    ((TurnDiscAdapter) recyclerView.getAdapter()).start();
                }
            });
        } else {
            if (layoutParams1 != null) layoutParams1.height = 0;
        }
    }

    /**
     * Grows by one for each TurnDiscAdapter created in bindTurnDiscBlock. turnDiscStart and
     * turnDiscStop iterate over it.
     */
    public List<TurnDiscAdapter> turnDiscAdapters = new ArrayList<>();
    public List<BaseViewHolder> helpers = new ArrayList<>();

    /**
     * Runs one card flip. Raising the camera distance to 16000 times the screen density (48000 at
     * density 3) keeps the 3D rotation from looking distorted. With flip true, set1 animates the
     * front and set2 the back. With flip false, the targets swap. Both sets are told to run for
     * 1000 ms and start together.
     */
    private void flipCards(final BaseViewHolder helper, AnimatorSet animatorSet1, AnimatorSet animatorSet2, boolean flip) {
        View cardBack = helper.getView(R.id.li);
        View cardFront = (ImageView) helper.getView(R.id.a0f);
        float scale = mContext.getResources().getDisplayMetrics().density * 16000;
        cardBack.setCameraDistance(scale);
        cardFront.setCameraDistance(scale);
        animatorSet1.setTarget(flip ? cardFront : cardBack);
        animatorSet2.setTarget(flip ? cardBack : cardFront);
        animatorSet1.setDuration(1000);
        animatorSet2.setDuration(1000);
        animatorSet1.start();
        animatorSet2.start();
    }

    /**
     * Calls start() on every TurnDiscAdapter created so far, in creation order.
     */
    public void turnDiscStart() {
        for (TurnDiscAdapter turnDiscAdapter : turnDiscAdapters) {
            turnDiscAdapter.start();
        }
    }

    /**
     * Calls stop() on every registered TurnDiscAdapter, for example while the page is not visible.
     */
    public void turnDiscStop() {
        for (TurnDiscAdapter turnDiscAdapter : turnDiscAdapters) {
            turnDiscAdapter.stop();
        }
    }

    /**
     * Each row's title is set before any binder runs. Empty titles fall back to a fixed label for
     * show styles 3 and 6.
     */
    @Override
    protected void convert(BaseViewHolder helper, TopicHomeDataEntity.GroupListBean item) {
        // Each holder is added once, on its first bind. The list
        // is only cleared in the constructor.
        if (!helpers.contains(helper)) helpers.add(helper);
        int itemViewType = helper.getItemViewType();
        helper.setText(R.id.bfi, item.getTitle());
        if (item.getShowStyle() == 3 && TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.bfi, "一番赏");
        } else if (item.getShowStyle() == 6 && TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.bfi, "转盘活动");
        }

        // The header opens the sort screen with a report mark chosen by show style and group type.
        // For example, style 1 with group type 2 gives "在线抽盒_在线抽盒", and style 3 or an unknown
        // style gives "". Group type 1 passes code 1003, and any other type passes 1002.
        helper.getView(R.id.b81).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String buryPoint = item.getShowStyle() == 0 ?
                                (item.getGroupType() == 1 ? "商品推荐_商城专题" : "商品推荐_抽盒专题")
                                : item.getShowStyle() == 1 ?
                                (item.getGroupType() == 1 ? "商城_商城" : "在线抽盒_在线抽盒") :
                                item.getShowStyle() == 2 ? String.format("首页_大体") :
                                                item.getShowStyle() == 4 ? String.format("首页_BJD") :
                                                                item.getShowStyle() == 5 ? String.format("首页_福袋") :
                                                                                item.getShowStyle() == 6 ? String.format("首页_转盘活动") : "";
                MainSortActivity.start(mContext, item.getTitle(), item.getTopicId(), item.getGroupType() == 1 ? 1003 : 1002, buryPoint);
            }
        });

        // A String list means the row has no content to bind. It keeps only its title and header
        // click, and no block binder runs.
        if (item.getList() instanceof String) {
            return;
        }

        // Each view type from the constructor maps to one binder. Type 1 is the banner, 2 the
        // two-column grid, 3 the recommend grid, 4 the horizontal list, 5 the reward block, 6 the
        // commodity list and 7 the turn-disc block. Other types bind nothing beyond the title.
        switch (itemViewType) {
            case 1:
                LogUtil.i("首页适配器：加载推荐 -- " + item.getTitle());
                bindBannerBlock(helper, item);
                break;
            case 2:
                LogUtil.i("首页适配器：网格2 -- " + item.getTitle());
                bindGrid2Block(helper, item);
                break;
            case 3:
                LogUtil.i("首页适配器：网格3 -- " + item.getTitle());
                bindRecommendBlock(helper, item);
                break;
            case 4:
                LogUtil.i("首页适配器：横向 -- " + item.getTitle());
                bindHorizontalBlock(helper, item);
                break;
            case 5:
                LogUtil.i("首页适配器：一番赏 -- " + item.getTitle());
                bindARewardBlock(helper, item);
                break;
            case 6:
                LogUtil.i("首页适配器：门票 -- " + item.getTitle());
                bindCommodityBlock(helper, item);
                break;
            case 7:
                LogUtil.i("首页适配器：转盘活动 -- " + item.getTitle());
                bindTurnDiscBlock(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the live list itself, so a caller can cancel every flip loop by removing aRewardCode
     * messages from each handler in it.
     */
    public List<Handler> getaRewardList() {
        return aRewardList;
    }

    /**
     * Supplies the fragment that the refresh buttons call.
     */
    public void setHome(TopicHomeFragment fragment) {
        this.fragment = fragment;
    }
}
