/*
 * Looks up each view of the room screen under a given root, writes it into the matching field of
 * BlindBoxRoomActivity, and wires eight of those views to the activity's single onViewClicked
 * handler through debouncing listeners. The binding keeps the activity and those eight clickable
 * views in its own fields. That lets unbind later null every view field on the activity, detach
 * each listener and drop its own references. A binding must be built after the layout is in place,
 * because every lookup is required and fails when its id is absent. unbind may run only once per
 * binding.
 */
package com.talrera.module.box;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gelitenight.waveview.library.WaveView;
import com.leyi.manghe.R;
import com.talrera.view.CircleClockByBlind;
import com.talrera.view.CircularProgressView;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RMBTextView;

/**
 * 房间视图绑定类
 */
public class BlindBoxRoomActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields receive the views. It is set in the constructor and cleared by unbind,
     * which treats a null here as a sign that the bindings were already cleared.
     */
    private BlindBoxRoomActivity target;

    /**
     * Views that were given a click listener, kept only so that unbind can detach each listener;
     * after that, no click on them reaches the activity any more.
     */
    private View lijianjinView;
    private View boxEndboxView;
    private View likeView;
    private View fullBoxRemindView;
    /**
     * These four views are found only for their clicks and have no field on the activity, so these
     * references are the only handle on them that anything in this binding keeps.
     */
    private View clickViewF;
    private View clickViewG;
    private View clickViewH;
    private View clickViewI;

    /**
     * Binds against the window's decor view, so the lookups search the whole window content. Call
     * it only after the activity has set its content view, or the first required lookup throws.
     */
    @UiThread
    public BlindBoxRoomActivity_ViewBinding(BlindBoxRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any given root. Each findRequiredView call throws IllegalStateException when
     * the id is not found under source, and findRequiredViewAsType also throws when the view found
     * is not of the requested class; the quoted description string goes into that message. Lookups
     * run in order, so a failure part way leaves earlier fields and listeners set and later ones
     * unset.
     */
    @UiThread
    public BlindBoxRoomActivity_ViewBinding(BlindBoxRoomActivity target, View source) {
        // Stored before any lookup so unbind can reach the same activity later; the listeners
        // below capture the constructor parameter, not this field.
        this.target = target;

        // Fields typed as plain View use findRequiredView; the rest pass their concrete class,
        // here NewTitleBar, so a wrong view class fails at bind time rather than at first use.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.avs, "field 'titlebar'", NewTitleBar.class);
        target.w_s_shape = Utils.findRequiredView(source, R.id.bkd, "field 'w_s_shape'");
        target.iv_box_avater = Utils.findRequiredViewAsType(source, R.id.a17, "field 'iv_box_avater'", ImageView.class);
        target.icon_kanjia_label = Utils.findRequiredViewAsType(source, R.id.xt, "field 'icon_kanjia_label'", TextView.class);
        target.spike_hour = Utils.findRequiredViewAsType(source, R.id.as2, "field 'spike_hour'", TextView.class);
        target.spike_minute = Utils.findRequiredViewAsType(source, R.id.as4, "field 'spike_minute'", TextView.class);
        target.spike_second = Utils.findRequiredViewAsType(source, R.id.as6, "field 'spike_second'", TextView.class);
        // RMBTextView must be the class of the view under this id, or binding stops here.
        target.spike_price = Utils.findRequiredViewAsType(source, R.id.as5, "field 'spike_price'", RMBTextView.class
        );
        target.spike_count = Utils.findRequiredViewAsType(source, R.id.as1, "field 'spike_count'", TextView.class);
        // ll_price and ll_spike are stored as plain View, so any view class under these ids is
        // accepted.
        target.ll_price = Utils.findRequiredView(source, R.id.aaq, "field 'll_price'");
        target.ll_spike = Utils.findRequiredView(source, R.id.abo, "field 'll_spike'");
        target.change_box_full = Utils.findRequiredView(source, R.id.in, "field 'change_box_full'");
        target.boxBg = Utils.findRequiredViewAsType(source, R.id.g4, "field 'boxBg'", ImageView.class);
        target.game_guize = Utils.findRequiredViewAsType(source, R.id.v9, "field 'game_guize'", TextView.class);
        target.icon_guize_chouhe = Utils.findRequiredView(source, R.id.xp, "field 'icon_guize_chouhe'");
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.b5n, "field 'tv_info'", TextView.class);
        target.ll_info = Utils.findRequiredView(source, R.id.a_p, "field 'll_info'");
        target.frontQueue = Utils.findRequiredViewAsType(source, R.id.v7, "field 'frontQueue'", TextView.class);
        target.changeBox = Utils.findRequiredViewAsType(source, R.id.im, "field 'changeBox'", TextView.class);
        target.box_center = Utils.findRequiredViewAsType(source, R.id.g5, "field 'box_center'", TextView.class);
        target.etails = Utils.findRequiredViewAsType(source, R.id.t5, "field 'etails'", ImageView.class);
        target.etails_2 = Utils.findRequiredView(source, R.id.t6, "field 'etails_2'");
        target.instant_reduction = Utils.findRequiredViewAsType(source, R.id.yo, "field 'instant_reduction'", TextView.class);
        target.cellSlot1 = Utils.findRequiredViewAsType(source, R.id.td, "field 'cellSlot1'", FrameLayout.class);
        target.cellSlot2 = Utils.findRequiredViewAsType(source, R.id.th, "field 'cellSlot2'", FrameLayout.class);
        target.cellSlot3 = Utils.findRequiredViewAsType(source, R.id.ti, "field 'cellSlot3'", FrameLayout.class);
        target.cellSlot4 = Utils.findRequiredViewAsType(source, R.id.tj, "field 'cellSlot4'", FrameLayout.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.a8j, "field 'line1'", LinearLayout.class);
        target.line_bar_1 = Utils.findRequiredView(source, R.id.a8m, "field 'line_bar_1'");
        target.line_bar_2 = Utils.findRequiredView(source, R.id.a8n, "field 'line_bar_2'");
        target.line_bar_3 = Utils.findRequiredView(source, R.id.a8o, "field 'line_bar_3'");
        target.cellSlot5 = Utils.findRequiredViewAsType(source, R.id.tk, "field 'cellSlot5'", FrameLayout.class);
        target.cellSlot6 = Utils.findRequiredViewAsType(source, R.id.tl, "field 'cellSlot6'", FrameLayout.class);
        target.cellSlot7 = Utils.findRequiredViewAsType(source, R.id.tm, "field 'cellSlot7'", FrameLayout.class);
        target.cellSlot8 = Utils.findRequiredViewAsType(source, R.id.tn, "field 'cellSlot8'", FrameLayout.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.a8k, "field 'line2'", LinearLayout.class);
        target.cellSlot9 = Utils.findRequiredViewAsType(source, R.id.to, "field 'cellSlot9'", FrameLayout.class);
        target.cellSlot10 = Utils.findRequiredViewAsType(source, R.id.te, "field 'cellSlot10'", FrameLayout.class);
        target.cellSlot11 = Utils.findRequiredViewAsType(source, R.id.tf, "field 'cellSlot11'", FrameLayout.class);
        // shouji_pro and time_pro take project view classes; if a field's declared type changes,
        // the class argument on its line must change with it.
        target.shouji_pro = Utils.findRequiredViewAsType(source, R.id.ar4, "field 'shouji_pro'", CircularProgressView.class);
        target.cellSlot12 = Utils.findRequiredViewAsType(source, R.id.tg, "field 'cellSlot12'", FrameLayout.class);
        target.line3 = Utils.findRequiredViewAsType(source, R.id.a8l, "field 'line3'", LinearLayout.class);
        target.flop = Utils.findRequiredViewAsType(source, R.id.uq, "field 'flop'", ConstraintLayout.class);
        target.countdownBg = Utils.findRequiredViewAsType(source, R.id.av8, "field 'countdownBg'", ImageView.class);
        target.time_pro = Utils.findRequiredViewAsType(source, R.id.avc, "field 'time_pro'", CircleClockByBlind.class);
        target.time_num = Utils.findRequiredViewAsType(source, R.id.avb, "field 'time_num'", TextView.class);
        target.time_bottom = Utils.findRequiredViewAsType(source, R.id.av9, "field 'time_bottom'", TextView.class);
        target.mongolianLayer = Utils.findRequiredViewAsType(source, R.id.ae2, "field 'mongolianLayer'", LinearLayout.class);
        target.shoujiBg = Utils.findRequiredViewAsType(source, R.id.ar0, "field 'shoujiBg'", FrameLayout.class);
        target.collectedBg = Utils.findRequiredViewAsType(source, R.id.k9, "field 'collectedBg'", ImageView.class);
        target.collectedSchedule = Utils.findRequiredViewAsType(source, R.id.kc, "field 'collectedSchedule'", ImageView.class);
        target.collected_num_f = Utils.findRequiredViewAsType(source, R.id.ar3, "field 'collected_num_f'", TextView.class);
        target.collectedVg = Utils.findRequiredViewAsType(source, R.id.ar1, "field 'collectedVg'", ImageView.class);
        // WaveView comes from an external library, and the lookup checks that the layout uses
        // exactly that class under this id.
        target.wave = Utils.findRequiredViewAsType(source, R.id.bkh, "field 'wave'", WaveView.class);
        target.collectedNum = Utils.findRequiredViewAsType(source, R.id.k_, "field 'collectedNum'", TextView.class);
        target.box_name = Utils.findRequiredViewAsType(source, R.id.g8, "field 'box_name'", TextView.class);
        target.price_at_hand_val = Utils.findRequiredViewAsType(source, R.id.ahm, "field 'price_at_hand_val'", TextView.class);
        target.original_price = Utils.findRequiredViewAsType(source, R.id.ag7, "field 'original_price'", TextView.class);
        target.collectedRv = Utils.findRequiredViewAsType(source, R.id.kb, "field 'collectedRv'", RecyclerView.class);
        target.room_id = Utils.findRequiredViewAsType(source, R.id.amh, "field 'room_id'", TextView.class);
        target.xiangqing_icon_kanjia1 = Utils.findRequiredViewAsType(source, R.id.bky, "field 'xiangqing_icon_kanjia1'", ImageView.class);
        target.to_be_paid = Utils.findRequiredViewAsType(source, R.id.avu, "field 'to_be_paid'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.ami, "field 'root'", ConstraintLayout.class);
        // This id is taken from the app's own R class, not from android.R, so it must exist in the
        // app layout.
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.iv_share_tip = Utils.findRequiredViewAsType(source, R.id.a60, "field 'iv_share_tip'", ImageView.class);
        // Views that are both a field and a click target are found once, with a description naming
        // both uses. The same View object then feeds the cast, the binding's own field and the
        // listener.
        View lijianjinClickView = Utils.findRequiredView(source, R.id.mt, "field 'consLijianjin' and method 'onViewClicked'");
        // castView checks the view already found against ConstraintLayout without searching the
        // tree a second time.
        target.consLijianjin = Utils.castView(lijianjinClickView, R.id.mt, "field 'consLijianjin'", ConstraintLayout.class);
        lijianjinView = lijianjinClickView;
        // DebouncingOnClickListener lets one click through and ignores further clicks on any
        // debounced view until the main thread has run its next posted task, so a fast double tap
        // calls onViewClicked only once.
        lijianjinClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the same onViewClicked with the clicked View, so the
                // activity must tell the targets apart itself, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        target.tvLijianjinText = Utils.findRequiredViewAsType(source, R.id.b70, "field 'tvLijianjinText'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.a33, "field 'ivImage'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.a07, "field 'ivAvatar'", ImageView.class);
        target.tvBoxName = Utils.findRequiredViewAsType(source, R.id.azg, "field 'tvBoxName'", TextView.class);
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.b8j, "field 'tv_nick'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.b_w, "field 'tv_price'", TextView.class);
        target.collected = Utils.findRequiredViewAsType(source, R.id.k8, "field 'collected'", TextView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.aho, "field 'progress_bar'", ProgressBar.class);
        // box_endbox follows the same find, cast, store and listen order as consLijianjin, here
        // checked as a TextView.
        View boxEndboxClickView = Utils.findRequiredView(source, R.id.g6, "field 'box_endbox' and method 'onViewClicked'");
        target.box_endbox = Utils.castView(boxEndboxClickView, R.id.g6, "field 'box_endbox'", TextView.class);
        boxEndboxView = boxEndboxClickView;
        boxEndboxClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOneButton = Utils.findRequiredViewAsType(source, R.id.b95, "field 'tvOneButton'", TextView.class);
        target.quota = Utils.findRequiredViewAsType(source, R.id.aij, "field 'quota'", TextView.class);
        target.quotaVal = Utils.findRequiredViewAsType(source, R.id.aik, "field 'quotaVal'", TextView.class);
        target.limitedtime = Utils.findRequiredViewAsType(source, R.id.a8c, "field 'limitedtime'", TextView.class);
        target.hour = Utils.findRequiredViewAsType(source, R.id.x9, "field 'hour'", TextView.class);
        target.split1 = Utils.findRequiredViewAsType(source, R.id.asa, "field 'split1'", TextView.class);
        target.minute = Utils.findRequiredViewAsType(source, R.id.ads, "field 'minute'", TextView.class);
        target.split2 = Utils.findRequiredViewAsType(source, R.id.asb, "field 'split2'", TextView.class);
        target.second = Utils.findRequiredViewAsType(source, R.id.aq3, "field 'second'", TextView.class);
        target.split3 = Utils.findRequiredViewAsType(source, R.id.asc, "field 'split3'", TextView.class);
        target.millisecond = Utils.findRequiredViewAsType(source, R.id.adp, "field 'millisecond'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
        target.invitationwithprize = Utils.findRequiredView(source, R.id.ys, "field 'invitationwithprize'");
        target.share_new_friends = Utils.findRequiredViewAsType(source, R.id.aqv, "field 'share_new_friends'", TextView.class);
        target.recyclerview_head = Utils.findRequiredViewAsType(source, R.id.aj7, "field 'recyclerview_head'", RecyclerView.class);
        target.receive = Utils.findRequiredViewAsType(source, R.id.ait, "field 'receive'", TextView.class);
        target.iconShuaxinChouhe = Utils.findRequiredViewAsType(source, R.id.y0, "field 'iconShuaxinChouhe'", ImageView.class);
        target.limitedtimepurchase = Utils.findRequiredViewAsType(source, R.id.a8d, "field 'limitedtimepurchase'", ConstraintLayout.class);
        target.lottie_free_play = Utils.findRequiredView(source, R.id.acq, "field 'lottie_free_play'");
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.b71, "field 'tv_like'", TextView.class);
        // ll_like is a plain View field, so there is no castView step; the view found is stored as
        // is, both on the activity and in likeView.
        View likeClickView = Utils.findRequiredView(source, R.id.a_z, "field 'll_like' and method 'onViewClicked'");
        // Assigned before the listener, so the field is already set by the time any click can
        // arrive.
        target.ll_like = likeClickView;
        likeView = likeClickView;
        likeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.a3i, "field 'iv_like'", ImageView.class);
        target.cons_limit_sale = Utils.findRequiredView(source, R.id.mv, "field 'cons_limit_sale'");
        target.tv_limit_tip = Utils.findRequiredViewAsType(source, R.id.b77, "field 'tv_limit_tip'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.axz, "field 'tv_amount'", TextView.class);
        target.limit_time_hour = Utils.findRequiredViewAsType(source, R.id.a8_, "field 'limit_time_hour'", TextView.class);
        target.limit_time_minute = Utils.findRequiredViewAsType(source, R.id.a8a, "field 'limit_time_minute'", TextView.class);
        target.limit_time_second = Utils.findRequiredViewAsType(source, R.id.a8b, "field 'limit_time_second'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.bfd, "field 'tv_tip'", TextView.class);
        target.ll_full_box = Utils.findRequiredView(source, R.id.a_d, "field 'll_full_box'");
        // tv_full_box_remind is the last view here that is both a field and a click target; the
        // lookups after it up to tv_probability are fields only.
        View fullBoxRemindClickView = Utils.findRequiredView(source, R.id.b4c, "field 'tv_full_box_remind' and method 'onViewClicked'");
        target.tv_full_box_remind = Utils.castView(fullBoxRemindClickView, R.id.b4c, "field 'tv_full_box_remind'", TextView.class);
        fullBoxRemindView = fullBoxRemindClickView;
        fullBoxRemindClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_consume_tip = Utils.findRequiredViewAsType(source, R.id.b17, "field 'tv_consume_tip'", TextView.class);
        target.tv_free_post = Utils.findRequiredViewAsType(source, R.id.b49, "field 'tv_free_post'", TextView.class);
        target.tv_probability = Utils.findRequiredViewAsType(source, R.id.ba2, "field 'tv_probability'", TextView.class);
        // From here on, views are found only for their clicks. The description names just the
        // method, and the view is kept only in the binding's field. The local variable of the same
        // name shadows that field, which is why the assignment needs this.
        View clickViewF = Utils.findRequiredView(source, R.id.bh2, "method 'onViewClicked'");
        this.clickViewF = clickViewF;
        clickViewF.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same click-only pattern as clickViewF, for another id.
        View clickViewG = Utils.findRequiredView(source, R.id.baa, "method 'onViewClicked'");
        this.clickViewG = clickViewG;
        clickViewG.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View clickViewH = Utils.findRequiredView(source, R.id.bc4, "method 'onViewClicked'");
        this.clickViewH = clickViewH;
        clickViewH.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last listener attached; once it is set, all eight references that unbind detaches are
        // non-null.
        View clickViewI = Utils.findRequiredView(source, R.id.a1o, "method 'onViewClicked'");
        this.clickViewI = clickViewI;
        clickViewI.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be nulled first; a second call then finds null and
        // throws instead of clearing anything twice.
        BlindBoxRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any field is touched, so even a call that stops part way cannot be
        // repeated.
        this.target = null;

        // Fields are cleared in the order they were bound. Only the activity's references are
        // dropped here; the views themselves are left untouched. After this, any code in the
        // activity that reads one of these fields gets null.
        target.titlebar = null;
        target.w_s_shape = null;
        target.iv_box_avater = null;
        target.icon_kanjia_label = null;
        target.spike_hour = null;
        target.spike_minute = null;
        target.spike_second = null;
        target.spike_price = null;
        target.spike_count = null;
        target.ll_price = null;
        target.ll_spike = null;
        target.change_box_full = null;
        target.boxBg = null;
        target.game_guize = null;
        target.icon_guize_chouhe = null;
        target.tv_info = null;
        target.ll_info = null;
        target.frontQueue = null;
        target.changeBox = null;
        target.box_center = null;
        target.etails = null;
        target.etails_2 = null;
        target.instant_reduction = null;
        target.cellSlot1 = null;
        target.cellSlot2 = null;
        target.cellSlot3 = null;
        target.cellSlot4 = null;
        target.line1 = null;
        target.line_bar_1 = null;
        target.line_bar_2 = null;
        target.line_bar_3 = null;
        target.cellSlot5 = null;
        target.cellSlot6 = null;
        target.cellSlot7 = null;
        target.cellSlot8 = null;
        target.line2 = null;
        target.cellSlot9 = null;
        target.cellSlot10 = null;
        target.cellSlot11 = null;
        target.shouji_pro = null;
        target.cellSlot12 = null;
        target.line3 = null;
        target.flop = null;
        target.countdownBg = null;
        target.time_pro = null;
        target.time_num = null;
        target.time_bottom = null;
        target.mongolianLayer = null;
        target.shoujiBg = null;
        target.collectedBg = null;
        target.collectedSchedule = null;
        target.collected_num_f = null;
        target.collectedVg = null;
        target.wave = null;
        target.collectedNum = null;
        target.box_name = null;
        target.price_at_hand_val = null;
        target.original_price = null;
        target.collectedRv = null;
        target.room_id = null;
        target.xiangqing_icon_kanjia1 = null;
        target.to_be_paid = null;
        target.root = null;
        target.content = null;
        target.iv_share_tip = null;
        target.consLijianjin = null;
        target.tvLijianjinText = null;
        target.ivImage = null;
        target.ivAvatar = null;
        target.tvBoxName = null;
        target.tv_nick = null;
        target.tv_price = null;
        target.collected = null;
        target.progress_bar = null;
        target.box_endbox = null;
        target.tvOneButton = null;
        target.quota = null;
        target.quotaVal = null;
        target.limitedtime = null;
        target.hour = null;
        target.split1 = null;
        target.minute = null;
        target.split2 = null;
        target.second = null;
        target.split3 = null;
        target.millisecond = null;
        target.bottom = null;
        target.invitationwithprize = null;
        target.share_new_friends = null;
        target.recyclerview_head = null;
        target.receive = null;
        target.iconShuaxinChouhe = null;
        target.limitedtimepurchase = null;
        target.lottie_free_play = null;
        target.tv_like = null;
        target.ll_like = null;
        target.iv_like = null;
        target.cons_limit_sale = null;
        target.tv_limit_tip = null;
        target.tv_amount = null;
        target.limit_time_hour = null;
        target.limit_time_minute = null;
        target.limit_time_second = null;
        target.tv_tip = null;
        target.ll_full_box = null;
        target.tv_full_box_remind = null;
        target.tv_consume_tip = null;
        target.tv_free_post = null;
        target.tv_probability = null;

        // Listeners are removed through the binding's own references, because the click-only views
        // have no activity field to reach them through. Each reference is nulled right after its
        // listener is cleared, so the binding holds none of these views once unbind returns.
        lijianjinView.setOnClickListener(null);
        lijianjinView = null;
        boxEndboxView.setOnClickListener(null);
        boxEndboxView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        fullBoxRemindView.setOnClickListener(null);
        fullBoxRemindView = null;
        // The click-only views come last, matching the order in which they were bound.
        clickViewF.setOnClickListener(null);
        clickViewF = null;
        clickViewG.setOnClickListener(null);
        clickViewG = null;
        clickViewH.setOnClickListener(null);
        clickViewH = null;
        // After this line, clicks on any of the eight views reach no handler until a new binding
        // is made.
        clickViewI.setOnClickListener(null);
        clickViewI = null;
    }
}
