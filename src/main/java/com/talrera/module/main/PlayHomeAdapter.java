/*
 * Binds a multi-type home feed in which each group row carries a view type from 1 to 7 and an
 * untyped list whose element class decides whether that section gets filled. convert collapses
 * rows whose list is null and otherwise hands the row to one bind method per type. Each bind
 * method fills a child RecyclerView with id and and caches that child's adapter in the
 * RecyclerView's tag, so a later bind of the same row view only swaps data through setNewData
 * instead of building a new adapter. Animated children are collected in the public lists (flip
 * Handlers, TickerViews, TurnDiscAdapters and TurntablePlayAdapters), and the host drives them
 * through turnDiscStart/Stop, turntableStart/Stop and updatePeopleNumber. currentDate, given
 * through setDate or created at the first 精品抽选 bind, is the clock that those rows compare start
 * times against.
 */
package com.talrera.module.main;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.ARewardEntity;
import com.talrera.bean.FineSelectionEntity;
import com.talrera.bean.PlayHomeDataEntity;
import com.talrera.bean.TurnDiscEntity;
import com.talrera.bean.TurntableEntity;
import com.talrera.bean.ZeroLotteryListBean;
import com.talrera.constant.MyConstants;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.common.CommonItemDecoration;
import com.talrera.module.game.TurntableListActivity;
import com.talrera.module.game.TurntablePlayAdapter;
import com.talrera.module.game.aReward.ARewardDetailsActivity;
import com.talrera.module.game.aReward.ARewardListActivity;
import com.talrera.module.game.buildWalls.WallListActivity;
import com.talrera.module.game.turnDisc.TurnDiscDetailsActivity;
import com.talrera.module.game.turnDisc.TurnDiscListActivity;
import com.talrera.module.game.turnDisc.adapter.TurnDiscAdapter;
import com.talrera.module.zerolottery.LotteryDetailActivity;
import com.talrera.module.zerolottery.ZeroLotteryActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RoundTextView;
import com.robinhood.ticker.TickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 首页adapter
 */
public class PlayHomeAdapter extends BaseMultiItemQuickAdapter<PlayHomeDataEntity.GroupListBean, BaseViewHolder> {
    /**
     * Message what-code for the prize card flip loop; each flip Handler acts only on messages
     * carrying this value and ignores any other.
     */
    public final static int aRewardCode = 3001;
    /**
     * Shared "now" for the 精品抽选 rows; it stays null until setDate is called or the first such row
     * is bound, and after that every later row reuses the same instant until setDate replaces it.
     */
    Date currentDate;

    /**
     * A single decoration shared by every prize grid; it is built on first use and is removed from
     * a grid before being added again, so rebinding the same grid does not stack the 9dp spacing
     * twice.
     */
    CommonItemDecoration itemDecoration = null;
    /**
     * Every flip-loop Handler created by the 一番赏 rows; an entry leaves the list only when the same
     * prize grid is bound again, and getaRewardList exposes the list to the host.
     */
    public List<Handler> aRewardList= new ArrayList<>();
    /**
     * Participant counters from the 精品抽选 rows; a view is appended each time a child row binds, and
     * updatePeopleNumber rewrites all of them from their tags.
     */
    public List<TickerView> textViews = new ArrayList<>();
    /**
     * Appended only when a new TurnDiscAdapter is created for a child RecyclerView, so rebinding
     * the same row view adds no second entry.
     */
    public List<TurnDiscAdapter> turnDiscAdapters = new ArrayList<>();
    /**
     * Appended only on the branch that creates a new TurntablePlayAdapter; the reuse branch leaves
     * the list unchanged.
     */
    public List<TurntablePlayAdapter> turntableAdapters = new ArrayList<>();

    public PlayHomeAdapter(List<PlayHomeDataEntity.GroupListBean> list) {
        // The numbers passed to addItemType must match the switch cases in convert: 1 转转星球, 2
        // 拼箱拆拆乐, 3 一番赏, 4 精品抽选, 5 0元抽奖, 6 转盘活动, 7 空白.
        super(list);
        addItemType(1, R.layout.o7);
        addItemType(2, R.layout.o9);
        addItemType(3, R.layout.o0);
        addItemType(4, R.layout.o1);
        addItemType(5, R.layout.o3);
        addItemType(6, R.layout.o6);
        addItemType(7, R.layout.mg);
    }

    /**
     * 翻转卡牌
     */
    private void flipCardPair(BaseViewHolder holder, AnimatorSet setRightOut, AnimatorSet setLeftIn, boolean isRevser) {
        // Both views belong to one prize cell. With isRevser true the image a0f rotates out while
        // the container li rotates in, and with false the reverse happens, so two rounds in a row
        // turn a card over and then back.
        ImageView imageView = holder.getView(R.id.a0f);
        View conStainView = holder.getView(R.id.li);

        // 设置镜头距离
        int distance = 16000;
        // Scaling the camera distance by screen density keeps the 3D flip from stretching on dense
        // screens; for example, at density 3 the distance is 3 × 16000 = 48000.
        float scale = mContext.getResources().getDisplayMetrics().density * distance;
        conStainView.setCameraDistance(scale);
        imageView.setCameraDistance(scale);

        // The same two AnimatorSets serve every cell of one prize grid; each call retargets them
        // onto the current cell and starts them again.
        setRightOut.setTarget(isRevser ? imageView : conStainView);
        setLeftIn.setTarget(isRevser ? conStainView : imageView);
        // Each flip lasts 1000 ms, half of the 2000 ms gap between loop messages, so a flip
        // finishes before the next cell begins.
        setRightOut.setDuration(1000);
        setLeftIn.setDuration(1000);
        setRightOut.start();
        setLeftIn.start();
    }

