/*
 * Shows the rewards earned by a sign-in as a dialog. newInstance packs the reward list and the day
 * count into the arguments. onCreate reads them back into the rewards and day fields, and
 * onViewCreated fills the title and up to two reward rows from them. Tapping the R.id.ew view or
 * the cons_root area dismisses the dialog, while taps on base are absorbed.
 */
package com.talrera.module.checkIn;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.bean.CheckInEntity;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;

import java.util.ArrayList;
import java.util.List;

public class SignAwardDialog extends CompatDialog {

    @BindView(R.id.v0)
    LinearLayout frame1;

    @BindView(R.id.v1)
    LinearLayout frame2;

    @BindView(R.id.a2u)
    ImageView ivIcon1;

    @BindView(R.id.a2v)
    ImageView ivIcon2;

    @BindView(R.id.b1o)
    TextView tvCoupon1;

    @BindView(R.id.b1p)
    TextView tvCoupon2;

    @BindView(R.id.bde)
    TextView tvSignDay;

    @BindView(R.id.ayb)
    TextView tvAward1;

    @BindView(R.id.ayc)
    TextView tvAward2;

    @BindView(R.id.b12)
    TextView tv_condition1;

    @BindView(R.id.b13)
    TextView tv_condition2;

    @BindView(R.id.nt)
    View cons_root;

    @BindView(R.id.e9)
    View base;

    /**
     * Read from the arguments in onCreate; only the first two entries are ever shown.
     */
    private List<CheckInEntity.Reward> rewards;
    /**
     * Sign-in day count, which fills the R.string.db text.
     */
    private int day;


    /**
     * A copy of rewards and the day go into the arguments Bundle, so a re-created dialog shows
     * them again.
     */
    public static SignAwardDialog newInstance(List<CheckInEntity.Reward> rewards, int day) {
        Bundle args = new Bundle();
        args.putSerializable("rewards", new ArrayList<>(rewards));
        args.putInt("day", day);
        SignAwardDialog fragment = new SignAwardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.fw);
        // getArguments() is null unless the dialog was built through newInstance, so creating the
        // dialog any other way makes this line throw.
        rewards = (List<CheckInEntity.Reward>) getArguments().getSerializable("rewards");
        day = getArguments().getInt("day");
    }

    @OnClick(R.id.ew)
    public void onViewClicked() {
        // Dismisses even after the host has saved its state, where a plain dismiss would throw
        // IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Indexed by reward type minus one, so type 1 maps to index 0 and type 8 to index 7.
        int[] icon = {
                R.drawable.aql,    //金豆
                R.drawable.aqi,    //包邮券
                R.drawable.aqj,    //抽盒券
                R.drawable.aqo,    //直购券
                R.drawable.aql,    //蛋券
                R.drawable.aqm,    //提示卡
                R.drawable.aqn,    //透视卡
                R.drawable.aqk  //抽奖卡

        };

        // Runs parallel to icon, so the same index picks a reward's picture and its label.
        String[] awardName = {
                "金豆",        //1
                "包邮券",    //2
                "抽盒券",    //3
                "直购券",    //4
                "蛋券",        //5
                "提示卡",    //6
                "透视卡",    //7
                "抽奖卡"        //8
        };

        // Both rows go through hideView first and reach showView only once a reward fills them.
        hideView(frame1, frame2);
        String dayString = getString(R.string.db, String.valueOf(day));
        // The string resource is parsed as HTML, so any markup in it styles the day text.
        tvSignDay.setText(Html.fromHtml(dayString));

        if (!APPUtils.isListEmpty(rewards)) {
            CheckInEntity.Reward reward = rewards.get(0);
            // Turns the 1-based type into an array index and clamps it. Type 3 gives 2 (抽盒券) and
            // type 0 or below gives 0. Type 9 or above gives 8, which the next check resets to 0,
            // so unknown types show as 金豆.
            int type = Math.max(0, reward.getType() - 1);
            if (type >= 8) {
                type = 0;
            }
            ivIcon1.setImageResource(icon[type]);
            tvCoupon1.setText(awardName[type]);
            tvAward1.setText("+" + reward.getCount());
            // Only types 3 and 4 carry a spending condition. For them the line shows extra after
            // ¥, plus the APPUtils.splitPointString form of condition; every other type hides the
            // line.
            if (3 == reward.getType() || 4 == reward.getType()) {
                tv_condition1.setVisibility(View.VISIBLE);
                String extra = String.format("¥%s 满%s可用", reward.getExtra(), APPUtils.splitPointString(reward.getCondition()));
                tv_condition1.setText(extra);
            } else {
                tv_condition1.setVisibility(View.GONE);
            }
            showView(frame1);

            // A second reward fills the second row the same way; entries past index 1 are not
            // shown.
            if (rewards.size() >1){
                CheckInEntity.Reward reward2 = rewards.get(1);
                int type2 = Math.max(0, reward2.getType() - 1);
                if (type2 >= 8) {
                    type2 = 0;
                }
                ivIcon2.setImageResource(icon[type2]);
                tvCoupon2.setText(awardName[type2]);
                tvAward2.setText("+" + reward2.getCount());
                if (3 == reward2.getType() || 4 == reward2.getType()) {
                    tv_condition2.setVisibility(View.VISIBLE);
                    String extra = String.format("¥%s 满%s可用", reward2.getExtra(), APPUtils.splitPointString(reward2.getCondition()));
                    tv_condition2.setText(extra);
                } else {
                    tv_condition2.setVisibility(View.GONE);
                }
                showView(frame2);
            }
        }

        // Tapping the root area closes the dialog, just as the R.id.ew view does.
        cons_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // An empty listener still makes base clickable, so taps on it are consumed there; if base
        // lies inside cons_root, those taps therefore do not close the dialog.
        base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fx;
    }
}
