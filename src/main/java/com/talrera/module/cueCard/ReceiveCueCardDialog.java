/*
 * Shows a two-page dialog that walks the user through saving a share card and then a QR image to
 * the photo album. initViews builds both pages into a pager and adds one indicator dot per page. A
 * page-change listener keeps the step number, step text, dots and the two save buttons in step
 * with the visible page, so only the current page's button is shown and enabled. The card button
 * either captures the first page as a PNG (LotteryDetail) or fetches an access token for
 * ShareMiniProgramUtitls and moves to the second page, while the QR button captures part of the
 * second page. Both buttons need READ_MEDIA_IMAGES first. entity, from and position must be set
 * through newInstance before the view is created.
 */
package com.talrera.module.cueCard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.leyi.manghe.R;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.ReceiveCueDialogEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.box.OpenBoxActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.cueCard.ReceiveCueCardFragment_1.From;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.NetCallback;
import com.talrera.util.DialogUtils;
import com.talrera.util.FileUtil;
import com.talrera.util.LogUtil;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.view.NoScrollViewPager;
import com.talrera.view.dialog.EasyDialog;

import java.util.ArrayList;
import java.util.List;

public class ReceiveCueCardDialog extends ExposedDialogFragment {

    /**
     * Swiping is switched with setScrollable; LotteryDetail mode turns it off after jumping to the
     * requested page.
     */
    private NoScrollViewPager viewPager;
    /**
     * Supplies the step texts, QR url, WeChat name and series fields; a null value makes
     * onCreateView dismiss the dialog.
     */
    private ReceiveCueDialogEntity entity;
    /**
     * Chooses the title text, the card-save path, the QR scene type and whether the pager is
     * pinned.
     */
    private From from;
    private LinearLayout indicatorLayout;

