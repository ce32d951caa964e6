/*
 * Shows a temporary banner that announces what another user obtained: it slides in, waits, slides
 * out and then removes itself. newInstance packs the Open record, a click flag and a series type
 * into the arguments. onCreateView picks the layout, and onViewCreated binds the text, images and
 * click target, then runs the animation. In onDestroy the fragment pops the head of the shared
 * BaseActivity.bayWindowList queue and posts the next queued OpenResult on EventBus, so queued
 * banners are shown one after another.
 */
package com.talrera.module.main;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.leyi.manghe.R;
import com.talrera.bean.live.OpenResult;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatFragment;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.game.TurntableActivity;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;

import de.greenrobot.event.EventBus;

public class DollGoalNoticeFragment extends CompatFragment {
    /**
     * Filled from the arguments in onViewCreated before getShowText runs, so getShowText only sees
     * it after that point.
     */
    String seriesType;
    /**
     * Runs the delayed slide-out; onDestroy clears it so the queued step cannot fire after the
     * fragment is gone.
     */
    private Handler handler = new Handler();

    /**
     * Open is put in the Bundle with putSerializable, so the type must be Serializable; click
     * decides whether order types 0 and 2 open a detail page.
     */
    public static DollGoalNoticeFragment newInstance(OpenResult.Open open, boolean click, String seriesType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("open", open);
        bundle.putBoolean("click", click);
        bundle.putString("seriesType", seriesType);
        DollGoalNoticeFragment fragment = new DollGoalNoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Picks an action phrase by orderType and may adjust it by special and seriesType. It then
     * prepends the shortened nick and appends boxName. The result is written into tv and also
     * returned.
     */
    public String getShowText(OpenResult.Open open, TextView tv) {
        String stringCmd;
        switch (open.orderType) {
            case 0:
                stringCmd = "拆到了一只";
                break;
            case 1:
                stringCmd = "扭到了一个";
                break;
            case 2:
                stringCmd = "购买了一个";
                break;
            case 3:
                stringCmd = "抽中了";
                break;
            case 5:
                if (TextUtils.equals(open.special, "1")) {
                    stringCmd = "转到了隐藏";
                } else {
                    stringCmd = "转到了";
                }
                break;
            default:
                stringCmd = "获得了一个";
        }
        // Only one adjustment applies, in this order: special "1" leaves the phrase unchanged,
        // seriesType "3" appends the tag, and the orderType 4 case is only reached when neither
        // holds.
        if (TextUtils.equals(open.special, "1")) {
            stringCmd = "" + stringCmd;
        } else if (TextUtils.equals(seriesType, "3")) {  // 热款增加标志
            stringCmd += "[热款]";
        }else if (open.orderType ==4&&open.wallsType==1){
            // This replaces the whole phrase, and boxid is formatted with %s.
            stringCmd=String.format("在拼箱拆拆乐购买了%s号盒子",open.boxid);
        }
        // Replaces a null nick with an empty string so shortenNick can call length() on it.
        if (open.nick == null){
            open.nick = "";
        }
        stringCmd = shortenNick(open.nick) + stringCmd + open.boxName;
        SpannableString spannableString = new SpannableString(stringCmd);
        tv.setText(spannableString);
        stringCmd = spannableString.toString();

        return stringCmd;
    }
    /**
     * Nicks longer than five characters are cut to five plus an ellipsis, so "abcdefg" becomes
     * "abcde..." while "abc" stays as it is.
     */
    private String shortenNick(String nick) {
        return nick.length() > 5 ? nick.substring(0, Math.min(5, nick.length())) + "..." : nick;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        OpenResult.Open open = (OpenResult.Open) getArguments().getSerializable("open");
        // Records with special "1" get their own layout; every other record uses the shared one.
        if (TextUtils.equals(open.special, "1")) {
            return View.inflate(getActivity(), R.layout.jp, null);
        }
        return View.inflate(getActivity(), R.layout.jo, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the queue head, then posts the new head, if there is one, with isFragmentSend
        // set so the receiver can tell a queued hand-off from a fresh event.
        if (!BaseActivity.bayWindowList.isEmpty()) {
            BaseActivity.bayWindowList.remove(0);
            if (!BaseActivity.bayWindowList.isEmpty()) {
                OpenResult openResult = BaseActivity.bayWindowList.get(0);
                openResult.isFragmentSend = true;
                EventBus.getDefault().post(openResult);
            }
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        ImageView pr = root.findViewById(R.id.pr);
        ImageView py = root.findViewById(R.id.a6s);
        ImageView py1 = root.findViewById(R.id.py);
        TextView b_b = root.findViewById(R.id.b_b);
        View root_content = root.findViewById(R.id.alk);
        OpenResult.Open open = (OpenResult.Open) getArguments().getSerializable("open");
        // The click flag only gates order types 0 and 2; the listeners for types 3, 4 and 5
        // navigate whatever its value.
        final boolean clickable = getArguments().getBoolean("click");
        // Must be read here, before getShowText is called further down, because the hot tag
        // depends on it.
        seriesType = getArguments().getString("seriesType");
        // Order type 1 gets a listener that does nothing, and any type outside 0–5 keeps the
        // view's default click behaviour.
        switch (open.orderType) {
            case 0:
                if ("1".equals(open.special)) {
                    py.setImageResource(R.drawable.ask);
                } else {
                    py.setImageResource(R.drawable.asj);
                }
                root_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickable) {
                            BlindBoxRoomActivity.start(getContext(), String.valueOf(open.boxid),String.valueOf(0));
                        }
                    }
                });
                break;
            case 1:
                py.setImageResource(R.drawable.apa);
                root_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
            case 2:
                if ("1".equals(open.special)) {
                    py.setImageResource(R.drawable.ar7);
                } else {
                    py.setImageResource(R.drawable.ar6);
                }
                root_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickable) {
                            MallDetailsActivity.start(getContext(), open.boxName, String.valueOf(open.boxid));
                        }
                    }
                });
                break;
            case 3:
                root_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TurntableActivity.start(getContext(), open.actId);
                    }
                });
                break;
            case 4:
                root_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        APPUtils.dealUrl(getContext(),"app://buildWallsPage?actId="+open.actId);
                    }
                });
                break;
            case 5:
                root_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty actId is logged rather than turned into a link with no id.
                        if (!TextUtils.isEmpty(open.actId)){
                            APPUtils.dealUrl(getContext(),"app://InfoNewTurntable?actId="+open.actId);
                        }else {
                            LogUtil.i("全局飘窗：转盘跳转actId不存在",true);
                        }
                    }
                });
                break;
        }
        py.setVisibility(View.VISIBLE);
        // Non-special banners hide py1, load the avatar and use the plain background.
        if (!"1".equals(open.special)) {
            py1.setVisibility(View.GONE);
            ImageUtil.loadImg(pr, open.avatar);
            root_content.setBackgroundResource(R.drawable.lt);
        }
        getShowText(open, b_b);
        if ("1".equals(open.special)) {
            ImageUtil.loadImg(pr, open.avatar);
            // The gradient spans text size times character count, so 40px text with 20 characters
            // runs from 0 to 800px, starting pink and clamped to yellow past that width.
            LinearGradient linearGradient = new LinearGradient(0f, 0f, b_b.getPaint().getTextSize() * b_b.getText().length(), 0f, Color.parseColor("#E46ADF"),
                    Color.parseColor("#FFD961"), Shader.TileMode.CLAMP);
            b_b.getPaint().setShader(linearGradient);
            b_b.invalidate();
        }
        // Timeline: slide to translationX 0 over 3000 ms, hold 3000 ms through the handler, slide
        // to −1.6 × screen width over 3000 ms, then remove the fragment.
        root.animate().translationX(0).setDuration(3000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                handler.postDelayed(() -> {
                    ViewPropertyAnimator animate = root.animate();
                    animate.translationX((float) (-1.6 * App.screen_width)).setDuration(3000).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The activity may already be gone when the slide-out ends;
                            // commitAllowingStateLoss also lets the removal go through after state
                            // has been saved.
                            if (null != getActivity()) {
                                getActivity().getSupportFragmentManager().beginTransaction().remove(DollGoalNoticeFragment.this).commitAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
                }, 3000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();

    }

    /**
     * Each guard returns quietly, so show does nothing without an activity, a window or a content
     * view. Otherwise the fragment is layered over the activity's root content view.
     */
    public void show(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        if (activity.getWindow() == null) {
            return;
        }
        if (activity.findViewById(android.R.id.content) == null) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, this).commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