    /**
     * 一番赏绑定事件
     */
    private void bindARewardItem(BaseViewHolder helper, PlayHomeDataEntity.GroupListBean item) {

        // getList is untyped, so the section binds only when it is a non-empty List whose first
        // element is ARewardEntity.ListData; any other shape returns silently and leaves the row
        // as it was last bound.
        if(item.getList() instanceof List){
            //获取当前热门组里 需要加载的布局  类型不一样的时候就不会执行
            boolean isNeedShowType = !((List)item.getList()).isEmpty() && ((List)item.getList()).get(0) instanceof ARewardEntity.ListData;
            if(isNeedShowType){
                //一番赏绑定事件
                helper.setOnClickListener(R.id.b51, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String pageViewParam = String.format("好玩_一番赏");
                        ARewardListActivity.start(mContext, pageViewParam);
                    }
                });

                // Caps the section at three entries; subList returns a view backed by the group's
                // own list, not a copy.
                List<ARewardEntity.ListData> listData = (List<ARewardEntity.ListData>) item.getList();
                if(listData.size()>3){
                    listData = listData.subList(0,3);
                }
                RecyclerView recycler_new_game_list = helper.getView(R.id.and);
                BaseQuickAdapter<ARewardEntity.ListData, BaseViewHolder> arewardListAdapter = null;
                // A tagged adapter means this row view was bound before, so the else branch at the
                // end only replaces the data and keeps the listeners and layout manager from the
                // first bind.
                if(recycler_new_game_list.getTag() instanceof BaseQuickAdapter){
                    arewardListAdapter = (BaseQuickAdapter<ARewardEntity.ListData, BaseViewHolder>) recycler_new_game_list.getTag();
                }
                if(arewardListAdapter == null){
                    recycler_new_game_list.setLayoutManager(new LinearLayoutManager(mContext));
                    arewardListAdapter = new BaseQuickAdapter<ARewardEntity.ListData, BaseViewHolder>(R.layout.mb,listData) {
                        @Override
                        protected void convert(BaseViewHolder helper, ARewardEntity.ListData item) {
                            // The loop walks a copy so that removing from item.getPrizeList() does
                            // not throw ConcurrentModificationException. Names are compared in
                            // lower case, so "FIRST" and "first" are both removed. This mutates
                            // the entity itself, so a later bind of the same entity finds nothing
                            // left to remove.
                            List<ARewardEntity.ListData.PrizeListBean> myRewardListData = new ArrayList<>();
                            myRewardListData.addAll(item.getPrizeList());
                            //遍历副本，从原列表中移除First和Last赏
                            for (ARewardEntity.ListData.PrizeListBean bean : myRewardListData) {
                                if (TextUtils.equals("First".toLowerCase(), bean.getName().toLowerCase()) || TextUtils.equals("Last".toLowerCase(), bean.getName().toLowerCase())) {
                                    item.getPrizeList().remove(bean);
                                }
                            }
                            // At most four prizes are kept, which fills exactly one row of the
                            // 4-column grid set up further down.
                            if (item.getPrizeList().size() > 4) {
                                item.setPrizeList(item.getPrizeList().subList(0, 4));
                            }

                            ImageView image_arward = helper.getView(R.id.a33);
                            RecyclerView recycler_reward_type = helper.getView(R.id.aox);
                            ProgressBar progress = helper.getView(R.id.aho);

                            ImageUtil.loadImg(image_arward, item.getPic());
                            // The discounted price is formatted to two decimals and placed into
                            // the string resource mt.
                            helper.setText(R.id.b_w, App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(item.getDiscountPrice())));
                            helper.setText(R.id.bfi, item.getActName());

                            // In BaseViewHolder, setGone(id, true) makes the view visible, so the
                            // struck-through original price shows only when the discount is lower
                            // than the price; for example, 39 against 49 shows both prices.
                            if (item.getDiscountPrice() < item.getPrice()) {
                                helper.setGone(R.id.b9r, true);
                                TextView tv_price_temp = helper.getView(R.id.b9r);
                                tv_price_temp.setText(App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(item.getPrice())));//商品售价
                                tv_price_temp.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                helper.setGone(R.id.b9r, false);
                            }
                            // A total of 0 writes "剩余0/0" directly; otherwise, for example, 7 left
                            // out of 20 renders "剩余7/20".
                            if (item.getTotalNum() == 0) {
                                helper.setText(R.id.b1f, "剩余0/0");
                            } else {
                                helper.setText(R.id.b1f, String.format("剩余%s/%s", String.valueOf(item.getSurplusNum()) , String.valueOf(item.getTotalNum())));
                            }

                            // bdl becomes visible once no units remain (surplus 0 or less); b43
                            // and b6l further down follow isFirst and isLast in the same
                            // visible-when-true way.
                            if(item.getSurplusNum()<=0){
                                helper.setGone(R.id.bdl,true);
                            }else{
                                helper.setGone(R.id.bdl,false);
                            }

                            // The bar counts units already taken: with total 20 and surplus 7 it
                            // shows 13 of 20.
                            progress.setMax(item.getTotalNum());
                            progress.setProgress(item.getTotalNum()-item.getSurplusNum());
                            helper.setGone(R.id.b43, item.isFirst());
                            helper.setGone(R.id.b6l, item.isLast());


                            // Collects each prize cell's holder as the grid binds it; the flip
                            // loop starts only after every prize cell has been collected.
                            List<BaseViewHolder> list = new ArrayList<>();
                            // 翻转
                            int count = item.getPrizeList().size();
                            // Slot 0 is the next cell to flip and slot 1 is the round parity; an
                            // array is used so the anonymous Handler can change them. With count
                            // 4, cells 0 to 3 flip with isReverse true, slot 0 then wraps to 0 and
                            // parity becomes 1 so cells 0 to 3 flip back with false, and when
                            // parity reaches 2 it resets to 0.
                            int[] currentIndex = {0, 0};
                            AnimatorSet setRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(App.mContext, R.animator.d);
                            AnimatorSet setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(App.mContext, R.animator.e);
                            // The no-argument Handler binds to the Looper of the thread that
                            // creates it, which here is the thread running convert.
                            Handler handler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    if (msg.what == aRewardCode) {

                                        ArrayList<BaseViewHolder> list = (ArrayList<BaseViewHolder>) msg.obj;
                                        // The wrap is checked before the cell is picked, so the
                                        // index used is always between 0 and count − 1.
                                        if (currentIndex[0] >= count) {
                                            currentIndex[0] = 0;
                                            currentIndex[1]++;
                                            if (currentIndex[1] % 2 == 0) {
                                                currentIndex[1] = 0;
                                            }
                                        }
                                        //翻页
                                        BaseViewHolder h = list.get(currentIndex[0] % count);
                                        // An even round flips image-out and container-in; an odd
                                        // round flips the card back.
                                        boolean isReverse = currentIndex[1] % 2 == 0 ? true : false;
                                        flipCardPair(h, setRightOut, setLeftIn, isReverse);
                                        //页码+1
                                        currentIndex[0]++;
                                        //下一轮
                                        Message m = new Message();
                                        m.what = aRewardCode;
                                        m.obj = list;
                                        // The handler posts its own next message, so the loop
                                        // never ends by itself. Its messages are removed when
                                        // the same grid is bound again.
                                        sendMessageDelayed(m, 2000);
                                    }
                                }
                            };
                            // The previous loop on this grid is stopped and dropped from
                            // aRewardList before the new Handler is stored, so one grid runs one
                            // loop at a time.
                            if (recycler_reward_type.getTag() instanceof Handler) {
                                Handler oldHandler = (Handler) recycler_reward_type.getTag();
                                oldHandler.removeCallbacksAndMessages(null);
                                aRewardList.remove(oldHandler);
                            }
                            aRewardList.add(handler);
                            recycler_reward_type.setTag(handler);