    private TextView saveCardButton;
    private TextView saveQrButton;
    /**
     * Holds the card page at index 0 and the QR page at index 1; the save handlers index it
     * directly, so the order must not change.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void initViews(View view) {
        viewPager = view.findViewById(R.id.bk1);
        viewPager.setScrollable(true);
        TextView titleStep = view.findViewById(R.id.bfd);
        TextView title = view.findViewById(R.id.bfi);
        saveCardButton = view.findViewById(R.id.a1d);
        saveQrButton = view.findViewById(R.id.a1e);
        TextView step1 = view.findViewById(R.id.b90);
        // Only the first page gets the From value; the second page gets just the QR url and WeChat
        // name.
        fragments.add(ReceiveCueCardFragment_1.newInstance(entity, from));
        fragments.add(ReceiveCueCardFragment_2.newInstance(entity.getQrCodeUrl(), entity.getWxName()));

        int size = fragments.size();
        indicatorLayout = view.findViewById(R.id.a_o);
        // 预先添加指示器
        for (int i = 0; i < size; i++) {
            // Every dot starts unselected, and all but the last get 5dp right padding, so with two
            // pages only the first dot is padded and no gap trails the row.
            ImageView shape = new ImageView(getContext());
            shape.setImageResource(R.drawable.hh);
            if (i != size - 1) {
                shape.setPadding(0, 0, App.dip2px(5), 0);
            }
            indicatorLayout.addView(shape);
        }

        // Any value other than OpenBox, including LotteryDetail, gets the lucky-value title.
        if (from == From.OpenBox) {
            title.setText("分享领提示卡");
        } else {
            title.setText("分享加幸运值");
        }
        titleStep.setText(entity.getStep1());
        // The page listener is attached only further down, so the state for page 0 is set here by
        // hand to match what onPageSelected(0) would set.
        saveCardButton.setVisibility(View.VISIBLE);
        saveQrButton.setVisibility(View.GONE);
        saveCardButton.setEnabled(true);
        saveQrButton.setEnabled(false);
        // 设置指示器选中状态
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
            if (i == 0) {
                imageView.setImageResource(R.drawable.hg);
            } else {
                imageView.setImageResource(R.drawable.hh);
            }
        }

        // Returns the prebuilt instances from the list instead of creating pages on demand, and
        // uses the child manager so the pages belong to this dialog.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        // RotationPageTransformer only scales pages; see its scale rule below.
        viewPager.setPageTransformer(true, new RotationPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // 根据当前页码更新步骤文本和按钮状态
                if (i == 0) {
                    step1.setText(String.valueOf(1));
                    titleStep.setText(entity.getStep1());
                    saveCardButton.setVisibility(View.VISIBLE);
                    saveQrButton.setVisibility(View.GONE);
                    saveCardButton.setEnabled(true);
                    saveQrButton.setEnabled(false);
                } else {
                    step1.setText(String.valueOf(2));
                    titleStep.setText(entity.getStep2());
                    saveCardButton.setVisibility(View.GONE);
                    saveQrButton.setVisibility(View.VISIBLE);
                    saveCardButton.setEnabled(false);
                    saveQrButton.setEnabled(true);
                }
                // 设置指示器选中状态
                for (int j = 0; j < indicatorLayout.getChildCount(); j++) {
                    ImageView imageView = (ImageView) indicatorLayout.getChildAt(j);
                    if (j == i) {
                        imageView.setImageResource(R.drawable.hg);
                    } else {
                        imageView.setImageResource(R.drawable.hh);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Because the listener is already attached, jumping to position 1 fires onPageSelected and
        // switches to the QR step; position stays 0 when the two-argument newInstance was used.
        if (from == From.LotteryDetail) {
            viewPager.setCurrentItem(position);
            viewPager.setScrollable(false);
            indicatorLayout.setVisibility(View.GONE);
        }
        saveCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the permission already granted the explanation dialog is skipped; otherwise
                // the dialog's click listener leads into the same request path.
                if (XXPermissions.isGranted(App.mContext, "android.permission.READ_MEDIA_IMAGES")) {
                    onPermissionResult();
                } else {
                    MessageDialog.newIns(1)
                            .setTitle("提示")
                            .setMsg("保存图片到相册需要权限，是否申请权限")
                            .setButton("否", "是")
                            .setOnClickListener(this::onPermissionResult)
                            .showAllowingLoss(getChildFragmentManager(), "");

                }
            }

            // Adapts the View-taking click signature so it can be passed as a method reference.
            private void onPermissionResult(View view) {

                onPermissionResult();
            }

            // The actual work runs only inside onGranted, after XXPermissions reports the
            // permission.
            private void onPermissionResult() {
                XXPermissions.with(getContext()).permission("android.permission.READ_MEDIA_IMAGES").request(
                        new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Draws the first page's root view at its current size into an
                                // ARGB_8888 bitmap. Bitmap.createBitmap throws for a zero width or
                                // height, so the page must already be laid out.
                                if (from == From.LotteryDetail) {
                                    View contentView = fragments.get(0).getView();
                                    LogUtil.d("with:" + contentView.getWidth() + " height:" + contentView.getHeight());
                                    Bitmap bitmap = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(bitmap);
                                    contentView.draw(canvas);
                                    // Saving reports back through onSaved, which recycles the
                                    // bitmap whether or not the save worked.
                                    FileUtil.saveBitmap(getActivity(), bitmap, Bitmap.CompressFormat.PNG, url -> onSaved(bitmap, url));
                                } else {
                                    // Outside LotteryDetail no image is saved here; an access
                                    // token is requested for the series and handed to
                                    // ShareMiniProgramUtitls.
                                    App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, entity.getSeriesId(), "0").enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                                        @Override
                                        public void onResult(BaseEntity<AppletSharingEntity> accountEntity, int errorCode) {
                                            // The loading progress belongs to OpenBoxActivity, so
                                            // it is dismissed only when that is the host.
                                            if (getActivity() instanceof OpenBoxActivity) {
                                                ((OpenBoxActivity) getActivity()).dismissLoadingProgress();
                                            }
                                            // A null response is dropped silently, and only code
                                            // 200 with data goes on to the mini program request.
                                            if (accountEntity != null) {
                                                if (accountEntity.getCode() == 200 && accountEntity.data != null) {
                                                    // Example: OpenBox with series 12 and user 34 gives
                                                    // type 3 and the scene "appShare&12&34&3", with the
                                                    // surrounding quote characters kept in the string.
                                                    int qrcodeType = ReceiveCueCardDialog.this.from == From.OpenBox ? 3 : 2;
                                                    String sceneStr = "\"appShare&" + entity.getSeriesId() + "&" + App.myAccount.data.user_id + "&" + qrcodeType + "\"";
                                                    // The host activity is cast to BaseActivity, so this
                                                    // path requires that host type.
                                                    ShareMiniProgramUtitls.requestMiniCode((BaseActivity) getActivity(), accountEntity.data.getAccess_token(), entity.getName(),
                                                            entity.getSeriesId(), entity.getSeriesPic(), true, entity.getPrice(), false, sceneStr,
                                                            "\"pages/buyBlindBox/main\"");
                                                } else {
                                                    ToastUtil.showToast(getContext(), accountEntity.getMsg());
                                                }
                                            }
                                        }
                                    }));
                                    // Runs right after enqueueing, without waiting for the
                                    // response; the page change fires onPageSelected, which swaps
                                    // the visible button.
                                    viewPager.setCurrentItem(1);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Only a permanent denial shows the settings prompt. Choice 1
                                // opens the app's permission screen, and either choice closes the
                                // dialog; a plain denial does nothing.
                                if (never) {
                                    DialogUtils.showTwoBtnSimpleDialog(getContext(), String.format("无法启动保存"), String.format("请到设置中为%s开放存储权限(打开)", getString(R.string.app_name), getString(R.string.app_name)), null, "知道了", new DialogUtils.IDialogSelect() {
                                        @Override
                                        public void onSelected(EasyDialog easyDialog, int which) {
                                            if (which == 1) XXPermissions.startPermissionActivity(getContext(), "android.permission.READ_MEDIA_IMAGES");
                                            easyDialog.toggleDialog();
                                        }
                                    });
                                }
                            }

                            // An empty path means failure. On success the card button is disabled
                            // and the QR button enabled, so the user moves on to step 2.
                            private void onSaved(Bitmap bitmap, String url) {
                                if (!TextUtils.isEmpty(url)) {
                                    saveCardButton.setEnabled(false);
                                    saveQrButton.setEnabled(true);
                                    ToastUtil.showToast(getContext(), "图片保存成功");
                                }else {
                                    ToastUtil.showToast(getContext(), "图片保存失败");
                                }
                                bitmap.recycle();
                            }
                        });
            }
        });
        // Same permission flow as the card button, but it always captures the QR area of the
        // second page.
        saveQrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XXPermissions.isGranted(App.mContext, "android.permission.READ_MEDIA_IMAGES")) {
                    onPermissionResult();
                } else {
                    MessageDialog.newIns(1)
                            .setTitle("提示")
                            .setMsg("保存图片到相册需要权限，是否申请权限")
                            .setButton("否", "是")
                            .setOnClickListener(this::onPermissionResult)
                            .showAllowingLoss(getChildFragmentManager(), "");

                }
            }

            private void onPermissionResult(View view) {
                onPermissionResult();
            }

            private void onPermissionResult() {
                XXPermissions.with(getContext()).permission("android.permission.READ_MEDIA_IMAGES").request(
                        new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Reads view a73 from the second page, so that page's view must
                                // already exist and be laid out before this runs.
                                View contentView2 = fragments.get(1).getView().findViewById(R.id.a73);
                                Bitmap bitmap = Bitmap.createBitmap(contentView2.getWidth(), contentView2.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                contentView2.draw(canvas);
                                // 保存二维码
                                FileUtil.saveBitmap(getActivity(), bitmap, Bitmap.CompressFormat.PNG, this::onSaved);

                                bitmap.recycle();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    DialogUtils.showTwoBtnSimpleDialog(getContext(), String.format("无法启动保存"), String.format("请到设置中为%s开放存储权限(打开)", getString(R.string.app_name), getString(R.string.app_name)), null, "知道了", new DialogUtils.IDialogSelect() {
                                        @Override
                                        public void onSelected(EasyDialog easyDialog, int which) {
                                            if (which == 1) XXPermissions.startPermissionActivity(getContext(), "android.permission.READ_MEDIA_IMAGES");
                                            easyDialog.toggleDialog();
                                        }
                                    });
                                }
                            }

                            // Only shows a toast; unlike the card save it leaves both buttons as
                            // they are.
                            private void onSaved(String path) {
                                if (!TextUtils.isEmpty(path)) {
                                    ToastUtil.showToast(getContext(), "运营个人微信号已保存到相册");
                                }else {
                                    ToastUtil.showToast(getContext(), "图片保存失败");
                                }
                            }
                        });
            }
        });
        view.findViewById(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state-loss variant avoids an exception if the host has already saved its
                // state.
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * entity and from are kept in plain fields rather than the empty arguments Bundle, so an
     * instance recreated by the system has a null entity and onCreateView dismisses it.
     */
    public static ReceiveCueCardDialog newInstance(ReceiveCueDialogEntity entity, From from) {
        Bundle args = new Bundle();
        ReceiveCueCardDialog fragment = new ReceiveCueCardDialog();
        fragment.setArguments(args);
        fragment.setFrom(from);
        fragment.setEntity(entity);
        return fragment;
    }

