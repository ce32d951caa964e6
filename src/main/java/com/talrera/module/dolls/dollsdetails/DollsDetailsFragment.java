/*
 * Shows a box's details in a bottom sheet: a header with number, name, price and an optional
 * probability line, above a scrolling list of detail images. The caller builds it with newInstance
 * and passes an on-screen like label through setTvLike. onViewCreated finds the header views, then
 * initData reads the arguments, sets up the list and the like controls, and calls bindBoxDetails
 * to fill them, and last paints a background in the box's colour with rounded top corners. Liking
 * or unliking forwards the request to a host BlindBoxRoomActivity and adjusts the count shown
 * here, and lifting a finger on the root view or tapping the close area dismisses the sheet.
 */
package com.talrera.module.dolls.dollsdetails;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.leyi.manghe.R;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.talrera.module.app.App;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.wawajiLive.EnterBoxData;
import com.talrera.util.APPUtils;
import com.talrera.util.SPUtils;
import com.talrera.view.dialog.FixBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DollsDetailsFragment extends FixBottomSheetDialogFragment {

    /**
     * Bundle key under which newInstance stores the box and initData reads it back.
     */
    public static final String DOLL_ID = "box";
    @BindView(R.id.qy)
    View dialog_root;
    @BindView(R.id.wp)
    View head;
    @BindView(R.id.ani)
    RecyclerView rvDollDetail;
    @BindView(R.id.alf)
    RelativeLayout rl_loading;
    @BindView(R.id.bfd)
    TextView tv_tip;
    @BindView(R.id.b71)
    TextView tv_like;
    @BindView(R.id.a87)
    LikeButton like_button;

    @BindView(R.id.ami)
    View root;

    /**
     * Built in initData over detailPics, which starts empty and gets its image URLs through
     * addData in bindBoxDetails.
     */
    private BoxDetailsAdapter detailAdapter;
    /**
     * Read from the arguments in initData; onViewCreated reads bgColor only after that call, so
     * the order there matters.
     */
    private EnterBoxData.Box box;
    private List<String> detailPics;

    /**
     * Inflated by findHeaderViews rather than bound by ButterKnife, so this and the header fields
     * below stay null until that method runs.
     */
    private View headerView;

    RelativeLayout rlClose;

    TextView tvBoxNumber;
    TextView tvBoxName;
    TextView tvSubtitle;
    TextView tvPrice;
    TextView tvProbability;

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;

    public DollsDetailsFragment() {
        bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        };
    }

    /**
     * Stores everything in the arguments Bundle so it survives fragment re-creation; initData
     * reads back the box and probabilityText, and isCapsule is stored but not read in this class.
     */
    public static DollsDetailsFragment newInstance(EnterBoxData.Box data, boolean isCapsule, String probabilityText) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DOLL_ID, data);
        bundle.putBoolean("isCapsule", isCapsule);
        bundle.putString("probabilityText", probabilityText);
        DollsDetailsFragment fragment = new DollsDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields here, before onViewCreated and initData
        // touch them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.jx, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private float downX;
    private float downY;
    private float moveX;
    private float moveY;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first: initData attaches the header and close listener, and bindBoxDetails
        // writes into the header TextViews it finds.
        findHeaderViews();
        initData();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Eight values give x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the two top corners are rounded, by 20dp each.
        drawable.setCornerRadii(new float[]{App.dip2px(20f), App.dip2px(20f), App.dip2px(20f), App.dip2px(20f), 0f, 0f, 0f, 0f});
        // The fallback is written back into box, so later reads of bgColor see it too.
        if (TextUtils.isEmpty(box.bgColor)) {
            box.bgColor = "#C38FF1";
        }
        drawable.setColor(Color.parseColor(box.bgColor));
        dialog_root.setBackground(drawable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setProbabilityText(String text) {
        // A null or empty text hides the row completely instead of showing a blank line.
        if (!TextUtils.isEmpty(text)) {
            tvProbability.setVisibility(View.VISIBLE);
            tvProbability.setText(text);
        } else {
            tvProbability.setVisibility(View.GONE);
        }
    }

    /**
     * 数据回显
     */
    private void bindBoxDetails() {
        // The loading overlay is hidden first, even when box is null and nothing else gets filled
        // in.
        rl_loading.setVisibility(View.GONE);
        if (box != null) {
            String picUrl = box.detailPic;

            // 盒蛋编号
            if (!TextUtils.isEmpty(box.box_number)) {
                // An empty number leaves the header's layout text as it is; the name and price
                // below follow the same rule.
                if (tvBoxNumber != null) {
                    tvBoxNumber.setText(box.box_number);
                }
            }
            // 盒蛋名称
            if (!TextUtils.isEmpty(box.name)) {
                if (tvBoxName != null) {
                    tvBoxName.setText(box.name);
                }
            }

            // 盒蛋价格
            if (!TextUtils.isEmpty(box.price) && tvPrice != null && isAdded()) {
                // Formats to two decimals, so a price of "12.5" shows as "¥12.50"; isAdded limits
                // this to a fragment still attached to its activity.
                tvPrice.setText("¥" + String.format("%.2f", Double.parseDouble(box.price)));
            }

            // 详情介绍图
            if (!TextUtils.isEmpty(picUrl)) {
                // A value of "a.jpg,b.jpg" becomes two list items, and a cached rules image, if
                // present, is added as a third at the end.
                String[] detail = picUrl.split(",");
                List<String> pics = new ArrayList<>();
                pics.addAll(Arrays.asList(detail));
                // The rules image is appended only when the box has detail pictures of its own.
                String rulesUrl = (String) SPUtils.get(App.mContext, "boxDetailsRule_cache", "");
                if (!TextUtils.isEmpty(rulesUrl)) {
                    pics.add(rulesUrl);
                }
                detailAdapter.addData(pics);

                rvDollDetail.invalidate();
                rvDollDetail.requestLayout();
            }
        }
    }

    private void findHeaderViews() {
        headerView = View.inflate(getActivity(), R.layout.qb, null);
        rlClose = headerView.findViewById(R.id.akp);

        tvBoxNumber = headerView.findViewById(R.id.a7i);
        tvBoxName = headerView.findViewById(R.id.bki);
        tvSubtitle = headerView.findViewById(R.id.b_5);
        tvPrice = headerView.findViewById(R.id.b9x);
        tvProbability = headerView.findViewById(R.id.ba2);
    }

    private void initData() {
        // Returning true claims every event, so the listener receives the whole gesture, and any
        // ACTION_UP dismisses the sheet whatever the distance moved.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //用户按下
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    //手指移动
                    case MotionEvent.ACTION_MOVE:
                        moveX = event.getX();
                        moveY = event.getY();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    //用户抬起，关闭弹窗
                    case MotionEvent.ACTION_UP:
                        dismiss();
                        break;
                }
                return true;
            }
        });

        // Assumes the fragment was created through newInstance; without arguments this dereference
        // fails.
        Bundle arguments = getArguments();
        box = (EnterBoxData.Box) arguments.getSerializable(DOLL_ID);
        String probabilityText = arguments.getString("probabilityText");
        detailPics = new ArrayList<>();

        rvDollDetail.setLayoutManager(new LinearLayoutManager(getActivity()));

        detailAdapter = new BoxDetailsAdapter(R.layout.lf, detailPics, getActivity());
        rvDollDetail.setAdapter(detailAdapter);
        detailAdapter.setPreLoadNumber(2);
        // Puts the number, name and price header in front of the detail images.
        detailAdapter.setHeaderView(headerView);


        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        bindBoxDetails();

        // The tip appears only for preSale == 1 with a description, for example "ships later" is
        // shown as "(ships later)".
        if (box.preSale == 1 && !TextUtils.isEmpty(box.preSaleDesc)) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(String.format("(%s)", box.preSaleDesc));
        } else {
            tv_tip.setVisibility(View.GONE);
        }

        // tvLikeSource must be set by setTvLike before the view is created; if it is null the
        // exception is caught here, the like text and state are not copied and no like listener is
        // attached.
        try {
            tv_like.setText(tvLikeSource.getText());
            like_button.setLiked(tvLikeSource.isSelected());
            like_button.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // 点赞
                    if (getActivity() instanceof BlindBoxRoomActivity) {
                        ((BlindBoxRoomActivity) getActivity()).requestLike(box.seriesId, 1);
                        // The count changes only when the label is numeric, so "5" becomes "6",
                        // and the request is sent only when the host is a BlindBoxRoomActivity.
                        String likenums = (String) tv_like.getText();
                        if (APPUtils.isNumeric(likenums)) {
                            int likes = Integer.parseInt(likenums);
                            likes = likes + 1;
                            tv_like.setText(String.valueOf(likes));
                        }
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    //取消点赞
                    if (getActivity() instanceof BlindBoxRoomActivity) {
                        ((BlindBoxRoomActivity) getActivity()).requestLike(box.seriesId, 0);
                        String likenums = (String) tv_like.getText();
                        if (APPUtils.isNumeric(likenums)) {
                            int likes = Integer.parseInt(likenums);
                            likes = likes - 1;
                            // Unliking at "0" would give -1, which is clamped back to 0.
                            if (likes < 0) {
                                likes = 0; //点赞数不小于0
                            }
                            tv_like.setText(String.valueOf(likes));
                        }
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        setProbabilityText(probabilityText);
    }

    /**
     * Label from the calling screen whose text and selected state seed tv_like and like_button in
     * initData.
     */
    private TextView tvLikeSource;

    public void setTvLike(TextView textView) {
        tvLikeSource = textView;
    }

}
