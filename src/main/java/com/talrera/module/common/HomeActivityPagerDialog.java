/*
 * Shows a swipeable pager of activity banners in an untitled dialog, with a row of dots marking
 * the current page when there is more than one banner. The ActInfo list passes through fragment
 * arguments from newInstance to onViewCreated. There it builds the Adapter, the scaling
 * Transformer and the dots, then attaches HeadViewPagerListener to keep the dots in step with the
 * selected page. Each page loads its banner image and, when tapped, records the click and opens
 * the item's URL. The close button dismisses the dialog directly.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lancewu.graceviewpager.GracePageTransformer;
import com.lancewu.graceviewpager.GracePagerAdapter;
import com.lancewu.graceviewpager.GraceViewPager;
import com.leyi.manghe.R;
import com.talrera.bean.ActInfo;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页活动
 */
public class HomeActivityPagerDialog extends ExposedDialogFragment {

    @BindView(R.id.a1o)
    ImageView ivClose;

    private IDialogClickListener listener;
    Unbinder unbinder;
    /**
     * Replaced in onViewCreated by the list from the arguments; the adapter, initGuideDots and the
     * page listener all work from that one list.
     */
    private List<ActInfo> actList = new ArrayList<>();
    @BindView(R.id.bjj)
    GraceViewPager mViewPager;

    @BindView(R.id.a_g)
    LinearLayout llGuideGroup;

    private Adapter adapter;
    @BindView(R.id.a9k)
    LinearLayout ll_bottom;

    /**
     * 初始化引导图标
     */
    private void initGuideDots() {
        // Builds one dot per item, all sharing one LayoutParams with a 10 px right margin. The
        // first dot gets hg, the drawable that onPageSelected uses for the current page, because
        // the pager opens on page 0. removeAllViews keeps a repeat call from doubling the row; an
        // empty list leaves the row untouched.
        if (actList == null) return;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 10;
        if (actList.size() > 0) {
            llGuideGroup.removeAllViews();
            for (int i = 0; i < actList.size(); i++) {
                ImageView mImageView = new ImageView(llGuideGroup.getContext());
                mImageView.setLayoutParams(layoutParams);
                if (i == 0) {
                    mImageView.setBackgroundResource(R.drawable.hg);
                } else {
                    mImageView.setBackgroundResource(R.drawable.hh);
                }
                llGuideGroup.addView(mImageView);
            }
        }
    }


    /**
     * The list is stored as a Serializable argument, so its items must be serializable for the
     * arguments to be saved. It must not be null, since onViewCreated calls size() on it.
     */
    public static HomeActivityPagerDialog newInstance(ArrayList<ActInfo> list) {
        Bundle args = new Bundle();
        args.putSerializable("showList", list);
        HomeActivityPagerDialog fragment = new HomeActivityPagerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.g4);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.gs, container, false);
        unbinder = ButterKnife.bind(this, root);

        // Must come after ButterKnife.bind, because mViewPager is null until binding fills it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewPager.getLayoutParams();
        layoutParams.topMargin = App.dip2px(-35f);
        mViewPager.setLayoutParams(layoutParams);
        return root;
    }

    @OnClick({R.id.a1o})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a1o:
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unchecked cast of the list stored by newInstance; every step below relies on it being
        // non-null.
        actList = (List<ActInfo>) getArguments().getSerializable("showList");


        adapter = new Adapter(actList);
        mViewPager.setGraceAdapter(adapter);
        mViewPager.setGracePageTransformer(false, new Transformer(adapter));
        initPlaceholder();
        // Dots show only for two or more items, which matches onPageSelected ignoring shorter
        // lists.
        if (actList.size() > 1) {
            llGuideGroup.setVisibility(View.VISIBLE);
        } else {
            llGuideGroup.setVisibility(View.GONE);
        }

        HeadViewPagerListener headViewPagerListener = new HeadViewPagerListener(llGuideGroup);
        // The dots are created before the page listener is added, because onPageSelected looks up
        // dot views by page position.
        initGuideDots();
        mViewPager.addOnPageChangeListener(headViewPagerListener);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewPager.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.bottomMargin = APPUtils.getHeight(getContext(), 5.5f);
            mViewPager.setLayoutParams(layoutParams);
        }
    }

    private void initPlaceholder() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after use makes a repeated onDestroyView skip unbind, which throws on a
        // second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setOnClickListener(IDialogClickListener listener) {
        this.listener = listener;
    }

    private class Adapter extends GracePagerAdapter<ActInfo> {

        Adapter(@NonNull List<ActInfo> list) {
            super(list);
        }

        /**
         * Defers the image load until the page view is attached and skips items with an empty
         * image URL; a tap on the image goes to handleAdClick with this page's item.
         */
        @Override
        protected void b(@NonNull View view, ActInfo info, int position, boolean hasFocus) {
            ImageView ivContent = view.findViewById(R.id.a1s);
            ivContent.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(info.getImage()) && ivContent != null) {
                        ImageUtil.loadOverShapeImg(ivContent, info.getImage());
                    }
                }
            });

            ivContent.setOnClickListener(clicked -> handleAdClick(info, clicked));
        }

        /**
         * The click report, which reads the user id from App.myAccount, is skipped in guest mode.
         * The URL is opened either way, and a Umeng "box_activity" event is sent when
         * ENABLE_DATA_DOT is set.
         */
        private void handleAdClick(ActInfo info, View view) {
            ActInfo data = info;
            String url = data.getUrl();
            if (!GuestHelper.isGuestMode()) {
                APPUtils.advertisingClick(3, data.getId(), App.myAccount.data.user_id);
            }
            APPUtils.dealUrl(getActivity(), url);
            if (AppConfig.ENABLE_DATA_DOT) {
                MobclickAgent.onEvent(getContext(), "box_activity");
            }
        }

        @NonNull
        @Override
        protected View c(@NonNull ViewGroup parent, ActInfo item, int position) {
            // attachToRoot is false, so the page comes back unattached for the pager to add
            // itself.
            return getLayoutInflater().inflate(R.layout.ml, parent, false);
        }
    }

    private class Transformer extends GracePageTransformer {

        Transformer(@NonNull GracePagerAdapter adapter) {
            super(adapter);
        }

        @Override
        public void transformPageWithCorrectPosition(@NonNull View page, float position) {
            // Pages more than one position away stay at 90% size. Within range the scale grows
            // linearly toward the centre: position 0 gives about 1.0, 0.5 gives 0.95 and ±1 gives
            // 0.9, so neighbours show slightly smaller than the current page.
            if (!(position >= -1 && position <= 1)) {
                page.setScaleX(0.9f);
                page.setScaleY(0.9f);
            } else {
                float scale = (1 - Math.abs(position)) * 0.100000024f + 0.9f;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }

    private class HeadViewPagerListener implements ViewPager.OnPageChangeListener {

        LinearLayout guideGroup;

        public HeadViewPagerListener(LinearLayout guideGroup) {
            this.guideGroup = guideGroup;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Lists under two items have no visible dots to update. Otherwise the loop expects a
            // child dot for every item index, which initGuideDots provides.
            if (actList == null || actList.size() < 2) return;

            for (int i = 0; i < actList.size(); i++) {
                if (i == position) {
                    guideGroup.getChildAt(i).setBackgroundResource(R.drawable.hg);
                } else {
                    guideGroup.getChildAt(i).setBackgroundResource(R.drawable.hh);
                }
            }
        }
    }

}