    public void setEntity(ReceiveCueDialogEntity entity) {
        this.entity = entity;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    /**
     * Page to open in LotteryDetail mode; used only by initViews.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }


    public static ReceiveCueCardDialog newInstance(ReceiveCueDialogEntity entity, From from, int position) {
        Bundle args = new Bundle();
        ReceiveCueCardDialog fragment = new ReceiveCueCardDialog();
        fragment.setArguments(args);
        fragment.setFrom(from);
        fragment.setPosition(position);
        fragment.setEntity(entity);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title bar and applies the theme g8.
        setStyle(STYLE_NO_TITLE, R.style.g8);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Closes at once rather than letting initViews run without an entity.
        if (entity == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.sz, container, false);
        initViews(view);
        return view;
    }

    public static class RotationPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            // Scale is max(0.85, 1 - |position|), and every branch applies this same value. For
            // example, position -0.1 gives 0.9, position 0.5 gives 0.85, and pages one or more
            // widths away stay at 0.85.
            float abpostion = Math.abs(position);
            float scaleFactor = Math.max(0.85f,1.0f- abpostion);
            if (position <= -1f) {
                page.setScaleX(0.85f);
                page.setScaleY(0.85f);
            } else if (position < 0) {
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            } else if (position >= 0 && position < 1) {
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);

            } else if (position >= 1) {
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }

        }

    }
}
