/*
 * Connects CapsuleRoomActivity's fields and click handler to the views in the inflated layout, and
 * disconnects them again. The constructor assigns each required view to its activity field. It
 * then attaches debounced click listeners to five views, and all five call target.onViewClicked.
 * Four of those five have no activity field, so this class keeps its own references to all five.
 * unbind nulls every activity field, then detaches the listeners through those references, and it
 * may run only once.
 */
package com.talrera.module.box;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gelitenight.waveview.library.WaveView;
import com.leyi.manghe.R;
import com.talrera.view.TitleBar;

public class CapsuleRoomActivity_ViewBinding implements Unbinder {
    private CapsuleRoomActivity target;

    /**
     * These five references exist only so unbind can remove the listeners; consLijianjinView holds
     * the same view as target.consLijianjin.
     */
    private View consLijianjinView;
    private View secondClickView;
    private View thirdClickView;
    private View fourthClickView;
    private View fifthClickView;

    /**
     * Runs on the UI thread, and source must be the inflated root. Any id missing from the layout,
     * or any view of a different type, throws before later fields are set.
     */
    @UiThread
    public CapsuleRoomActivity_ViewBinding(final CapsuleRoomActivity target, View source) {
        this.target = target;

        // The quoted description is used only in ButterKnife's error message when the lookup or
        // the type cast fails.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.agj, "field 'titlebar'", TitleBar.class);
        target.change_box_full = Utils.findRequiredView(source, R.id.fm, "field 'change_box_full'");
        target.boxBg = Utils.findRequiredViewAsType(source, R.id.de, "field 'boxBg'", ImageView.class);
        target.avatar1 = Utils.findRequiredViewAsType(source, R.id.bq, "field 'avatar1'", ImageView.class);
        target.avatar2 = Utils.findRequiredViewAsType(source, R.id.br, "field 'avatar2'", ImageView.class);
        target.avatar3 = Utils.findRequiredViewAsType(source, R.id.bs, "field 'avatar3'", ImageView.class);
        target.avatar4 = Utils.findRequiredViewAsType(source, R.id.bt, "field 'avatar4'", ImageView.class);
        target.avatar5 = Utils.findRequiredViewAsType(source, R.id.bu, "field 'avatar5'", ImageView.class);
        target.frontQueue = Utils.findRequiredViewAsType(source, R.id.ob, "field 'frontQueue'", TextView.class);
        target.changeBox = Utils.findRequiredViewAsType(source, R.id.fl, "field 'changeBox'", ImageView.class);
        target.queue = Utils.findRequiredViewAsType(source, R.id.a6c, "field 'queue'", ImageView.class);
        target.newetails = Utils.findRequiredViewAsType(source, R.id.a3h, "field 'newetails'", ImageView.class);
        // The twelve cell frames are bound in groups of four, and each group is followed by a
        // LinearLayout field (line1, line2, line3).
        target.cellFrame1 = Utils.findRequiredViewAsType(source, R.id.n2, "field 'cellFrame1'", FrameLayout.class);
        target.cellFrame2 = Utils.findRequiredViewAsType(source, R.id.n6, "field 'cellFrame2'", FrameLayout.class);
        target.cellFrame3 = Utils.findRequiredViewAsType(source, R.id.n7, "field 'cellFrame3'", FrameLayout.class);
        target.cellFrame4 = Utils.findRequiredViewAsType(source, R.id.n8, "field 'cellFrame4'", FrameLayout.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.yp, "field 'line1'", LinearLayout.class);
        target.cellFrame5 = Utils.findRequiredViewAsType(source, R.id.n9, "field 'cellFrame5'", FrameLayout.class);
        target.cellFrame6 = Utils.findRequiredViewAsType(source, R.id.n_, "field 'cellFrame6'", FrameLayout.class);
        target.cellFrame7 = Utils.findRequiredViewAsType(source, R.id.na, "field 'cellFrame7'", FrameLayout.class);
        target.cellFrame8 = Utils.findRequiredViewAsType(source, R.id.nb, "field 'cellFrame8'", FrameLayout.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.yq, "field 'line2'", LinearLayout.class);
        target.cellFrame9 = Utils.findRequiredViewAsType(source, R.id.nc, "field 'cellFrame9'", FrameLayout.class);
        target.cellFrame10 = Utils.findRequiredViewAsType(source, R.id.n3, "field 'cellFrame10'", FrameLayout.class);
        target.cellFrame11 = Utils.findRequiredViewAsType(source, R.id.n4, "field 'cellFrame11'", FrameLayout.class);
        target.cellFrame12 = Utils.findRequiredViewAsType(source, R.id.n5, "field 'cellFrame12'", FrameLayout.class);
        target.line3 = Utils.findRequiredViewAsType(source, R.id.yr, "field 'line3'", LinearLayout.class);
        target.flop = Utils.findRequiredViewAsType(source, R.id.o0, "field 'flop'", ConstraintLayout.class);
        target.countdownBg = Utils.findRequiredViewAsType(source, R.id.jh, "field 'countdownBg'", ImageView.class);
        target.countdownIcon = Utils.findRequiredViewAsType(source, R.id.ji, "field 'countdownIcon'", ImageView.class);
        target.countdownSecond = Utils.findRequiredViewAsType(source, R.id.jj, "field 'countdownSecond'", TextView.class);
        target.mongolianLayer = Utils.findRequiredViewAsType(source, R.id.a32, "field 'mongolianLayer'", LinearLayout.class);
        target.shoujiBg = Utils.findRequiredViewAsType(source, R.id.ad8, "field 'shoujiBg'", FrameLayout.class);
        target.collectedBg = Utils.findRequiredViewAsType(source, R.id.h2, "field 'collectedBg'", ImageView.class);
        target.collectedSchedule = Utils.findRequiredViewAsType(source, R.id.h6, "field 'collectedSchedule'", ImageView.class);
        target.collected_num_f = Utils.findRequiredViewAsType(source, R.id.h4, "field 'collected_num_f'", TextView.class);
        target.collectedVg = Utils.findRequiredViewAsType(source, R.id.h7, "field 'collectedVg'", CardView.class);
        target.wave = Utils.findRequiredViewAsType(source, R.id.ax8, "field 'wave'", WaveView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.cd, "field 'bg'", ImageView.class);
        target.collectedNum = Utils.findRequiredViewAsType(source, R.id.h3, "field 'collectedNum'", TextView.class);
        target.collectedRv = Utils.findRequiredViewAsType(source, R.id.h5, "field 'collectedRv'", RecyclerView.class);
        target.room_id = Utils.findRequiredViewAsType(source, R.id.aa4, "field 'room_id'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.aa5, "field 'root'", ConstraintLayout.class);
        // Several fields, content and tbtn among them, are bound as plain View with no type check.
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.iv_share_tip = Utils.findRequiredViewAsType(source, R.id.x3, "field 'iv_share_tip'", ImageView.class);
        // Both Lottie fields must be LottieAnimationView instances in the layout, or the typed
        // lookup throws.
        target.niudan_jiqi_tishi = Utils.findRequiredViewAsType(source, R.id.a3m, "field 'niudan_jiqi_tishi'", LottieAnimationView.class);
        target.niudan_jiqi_jiantou = Utils.findRequiredViewAsType(source, R.id.a3l, "field 'niudan_jiqi_jiantou'", LottieAnimationView.class);
        target.c_head = Utils.findRequiredViewAsType(source, R.id.e3, "field 'c_head'", ImageView.class);
        target.tbtn = Utils.findRequiredView(source, R.id.afb, "field 'tbtn'");

        // A single local is reused for each clickable view, so its stored field must be captured
        // right after each lookup.
        View view;
        // This view is both a field and a click source. It is found untyped first and then cast,
        // so the same instance gets the listener and the typed field.
        view = Utils.findRequiredView(source, R.id.i_, "field 'consLijianjin' and method 'onViewClicked'");
        target.consLijianjin = Utils.castView(view, R.id.i_, "field 'consLijianjin'", ConstraintLayout.class);
        this.consLijianjinView = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
        // re-enable post runs on the main thread, so a quick double tap calls onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners pass the clicked view to the single onViewClicked, which must
                // tell them apart by the view itself.
                target.onViewClicked(v);
            }
        });

        target.tvLijianjinText = Utils.findRequiredViewAsType(source, R.id.ao9, "field 'tvLijianjinText'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ut, "field 'ivImage'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.s2, "field 'ivAvatar'", ImageView.class);
        target.tvBoxName = Utils.findRequiredViewAsType(source, R.id.air, "field 'tvBoxName'", TextView.class);

        // The remaining four click sources have no activity field; the binding keeps them only in
        // its own fields.
        view = Utils.findRequiredView(source, R.id.auh, "method 'onViewClicked'");
        this.secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.aqc, "method 'onViewClicked'");
        this.thirdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ard, "method 'onViewClicked'");
        this.fourthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ta, "method 'onViewClicked'");
        this.fifthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CapsuleRoomActivity target = this.target;
        // Clearing target before any other work makes a repeated call fail fast instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the activity's hold on the view tree; after this, any
        // access to these fields in the activity gets null.
        target.titlebar = null;
        target.change_box_full = null;
        target.boxBg = null;
        target.avatar1 = null;
        target.avatar2 = null;
        target.avatar3 = null;
        target.avatar4 = null;
        target.avatar5 = null;
        target.frontQueue = null;
        target.changeBox = null;
        target.queue = null;
        target.newetails = null;
        target.cellFrame1 = null;
        target.cellFrame2 = null;
        target.cellFrame3 = null;
        target.cellFrame4 = null;
        target.line1 = null;
        target.cellFrame5 = null;
        target.cellFrame6 = null;
        target.cellFrame7 = null;
        target.cellFrame8 = null;
        target.line2 = null;
        target.cellFrame9 = null;
        target.cellFrame10 = null;
        target.cellFrame11 = null;
        target.cellFrame12 = null;
        target.line3 = null;
        target.flop = null;
        target.countdownBg = null;
        target.countdownIcon = null;
        target.countdownSecond = null;
        target.mongolianLayer = null;
        target.shoujiBg = null;
        target.collectedBg = null;
        target.collectedSchedule = null;
        target.collected_num_f = null;
        target.collectedVg = null;
        target.wave = null;
        target.bg = null;
        target.collectedNum = null;
        target.collectedRv = null;
        target.room_id = null;
        target.root = null;
        target.content = null;
        target.iv_share_tip = null;
        target.niudan_jiqi_tishi = null;
        target.niudan_jiqi_jiantou = null;
        target.c_head = null;
        target.tbtn = null;
        target.consLijianjin = null;
        target.tvLijianjinText = null;
        target.ivImage = null;
        target.ivAvatar = null;
        target.tvBoxName = null;

        // Listeners are removed through the stored references because most of these views have no
        // activity field. Without this step they would keep calling into the activity after
        // unbind.
        this.consLijianjinView.setOnClickListener(null);
        // Dropping each reference after detaching keeps this binding object from holding on to the
        // views.
        this.consLijianjinView = null;
        this.secondClickView.setOnClickListener(null);
        this.secondClickView = null;
        this.thirdClickView.setOnClickListener(null);
        this.thirdClickView = null;
        this.fourthClickView.setOnClickListener(null);
        this.fourthClickView = null;
        this.fifthClickView.setOnClickListener(null);
        this.fifthClickView = null;
    }
}
