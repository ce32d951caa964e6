/*
 * Binds each coupon row of a list and handles the row's use button. convert first resets the
 * shared row views and fills in the amount, threshold, dates and label. For six activity-style
 * types it then sets a scope title and description. It ends by dispatching on the type string to
 * one bind method per type, which recolours the row and enables or disables the button according
 * to uiType. State is shared through three fields: activity (finishing, toasts, dialogs, loading),
 * uiType and couponTypes, which the constructor fills. Because uiType is read on every bind and
 * defaults to 0, which gets the expired styling, setTypeUI and setActivity should be called before
 * rows are bound or tapped. A tap on the button runs useCoupon, which either navigates by type or
 * asks the server to check an exchange through verifyExchange.
 */
package com.talrera.module.coupon.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.NormalExchangeEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.MyContext;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.game.TurntableFragment;
import com.talrera.module.joinGroup.FreeExchangeDialog;
import com.talrera.module.joinGroup.IJoinGroupModel;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MallFragment;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.RMBTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Rows are CouponEntity.CouponsInfo items bound through BaseQuickAdapter's BaseViewHolder; the
 * layout id and initial list come from the constructor, which also builds couponTypes.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponEntity.CouponsInfo, BaseViewHolder> {

    /**
     * Host screen given through setActivity and null until then; it is finished after navigation,
     * used for toasts, and cast to BaseActivity for loading indicators and the exchange dialog.
     */
    Activity activity;

    /**
     * Because this is read during every bind, rows already on screen keep their old styling after
     * setTypeUI until they are bound again; the default 0 matches neither 2001 nor 2002, so it
     * gets the last branch.
     */
    int uiType;//2001 未使用，2002 已使用，其他为已失效
    /**
     * Coupon types that get the shared "all/specific" title and scope text in convert; filled only
     * in the constructor.
     */
    ArrayList<String> couponTypes;

    /**
     * Holders are recycled across coupons of different types, so the first block resets every view
     * a bind method may change; the bind method chosen by type must run after these defaults
     * because it overwrites them. In BaseQuickAdapter setGone(id, true) makes a view visible and
     * false removes it from layout, while setVisible(id, false) hides it but keeps its space.
     */
    @Override
    protected void convert(BaseViewHolder helper, CouponEntity.CouponsInfo item) {
        // a6v starts visible; unused-state binds hide it with setVisible(false), and used or
        // expired binds give it the b6g or b6f image.
        helper.setGone(R.id.a6v, true);
        helper.setTextColor(R.id.b0i, ContextCompat.getColor(mContext, R.color.d6));
        TextView tvVerifyUse = helper.getView(R.id.bgb);
        RMBTextView rmbTv = helper.getView(R.id.axz);
        TextView tvTitle = helper.getView(R.id.axs);
        TextView tvLabel = helper.getView(R.id.b2n);
        TextView tvDate = helper.getView(R.id.b2_);
        TextView tvDes01 = helper.getView(R.id.b0i);
        // The b2p description starts removed and is only shown again when the item is expanded.
        helper.setGone(R.id.b2p, false);
        TextView tvDes02 = helper.getView(R.id.b2p);
        // tvDes02 starts selected; the used and expired branches of several bind methods clear the
        // selection again.
        tvDes02.setSelected(true);

        rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
        // The large amount defaults to extra, formatted through APPUtils.keepTwoDecimal into
        // string mt; bindExchange shows condition instead and bindExpress replaces it with a
        // single character.
        rmbTv.setCustomizeText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getExtra())));
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
        tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.c0));
        tvDes01.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        // Default description fills string sx with condition then extra, each through
        // APPUtils.subZeroAndDot; bind methods replace it when the condition parses to zero.
        tvDes01.setText(mContext.getString(R.string.sx, APPUtils.subZeroAndDot(item.getCondition()), APPUtils.subZeroAndDot(item.getExtra())));
        tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        // The date range comes from the item's start and end times; these are the same seconds
        // values the bind methods compare with the clock.
        tvDate.setText(FormatUtils.transformToDate_ymd_ymd(item.getStartTime(), item.getEndTime()));
        // b8g starts hidden; only the unused branches show it, and only for a coupon created
        // within the last 24 hours.
        helper.setGone(R.id.b8g, false);

        // A server-supplied v360CouponName takes priority; otherwise APPUtils.getCouponName maps
        // the type string to a label.
        if (!TextUtils.isEmpty(item.v360CouponName)) {
            tvLabel.setText(item.v360CouponName);
        } else {
            tvLabel.setText(APPUtils.getCouponName(item.getType()));
        }

        // Expansion arrow for the default case: b63 when expanded, b62 when collapsed. Several
        // bind methods replace these with air/ajn or b61/b60.
        if (item.isExpand) {
            helper.setGone(R.id.b2p, true);
            helper.setImageResource(R.id.a1_, R.drawable.b63);
        } else {
            helper.setGone(R.id.b2p, false);
            helper.setImageResource(R.id.a1_, R.drawable.b62);
        }

        helper.setGone(R.id.a1_, true);
        // abn is registered as a child click target for every row here; later branches remove it
        // with setOnClickListener(null) or hide the view.
        helper.addOnClickListener(R.id.abn);
        // The list holds only non-null strings, so a null type fails contains; inside this block
        // the type is non-null, as the switch in getCouponTypeName requires.
        if (couponTypes.contains(item.getType())) {
            // A first use-list entry of "0" or "-1" marks the coupon as valid for everything. For
            // example, useList ["-1"] with type "wall" gives the title "全部" followed by the name
            // from getCouponTypeName.
            if (item.getUseList() != null && item.getUseList().size() > 0 && (TextUtils.equals(item.getUseList().get(0), "0") || TextUtils.equals(item.getUseList().get(0), "-1"))) {
                helper.setText(R.id.axs, String.format("全部%s", getCouponTypeName(item.getType())));
                helper.setText(R.id.b2p, item.getWebDisplay());
                helper.setGone(R.id.a1_, true);
                // The listener registered above is dropped and the arrow hidden. Both come back
                // only when webDisplay has text, so a row with nothing to reveal has no tap
                // target. The visibility of a1_ ends as set by the last call in this block.
                helper.setOnClickListener(R.id.abn, null);
                helper.setGone(R.id.a1_, false);
                if (!TextUtils.isEmpty(item.getWebDisplay())) {
                    helper.addOnClickListener(R.id.abn);
                    helper.setGone(R.id.a1_, true);
                }
            } else {
                helper.setText(R.id.axs, String.format("特定%s", getCouponTypeName(item.getType())));
                // exchangeFlag is true when the use list is null or has at most one entry. For
                // example, ["12","15"] makes it false, so the row shows webDisplay or the fixed
                // partial-scope text.
                boolean exchangeFlag = item.getUseList() == null || item.getUseList().size() <= 1;
                if (!exchangeFlag) {
                    if (!TextUtils.isEmpty(item.getWebDisplay())) {
                        helper.setText(R.id.b2p, item.getWebDisplay());
                    } else {
                        helper.setText(R.id.b2p, getPartialScopeText(item.getType()));
                    }
                } else {
                    if (TextUtils.equals("charge", item.getType()) || TextUtils.equals("buy", item.getType())) {
                        helper.setText(R.id.b2p, "仅限" + item.getSeriesName() + "使用");
                    } else {
                        // With an empty webDisplay, a fixed partial-scope sentence is shown
                        // instead of blank text.
                        if (TextUtils.isEmpty(item.getWebDisplay())) {
                            helper.setText(R.id.b2p, "仅限部分活动可用");
                        } else {
                            helper.setText(R.id.b2p, item.getWebDisplay());
                        }
                    }
                }
            }
        }
        // Types are matched by exact string. Any type not listed falls to the final branch, which
        // hides abn and only recolours by uiType.
        if (TextUtils.equals(item.getType(), "express")) {
            bindExpress(helper, item);
        } else if (TextUtils.equals(item.getType(), "charge")) {
            bindCharge(helper, item);
        } else if (TextUtils.equals(item.getType(), "exchange")) {
            bindExchange(helper, item);
        } else if (TextUtils.equals(item.getType(), "buy")) {
            bindBuy(helper, item);
        } else if (TextUtils.equals(item.getType(), "egg")) {
            bindEgg(helper, item);
        } else if (TextUtils.equals(item.getType(), "turntable")) {
            bindTurntable(helper, item);
        } else if (TextUtils.equals(item.getType(), "wall")) {
            bindWall(helper, item);
        } else if (TextUtils.equals(item.getType(), "wheel")) {
            bindWheel(helper, item);
        } else if (TextUtils.equals(item.getType(), "firstdraw")) {
            bindFirstdraw(helper, item);
        } else if (TextUtils.equals(item.getType(), "blessbag")) {
            bindBlessbag(helper, item);
        } else if (TextUtils.equals(item.getType(), "putbox")) {
            bindPutbox(helper, item);
        } else {
            // In the unrecognised-type case abn is hidden, so the expansion area is not offered.
            // The used and expired styling here is identical for both states.
            helper.setGone(R.id.abn, false);
            if (uiType == 2001) {
                // createTime is in seconds, like currentTimeMillis()/1000, and 24*60*60 is 86400
                // seconds. A coupon created 3600 s ago shows b8g; one created 90000 s ago does
                // not.
                helper.setGone(R.id.b8g, ((System.currentTimeMillis() / 1000) - item.getCreateTime() < 24 * 60 * 60));
            } else if (uiType == 2002) {
                rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
                tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
                tvVerifyUse.setEnabled(false);
            } else {
                rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
                tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
                tvVerifyUse.setEnabled(false);
            }
        }

        // The listener is replaced on every bind so it captures this row's item; a recycled row
        // therefore never acts on the coupon it showed before. Disabled buttons do not deliver
        // clicks, so the enabled state set by the bind methods decides whether useCoupon can run.
        tvVerifyUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCoupon(item);
            }
        });
    }

    /**
     * The type argument is ignored; every caller gets the same fixed partial-scope sentence.
     */
    private String getPartialScopeText(String type) {
        return "仅限部分活动可用";
    }

    private String getCouponTypeName(String type) {
        // Maps the six couponTypes strings to display names. Any other string returns "", which
        // would leave the "全部"/"特定" prefix alone in the title.
        String content = "";
        switch (type) {
            case "wall":
                content = "拼箱拆拆乐";
                break;
            case "wheel":
                content = "转盘活动";
                break;
            case "turntable":
                content = "转转星球";
                break;
            case "putbox":
                content = "拼拼乐";
                break;
            case "blessbag":
                content = "新版福袋";
                break;
            case "firstdraw":
                content = "一番赏";
                break;
            default:
        }

        return content;
    }

    /**
     * Must be called before the user taps a button if navigation should close the host or if
     * loading and dialogs should appear; without it useCoupon and verifyExchange skip those steps.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 免运费券
     */
    private void bindExpress(BaseViewHolder helper, CouponEntity.CouponsInfo item) {
        // Current time in seconds, matching the start, end and create times it is compared with.
        // For free-shipping rows, abn is hidden right away, so these rows have no expand tap
        // target.
        long currentTime = System.currentTimeMillis() / 1000;
        helper.setGone(R.id.abn, false);
        TextView tvVerifyUse = helper.getView(R.id.bgb);
        TextView rmbTv = helper.getView(R.id.axz);
        TextView tvTitle = helper.getView(R.id.axs);
        TextView tvLabel = helper.getView(R.id.b2n);
        TextView tvDes01 = helper.getView(R.id.b0i);
        helper.setGone(R.id.b2p, false);

        // The b2p view is removed here; only the expired branch can show it again when expanded.
        TextView tvDes02 = helper.getView(R.id.b2p);//快递说明
        tvDes02.setSelected(true);

        // The button colour starts at el; only the unused branch raises it to b5, and only inside
        // the validity window does it stay b5.
        tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        tvDes01.setText("单个奖品免运费提交");
        // The amount area shows a single fixed character instead of a formatted sum, and the
        // description becomes a fixed free-shipping sentence.
        rmbTv.setText("免");

        if (uiType == 2001) {
            // setVisible(false) keeps a6v's space in the layout, unlike setGone, so unused rows
            // keep the same geometry as used or expired ones.
            helper.setVisible(R.id.a6v, false);
            helper.setGone(R.id.b8g, (currentTime - item.getCreateTime() < 24 * 60 * 60));
            tvDes01.setTextColor(ContextCompat.getColor(mContext, R.color.di));

            tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            tvVerifyUse.setText("去使用");

            // The window is inclusive at both ends. With start 1000 and end 2000, the button is
            // enabled at 2000; at 2001 it is disabled and recoloured to el.
            if (currentTime >= item.getStartTime() && currentTime <= item.getEndTime()) {
                tvVerifyUse.setEnabled(true);
            } else {
                tvVerifyUse.setEnabled(false);
                tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            }
            
        } else if (uiType == 2002) {
            tvVerifyUse.setText("已使用");
            tvVerifyUse.setEnabled(false);
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            // Used rows put b6g on a6v, and expired rows put b6f; these images tell the two states
            // apart.
            helper.setImageResource(R.id.a6v, R.drawable.b6g);
        } else {
            tvVerifyUse.setText("已失效");
            tvVerifyUse.setEnabled(false);
            helper.setImageResource(R.id.a6v, R.drawable.b6f);
            tvDes02.setSelected(false);
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            // Expired rows use b61/b60 for the arrow instead of the b63/b62 set in convert;
            // setVisible keeps b2p's space when it is shown.
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        }
    }

    /**
     * 充值券
     */
    private void bindCharge(BaseViewHolder helper, CouponEntity.CouponsInfo item) {
        // charge is not in couponTypes, so convert set no title; this method sets axs itself. A
        // seriesId of 0 means the coupon covers every series.
        long currentTime = System.currentTimeMillis() / 1000;
        TextView tvVerifyUse = helper.getView(R.id.bgb);
        RMBTextView rmbTv = helper.getView(R.id.axz);
        TextView tvTitle = helper.getView(R.id.axs);
        TextView tvLabel = helper.getView(R.id.b2n);
        TextView tvDes01 = helper.getView(R.id.b0i);
        TextView tvDes02 = helper.getView(R.id.b2p);
        if (item.getSeriesId() == 0) {
            // As in convert, the listener is cleared and the arrow hidden, and both are restored
            // only when webDisplay has text to expand.
            helper.setText(R.id.axs, "全部抽盒");
            helper.setText(R.id.b2p, item.getWebDisplay());
            helper.setGone(R.id.a1_, false);
            helper.setOnClickListener(R.id.abn, null);
            if (!TextUtils.isEmpty(item.getWebDisplay())) {
                helper.addOnClickListener(R.id.abn);
                helper.setGone(R.id.a1_, true);
            }
        } else {
            helper.setText(R.id.axs, "特定抽盒");
            // More than one use-list entry gives a generic "specified goods" line; zero or one
            // entry names the single series.
            if (item.getUseList() != null && item.getUseList().size() > 1) {
                helper.setText(R.id.b2p, "仅限指定商品可用");
            } else {
                helper.setText(R.id.b2p, "仅限" + item.getSeriesName() + "使用");
            }
            helper.setGone(R.id.a1_, true);
            helper.addOnClickListener(R.id.abn);
        }

        tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        rmbTv.setCustomizeText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getExtra())));
        rmbTv.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
        tvDes01.setText(mContext.getString(R.string.sx, APPUtils.subZeroAndDot(item.getCondition()), APPUtils.subZeroAndDot(item.getExtra())));

        if (uiType == 2001) {
            helper.setVisible(R.id.a6v, false);
            helper.setGone(R.id.b8g, (currentTime - item.getCreateTime() < 24 * 60 * 60));
            tvDes01.setTextColor(ContextCompat.getColor(mContext, R.color.di));
            // parseDouble turns "0", "0.0" or "0.00" into 0 and selects the no-threshold text, i2
            // colours and the air/ajn arrow. A non-numeric condition throws NumberFormatException
            // and a null one throws NullPointerException, so the bind fails.
            if (Double.parseDouble(item.getCondition()) == 0) {
                tvDes01.setText("全金额抵用 无门槛");
                rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                if (item.isExpand) {
                    helper.setImageResource(R.id.a1_, R.drawable.air);
                } else {
                    helper.setImageResource(R.id.a1_, R.drawable.ajn);
                }
            }
            // This is set after the zero-threshold block so the button colour does not depend on
            // it; the validity check below may still turn it back to el.
            tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (currentTime >= item.getStartTime() && currentTime <= item.getEndTime()) {
                tvVerifyUse.setEnabled(true);
            } else {
                tvVerifyUse.setEnabled(false);
                tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            }

        } else if (uiType == 2002) {
            // Used and expired rows also get the no-threshold text, but their amount and title
            // stay at el instead of i2.
            if (Double.parseDouble(item.getCondition()) == 0) {
                tvDes01.setText("全金额抵用 无门槛");
            }
            tvVerifyUse.setEnabled(false);
            tvVerifyUse.setText("已使用");
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            helper.setImageResource(R.id.a6v, R.drawable.b6g);
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
            // Selection is cleared for used rows, reversing the selected state set in convert.
            tvDes02.setSelected(false);
        } else {
            if (Double.parseDouble(item.getCondition()) == 0) {
                tvDes01.setText("全金额抵用 无门槛");
            }
            tvVerifyUse.setEnabled(false);
            tvVerifyUse.setText("已失效");
            helper.setImageResource(R.id.a6v, R.drawable.b6f);
            tvDes02.setSelected(false);
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        }
    }

    /**
     * 兑换券
     */
    private void bindExchange(BaseViewHolder helper, CouponEntity.CouponsInfo item) {
        // bindExchange sets no title and registers no click target of its own; the abn listener
        // from convert stays in place.
        long currentTime = System.currentTimeMillis() / 1000;
        TextView tvVerifyUse = helper.getView(R.id.bgb);
        RMBTextView rmbTv = helper.getView(R.id.axz);
        TextView tvTitle = helper.getView(R.id.axs);
        TextView tvLabel = helper.getView(R.id.b2n);
        TextView tvDes01 = helper.getView(R.id.b0i);
        helper.setGone(R.id.b2p, false);
        TextView tvDes02 = helper.getView(R.id.b2p);
        tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        // Unlike the other types, the amount shown is condition rather than extra.
        rmbTv.setCustomizeText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getCondition())));
        rmbTv.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
        // The description uses string sz with an empty first argument, then extra and condition,
        // which is the reverse of the order used with sx elsewhere.
        tvDes01.setText(mContext.getString(R.string.sz, "", APPUtils.subZeroAndDot(item.getExtra()), APPUtils.subZeroAndDot(item.getCondition())));

        if (uiType == 2001) {
            helper.setVisible(R.id.a6v, false);
            helper.setGone(R.id.b8g, (currentTime - item.getCreateTime() < 24 * 60 * 60));
            tvDes01.setTextColor(ContextCompat.getColor(mContext, R.color.di));
            tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (currentTime >= item.getStartTime() && currentTime <= item.getEndTime()) {
                tvVerifyUse.setEnabled(true);
            } else {
                tvVerifyUse.setEnabled(false);
                tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            }

        } else if (uiType == 2002) {

            tvVerifyUse.setText("已使用");
            tvVerifyUse.setEnabled(false);
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            helper.setImageResource(R.id.a6v, R.drawable.b6g);
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
            tvDes02.setSelected(false);
        } else {
            tvVerifyUse.setEnabled(false);
            tvVerifyUse.setText("已失效");
            helper.setImageResource(R.id.a6v, R.drawable.b6f);
            tvDes02.setSelected(false);
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        }
    }

    /**
     * 购买券
     */
    private void bindBuy(BaseViewHolder helper, CouponEntity.CouponsInfo item) {
        // The scope test uses goodsId rather than seriesId; a goodsId of 0 means the coupon covers
        // all goods.
        long currentTime = System.currentTimeMillis() / 1000;
        TextView tvVerifyUse = helper.getView(R.id.bgb);
        RMBTextView rmbTv = helper.getView(R.id.axz);
        TextView tvTitle = helper.getView(R.id.axs);
        TextView tvLabel = helper.getView(R.id.b2n);
        TextView tvDes01 = helper.getView(R.id.b0i);
        TextView tvDes02 = helper.getView(R.id.b2p);
        if (item.getGoodsId() == 0) {
            helper.setText(R.id.axs, "全部商品");
            // The arrow is shown and then hidden at once; it ends visible only when webDisplay is
            // non-empty.
            helper.setGone(R.id.a1_, true);
            helper.setText(R.id.b2p, item.getWebDisplay());
            helper.setGone(R.id.a1_, false);
            helper.setOnClickListener(R.id.abn, null);
            if (!TextUtils.isEmpty(item.getWebDisplay())) {
                helper.addOnClickListener(R.id.abn);
                helper.setGone(R.id.a1_, true);
            }
        } else {
            helper.setText(R.id.axs, "特定商品");
            // Specific goods always name the series, whatever the use-list size, and always get a
            // tap target and a visible arrow.
            helper.setText(R.id.b2p, "仅限" + item.getSeriesName() + "使用");
            helper.setVisible(R.id.a1_, true);
            helper.setGone(R.id.a1_, true);
            helper.addOnClickListener(R.id.abn);
        }

        tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        rmbTv.setCustomizeText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getExtra())));
        tvDes01.setText(mContext.getString(R.string.sx, APPUtils.subZeroAndDot(item.getCondition()), APPUtils.subZeroAndDot(item.getExtra())));

        if (uiType == 2001) {
            helper.setVisible(R.id.a6v, false);
            helper.setGone(R.id.b8g, (currentTime - item.getCreateTime() < 24 * 60 * 60));
            tvDes01.setTextColor(ContextCompat.getColor(mContext, R.color.di));
            if (Double.parseDouble(item.getCondition()) == 0) {
                tvDes01.setText("全金额抵用 无门槛");
                rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                if (item.isExpand) {
                    helper.setImageResource(R.id.a1_, R.drawable.air);
                } else {
                    helper.setImageResource(R.id.a1_, R.drawable.ajn);
                }
            }
            tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (currentTime >= item.getStartTime() && currentTime <= item.getEndTime()) {
                tvVerifyUse.setEnabled(true);
            } else {
                tvVerifyUse.setEnabled(false);
                tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            }
            
        } else if (uiType == 2002) {
            if (Double.parseDouble(item.getCondition()) == 0) {
                tvDes01.setText("全金额抵用 无门槛");
            }
            tvVerifyUse.setEnabled(false);
            tvVerifyUse.setText("已使用");
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            helper.setImageResource(R.id.a6v, R.drawable.b6g);
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
            tvDes02.setSelected(false);
        } else {
            if (Double.parseDouble(item.getCondition()) == 0) {
                tvDes01.setText("全金额抵用 无门槛");
            }
            tvVerifyUse.setEnabled(false);
            tvVerifyUse.setText("已失效");
            helper.setImageResource(R.id.a6v, R.drawable.b6f);
            tvDes02.setSelected(false);
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        }
    }

    /**
     * 扭蛋券
     */
    private void bindEgg(BaseViewHolder helper, CouponEntity.CouponsInfo item) {
        // In the all-series branch b2p is given no text here, and no abn listener is added beyond
        // the one from convert; the arrow appears only when webDisplay has text.
        long currentTime = System.currentTimeMillis() / 1000;
        TextView tvVerifyUse = helper.getView(R.id.bgb);
        RMBTextView rmbTv = helper.getView(R.id.axz);
        TextView tvTitle = helper.getView(R.id.axs);
        TextView tvLabel = helper.getView(R.id.b2n);
        TextView tvDes01 = helper.getView(R.id.b0i);
        helper.setGone(R.id.b2p, false);
        TextView tvDes02 = helper.getView(R.id.b2p);
        if (item.getSeriesId() == 0) {//全部扭蛋
            helper.setText(R.id.axs, "全部扭蛋");
            helper.setGone(R.id.a1_, false);
            if (!TextUtils.isEmpty(item.getWebDisplay())) {
                helper.setGone(R.id.a1_, true);
            }
        } else {
            helper.setText(R.id.axs, "特定扭蛋");
            helper.setText(R.id.b2p, "仅限" + item.getSeriesName() + "使用");
            helper.setVisible(R.id.a1_, true);
            // Specific egg rows redo the expansion handling with b63/b62, because b2p was removed
            // at the start of this method.
            if (item.isExpand) {
                helper.setGone(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b63);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b62);
            }
            helper.addOnClickListener(R.id.abn);
        }
        tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        // The amount goes through subZeroAndDot instead of keepTwoDecimal, so trailing zeros are
        // trimmed rather than padded as with the other types.
        rmbTv.setCustomizeText(App.mContext.getString(R.string.mt, APPUtils.subZeroAndDot(item.getExtra())));
        tvDes01.setText(mContext.getString(R.string.sx, APPUtils.subZeroAndDot(item.getCondition()), APPUtils.subZeroAndDot(item.getExtra())));

        if (uiType == 2001) {
            helper.setVisible(R.id.a6v, false);
            helper.setGone(R.id.b8g, (currentTime - item.getCreateTime() < 24 * 60 * 60));
            tvDes01.setTextColor(ContextCompat.getColor(mContext, R.color.di));
            if (Double.parseDouble(item.getCondition()) == 0) {
                tvDes01.setText("全金额抵用 无门槛");
                rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
            }
            tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (currentTime >= item.getStartTime() && currentTime <= item.getEndTime()) {
                tvVerifyUse.setEnabled(true);
            } else {
                tvVerifyUse.setEnabled(false);
                tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            }
        } else if (uiType == 2002) {
            if (Double.parseDouble(item.getCondition()) == 0) {
                tvDes01.setText("全金额抵用 无门槛");
            }
            tvVerifyUse.setEnabled(false);
            tvVerifyUse.setText("已使用");
            helper.setImageResource(R.id.a6v, R.drawable.b6g);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        } else {
            if (Double.parseDouble(item.getCondition()) == 0) {
                tvDes01.setText("全金额抵用 无门槛");
            }
            tvVerifyUse.setEnabled(false);
            tvVerifyUse.setText("已失效");
            helper.setImageResource(R.id.a6v, R.drawable.b6f);
            tvDes02.setSelected(false);
            // Expired egg rows colour the amount with e6, while the title and label use el as in
            // the other types.
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.e6));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        }
    }

    /**
     * 拼拼乐券
     */
    private void bindPutbox(BaseViewHolder helper, CouponEntity.CouponsInfo item) {
        // Follows the same all-or-specific scope logic as bindCharge, keyed on seriesId and
        // use-list size.
        long currentTime = System.currentTimeMillis() / 1000;
        TextView tvVerifyUse = helper.getView(R.id.bgb);
        RMBTextView rmbTv = helper.getView(R.id.axz);
        TextView tvTitle = helper.getView(R.id.axs);
        TextView tvLabel = helper.getView(R.id.b2n);
        TextView tvDes01 = helper.getView(R.id.b0i);
        TextView tvDes02 = helper.getView(R.id.b2p);
        if (item.getSeriesId() == 0) {
            helper.setText(R.id.axs, "全部拼拼乐");
            helper.setText(R.id.b2p, item.getWebDisplay());
            helper.setGone(R.id.a1_, false);
            helper.setOnClickListener(R.id.abn, null);
            if (!TextUtils.isEmpty(item.getWebDisplay())) {
                helper.addOnClickListener(R.id.abn);
                helper.setGone(R.id.a1_, true);
            }
        } else {
            helper.setText(R.id.axs, "特定拼拼乐");
            if (item.getUseList() != null && item.getUseList().size() > 1) {
                helper.setText(R.id.b2p, "仅限指定商品可用");
            } else {
                helper.setText(R.id.b2p, "仅限" + item.getSeriesName() + "使用");
            }
            helper.setGone(R.id.a1_, true);
            helper.addOnClickListener(R.id.abn);
        }

        tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        rmbTv.setCustomizeText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getExtra())));
        rmbTv.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
        tvDes01.setText(mContext.getString(R.string.sx, APPUtils.subZeroAndDot(item.getCondition()), APPUtils.subZeroAndDot(item.getExtra())));

        if (uiType == 2001) {
            helper.setVisible(R.id.a6v, false);

            helper.setGone(R.id.b8g, (currentTime - item.getCreateTime() < 24 * 60 * 60));
            tvDes01.setTextColor(ContextCompat.getColor(mContext, R.color.di));
            // A zero condition switches to the no-threshold text, i2 colours and the air/ajn arrow
            // images, but only for unused rows.
            if (Double.parseDouble(item.getCondition()) == 0) {//全金额抵用 无门槛
                tvDes01.setText("全金额抵用 无门槛");
                rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                if (item.isExpand) {
                    helper.setImageResource(R.id.a1_, R.drawable.air);
                } else {
                    helper.setImageResource(R.id.a1_, R.drawable.ajn);
                }
            }
            tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (currentTime >= item.getStartTime() && currentTime <= item.getEndTime()) {
                tvVerifyUse.setEnabled(true);
            } else {
                tvVerifyUse.setEnabled(false);
                tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            }

        } else if (uiType == 2002) {
            if (Double.parseDouble(item.getCondition()) == 0) {
                tvDes01.setText("全金额抵用 无门槛");
            }
            tvVerifyUse.setText("已使用");
            tvVerifyUse.setEnabled(false);
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            helper.setImageResource(R.id.a6v, R.drawable.b6g);
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
            tvDes02.setSelected(false);
        } else {
            if (Double.parseDouble(item.getCondition()) == 0) {
                tvDes01.setText("全金额抵用 无门槛");
            }
            tvVerifyUse.setEnabled(false);
            tvVerifyUse.setText("已失效");
            helper.setImageResource(R.id.a6v, R.drawable.b6f);
            tvDes02.setSelected(false);
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        }
    }

    /**
     * 拼箱拆拆乐券
     */
    private void bindWall(BaseViewHolder helper, CouponEntity.CouponsInfo item) {
        // bindWall first applies the disabled look to every row (button off, b6g image, el
        // colours, selection cleared). The unused branch then restores the active look, so the
        // used and expired branches only set the button text and arrow.
        long currentTime = System.currentTimeMillis() / 1000;
        TextView tvVerifyUse = helper.getView(R.id.bgb);
        RMBTextView rmbTv = helper.getView(R.id.axz);
        TextView tvTitle = helper.getView(R.id.axs);
        TextView tvLabel = helper.getView(R.id.b2n);
        TextView tvDes01 = helper.getView(R.id.b0i);
        TextView tvDes02 = helper.getView(R.id.b2p);
        tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        rmbTv.setCustomizeText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getExtra())));
        rmbTv.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
        tvDes01.setText(mContext.getString(R.string.sx, APPUtils.subZeroAndDot(item.getCondition()), APPUtils.subZeroAndDot(item.getExtra())));

        // The no-threshold text is applied for every uiType before branching; the unused branch
        // applies it again together with the i2 colours.
        if (Double.parseDouble(item.getCondition()) == 0) {//全金额抵用 无门槛
            tvDes01.setText("全金额抵用 无门槛");
        }

        tvVerifyUse.setEnabled(false);
        helper.setImageResource(R.id.a6v, R.drawable.b6g);
        rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        tvDes02.setSelected(false);
        tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        // In the unused state the b5 colours and the selection are restored before the
        // zero-threshold block, so i2 can still override amount and title.
        if (uiType == 2001) {
            helper.setVisible(R.id.a6v, false);
            helper.setGone(R.id.b8g, (currentTime - item.getCreateTime() < 24 * 60 * 60));
            tvDes01.setTextColor(ContextCompat.getColor(mContext, R.color.di));
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            tvDes02.setSelected(true);
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (Double.parseDouble(item.getCondition()) == 0) {//全金额抵用 无门槛
                rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                if (item.isExpand) {
                    helper.setImageResource(R.id.a1_, R.drawable.air);
                } else {
                    helper.setImageResource(R.id.a1_, R.drawable.ajn);
                }
            }
            tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            // Same inclusive validity window as the other types; outside it, the button goes back
            // to disabled and el.
            if (currentTime >= item.getStartTime() && currentTime <= item.getEndTime()) {
                tvVerifyUse.setEnabled(true);
            } else {
                tvVerifyUse.setEnabled(false);
                tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            }
        } else if (uiType == 2002) {
            // Only the text and arrow change here; the disabled colours set before the branch stay
            // in place.
            tvVerifyUse.setText("已使用");
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        } else {
            tvVerifyUse.setText("已失效");
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        }
    }

    /**
     * 转盘活动券
     */
    private void bindWheel(BaseViewHolder helper, CouponEntity.CouponsInfo item) {
        // Same pattern as bindWall: every row starts dimmed and disabled with b6g on a6v, and the
        // unused branch reactivates it.
        long currentTime = System.currentTimeMillis() / 1000;
        TextView tvVerifyUse = helper.getView(R.id.bgb);
        RMBTextView rmbTv = helper.getView(R.id.axz);
        TextView tvTitle = helper.getView(R.id.axs);
        TextView tvLabel = helper.getView(R.id.b2n);
        TextView tvDes01 = helper.getView(R.id.b0i);
        TextView tvDes02 = helper.getView(R.id.b2p);

        tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        rmbTv.setCustomizeText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getExtra())));
        rmbTv.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
        tvDes01.setText(mContext.getString(R.string.sx, APPUtils.subZeroAndDot(item.getCondition()), APPUtils.subZeroAndDot(item.getExtra())));

        if (Double.parseDouble(item.getCondition()) == 0) {//全金额抵用 无门槛
            tvDes01.setText("全金额抵用 无门槛");
        }

        // These shared disabled settings must come before the uiType branch; reordering them would
        // overwrite the unused styling.
        tvVerifyUse.setEnabled(false);
        tvDes02.setSelected(false);
        rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        helper.setImageResource(R.id.a6v, R.drawable.b6g);

        if (uiType == 2001) {
            helper.setVisible(R.id.a6v, false);
            helper.setGone(R.id.b8g, (currentTime - item.getCreateTime() < 24 * 60 * 60));
            tvDes01.setTextColor(ContextCompat.getColor(mContext, R.color.di));
            tvDes02.setSelected(true);
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (Double.parseDouble(item.getCondition()) == 0) {//全金额抵用 无门槛
                tvDes01.setText("全金额抵用 无门槛");
                rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                if (item.isExpand) {
                    helper.setImageResource(R.id.a1_, R.drawable.air);
                } else {
                    helper.setImageResource(R.id.a1_, R.drawable.ajn);
                }
            }
            tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (currentTime >= item.getStartTime() && currentTime <= item.getEndTime()) {
                tvVerifyUse.setEnabled(true);
            } else {
                tvVerifyUse.setEnabled(false);
                tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            }

        } else if (uiType == 2002) {
            tvVerifyUse.setText("已使用");
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        } else {
            tvVerifyUse.setText("已失效");
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        }
    }


    /**
     * 新版福袋券
     */
    private void bindBlessbag(BaseViewHolder helper, CouponEntity.CouponsInfo item) {//福袋券
        // Same pattern as bindWall, except that a6v receives b6f for every state, including the
        // used state.
        long currentTime = System.currentTimeMillis() / 1000;
        TextView tvVerifyUse = helper.getView(R.id.bgb);
        RMBTextView rmbTv = helper.getView(R.id.axz);
        TextView tvTitle = helper.getView(R.id.axs);
        TextView tvLabel = helper.getView(R.id.b2n);
        TextView tvDes01 = helper.getView(R.id.b0i);
        TextView tvDes02 = helper.getView(R.id.b2p);

        tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        rmbTv.setCustomizeText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getExtra())));
        rmbTv.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
        tvDes01.setText(mContext.getString(R.string.sx, APPUtils.subZeroAndDot(item.getCondition()), APPUtils.subZeroAndDot(item.getExtra())));

        if (Double.parseDouble(item.getCondition()) == 0) {//全金额抵用 无门槛
            tvDes01.setText("全金额抵用 无门槛");
        }

        tvVerifyUse.setEnabled(false);
        tvDes02.setSelected(false);
        rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        helper.setImageResource(R.id.a6v, R.drawable.b6f);

        if (uiType == 2001) {
            helper.setVisible(R.id.a6v, false);
            helper.setGone(R.id.b8g, (currentTime - item.getCreateTime() < 24 * 60 * 60));
            tvDes01.setTextColor(ContextCompat.getColor(mContext, R.color.di));
            tvDes02.setSelected(true);
            // Setting b6f again in the unused branch changes only the image; a6v stays invisible
            // from the line above.
            helper.setImageResource(R.id.a6v, R.drawable.b6f);
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (Double.parseDouble(item.getCondition()) == 0) {//全金额抵用 无门槛
                tvDes01.setText("全金额抵用 无门槛");
                rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                if (item.isExpand) {
                    helper.setImageResource(R.id.a1_, R.drawable.air);
                } else {
                    helper.setImageResource(R.id.a1_, R.drawable.ajn);
                }
            }
            tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (currentTime >= item.getStartTime() && currentTime <= item.getEndTime()) {
                tvVerifyUse.setEnabled(true);
            } else {
                tvVerifyUse.setEnabled(false);
                tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            }

        } else if (uiType == 2002) {
            tvVerifyUse.setText("已使用");
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        } else {
            tvVerifyUse.setText("已失效");
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        }
    }

    /**
     * 转转星球券
     */
    private void bindTurntable(BaseViewHolder helper, CouponEntity.CouponsInfo item) {
        // Same pattern as bindWall, with b2p removed at the start and b6g as the default a6v
        // image.
        long currentTime = System.currentTimeMillis() / 1000;
        TextView tvVerifyUse = helper.getView(R.id.bgb);
        RMBTextView rmbTv = helper.getView(R.id.axz);
        TextView tvTitle = helper.getView(R.id.axs);
        TextView tvLabel = helper.getView(R.id.b2n);
        TextView tvDes01 = helper.getView(R.id.b0i);
        helper.setGone(R.id.b2p, false);
        TextView tvDes02 = helper.getView(R.id.b2p);

        tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        rmbTv.setCustomizeText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getExtra())));
        rmbTv.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
        tvDes01.setText(mContext.getString(R.string.sx, APPUtils.subZeroAndDot(item.getCondition()), APPUtils.subZeroAndDot(item.getExtra())));

        if (Double.parseDouble(item.getCondition()) == 0) {//全金额抵用 无门槛
            tvDes01.setText("全金额抵用 无门槛");
        }

        tvVerifyUse.setEnabled(false);
        tvDes02.setSelected(false);
        rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        helper.setImageResource(R.id.a6v, R.drawable.b6g);

        // Unused rows raise the colours to b5 and select tvDes02; a zero condition then switches
        // the amount and title to i2.
        if (uiType == 2001) {
            helper.setVisible(R.id.a6v, false);
            helper.setGone(R.id.b8g, (currentTime - item.getCreateTime() < 24 * 60 * 60));
            tvDes01.setTextColor(ContextCompat.getColor(mContext, R.color.di));
            tvDes02.setSelected(true);
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (Double.parseDouble(item.getCondition()) == 0) {//全金额抵用 无门槛
                tvDes01.setText("全金额抵用 无门槛");
                rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                if (item.isExpand) {
                    helper.setImageResource(R.id.a1_, R.drawable.air);
                } else {
                    helper.setImageResource(R.id.a1_, R.drawable.ajn);
                }
            }
            tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (currentTime >= item.getStartTime() && currentTime <= item.getEndTime()) {
                tvVerifyUse.setEnabled(true);
            } else {
                tvVerifyUse.setEnabled(false);
                tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            }

        } else if (uiType == 2002) {
            tvVerifyUse.setText("已使用");
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        } else {
            tvVerifyUse.setText("已失效");
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        }
    }

    /**
     * 一番赏券
     */
    private void bindFirstdraw(BaseViewHolder helper, CouponEntity.CouponsInfo item) {
        // Same pattern as bindBlessbag, including b6f on a6v for every state.
        long currentTime = System.currentTimeMillis() / 1000;
        TextView tvVerifyUse = helper.getView(R.id.bgb);
        RMBTextView rmbTv = helper.getView(R.id.axz);
        TextView tvTitle = helper.getView(R.id.axs);
        TextView tvLabel = helper.getView(R.id.b2n);
        TextView tvDes01 = helper.getView(R.id.b0i);
        TextView tvDes02 = helper.getView(R.id.b2p);
        tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        rmbTv.setCustomizeText(App.mContext.getString(R.string.mt, APPUtils.keepTwoDecimal(item.getExtra())));
        rmbTv.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
        tvDes01.setText(mContext.getString(R.string.sx, APPUtils.subZeroAndDot(item.getCondition()), APPUtils.subZeroAndDot(item.getExtra())));

        if (Double.parseDouble(item.getCondition()) == 0) {//全金额抵用 无门槛
            tvDes01.setText("全金额抵用 无门槛");
        }

        tvVerifyUse.setEnabled(false);
        tvDes02.setSelected(false);
        helper.setImageResource(R.id.a6v, R.drawable.b6f);
        rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.el));
        tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.el));

        // The unused branch undoes the shared disabled setup; the validity window below decides
        // the final button state.
        if (uiType == 2001) {
            helper.setVisible(R.id.a6v, false);

            helper.setGone(R.id.b8g, (currentTime - item.getCreateTime() < 24 * 60 * 60));
            tvDes01.setTextColor(ContextCompat.getColor(mContext, R.color.di));
            tvDes02.setSelected(true);
            helper.setImageResource(R.id.a6v, R.drawable.b6f);
            rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (Double.parseDouble(item.getCondition()) == 0) {//全金额抵用 无门槛
                tvDes01.setText("全金额抵用 无门槛");
                rmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.i2));
                if (item.isExpand) {
                    helper.setImageResource(R.id.a1_, R.drawable.air);
                } else {
                    helper.setImageResource(R.id.a1_, R.drawable.ajn);
                }
            }
            tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.b5));
            if (currentTime >= item.getStartTime() && currentTime <= item.getEndTime()) {
                tvVerifyUse.setEnabled(true);
            } else {
                tvVerifyUse.setEnabled(false);
                tvVerifyUse.setTextColor(ContextCompat.getColor(mContext, R.color.el));
            }

        } else if (uiType == 2002) {
            tvVerifyUse.setText("已使用");
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        } else {
            tvVerifyUse.setText("已失效");
            if (item.isExpand) {
                helper.setVisible(R.id.b2p, true);
                helper.setImageResource(R.id.a1_, R.drawable.b61);
            } else {
                helper.setGone(R.id.b2p, false);
                helper.setImageResource(R.id.a1_, R.drawable.b60);
            }
        }
    }

    /**
     * The early returns must come first: they handle series- or goods-specific coupons and skip
     * the generic routing and the finish step. For example, a charge coupon with seriesId 42 opens
     * the room with "42" and "0", while seriesId 0 goes home and then finishes the activity.
     */
    final void useCoupon(CouponEntity.CouponsInfo item) {
        if (item.getSeriesId() > 0 && TextUtils.equals(item.getType(), "charge")) {//指定充值券，直接转到房间
            BlindBoxRoomActivity.start(mContext, item.getSeriesId() + "", "0");
            return;
        }
        // A specific egg coupon returns without navigating and without finishing the host.
        if (item.getSeriesId() > 0 && TextUtils.equals(item.getType(), "egg")) {//指定扭蛋券
            //点击使用没有跳转处理
            return;
        }
        // A specific buy coupon opens that item's detail page, passing the series name and the
        // goods id as a string.
        if (item.getGoodsId() > 0 && TextUtils.equals(item.getType(), "buy")) {//指定购买券，直接转到商品详情页
            MallDetailsActivity.start(mContext, item.getSeriesName(), String.valueOf(item.getGoodsId()));
            return;
        }
        // canFinish stays true for every path except exchange, whose result arrives later and may
        // show a dialog on the activity.
        boolean canFinish = true;
        if (TextUtils.equals(item.getType(), "express")) {
            // A free-shipping coupon opens MyDollActivity, after which the host is finished.
            Intent intent = new Intent(mContext, MyDollActivity.class);
            mContext.startActivity(intent);
        } else if (TextUtils.equals(item.getType(), "charge")) {
            App.cleanActivityToHome(mContext, null, "");
        }
        // This chain is separate from the one above, so express and charge match nothing here and
        // go straight to the finish step.
        if (TextUtils.equals(item.getType(), "exchange")) {
            canFinish = false;
            // The series id is passed as a string, and the 0 argument fills verifyExchange's int
            // parameter.
            String bagId = String.valueOf(item.getSeriesId());
            verifyExchange(bagId, 0, item.getCouponId());
        } else if (TextUtils.equals(item.getType(), "buy")) {
            // Opens HomeActivity with the MallFragment class under the "class" extra; Class is
            // Serializable, so putExtra accepts it.
            Intent intent = new Intent(mContext, HomeActivity.class);
            intent.putExtra("class", MallFragment.class);
            mContext.startActivity(intent);
        } else if (TextUtils.equals(item.getType(), "turntable")) {//转转星球券-判断是否有进行中的活动
            // Routing happens only when MyContext.loadTurntableId is non-empty; otherwise a toast
            // is shown, and because canFinish is still true the host then finishes.
            if (!TextUtils.isEmpty(MyContext.loadTurntableId)) {
                App.cleanActivityToHome(mContext, TurntableFragment.class, "");
            } else {
                ToastUtil.showToast(activity, "啊哦，来晚了，活动已下架");
            }
        }
        // Types with no branch (wall, wheel, firstdraw, blessbag, putbox and all-series egg never
        // reach here) simply close the host when one is set.
        if (activity != null && canFinish) {
            activity.finish();
        }
    }

    /**
     * The loading indicator is shown only when the host is a BaseActivity, and it is dismissed in
     * the callback. The request goes through App.retrofit, not the mall client.
     */
    private void verifyExchange(String seriesId, int type, String couponId) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingProgress();
        }
        IJoinGroupModel iExChange = App.retrofit.create(IJoinGroupModel.class);
        // The session id comes from App.myAccount.data; the third argument is sent as null. The
        // call is enqueued, so this method returns before any result.
        Call<NormalExchangeEntity> call = iExChange.verificationExchange(App.myAccount.data.getSid(), seriesId, null, couponId);
        call.enqueue(new NetCallback<NormalExchangeEntity>(new BaseCallBack<NormalExchangeEntity>() {
            @Override
            public void onResult(NormalExchangeEntity model, int requestCode) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissLoadingProgress();
                }
                // A null model only dismisses the loading indicator; no message is shown.
                if (model != null) {
                    if (model.code == 200) {
                        NormalExchangeEntity.NormalExchangeData data = model.data;
                        // The dialog appears only when data is present and allowTake is false.
                        // When data is null or allowTake is true, the server message is toasted
                        // instead.
                        if (!(data == null || data.allowTake)) {
                            if (activity != null) {
                                FreeExchangeDialog freeExchangeDialog = FreeExchangeDialog.newInstance(seriesId, model.data);
                                // The cast requires the host to be a BaseActivity, which provides
                                // the FragmentManager used here.
                                freeExchangeDialog.show(((BaseActivity) activity).getSupportFragmentManager(), "freeExchangeDialog");
                            }
                        } else {
                            ToastUtil.showToast(activity, model.msg);
                        }
                    } else if (!TextUtils.isEmpty(model.msg)) {
                        ToastUtil.showToast(activity, model.msg);
                    }
                }
            }
        }));
    }

    /**
     * 申请退款
     */
    final void applyRefund2(String id) {
        // Same loading pattern as verifyExchange, but the request goes through App.mallRetrofit
        // with the session id and the given id.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingProgress();
        }
        IJoinGroupModel iJoinGroupModel = App.mallRetrofit.create(IJoinGroupModel.class);
        Call<BaseEntity> call = iJoinGroupModel.applyRefund(App.myAccount.data.getSid(), id);
        call.enqueue(new NetCallback<BaseEntity>(new BaseCallBack<BaseEntity>() {

            @Override
            public void onResult(BaseEntity model, int requestCode) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissLoadingProgress();
                }
                // Code 200 shows a fixed success toast; any other code toasts the server message;
                // a null model shows nothing.
                if (model != null) {
                    if (model.code == 200) {
                        ToastUtil.showToast(activity, "申请成功");
                    } else {
                        ToastUtil.showToast(activity, model.msg);
                    }
                }
            }
        }));
    }
    
    /**
     * Picks one id shared by the two lists. Empty or null specifics give "". Null or empty
     * exchanges give specifics' first entry.
     */
    final String findCommonId(List<String> exchanges, List<String> specifics) {
        String commonId = "";
        if (specifics == null || specifics.isEmpty()) {
            return commonId;
        }
        if (exchanges == null || exchanges.isEmpty()) {
            return specifics.get(0);
        } else if (exchanges.size() == 1) {
            // A single exchange entry of "0" or "-1" gives specifics' first entry. Any other
            // single entry is returned even if specifics lacks it; for example, ["12"] returns
            // "12".
            return TextUtils.equals(exchanges.get(0), "0") || (TextUtils.equals(exchanges.get(0), "-1")) ? specifics.get(0) : exchanges.get(0);
        } else {
            boolean flag = false;
            // Exchanges are scanned in order, and the first one equal to any specific wins. For
            // example, exchanges ["5","7"] and specifics ["7","5"] give "5"; with no match the
            // result stays "".
            for (String exchange : exchanges) {
                for (String specific : specifics) {
                    flag = TextUtils.equals(exchange, specific);
                    if (flag) {
                        commonId = specific;
                        break;
                    }
                }

                if (flag) {
                    break;
                }
            }
        }
        return commonId;
    }
    /**
     * The layout id and the nullable initial list go straight to BaseQuickAdapter.
     */
    public CouponAdapter(int layoutResId, @Nullable List<CouponEntity.CouponsInfo> data) {
        super(layoutResId, data);

        // This list decides which types get the generic scope title in convert; a type added here
        // also needs a name in getCouponTypeName, or its title falls back to the bare prefix.
        couponTypes = new ArrayList<>();
        couponTypes.add("turntable");//转转星球券
        couponTypes.add("wall");//拼箱拆拆乐券
        couponTypes.add("wheel");//转盘活动券
        couponTypes.add("firstdraw");//一番赏券
        couponTypes.add("blessbag");//新版福袋券
        couponTypes.add("putbox");//拼拼乐券
    }

    /**
     * Sets the row state used by every later bind: 2001 and 2002 are matched exactly, and any
     * other value gets the last branch.
     */
    public void setTypeUI(int uiType) {
        this.uiType = uiType;
    }

}