                            recycler_reward_type.setLayoutManager(new GridLayoutManager(mContext, 4));
                            // With an empty prize list no cell binds, the size check below is
                            // never reached and no loop starts.
                            recycler_reward_type.setAdapter(new BaseQuickAdapter<ARewardEntity.ListData.PrizeListBean, BaseViewHolder>(R.layout.nz, item.getPrizeList()) {
                                @Override
                                protected void convert(BaseViewHolder helper, ARewardEntity.ListData.PrizeListBean prize) {

                                    ImageUtil.loadImg((ImageView) helper.getView(R.id.a0f), prize.getPic());
                                    helper.setText(R.id.bcq, prize.getName() + "赏").setTextColor(R.id.bcq, ContextCompat.getColor(mContext, R.color.b5));
                                    helper.setText(R.id.b1f, "X" + prize.getNum()).setTextColor(R.id.b1f, ContextCompat.getColor(mContext, R.color.b5));
                                    helper.setGone(R.id.bcq, true);
                                    helper.setGone(R.id.b1f, true);

                                    list.add(helper);
                                    // The first message goes out only when the number of collected
                                    // holders equals the prize count, 2000 ms after the last cell
                                    // binds.
                                    if (item.getPrizeList().size() == list.size()) {
                                        Message msg = new Message();
                                        msg.what = aRewardCode;
                                        msg.obj = list;
                                        ((Handler) recycler_reward_type.getTag()).sendMessageDelayed(msg, 2000);
                                    }
                                }
                            });

                            // The first grid to reach this point creates the shared decoration;
                            // every later grid first removes it and then adds it back.
                            if (itemDecoration == null) {
                                itemDecoration = new CommonItemDecoration(App.dip2px(9), 0);
                            } else {
                                recycler_reward_type.removeItemDecoration(itemDecoration);
                            }
                            recycler_reward_type.addItemDecoration(itemDecoration);

                        }
                    };
                    recycler_new_game_list.setAdapter(arewardListAdapter);
                    // The tag is what the reuse check near the top of this method reads on the
                    // next bind.
                    recycler_new_game_list.setTag(arewardListAdapter);

                    arewardListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // When GuestHelper.interceptClick returns true, the click stops here
                            // and nothing opens or gets reported.
                            if (GuestHelper.interceptClick(mContext)) return;
                            ARewardEntity.ListData listData = (ARewardEntity.ListData) adapter.getData().get(position);
                            ARewardDetailsActivity.ARewardParameter parameter = new ARewardDetailsActivity.ARewardParameter(listData.getId(), listData.getSuiteId(), "");
                            ARewardDetailsActivity.start(mContext, parameter);
                            String mTagClick = String.format("好玩_一番赏%s", listData.getId());
                            APPUtils.userClickReport(mTagClick);
                            // The same click tag is also stored in
                            // MyConstants.Advertising_Statistice_mark after it is reported.
                            MyConstants.Advertising_Statistice_mark = mTagClick;
                        }
                    });
                }else{
                    // The header click listener above is set again on every bind, while the row
                    // click listener is attached only once, when the adapter is created.
                    arewardListAdapter.setNewData(listData);
                }

            }
        }
    }

    /**
     * 精品抽选绑定事件
     */
    private void bindFineSelectionItem(BaseViewHolder baseViewHolder, PlayHomeDataEntity.GroupListBean item) {

        // Unlike the other sections, this group's list is a FineSelectionEntity object, and its
        // rows come from that object's own getList.
        if(item.getList() instanceof FineSelectionEntity){
            baseViewHolder.setOnClickListener(R.id.b81, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    APPUtils.dealUrl(mContext,"app://miniApp?path="+"/actPackage/pages/fineLottery/main");
                    // The group title is stored in PlayHomeFragment.tagRefresh each time the
                    // header is clicked.
                    PlayHomeFragment.tagRefresh = item.getTitle();
                    String mTagClick = String.format("好玩_精品抽选");
                    APPUtils.userClickReport(mTagClick);
                }
            });

            List<FineSelectionEntity.ListBean> listBeans = ((FineSelectionEntity)item.getList()).getList();
            // Caps the section at three rows, as a view over the entity's list.
            if(listBeans.size()>3){
                listBeans = listBeans.subList(0,3);
            }
            RecyclerView rvList = baseViewHolder.getView(R.id.and);
            rvList.setLayoutManager(new LinearLayoutManager(mContext));
            BaseQuickAdapter<FineSelectionEntity.ListBean, BaseViewHolder> playGameAdapter = null;
            // The tag check works the same way as in the 一番赏 section: a cached adapter means only
            // the data gets replaced.
            if(rvList.getTag() instanceof BaseQuickAdapter){
                playGameAdapter = (BaseQuickAdapter<FineSelectionEntity.ListBean, BaseViewHolder>) rvList.getTag();
            }

            if(playGameAdapter == null){
                rvList.setLayoutManager(new LinearLayoutManager(mContext));
                playGameAdapter = new BaseQuickAdapter<FineSelectionEntity.ListBean, BaseViewHolder>(R.layout.o2,listBeans) {
                    @Override
                    protected void convert(BaseViewHolder helper, FineSelectionEntity.ListBean item) {


                        ImageView imageView = helper.getView(R.id.a33);
                        TextView tvPeopoleNum = helper.getView(R.id.bfd);
                        RoundTextView tvState = helper.getView(R.id.b68);

                        TickerView textView = helper.getView(R.id.b_a);

                        ImageUtil.loadImg(imageView, item.getCoverPic());
                        helper.setText(R.id.b8_, item.getActivityName());


                        // Every bind of a child row appends its TickerView, including rebinds of
                        // the same view.
                        textViews.add(textView);

                        textView.setTypeface(Typeface.createFromAsset(App.app.getAssets(), "fonts/gilroy_bold_4.otf"));
                        // At 100 or more participants the shown number is the real count minus a
                        // random value from 0 to 99; for example, 250 can show anything from 151
                        // to 250. Below 100 the count is shown exactly.
                        if(item.getJoinActPeople() >=100){
                            textView.setText(String.format("%d人已参与", item.getJoinActPeople() - new Random().nextInt(100)));
                        }else{
                            textView.setText(String.format("%d人已参与", item.getJoinActPeople()));
                        }
                        //bail > 0 是保证金，否则免费抽选
                        if(item.getBail()<=0.0){
                            tvPeopoleNum.setText("免费抽选");
                            tvPeopoleNum.setTextColor(ContextCompat.getColor(App.mContext,R.color.f9));
                        }else{
                            FormatUtils.formatTextViewStyle(tvPeopoleNum, String.format("%s 保证金抽选", App.mContext.getString(R.string.mt, String.valueOf(item.getBail()))), "#0E0F12", 12f, new String[]{"保证金抽选"});
                        }

                        // The tag keeps the exact participant count, and updatePeopleNumber later
                        // writes that value into the view.
                        textView.setTag(item.getJoinActPeople());
                        // The shown reward total is the sum of every reward's count; a null reward
                        // list gives 0.
                        int rewardCount = 0;
                        if (item.getRewardList() != null) {
                            for (FineSelectionEntity.ListBean.RewardListBean reward : item.getRewardList()) {
                                rewardCount += reward.getCount();
                            }
                        }
                        TextView textView1 = helper.getView(R.id.bgz);
                        textView1.setText(String.valueOf(rewardCount));


                        if (item.getLotteryType() == 0) {//倒计时出榜单
                            // In this branch lotteryCondition is a Unix time in seconds, so it is
                            // multiplied by 1000L before formatting; in the other branch it is a
                            // participant threshold.
                            helper.setText(R.id.b2_, String.format("%s自动抽选", FormatUtils.transformToDateMDHMWord(item.getLotteryCondition() * 1000L)));
                        } else {
                            helper.setText(R.id.b2_, String.format("满%s人自动抽选", String.valueOf(item.getLotteryCondition())));
                        }

                        // The clock is captured once and reused, so all rows bound afterwards
                        // compare against the same instant until setDate changes it.
                        if (currentDate == null) {
                            currentDate = new Date();
                        }

                        //判断时间
                        if (((currentDate.getTime() / 1000) - item.getStartTime()) < 0) {//活动未开始
                            String status = "";
                            if (item.getIsReserve() == 1) {
                                status = "已预约";
                            } else {
                                status = "预约提醒";
                            }

                            tvState.setBackgroungColor(ContextCompat.getColor(mContext,R.color.bo));
                            tvState.setText(status);

                        } else if (item.getIsLottery() == 0) { //未开奖
                            String status = "";
                            if (item.getIsJoin() == 1) {//已参与
                                status = "已参与";
                                tvState.setBackgroungColor(ContextCompat.getColor(mContext,R.color.da));
                            } else {
                                status = "立即参与";
                                tvState.setBackgroungColor(ContextCompat.getColor(mContext,R.color.b5));
                            }
                            tvState.setText(status);
                        } else if (item.getIsLottery() == 1) { //已经开过奖
                            tvState.setBackgroungColor(ContextCompat.getColor(mContext,R.color.i2));
                            String status = "中奖名单";
                            tvState.setText(status);
                        }



                    }
                };
                rvList.setAdapter(playGameAdapter);
                rvList.setTag(playGameAdapter);
                playGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        FineSelectionEntity.ListBean listData= (FineSelectionEntity.ListBean) adapter.getData().get(position);
                        // The detail page opens as a mini-app path that carries the activity id as
                        // lotteryId.
                        String url = String.format("/actPackage/pages/fineLotteryDetail/main?lotteryId=%s", listData.getActivityId());
                        APPUtils.dealUrl(mContext,String.format("app://miniApp?path=%s",url));
                        // Here item is the group parameter captured when the adapter was created,
                        // so the stored title comes from the first bind of this row view.
                        PlayHomeFragment.tagRefresh = item.getTitle();

                        String mTagClick = String.format("好玩_精品抽选%s", String.valueOf(listData.getActivityId()));
                        APPUtils.userClickReport(mTagClick);
                    }
                });
            }else{
                playGameAdapter.setNewData(listBeans);
            }
        }
    }

    /**
     * 0元抽奖绑定事件
     */
    private void bindZeroLotteryItem(BaseViewHolder baseViewHolder, PlayHomeDataEntity.GroupListBean item) {

        // The same element-type check as in the other sections decides whether the 0元抽奖 section
        // binds.
        if(item.getList() instanceof List){

            //获取当前热门组里 需要加载的布局  类型不一样的时候就不会执行
            boolean isNeedShowType = !((List)item.getList()).isEmpty() && ((List)item.getList()).get(0) instanceof ZeroLotteryListBean.Data.LotteryList;
            if(isNeedShowType){

                baseViewHolder.setOnClickListener(R.id.a_i, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (GuestHelper.interceptClick(mContext)) return;
                        ZeroLotteryActivity.start(mContext);
                    }
                });

                // This section applies no three-row cap; every lottery in the group is shown.
                List<ZeroLotteryListBean.Data.LotteryList> listBeans = (List<ZeroLotteryListBean.Data.LotteryList>) item.getList();
                RecyclerView rvList = baseViewHolder.getView(R.id.and);
                BaseQuickAdapter<ZeroLotteryListBean.Data.LotteryList, BaseViewHolder> playGameAdapter = null;
                if(rvList.getTag() instanceof BaseQuickAdapter){
                    playGameAdapter = (BaseQuickAdapter<ZeroLotteryListBean.Data.LotteryList, BaseViewHolder>) rvList.getTag();
                }

                if(playGameAdapter == null){
                    rvList.setLayoutManager(new LinearLayoutManager(mContext));
                    playGameAdapter = new BaseQuickAdapter<ZeroLotteryListBean.Data.LotteryList, BaseViewHolder>(R.layout.o4,listBeans) {
                        @Override
                        protected void convert(BaseViewHolder helper, ZeroLotteryListBean.Data.LotteryList item) {

                            ImageView imageView = helper.getView(R.id.a33);
                            ImageUtil.loadImg(imageView, item.getPic());
                            helper.setText(R.id.b8_, item.getSeriesName());

                            // Type 1 draws when the participant threshold is met; any other type
                            // treats lotteryCondition as a draw time in seconds and shows it as
                            // date and time.
                            if(item.getLotteryType() == 1){
                                helper.setText(R.id.b2_, String.format("满%s人自动开奖｜消耗抽奖卡*%s", String.valueOf(item.getLotteryCondition()), String.valueOf(item.getLotteryCardNum())));
                            }else{
                                helper.setText(R.id.b2_, String.format("%s %s自动开奖｜消耗抽奖卡*%s", FormatUtils.transformToDateMD2(item.getLotteryCondition() * 1000L), FormatUtils.transformToDateH_M(item.getLotteryCondition() * 1000L), String.valueOf(item.getLotteryCardNum())));
                            }

                            // Button state in order of priority: not started; then started and not
                            // drawn, where a joined user's "已报名" overwrites "我要抽奖"; otherwise
                            // drawn, which shows the winner list.
                            if (item.getIsStart() == 0) {
                                helper.setBackgroundRes(R.id.b68, R.drawable.gw);
                                helper.setText(R.id.b68, "未开始");
                                helper.setTextColor(R.id.b68, App.mContext.getResources().getColor(R.color.q2));

                            } else if (item.getIsLottery() == 0) {

                                helper.setBackgroundRes(R.id.b68, R.drawable.jp);
                                helper.setText(R.id.b68, "我要抽奖");
                                helper.setTextColor(R.id.b68, App.mContext.getResources().getColor(R.color.q2));

                                if (item.getIsJoin() == 1) {
                                    helper.setBackgroundRes(R.id.b68, R.drawable.h1);
                                    helper.setText(R.id.b68, "已报名");
                                    helper.setTextColor(R.id.b68, App.mContext.getResources().getColor(R.color.q2));
                                }
                            } else {

                                helper.setBackgroundRes(R.id.b68, R.drawable.ne);
                                helper.setText(R.id.b68, "中奖名单");
                                helper.setTextColor(R.id.b68, App.mContext.getResources().getColor(R.color.b5));
                            }

                            String peopleNum = String.format("·已报名 %s人", String.valueOf(item.getParticipateNum()));
                            // The participant count is formatted into the "已报名" text, and its "N人"
                            // part is passed as the substring to style.
                            FormatUtils.formatTextViewStyle((TextView) helper.getView(R.id.bdd), peopleNum, "#0E0F12", 16f, new String[]{String.format("%s人", item.getParticipateNum())}
                            );

                            // The button opens the detail page directly, without the guest check
                            // that the row click performs.
                            helper.setOnClickListener(R.id.b68, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LotteryDetailActivity.start(mContext, item.getId(), null);
                                }
                            });

                        }
                    };
                    rvList.setAdapter(playGameAdapter);
                    rvList.setTag(playGameAdapter);

                    playGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (GuestHelper.interceptClick(mContext)) return;
                            ZeroLotteryListBean.Data.LotteryList listData= (ZeroLotteryListBean.Data.LotteryList) adapter.getData().get(position);
                            LotteryDetailActivity.start(mContext, listData.getId(), null);
                            String mTagClick = String.format("好玩_0元抽奖%s", listData.getId());
                            APPUtils.userClickReport(mTagClick);
                            MyConstants.Advertising_Statistice_mark = mTagClick;
                        }
                    });
                }else{
                    // On reuse the new list replaces the old data, and the header and row
                    // listeners from earlier binds stay in place.
                    playGameAdapter.setNewData(listBeans);
                }
            }
        }
    }

    /**
     * 转盘活动绑定事件
     */
    private void bindTurnDiscItem(BaseViewHolder baseViewHolder, PlayHomeDataEntity.GroupListBean item) {

        // The section binds only when the list is non-empty and its first element is a
        // TurnDiscEntity.
        if(item.getList() instanceof List){

            //获取当前热门组里 需要加载的布局  类型不一样的时候就不会执行
            boolean isNeedShowType = !((List)item.getList()).isEmpty() && ((List)item.getList()).get(0) instanceof TurnDiscEntity;
            if(isNeedShowType){

                baseViewHolder.setOnClickListener(R.id.b51, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TurnDiscListActivity.start(mContext, "", "好玩");
                    }
                });

                List<TurnDiscEntity> listBeans = (List<TurnDiscEntity>) item.getList();
                RecyclerView rvList = baseViewHolder.getView(R.id.and);
                TurnDiscAdapter playGameAdapter = null;
                // A fresh LinearLayoutManager is set on every bind, including the reuse path.
                rvList.setLayoutManager(new LinearLayoutManager(mContext));

                if(rvList.getTag() instanceof TurnDiscAdapter){
                    playGameAdapter = (TurnDiscAdapter) rvList.getTag();
                }

                if(playGameAdapter == null){

                    // A new adapter is stopped and its getRvs list is cleared before being
                    // attached, and the reuse branch below does the same, so both paths reach the
                    // posted start in the same state.
                    playGameAdapter =   new TurnDiscAdapter(R.layout.p5,listBeans);
                    playGameAdapter.stop();
                    playGameAdapter.getRvs().clear();

                    rvList.setAdapter(playGameAdapter);
                    rvList.setTag(playGameAdapter);
                    // Registering the adapter here is what lets turnDiscStart and turnDiscStop
                    // reach it later.
                    turnDiscAdapters.add(playGameAdapter);

                    playGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (GuestHelper.interceptClick(mContext)) return;
                            TurnDiscEntity turnDiscEntity = (TurnDiscEntity) adapter.getData().get(position);
                            TurnDiscDetailsActivity.start(mContext, String.valueOf(turnDiscEntity.getActId()));
                            String mTagClick = String.format("好玩_转盘活动%s", turnDiscEntity.getActId());
                            APPUtils.userClickReport(mTagClick);
                            MyConstants.Advertising_Statistice_mark = mTagClick;
                        }
                    });
                }else{
                    playGameAdapter.stop();
                    playGameAdapter.getRvs().clear();
                    playGameAdapter.setNewData(listBeans);
                }
                // start is deferred to a later message on the view's queue, after setAdapter or
                // setNewData has returned, and it reads the adapter from the RecyclerView at that
                // time.
                rvList.post(new Runnable() {
                    @Override
                    public void run() {
                        ((TurnDiscAdapter)rvList.getAdapter()).start();
                    }
                });
            }
        }
    }

    /**
     * 空白
     */
    private void bindEmptyItem() {
    }

    /**
     * 转转星球
     */
    private void bindTurntableItem(BaseViewHolder baseViewHolder, PlayHomeDataEntity.GroupListBean item) {

        if(item.getList() instanceof List){
            //获取当前热门组里 需要加载的布局  类型不一样的时候就不会执行
            boolean isNeedShowType = !((List)item.getList()).isEmpty() && ((List)item.getList()).get(0) instanceof TurntableEntity;
            if(isNeedShowType){
                baseViewHolder.setOnClickListener(R.id.b51, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TurntableListActivity.start(mContext);
                    }
                });
                List<TurntableEntity> listBeans = (List<TurntableEntity>) item.getList();
                RecyclerView rvList = baseViewHolder.getView(R.id.and);
                rvList.setLayoutManager(new LinearLayoutManager(mContext));

                TurntablePlayAdapter playGameAdapter = null;
                if(rvList.getTag() instanceof TurntablePlayAdapter){
                    playGameAdapter = (TurntablePlayAdapter) rvList.getTag();
                }
                // A newly created adapter is not started here; only the reuse branch calls start
                // directly, so a fresh one waits for turntableStart.
                if(playGameAdapter == null){
                    playGameAdapter =   new TurntablePlayAdapter(R.layout.o8, listBeans);
                    rvList.setAdapter(playGameAdapter);
                    turntableAdapters.add(playGameAdapter);

                    rvList.setTag(playGameAdapter);
                    playGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            TurntableEntity bean = (TurntableEntity) adapter.getData().get(position);
                            APPUtils.dealUrl(mContext, "app://turntable" + "?actId=" + bean.getActId());
                            String mTagClick = String.format("好玩_转转星球%s", bean.getActId());
                            APPUtils.userClickReport(mTagClick);
                            MyConstants.Advertising_Statistice_mark = mTagClick;
                        }
                    });
                }else{
                    playGameAdapter.setNewData(listBeans);
                    // After its data is replaced, a reused adapter is started again right away.
                    playGameAdapter.start();
                }
            }
        }


    }

    /**
     * 拼箱拆拆乐绑定事件
     */
    private void bindWallListItem(BaseViewHolder baseViewHolder, PlayHomeDataEntity.GroupListBean item) {
        if(item.getList() instanceof List){
            //获取当前热门组里 需要加载的布局  类型不一样的时候就不会执行
            boolean isNeedShowType = !((List)item.getList()).isEmpty() && ((List)item.getList()).get(0) instanceof WallList.DataBean.ListBean;
            if(isNeedShowType){
                //拼箱拆拆乐绑定事件
                baseViewHolder.setOnClickListener(R.id.b51, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WallListActivity.start(mContext);
                    }
                });

                List<WallList.DataBean.ListBean> listBeans = (List<WallList.DataBean.ListBean>) item.getList();
                // Caps the section at three rows, as a view over the group's list.
                if(listBeans.size()>3){
                    listBeans = listBeans.subList(0,3);
                }

                RecyclerView rvList = baseViewHolder.getView(R.id.and);
                rvList.setLayoutManager(new LinearLayoutManager(mContext));
                BaseQuickAdapter<WallList.DataBean.ListBean, BaseViewHolder> baseQuickAdapter1 = null;
                if(rvList.getTag() instanceof BaseQuickAdapter){
                    baseQuickAdapter1 = (BaseQuickAdapter<WallList.DataBean.ListBean, BaseViewHolder>) rvList.getTag();
                }

                if(baseQuickAdapter1 == null){
                    baseQuickAdapter1 = new BaseQuickAdapter<WallList.DataBean.ListBean, BaseViewHolder>(R.layout.o_, listBeans) {
                        @Override
                        protected void convert(BaseViewHolder helper, WallList.DataBean.ListBean item) {
                            ImageView image = helper.getView(R.id.a33);
                            TextView tv_state = helper.getView(R.id.b7q);
                            TextView desc = helper.getView(R.id.bfd);


                            ImageUtil.loadImg(image, item.getBannerPic());
                            // Status 0 means in progress and shows buy counts, for example "·
                            // 12人在拼，只差3盒开箱"; every other status shows the ended label and "已开箱".
                            if (item.getStatus() == 0) {

                                tv_state.setText("进行中");
                                tv_state.setBackgroundResource(R.drawable.a0e);


                                FormatUtils.formatTextViewStyle(desc, String.format("·  %s人在拼，只差%s盒开箱", String.valueOf(item.getBuyNum()), String.valueOf(item.getNuBuyNum())), "#00F4E5", 9, new String[]{"·"});

                            } else {

                                tv_state.setText("已结束");
                                tv_state.setBackgroundResource(R.drawable.a0d);

                                FormatUtils.formatTextViewStyle(desc, String.format("·  已开箱"), "#B9BDC3", 9, new String[]{"·"});
                            }
                        }
                    };

                    rvList.setAdapter(baseQuickAdapter1);
                    rvList.setTag(baseQuickAdapter1);
                    baseQuickAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            WallList.DataBean.ListBean bean = (WallList.DataBean.ListBean) adapter.getData().get(position);
                            APPUtils.dealUrl(mContext, "app://buildWallsPage" + "?actId=" + bean.getActId());
                            String mTagClick = String.format("好玩_拼箱拆拆乐%s", bean.getActId());
                            APPUtils.userClickReport(mTagClick);
                            MyConstants.Advertising_Statistice_mark = mTagClick;
                        }
                    });
                }else{
                    baseQuickAdapter1.setNewData(listBeans);
                }

            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PlayHomeDataEntity.GroupListBean item) {

        // The view type picks the bind method below and must match a type registered in the
        // constructor.
        int type = baseViewHolder.getItemViewType();

        ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
        // Visibility and height are reset on every bind because holders are recycled, and a row
        // that was collapsed for a null list would otherwise stay hidden.
        baseViewHolder.itemView.setVisibility(View.VISIBLE);

        if(item.getList() == null){
            // A null list collapses the row to height 0 and hides it, and the method returns
            // before any section binds.
            baseViewHolder.itemView.setVisibility(View.GONE);
            if(layoutParams!=null){
                layoutParams.height = 0;
            }
            return;
        }else{
            if(layoutParams!=null){
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        // A non-null list of the wrong kind reaches a bind method that returns without doing
        // anything, so that row keeps its previous content; type 7 binds nothing at all.
        switch (type) {
            case 1://转转星球
                bindTurntableItem(baseViewHolder, item);
                break;

            case 2://拼箱拆拆乐
                bindWallListItem(baseViewHolder, item);
                break;

            case 3://一番赏
                bindARewardItem(baseViewHolder, item);
                break;

            case 4://精品抽选
                bindFineSelectionItem(baseViewHolder, item);
                break;

            case 5://0元抽奖
                bindZeroLotteryItem(baseViewHolder, item);
                break;

            case 6://转盘活动
                bindTurnDiscItem(baseViewHolder, item);
                break;

            case 7://空白
                bindEmptyItem();
                break;
        }
    }

    public void turnDiscStart() {
        // Starts every TurnDiscAdapter registered by bindTurnDiscItem, whether or not its row is
        // currently on screen.
        for(TurnDiscAdapter adapter: turnDiscAdapters){
            adapter.start();
        }
    }

    public void turnDiscStop() {
        // Stops every registered TurnDiscAdapter; the adapters stay in the list, so turnDiscStart
        // can run them again.
        for(TurnDiscAdapter adapter: turnDiscAdapters){
            adapter.stop();
        }
    }

    public void turntableStart(){
        // Returns early when the list is null or empty, and skips any null entries while starting
        // the others.
        if(turntableAdapters==null||turntableAdapters.isEmpty()){
            return;
        }
        for(int i = 0;i<turntableAdapters.size();i++){
            if(turntableAdapters.get(i)!=null){
                turntableAdapters.get(i).start();
            }
        }
    }

    public void turntableStop(){
        // Mirrors turntableStart, calling stop on each non-null registered adapter.
        if(turntableAdapters==null||turntableAdapters.isEmpty()){
            return;
        }
        for(int i = 0;i<turntableAdapters.size();i++){
            if(turntableAdapters.get(i)!=null){
                turntableAdapters.get(i).stop();
            }
        }
    }

    public void updatePeopleNumber() {
        if(textViews!=null) {
            LogUtil.i("更新数据中");
            for(TickerView textView: textViews){
                // Writes the exact count stored in each view's tag during binding; for example, a
                // tag of 250 becomes "250人已参与", replacing any randomized figure.
                textView.setText(String.format("%s人已参与", textView.getTag().toString()));
            }

        }
    }

    public List<TickerView> getTextViews() {
        return textViews;
    }

    public List<TurnDiscAdapter> getTurnDiscAdapters() {
        return turnDiscAdapters;
    }

    public List<TurntablePlayAdapter> getTurntableAdapters() {
        return turntableAdapters;
    }

    public List<Handler> getaRewardList() {
        return aRewardList;
    }

    public void setDate(Date date) {
        // Only later binds of 精品抽选 rows use the new time; rows already shown keep their button
        // state until they are bound again.
        currentDate = date;
    }
}
