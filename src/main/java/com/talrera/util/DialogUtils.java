/*
 * Builds the app's pop-up dialogs as static factory methods on top of EasyDialog. Each builder
 * inflates a layout, fills its views from the arguments, and wires clicks to a caller callback
 * that receives the dialog and an int code for the pressed control. Most builders then call
 * toggleDialog to show the dialog before returning it; showBargainRuleDialog,
 * showBargainTokenDialog, showBroughtGold, showSelectCommodity, showLoginAwardDialog,
 * showOpenRedPackage, showOpenTokenDialog and showRoomBargainDialog return it unshown, so the
 * caller must show it. The coupon picker keeps its selection in static fields, so only one such
 * picker can hold a correct selection at a time. A few helpers handle the notification settings
 * screen, immersive mode, a centred toast and uploading an image before sharing it.
 */
package com.talrera.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.XXPermissions;
import com.leyi.manghe.R;
import com.talrera.WheelView.adapter.ArrayWheelAdapter;
import com.talrera.WheelView.listener.OnItemSelectedListener;
import com.talrera.WheelView.view.WheelView;
import com.talrera.bean.GetLotteryDialogInfo;
import com.talrera.bean.LimitTimeActEntity;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.lib.upload.IUploadCallback;
import com.talrera.lib.upload.TalreraUploadManager;
import com.talrera.lib.upload.Type;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.bargain.BargainingDetailsActivity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.coin.buycoin.CardInfo;
import com.talrera.module.coin.buycoin.CouponBean;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.main.AgreementWebActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MainFragment;
import com.talrera.module.main.SignCompleteInfo;
import com.talrera.net.BargainPasswordInfo;
import com.talrera.net.RoomBargain;
import com.talrera.net.TurntablePump;
import com.talrera.service.LogService;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;
import com.talrera.view.dialog.EasyDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class DialogUtils {
    /**
     * Adapter position of the coupon row the user last tapped, or -1 when nothing is picked;
     * showSelectorCoupon resets it on every call, and the row click handler compares against it to
     * ignore a second tap on the same row.
     */
    private static int selectedPosition = -1;
    /**
     * Per-position checked flags for the coupon list, rebuilt by each showSelectorCoupon call with
     * the list size as its initial capacity; convert reads it to choose the tick or empty icon, so
     * at most one position should hold true after a click.
     */
    private static SparseBooleanArray checkedStates;
    /**
     * Coupon last bound in the checked state; convert sets it while drawing rows, and both buttons
     * of the coupon dialog hand it to the callback, so it stays null until a checked row has been
     * redrawn.
     */
    private static CouponBean.DataBean.ChargeCouponBean selectedCoupon;
    private static int[] buttonIds = new int[]{R.id.bim, R.id.bin, R.id.bio, R.id.bip, R.id.biq, R.id.bir, R.id.bis};

    /**
     * 跳转到系统通知设置页面
     */
    public static void gotoNotificationSetting(Activity act) {
        // The uid and package name travel as intent extras so the settings screen can open
        // directly on this app's entry.
        ApplicationInfo appInfo = act.getApplicationInfo();
        String pkg = act.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

            // These two extras are the keys that newer platform versions read for the app
            // notification screen; the uid goes under the channel key as written here.
            intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
            intent.putExtra("android.provider.extra.CHANNEL_ID", uid);

            // The plain app_package and app_uid extras are a second set of keys, read by older
            // platform versions, so one intent serves both.
            intent.putExtra("app_package", pkg);
            intent.putExtra("app_uid", uid);

            // The catch only covers exceptions thrown synchronously by startActivityForResult,
            // such as ActivityNotFoundException when no activity handles the action; the fallback
            // then opens the general settings screen with the same request code, so the caller's
            // onActivityResult sees one code either way.
            act.startActivityForResult(intent, 0x3d9);
        } catch (Exception e) {
            // 出现异常则跳转到系统设置界面
            act.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0x3d9);
        }
    }

    /**
     * Combines the layout flags, which let content draw behind the bars, with the hide flags and
     * IMMERSIVE_STICKY, so the bars stay hidden and a swipe only shows them briefly;
     * showPayPostage applies it to the dialog window before showing.
     */
    public static void hideSystemUI(@NonNull Window window) {
        // 全屏沉浸式，隐藏状态栏和导航栏
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    /**
     * Builds a toast from a custom layout instead of the standard text toast, centres it with zero
     * offsets and shows it for the long duration; the string goes into the layout's single text
     * view.
     */
    public static void showCoupon(Activity activity, String s) {
        Toast toast = new Toast(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.ge, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);

        TextView tvBe = (TextView) view.findViewById(R.id.beo);
        tvBe.setText(s);

        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Callback shared by nearly every builder; which is an int chosen per dialog, usually 0 for
     * the left or cancel control and 1 for the right or confirm control, with exceptions noted at
     * each builder.
     */
    public interface IDialogSelect {
        void onSelected(EasyDialog dialog, int which);
    }

    /**
     * Variant for the coupon picker that also carries the currently selected coupon, which may be
     * null when the user has picked nothing.
     */
    public interface IDialogSelectData {
        void onSelected(EasyDialog dialog, int which, CouponBean.DataBean.ChargeCouponBean couponBean);
    }

    /**
     * Variant carrying an arbitrary object; showStreetTownship passes the WheelView itself, so the
     * receiver reads the chosen value from the wheel.
     */
    public interface IDialogSelectObjData {
        void onSelected(EasyDialog dialog, int which, Object obj);
    }

    /**
     * Button listener of the simple dialogs; an IDialogSelect under the name older screens use.
     */
    public interface DialogClickListener extends IDialogSelect {
    }

    /**
     * Listener told which choice was made in a selection dialog.
     */
    public interface OnSelectedListener extends IDialogSelect {
    }

    /**
     * Starts the loading timer before notifying the listener with LEFT_BTN, so the countdown text
     * is already running when the caller begins creating the order.
     */
    private static void handleLeftClick(OrderCreateLoadingManager manager, IDialogSelect listener, EasyDialog dialog, View view) {
        manager.startTiming();
        listener.onSelected(dialog, LEFT_BTN);
    }

    /**
     * Same as handleLeftClick but reports RIGHT_BTN; the view argument is unused and exists so the
     * method fits the click lambda.
     */
    private static void handleRightClick(OrderCreateLoadingManager manager, IDialogSelect listener, EasyDialog dialog, View view) {
        manager.startTiming();
        listener.onSelected(dialog, RIGHT_BTN);
    }

    /**
     * toggleDialog is used here rather than dismissDialog; the log line records that the close
     * icon, not a payment choice, closed the postage dialog.
     */
    private static void closePostageDialog(EasyDialog dialog, View view) {
        dialog.toggleDialog();
        LogService.writeLog(App.mContext, "按 叉叉 关闭 支付邮费弹窗");
    }

    /**
     * Button codes passed as which by the postage dialog helpers and tested by
     * showWeekCardTipDialog; they match the literal 0 and 1 used elsewhere in this class.
     */
    public static final int LEFT_BTN = 0;
    public static final int RIGHT_BTN = 1;
    /**
     * Platform code for uploadAndShareImage; 500 keeps it apart from the 0 and 1 button codes.
     * Only this value triggers a share, any other platform just uploads.
     */
    public static final int QQ = 500;

    /**
     * Uploads a saved image, then shares the resulting public URL. A null path silently does
     * nothing, a path that no longer exists shows a toast and returns before any upload starts.
     */
    private static void uploadAndShareImage(Activity activity, String imagePath, int platform) {
        if (imagePath != null) {
            File file = new File(imagePath);
            if (!file.exists()) {
                ToastUtil.showToast(activity, "图片不存在，上传失败");
                return;
            }
            Type type = new Type("PhotoServlet", "jpg", "imeach");
            // The upload runs asynchronously; the callback fires later, possibly after the dialog
            // that started it has closed, which is why the share needs only the activity and the
            // URL.
            TalreraUploadManager.createQiniuUpload(App.qiNiuUploadUrl, type)
                    .upload(null, file.getAbsolutePath(), new IUploadCallback() {
                        @Override
                        public void onComplete(String key) {
                            // The public URL is the image base URL with the returned storage key
                            // appended, e.g. a key of abc.jpg becomes LOADIMAGE_URL followed by
                            // abc.jpg.
                            String imgUrl = App.LOADIMAGE_URL + key;
                            // The activity is cast to BaseActivity for the share call, so callers
                            // passing QQ must supply a BaseActivity or the cast throws a
                            // ClassCastException.
                            if (platform == QQ) {
                                ShareParams shareParams = new ShareParams();
                                shareParams.setImageUrl(imgUrl);
                                APPUtils.ShareManager(ShareManager.SharePlatform.qq, (BaseActivity) activity, shareParams);
                            }
                        }

                        @Override
                        public void onUploadFail(int code) {
                            LogUtil.e("----onUploadFail----");
                        }
                    });
        }
    }

    /**
     * Method-reference style close helper, used by the sign-in dialog's close button after its
     * animations are cancelled.
     */
    private static void dismissOnClick(EasyDialog dialog, View v) {
        dialog.toggleDialog();
    }

    /**
     * Shows a title and HTML content; an empty title or content leaves the layout's own text in
     * place instead of hiding the view.
     */
    public static EasyDialog showBargainRuleDialog(Activity activity, String title, String content, IDialogSelect listener) {
        final EasyDialog dialog = new EasyDialog(activity, R.layout.g0, false);
        final TextView tvContent = (TextView) dialog.getView(R.id.content);
        final TextView tvTitle = (TextView) dialog.getView(R.id.e6);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            // Html.fromHtml renders tags in the content, so server-supplied rule text can carry
            // formatting and line breaks.
            tvContent.setText(Html.fromHtml(content));
        }
        // A scrolling movement method lets a long rule body scroll inside the fixed-height text
        // view instead of being cut off.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        dialog.getView(R.id.afp).setOnClickListener(new View.OnClickListener() {  //关闭dialog
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });

        dialog.getView(R.id.tw).setOnClickListener(new View.OnClickListener() {  //关闭dialog
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });

        return dialog;
    }

    public static EasyDialog showBargainTokenDialog(Activity activity, String token, String name, IDialogSelect listener) {
        // Both close targets dismiss; the returned dialog is not shown here, the caller must show
        // it.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.g1, false);

        dialog.getView(R.id.k4).setOnClickListener(new View.OnClickListener() { //关闭弹窗
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });

        dialog.getView(R.id.afp).setOnClickListener(new View.OnClickListener() {  //跳转微信
            @Override
            public void onClick(View v) {
                // Opens WeChat's launcher activity by explicit component; if WeChat is not
                // installed startActivity throws ActivityNotFoundException, which is turned into a
                // toast.
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");

                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                }
            }
        });

        TextView tvCode = (TextView) dialog.getView(R.id.b18);
        // The token is encrypted before it is embedded in the share sentence, which wraps it
        // between the two arrow marks and ends with the app name from resources; if encryption
        // throws, the text view keeps whatever the layout set and that text is what gets copied
        // below.
        try {
            tvCode.setText("【拜托帮我砍价吧[可怜][可怜]我正在领" + name + "盲盒[礼物][礼物]】\n\n" +
                    "❤️复制这句话⇥" + DES.encryptDES(token, "YOUR_DES_KEY") + "⇤，打开【" + App.app.getString(R.string.app_name) + "App】");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The copy happens while the dialog is being built, not on a button tap, so the clipboard
        // holds the sentence as soon as this method returns; the toast is shown first but both run
        // in the same call.
        Toast.makeText(activity, "已复制口令", Toast.LENGTH_SHORT).show();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // ClipData takes the text view's current text, so it copies exactly the sentence that was
        // displayed.
        ClipData clip = ClipData.newPlainText("token", tvCode.getText());
        clipboard.setPrimaryClip(clip);

        return dialog;
    }

    /**
     * 带走流程弹框
     */
    public static EasyDialog showBroughtGold(Activity activity, IDialogSelect listener) {
        // Returns the dialog without showing it. The close control dismisses first and then
        // reports 0; the second control reports 1 and leaves the dialog open for the caller to
        // close.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.g4, false);
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });
        TextView tvLayer = (TextView) dialog.getView(R.id.bdb);
        tvLayer.setTag(false);
        tvLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });

        return dialog;
    }


    /**
     * 选择支付方式, 选中后有tip, 再调用支付
     */
    public static EasyDialog showChoicePay(Context context, boolean showClose, final IDialogSelect listener) {
        // Bottom sheet for choosing a payment method; WeChat reports 0 and Alipay reports 1 as the
        // comments on each click say.
        final EasyDialog dialog = new EasyDialog(context, R.layout.g7, showClose);
        LogService.writeLog(App.mContext, "弹出 选择 微信 支付宝支付");

        TextView tv = (TextView) dialog.getView(R.id.afz);
        // The manager drives a text countdown in the given view, started with the loading string
        // and the value 10; it is started on each payment tap and released in the dismiss listener
        // below.
        final OrderCreateLoadingManager manager = new OrderCreateLoadingManager(tv,
                context.getString(R.string.n4), 10);

        dialog.setAnimations(R.style.ui);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                LogService.writeLog(App.mContext, "按 叉叉 关闭 选择 微信 支付宝支付");
            }
        });

        // The listener runs before startTiming, and neither step happens when the listener is
        // null, so a null listener makes both pay buttons inert.
        dialog.getView(R.id.acd).setOnClickListener(new View.OnClickListener() { //微信支付
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                    manager.startTiming();
                }
            }
        });
        dialog.getView(R.id.a9c).setOnClickListener(new View.OnClickListener() { //支付宝支付
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                    manager.startTiming();
                }
            }
        });

        // Stopping and destroying the manager on dismiss keeps its timer from updating a view
        // whose dialog is gone; without this a pending tick would outlive the sheet.
        dialog.setDialogShowListener(new EasyDialog.DialogShowListener() {
            @Override
            public void onDismiss() {
                if (manager != null) {
                    manager.stopTiming();
                    manager.destroy();
                }

            }
        });

        // toggleDialog shows the freshly built dialog; the same call closes an open one, which is
        // how several click handlers here close their dialog.
        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 显示收藏的对话框
     *
     * @param isCollection "1" 表示已收藏
     */
    public static EasyDialog showCollectionDialog(Activity activity, String isCollection, final IDialogSelect listener) {
        // The favourite dialog's icon and label depend on isCollection; its two actions report 0
        // and 1 and then close the dialog.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.g8, true, true, true);

        // 关闭点击事件
        dialog.getView(R.id.js).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });

        //图标和标题
        final ImageView imCollect = (ImageView) dialog.getView(R.id.a2_);
        TextView tvCollect = (TextView) dialog.getView(R.id.b3y);
        // Only the exact string 1 counts as already favourited; null, empty or any other value
        // shows the add-to-favourites state.
        if (TextUtils.equals("1", isCollection)) {  //已收藏
            imCollect.setImageResource(R.drawable.b82);
            tvCollect.setText("取消收藏");
        } else {
            imCollect.setImageResource(R.drawable.b81);
            tvCollect.setText("收藏");
        }

        // Each action calls the listener before toggleDialog, so the listener still sees an open
        // dialog when it runs.
        dialog.getView(R.id.a_s).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(dialog, 0);
                dialog.toggleDialog();
            }
        });
        dialog.getView(R.id.a9u).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(dialog, 1);
                dialog.toggleDialog();
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 公共的封装弹框
     *
     * @param title           可以传null,表示不显示
     * @param mesasge         可以传null, 表示不显示
     * @param isMessageCentre 居中显示, false 表示左对齐
     * @param larderMessage   副标题
     * @param closeIconEnable true 显示关闭图标, false则不显示
     * @param textLBtn        左边按钮文字, 为空则左边按钮不显示
     * @param textRBtn        右边按钮文字, 为空则右边按钮不显示
     * @param attachIcon      附件图标或背景
     * @param attachText      附件文字
     */
    public static EasyDialog showCommonUseDialog(Activity activity, String title, CharSequence mesasge, boolean isMessageCentre, CharSequence larderMessage,
                                                 boolean closeIconEnable, String textLBtn, String textRBtn, int attachIcon, String attachText, final IDialogSelect listener) {

        // General purpose dialog: every text part is optional and hidden when empty, so one layout
        // covers one-button, two-button and icon-only variants.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.gb, true, true, true);
        final TextView tvTitle = (TextView) dialog.getView(R.id.bfi);
        TextView tvMessage = (TextView) dialog.getView(R.id.b2n);
        TextView tvLarge = (TextView) dialog.getView(R.id.b2o);
        TextView tvLBtn = (TextView) dialog.getView(R.id.azp);
        TextView tvRBtn = (TextView) dialog.getView(R.id.azq);
        final ImageView imAttach = (ImageView) dialog.getView(R.id.a4g);
        final TextView tvAttach = (TextView) dialog.getView(R.id.b_l);

        //显示标题
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        //显示主要信息
        if (!TextUtils.isEmpty(mesasge)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(mesasge);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        // Gravity is set even when the message is hidden, so it takes effect if a caller later
        // makes the view visible.
        if (isMessageCentre) {
            tvMessage.setGravity(Gravity.CENTER);
        } else {
            tvMessage.setGravity(Gravity.LEFT);
        }

        //显示副简要信息
        if (!TextUtils.isEmpty(larderMessage)) {
            tvLarge.setVisibility(View.VISIBLE);
            tvLarge.setText(larderMessage);
        } else {
            tvLarge.setVisibility(View.GONE);
        }

        //显示左边 按钮
        if (!TextUtils.isEmpty(textLBtn)) {
            tvLBtn.setVisibility(View.VISIBLE);
            tvLBtn.setText(textLBtn);
        } else {
            tvLBtn.setVisibility(View.GONE);
        }
        //显示右边 按钮
        if (!TextUtils.isEmpty(textRBtn)) {
            tvRBtn.setVisibility(View.VISIBLE);
            tvRBtn.setText(textRBtn);
        } else {
            tvRBtn.setVisibility(View.GONE);
        }

        //显示附件
        if (TextUtils.isEmpty(attachText)) {
            tvAttach.setVisibility(View.GONE);
            if (attachIcon != 0) {
                imAttach.setVisibility(View.VISIBLE);
                imAttach.setImageResource(attachIcon);
            } else {
                imAttach.setVisibility(View.GONE);
            }
        } else {
            imAttach.setVisibility(View.GONE);
            if (attachIcon != 0) {
                tvAttach.setVisibility(View.VISIBLE);
                tvAttach.setBackgroundResource(attachIcon);
                tvAttach.setText(attachText);
            } else {
                tvAttach.setVisibility(View.GONE);
            }
        }

        //左边按钮 点击方法
        tvLBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });
        //右边按钮 点击方法
        tvRBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });


        //关闭 点击方法
        if (closeIconEnable) {
            dialog.getView(R.id.a1o).setVisibility(View.VISIBLE);
            dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissDialog();
                }
            });
        } else {
            dialog.getView(R.id.a1o).setVisibility(View.GONE);
        }

        dialog.toggleDialog();

        return dialog;
    }

    /**
     * 显示透视卡弹窗, 兑换、消耗、抽奖卡
     *
     * @param type       "消耗透视卡" / "兑换透视卡" / 其他
     * @param title      内容
     * @param titleLarge 大标题
     * @param showClose  显示叉叉
     * @param textRBtn   按钮文字
     * @param integral   积分数量
     */
    public static EasyDialog showPerspectiveDialog(Activity activity, String type, CharSequence title, boolean isCentreMsg, CharSequence titleLarge,
                                                   boolean showClose, String textLBtn, String textRBtn, int titleIcon, String message, String integral,
                                                   final IDialogSelect listener) {

        // Card dialog whose icon and count line depend on type; only textRBtn and title reach the
        // layout besides the type-driven parts, and the single button reports 1.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.hg, true, true, true);

        final ImageView imFreeIcon = (ImageView) dialog.getView(R.id.ed); //图标
        final TextView tvTitle = (TextView) dialog.getView(R.id.content);
        TextView tvCentre = (TextView) dialog.getView(R.id.bh9);
        final TextView tvLarge = (TextView) dialog.getView(R.id.afe);
        final TextView tvBtn = (TextView) dialog.getView(R.id.ga);
        ImageView close = (ImageView) dialog.getView(R.id.xq);


        // 设置 消耗卡还是兑换卡
        if (TextUtils.equals(type, "消耗透视卡")) {
            imFreeIcon.setImageResource(R.drawable.ajq);
            if (!TextUtils.isEmpty(integral)) {
                // The string resource formats integral into text with a full-width colon; the part
                // after the colon is enlarged to 16dp and tinted. If the colon is missing, indexOf
                // returns -1 and the +1 makes the span start at 0, so the whole string gets
                // styled.
                String s1 = activity.getString(R.string.u6, integral);
                SpannableString spannableString = new SpannableString(s1);
                int indexOf1 = s1.indexOf("：") + 1;
                int length = s1.length();
                spannableString.setSpan(new AbsoluteSizeSpan(App.dip2px(16)), indexOf1, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00F5E3")), indexOf1, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvCentre.setText(spannableString);
            } else {
                tvCentre.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(type, "兑换透视卡")) {
            imFreeIcon.setImageResource(R.drawable.agn);
            if (!TextUtils.isEmpty(integral)) {
                String s1 = activity.getString(R.string.u5, integral);
                SpannableString spannableString = new SpannableString(s1);
                int indexOf1 = s1.indexOf("：") + 1;
                int length = s1.length();
                spannableString.setSpan(new AbsoluteSizeSpan(App.dip2px(16)), indexOf1, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00F5E3")), indexOf1, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvCentre.setText(spannableString);
            } else {
                tvCentre.setVisibility(View.GONE);
            }
        } else {
            imFreeIcon.setImageResource(R.drawable.ajd);  //抽奖卡
            tvCentre.setVisibility(View.GONE);
        }

        tvTitle.setText(title);    //设置标题

        //显示新增的标题
        if (!TextUtils.isEmpty(titleLarge)) {
            tvLarge.setVisibility(View.VISIBLE);
            tvLarge.setText(titleLarge);
        } else {
            tvLarge.setVisibility(View.GONE);
        }

        // The button text is always set from textRBtn; unlike title and titleLarge it is not
        // hidden when empty.
        tvBtn.setText(textRBtn);
        //点击时候的事件
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSelected(dialog, 1);
            }
        });

        // With showClose false the close icon is hidden and the only way out is the button
        // callback or whatever EasyDialog does on outside touch or back.
        if (showClose) {  //关闭显示 , 关闭当前dialog
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissDialog();
                }
            });
        } else {
            close.setVisibility(View.GONE);
        }

        dialog.toggleDialog();

        return dialog;
    }


    /**
     * 提示卡使用弹框
     *
     * @param showClose 右上角 关闭按钮， false 则不显示
     */
    public static EasyDialog showCueCardUseDialog(Activity activity, String title, CharSequence mesasge, String textLBtn, String textRBtn, boolean showClose,
                                                  String tip, boolean btnRight, boolean SeclectIconLeft, final IDialogSelect listener) {
        // Two-button dialog for using a hint card, with a scrollable tip block; the tip view gets
        // its movement method before any text so long tips scroll.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.gf, true, true, true);
        final TextView tvTitle = (TextView) dialog.getView(R.id.bfi);
        TextView tvMessage = (TextView) dialog.getView(R.id.b2n);
        TextView tvLBtn = (TextView) dialog.getView(R.id.azp);
        TextView tvRBtn = (TextView) dialog.getView(R.id.azq);
        TextView tvTip = (TextView) dialog.getView(R.id.b25);
        tvTip.setMovementMethod(ScrollingMovementMethod.getInstance());

        // SeclectIconLeft sets the left button's selected state, which the layout's selector
        // drawables can use to show the chosen option.
        tvLBtn.setSelected(SeclectIconLeft);

        //显示提示
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
        } else {
            tvTip.setVisibility(View.GONE);
        }

        //显示标题
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        //显示主要信息
        if (!TextUtils.isEmpty(mesasge)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(mesasge);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        //显示左边 按钮
        if (!TextUtils.isEmpty(textLBtn)) {
            tvLBtn.setVisibility(View.VISIBLE);
            tvLBtn.setText(textLBtn);
        } else {
            tvLBtn.setVisibility(View.GONE);
        }
        //显示右边 按钮
        if (!TextUtils.isEmpty(textRBtn)) {
            tvRBtn.setVisibility(View.VISIBLE);
            tvRBtn.setText(textRBtn);
        } else {
            tvRBtn.setVisibility(View.GONE);
        }

        // With btnRight false only the right button's text colour changes to a light grey; it
        // stays clickable and still reports 1.
        if (!btnRight) {
            tvRBtn.setTextColor(Color.parseColor("#e3e8f1"));
        }
        //左边按钮 点击方法
        tvLBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });
        //右边按钮 点击方法
        tvRBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });

        //关闭 点击方法
        if (showClose) {
            dialog.getView(R.id.a1o).setVisibility(View.VISIBLE);
            dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissDialog();
                }
            });
        } else {
            dialog.getView(R.id.a1o).setVisibility(View.GONE);
        }

        dialog.toggleDialog();

        return dialog;
    }

    /**
     * 显示app好评弹窗
     */
    public static void showPraiseDialog(Activity activity, final IDialogSelect listener) {
        // Rating prompt; the rate button opens an app market and reports 0, the later button
        // reports 1, and both dismiss before calling back.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.h3, false, true);
        LogService.writeLog(App.mContext, "弹出 app好评弹框");
        dialog.getView(R.id.b_n).setOnClickListener(new View.OnClickListener() { //去评价 跳转到 应用市场
            @Override
            public void onClick(View v) {
                // When the download URL marker equals the value tested here, the store call
                // targets that specific app-market package; every other value uses the default
                // store lookup.
                if (TextUtils.equals(App.downLoadUrl, "huaweidevice.com")) {
                    APPUtils.goAppStore(activity, "com.huawei.appmarket");
                } else {
                    APPUtils.goAppStore(activity);
                }
                dialog.dismissDialog();
                if (listener != null) listener.onSelected(dialog, 0);
            }
        });
        dialog.getView(R.id.b_m).setOnClickListener(new View.OnClickListener() { // 再玩一会 关闭弹窗
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                LogService.writeLog(App.mContext, "按 再玩一会 关闭  app好评弹框");
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });
        // 显示弹窗
        dialog.toggleDialog();
    }

    /**
     * 微信好友 朋友圈分享弹框
     */
    public static EasyDialog showShareWxQuanDialog(Context activity, boolean showClose, final IDialogSelect someListener) {
        // Bottom share sheet; note its codes start at 1: the left button reports 1 and the right
        // reports 2, so callers must not expect 0.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.i4, showClose);
        LogService.writeLog(App.mContext, "弹出 微信好友 朋友圈分享");
        dialog.setGravity(Gravity.BOTTOM);

        TextView tvContent = (TextView) dialog.getView(R.id.beo);
        // The text comes from a string resource rendered as HTML, so the resource can carry
        // highlighted spans.
        tvContent.setText(Html.fromHtml(activity.getString(R.string.px)));

        TextView tvBtnLeft = (TextView) dialog.getView(R.id.bh2);
        TextView tvBtnRight = (TextView) dialog.getView(R.id.bac);

        tvBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (someListener != null) someListener.onSelected(dialog, 1);
            }
        });
        tvBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (someListener != null) someListener.onSelected(dialog, 2);
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    private static android.os.CountDownTimer countdownTimer = null;

    /**
     * 轮到你上场了
     *
     * @param duration     显示时间
     * @param queueMessage 排队消息
     * @param listener     响应回调
     */
    public static void showMyTrunDialog(Activity activity, long duration, String queueMessage, final IDialogSelect listener) {
        // Turn notice with a countdown: if nothing is tapped before duration elapses the dialog
        // closes itself and reports 0, the same code as giving up.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.im, false, false, true);
        LogService.writeLog(App.mContext, "弹出到你上场了弹窗");

        //倒计时
        final TextView tvTime = (TextView) dialog.getView(R.id.b1j);
        //排队信息 显示
        TextView tvQueue = (TextView) dialog.getView(R.id.aii);
        tvQueue.setText("排队信息：" + queueMessage);
        // Ticks every 1000 ms over duration milliseconds; onTick shows whole seconds remaining,
        // e.g. 9800 ms left displays 9 because integer division drops the fraction.
        final android.os.CountDownTimer timer = new android.os.CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long leftTime) {
                tvTime.setText("" + leftTime / 1000);
            }

            @Override
            public void onFinish() {
                // On timeout the dialog is dismissed before the callback, mirroring the manual
                // buttons.
                dialog.dismissDialog();
                LogService.writeLog(App.mContext, "到你上场了弹窗：超时自动放弃");
                if (listener != null) {
                    listener.onSelected(dialog, 0);  //已经放弃
                }
            }
        };
        timer.start();

        //关闭弹窗
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button cancels the timer before dismissing; without this the timer would
                // still reach onFinish and call the listener a second time with 0.
                timer.cancel();
                dialog.dismissDialog();
                LogService.writeLog(App.mContext, "到你上场了弹窗：点击关闭");
                if (listener != null) {
                    listener.onSelected(dialog, 0);  //已经放弃
                }
            }
        });
        dialog.getView(R.id.ala).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                dialog.dismissDialog();
                LogService.writeLog(App.mContext, "到你上场了弹窗：点击放弃");
                if (listener != null) {
                    listener.onSelected(dialog, 0);  //已经放弃
                }
            }
        });
        dialog.getView(R.id.aln).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                dialog.dismissDialog();
                // Only the start-now button reports 1; close and give-up both report 0, so the
                // caller cannot tell them apart.
                LogService.writeLog(App.mContext, "到你上场了弹窗：点击马上开始");
                if (listener != null) {
                    listener.onSelected(dialog, 1);  //马上开始
                }
            }
        });

        dialog.toggleDialog();
    }

    //带输入框的两个按钮dialog
    public static EasyDialog showInputTwoBtnSimpleDialog(final Context activity, final IDialogSelect listener) {
        // Dialog with a number field; cancel reports 0 and confirm reports the parsed number
        // itself as which.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.gm, false);
        LogService.writeLog(App.mContext, "弹窗 含有两个按钮，一个文本的dialog");
        final EditText tvCode = (EditText) dialog.getView(R.id.b18);
        //取消
        dialog.getView(R.id.ale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });

        //确定，回调输入的数字
        dialog.getView(R.id.alw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    try {
                        // parseInt throws on empty text, non-digits or values outside int range;
                        // the catch turns that into a toast and no callback. A typed 0 reaches the
                        // listener with the same value as the cancel button.
                        int id = Integer.parseInt(tvCode.getText().toString());
                        listener.onSelected(dialog, id);
                    } catch (Exception e) {
                        Toast.makeText(activity, "请正确输入", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 首页现金红包弹窗
     */
    public static EasyDialog showRedPacketDialog(final Activity activity, final String url, final IDialogSelect listener) {
        // The first log line is written under the activity context and the second under the app
        // context; both happen during building, before any tap.
        LogService.writeLog(activity, "首页现金红包弹窗：点击开启");
        final EasyDialog dialog2 = new EasyDialog(activity, R.layout.ht, false);
        LogService.writeLog(App.mContext, "弹出 首页红包弹框和领取成功弹框");

        // The image loads asynchronously and the close control is made visible only in
        // onLoadingComplete, so whatever visibility the layout gives it holds until the image
        // arrives; with an empty url nothing is loaded and that visibility stays.
        if (!TextUtils.isEmpty(url)) {
            final ImageView imageView = (ImageView) dialog2.getView(R.id.a6t);
            ImageLoader.getInstance().loadImage(App.LOADIMAGE_URL + url, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    imageView.setImageBitmap(loadedImage);
                    dialog2.getView(R.id.a1o).setVisibility(View.VISIBLE);
                }
            });
        }
        //关闭弹框
        dialog2.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            // Both close targets report 0 and neither dismisses, so the listener must close
            // dialog2; with a null listener they do nothing, including the log.
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    LogService.writeLog(activity, "首页现金红包弹窗：点击关闭");
                    listener.onSelected(dialog2, 0);
                }
            }
        });
        dialog2.getView(R.id.a1p).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    LogService.writeLog(activity, "首页现金红包弹窗：点击关闭");
                    listener.onSelected(dialog2, 0);
                }
            }
        });

        //获取更多现金
        dialog2.getView(R.id.b99).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters rapid repeats so a double tap does not report 1 twice; the
                // third control reporting 2 has no such filter.
                if (!APPUtils.isFastClick()) {
                    if (listener != null) {
                        LogService.writeLog(activity, "首页现金红包弹窗：点击获取更多现金");
                        listener.onSelected(dialog2, 1);
                    }
                }
            }
        });
        dialog2.getView(R.id.azs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog2, 2);
                }
            }
        });

        dialog2.toggleDialog();
        return dialog2;
    }


    /**
     * 签到完成之后的弹框
     */
    public static void showNewSignDialog(Activity activity, SignCompleteInfo signCompleteInfo) {
        // Sign-in result dialog with a spinning glow, a pop-in centre image and a star animation;
        // the button or close icon cancels all three before the dialog goes away.
        final EasyDialog dialog2 = new EasyDialog(activity, R.layout.h4, false, true);
        LogService.writeLog(App.mContext, "弹出 签到完成之后的框");

        ImageView imBt1 = (ImageView) dialog2.getView(R.id.a3f);
        ImageView imBt2 = (ImageView) dialog2.getView(R.id.a6u);
        ImageView imBt3 = (ImageView) dialog2.getView(R.id.a5d);

        ImageView centre = (ImageView) dialog2.getView(R.id.a36);
        ImageView rotation = (ImageView) dialog2.getView(R.id.a0t);
        // Rotates 0 to 359 degrees in 4 s, repeated forever with a linear interpolator; ending at
        // 359 rather than 360 avoids drawing the same angle twice at the loop seam.
        final ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(rotation, "rotation", 0f, 359f);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setDuration(4000);
        rotationAnimator.start();

        //缩放动画
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(centre, "scaleX", 0.1f, 1);
        // Scales the centre image from 10% to full size in both axes at once over 500 ms, so it
        // appears to pop out.
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(centre, "scaleY", 0.1f, 1);
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(500);
        set.start();

        //设置星星动画
        final AnimatorSet setStar = APPUtils.showStarAnimation(imBt1, imBt3, imBt2);
        // Text comes from signCompleteInfo; setText on EasyDialog fills the view with that id
        // directly.
        dialog2.setText(R.id.b42, signCompleteInfo.getButtonText());
        if (!TextUtils.isEmpty(signCompleteInfo.getSignImg())) {
            ImageUtil.loadImg(centre, signCompleteInfo.getSignImg());
        }
        dialog2.setText(R.id.b18, signCompleteInfo.getSignContent()); // 设置弹窗的描述信息

        // Both click listeners are attached only for a non-null activity; with null the button and
        // close icon get no handler from this method.
        if (activity != null)
            dialog2.getView(R.id.b42).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消动画
                    setStar.cancel();
                    // The infinite rotation would keep running and holding its view if not
                    // cancelled, so every exit path cancels all three animators first.
                    set.cancel();
                    rotationAnimator.cancel();
                    // 跳转url
                    if (!TextUtils.isEmpty(signCompleteInfo.getButtonUrl())) {
                        APPUtils.dealUrl(activity, signCompleteInfo.getButtonUrl());
                    }
                    // After closing, the activity is cast to HomeActivity and its fragment tagged
                    // main is cast to MainFragment to show the next activity dialog; any other
                    // activity type makes this cast throw, and a missing fragment gives a
                    // NullPointerException.
                    dialog2.toggleDialog();

                    ((MainFragment) ((HomeActivity) activity).getSupportFragmentManager().findFragmentByTag("main")).showActivityDialog(); // 签到弹窗之后显示活动弹窗
                }
            });

        //关闭弹框
        if (activity != null)
            dialog2.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar.cancel();
                    set.cancel();
                    rotationAnimator.cancel();
                    dismissOnClick(dialog2, v);
                }
            });
        dialog2.toggleDialog();
    }


    /**
     * 一个按钮带背景的dialog
     *
     * @param clearMsg 选中状态
     * @param isBg     true 使用带背景的布局，内容按Html显示
     */
    public static EasyDialog showOneBtnSimpleBgDialog(final Context context, String title, String message, String textBtnLeft, boolean clearMsg,
                                                      final IDialogSelect listener, boolean isBg) {
        // isBg picks between the background layout and the plain one; the background variant also
        // renders message as HTML.
        final EasyDialog dialog = new EasyDialog(context, isBg ? R.layout.h_ : R.layout.h9, false);
        LogService.writeLog(App.mContext, "弹窗 含有一个按钮，背景，一个文本的dialog");
        TextView titleMessage = (TextView) dialog.getView(R.id.b84);
        // clearMsg only sets the selected state of the indicator view so the layout's selector can
        // change its look.
        dialog.getView(R.id.biv).setSelected(clearMsg);

        dialog.getView(R.id.ew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });


        if (!TextUtils.isEmpty(message)) { //判断内容是否为空
            titleMessage.setVisibility(View.VISIBLE);
            if (isBg) {
                titleMessage.setText(Html.fromHtml(message));
            } else {
                titleMessage.setText(message);
            }
            titleMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            titleMessage.setVisibility(View.GONE);
        }
        TextView tvTitle = (TextView) dialog.getView(R.id.bfi);  //设置标题
        if (!TextUtils.isEmpty(title)) { //判断标题不为空
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        TextView clearMessage = (TextView) dialog.getView(R.id.ahd);//配置单个按钮
        // An empty button text hides the button, but setText still runs, so the text is set to the
        // empty value either way.
        if (TextUtils.isEmpty(textBtnLeft)) {
            clearMessage.setVisibility(View.GONE);
        }
        clearMessage.setText(textBtnLeft);

        //确定
        clearMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back; the callback still receives the dialog object and
                // can use it after it has closed.
                dialog.dismissDialog();
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    //一个按钮，显示一个文本的dialog
    public static EasyDialog showOneBtnSimpleDialog(final Context activity, String title, String message, String textBtnLeft, final IDialogSelect listener) {
        // One-button dialog; the listener is called without a null check, so a null listener makes
        // the button throw after dismissing.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.dialog_one_btn, false);
        LogService.writeLog(App.mContext, "弹窗 含有一个按钮，一个文本的dialog");
        TextView titleMessage = (TextView) dialog.getView(R.id.b18);

        if (!TextUtils.isEmpty(message)) { //判断内容是否为空
            titleMessage.setVisibility(View.VISIBLE);
            titleMessage.setText(message);
        } else {
            titleMessage.setVisibility(View.GONE);
        }

        TextView tvTitle = (TextView) dialog.getView(R.id.bfi);  //设置标题
        if (!TextUtils.isEmpty(title)) { //判断标题不为空
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        TextView clearMessage = (TextView) dialog.getView(R.id.b6s);//配置单个按钮
        if (TextUtils.isEmpty(textBtnLeft)) {
            clearMessage.setVisibility(View.GONE);
        }
        clearMessage.setText(textBtnLeft);

        //确定
        clearMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                listener.onSelected(dialog, 0);
            }
        });

        dialog.toggleDialog();
        return dialog;
    }


    //一个按钮的dialog，内容可用网页或文本显示
    public static EasyDialog showOneBtnSimpleLRDialog(final Context activity, String title, String message, String textBtnLeft, boolean source, final IDialogSelect listener) {
        // One-button dialog whose body is either HTML in a WebView or plain text; the button
        // reports 0 and then closes the dialog.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.hb, false);
        LogService.writeLog(App.mContext, "弹窗 含有一个按钮，LR，一个文本的dialog");
        TextView tvTitle = (TextView) dialog.getView(R.id.bfi);  //设置标题
        WebView wvContent = (WebView) dialog.getView(R.id.bkk);
        TextView tvMessage = (TextView) dialog.getView(R.id.b18);
        TextView tvEnsure = (TextView) dialog.getView(R.id.b92);

        //确认按钮文字
        if (!TextUtils.isEmpty(textBtnLeft)) {
            tvEnsure.setText(textBtnLeft);
        }

        if (!TextUtils.isEmpty(title)) { //判断标题不为空
            tvTitle.setText(title);
        }

        // source true always uses the WebView even for an empty message; with source false and an
        // empty message neither view changes visibility, so the layout's defaults show.
        if (source) {
            tvMessage.setVisibility(View.GONE);
            wvContent.setVisibility(View.VISIBLE);
            // The viewport meta block is prepended so the page renders at device width with zoom
            // fixed at 1.0; a null base URL means the HTML has no origin for resolving relative
            // links.
            wvContent.loadDataWithBaseURL(null, "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header>" + message, "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
            tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvMessage.setVisibility(View.VISIBLE);
            wvContent.setVisibility(View.GONE);
        }

        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
                dialog.toggleDialog();
            }
        });

        dialog.toggleDialog();
        return dialog;
    }


    //两个按钮带关闭图标的dialog
    public static EasyDialog showTwoBtnSimpleAndCloseDialog(final Context context, String title, String message, String textBtnLeft, String textBtnRight, final IDialogSelect listener) {
        // Two-button dialog with a close icon; the close icon reports -1 before dismissing, while
        // the buttons report 0 and 1 and leave closing to the listener.
        final EasyDialog dialog = new EasyDialog(context, R.layout.go, false);
        LogService.writeLog(App.mContext, "弹窗 含有两个按钮，一个文本的dialog");
        TextView titleMessage = (TextView) dialog.getView(R.id.b18);

        if (!TextUtils.isEmpty(message)) { //判断内容是否为空
            titleMessage.setVisibility(View.VISIBLE);
            titleMessage.setText(message);
        } else {
            titleMessage.setVisibility(View.GONE);
        }

        TextView tvTitle = (TextView) dialog.getView(R.id.bfi);  //设置标题
        if (!TextUtils.isEmpty(title)) { //判断标题不为空
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {  //叉叉 关闭dialog
            @Override
            public void onClick(View v) {
                //关闭调用回调
                if (listener != null) {
                    // -1 lets the caller tell closing via the icon from either button.
                    listener.onSelected(dialog, -1);
                }
                dialog.dismissDialog();
                LogService.writeLog(App.mContext, "按 叉叉关闭 ");
            }

        });

        TextView clearMessage = (TextView) dialog.getView(R.id.b6s);
        if (TextUtils.isEmpty(textBtnLeft)) {
            clearMessage.setVisibility(View.GONE);
        }
        clearMessage.setText(textBtnLeft);
        TextView clearMessage2 = (TextView) dialog.getView(R.id.bbx);
        if (TextUtils.isEmpty(textBtnRight)) {
            clearMessage2.setVisibility(View.GONE);
        }
        clearMessage2.setText(textBtnRight);

        clearMessage.setOnClickListener(new View.OnClickListener() { //左边按键

            @Override

            public void onClick(View v) {

                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });

        clearMessage2.setOnClickListener(new View.OnClickListener() { //右边按键

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });

        dialog.toggleDialog();
        return dialog;
    }


    //两个按钮，显示一个文本的dialog
    public static EasyDialog showTwoBtnSimpleDialog(final Context activity, String title, String message, String textBtnLeft, String textBtnRight, final IDialogSelect listener) {
        // Same as the close-icon variant minus the icon; empty button texts hide their buttons,
        // and the buttons report 0 and 1 without dismissing.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.gn, false);
        LogService.writeLog(App.mContext, "弹窗 含有两个按钮，一个文本的dialog");
        TextView titleMessage = (TextView) dialog.getView(R.id.b18);

        if (!TextUtils.isEmpty(message)) { //判断内容是否为空
            titleMessage.setVisibility(View.VISIBLE);
            titleMessage.setText(message);
        } else {
            titleMessage.setVisibility(View.GONE);
        }

        TextView tvTitle = (TextView) dialog.getView(R.id.bfi);  //设置标题
        if (!TextUtils.isEmpty(title)) { //判断标题不为空
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        TextView clearMessage = (TextView) dialog.getView(R.id.b6s);
        if (TextUtils.isEmpty(textBtnLeft)) {
            clearMessage.setVisibility(View.GONE);
        }
        clearMessage.setText(textBtnLeft);
        TextView clearMessage2 = (TextView) dialog.getView(R.id.bbx);
        if (TextUtils.isEmpty(textBtnRight)) {
            clearMessage2.setVisibility(View.GONE);
        }
        clearMessage2.setText(textBtnRight);

        clearMessage.setOnClickListener(new View.OnClickListener() { //左边按键

            @Override

            public void onClick(View v) {

                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });

        clearMessage2.setOnClickListener(new View.OnClickListener() { //右边按键

            @Override

            public void onClick(View v) {

                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 周卡/月卡购买提示：说明卡片的领取方式。“确定”记下本次已提示并回调 listener，“取消”只关闭。
     */
    public static EasyDialog showWeekCardTipDialog(Activity activity, CardInfo card, final OnSelectedListener listener) {
        // A charge type of 5 titles the tip as a monthly card; a null card or any other type falls
        // back to the weekly title.
        String title = card != null && card.getChargeType() == 5 ? "月卡说明" : "周卡说明";
        // A null card or an empty description uses the built-in explanation text; otherwise the
        // card's own description is shown.
        String message = card == null || TextUtils.isEmpty(card.getDesc())
                ? "购买后立即到账，剩余奖励在有效期内每日登录领取" : card.getDesc();
        // Reuses showTwoBtnSimpleDialog with cancel on the left and confirm on the right, and
        // wraps the caller's listener so that every tap dismisses first.
        return showTwoBtnSimpleDialog(activity, title, message, "取消", "确定", new IDialogSelect() {
            @Override
            public void onSelected(EasyDialog dialog, int which) {
                dialog.dismissDialog();
                // Only confirm records the tip as shown in App.weekCardTip and forwards RIGHT_BTN
                // to the caller; cancel closes silently without reaching the outer listener.
                if (which == RIGHT_BTN) {
                    App.weekCardTip = true;
                    if (listener != null) {
                        listener.onSelected(dialog, which);
                    }
                }
            }
        });
    }

    /**
     * 带协议链接的声明弹窗
     */
    public static EasyDialog showStatementDialog(final Context context, String title, String content, final IDialogSelect listener) {
        // Privacy-statement dialog with two clickable agreement titles inside the body; disagree
        // reports 0, agree saves a preference and reports 1.
        final EasyDialog dialog = new EasyDialog(context, R.layout.tg, false);
        // Returning true for the back key consumes it, so the user must answer through the buttons
        // or the close icon.
        dialog.setOnKeyDown(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        LogService.writeLog(App.mContext, "声明的弹窗， 显示" + title + " : " + content);
        TextView titleMessage = (TextView) dialog.getView(R.id.b18);
        titleMessage.setTypeface(Typeface.SERIF);

        //隐私保护声明 点击跳转
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With a network connection the online agreement page opens; otherwise a bundled
                // asset page opens, so the link works offline.
                if (APPUtils.isNetworkAvailable(context)) {   //网络可用访问线上的，否则用本地的
                    AgreementWebActivity.toWebView(context, AppConfig.PRIVACY_USERAGREEMENT_URL);
                } else {
                    AgreementWebActivity.toWebView(context, "file:///android_asset/www/privacy_protocol.html");
                }
				Log.i("TAG_onClick","弹窗-隐私保护声明");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The span draws in the app colour without underline; without overriding
                // updateDrawState ClickableSpan would use the default link colour and underline.
                ds.setColor(ContextCompat.getColor(context, R.color.dd));
                ds.setUnderlineText(false);  //不显示下划线
            }
        };

        //用户使用协议 点击跳转
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (APPUtils.isNetworkAvailable(context)) {   //网络可用访问线上的，否则用本地的
                    AgreementWebActivity.toWebView(context, AppConfig.USERAGREEMENT_URL);
                } else {
                    AgreementWebActivity.toWebView(context, "file:///android_asset/www/user_protocol.html");
                }
				Log.i("TAG_onClick","弹窗-用户使用协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.dd));
                ds.setUnderlineText(false);  //不显示下划线
            }
        };


        // content is wrapped and searched before the emptiness check below, so it must be non-null
        // or these lines throw a NullPointerException.
        SpannableString spannableString = new SpannableString(content);
        // The span length 8 is the character count of the bracketed title, two book-title marks
        // plus six characters, so the whole bracketed title becomes clickable; an absent title
        // gives -1 and no span.
        int index = content.indexOf("《隐私保护声明》");
        if (index >= 0) spannableString.setSpan(clickableSpan, index, index + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        int index2 = content.indexOf("《用户使用协议》");
        if (index >= 0) spannableString.setSpan(clickableSpan, index, index + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (index2 >= 0) spannableString.setSpan(clickableSpan2, index2, index2 + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what routes taps inside the text to the ClickableSpan onClick
        // methods; without it the spans draw but never fire.
        titleMessage.setMovementMethod(LinkMovementMethod.getInstance());  // 使链接可点击

        if (!TextUtils.isEmpty(content)) { //判断内容是否为空
            titleMessage.setVisibility(View.VISIBLE);
            titleMessage.setText(spannableString);
        } else {
            titleMessage.setVisibility(View.GONE);
        }

        TextView tvTitle = (TextView) dialog.getView(R.id.bfi);  //设置标题
        tvTitle.setTypeface(Typeface.SERIF);
        if (!TextUtils.isEmpty(title)) { //判断标题不为空
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        TextView clearMessage = (TextView) dialog.getView(R.id.b6s);
        clearMessage.setTypeface(Typeface.SERIF);
        TextView clearMessage2 = (TextView) dialog.getView(R.id.bbx);
        clearMessage2.setTypeface(Typeface.SERIF);

        // The selected states give the agree button the highlighted style and the disagree button
        // the plain one.
        clearMessage.setSelected(false);
        clearMessage2.setSelected(true);

        clearMessage.setOnClickListener(new View.OnClickListener() { //不同意

            @Override

            public void onClick(View v) {
                LogService.writeLog(App.mContext, "声明的弹窗：不同意关闭");
                // Disagree calls the listener before dismissing and without a null check, so this
                // dialog needs a non-null listener.
                listener.onSelected(dialog, 0);
                dialog.dismissDialog();

            }
        });

        clearMessage2.setOnClickListener(new View.OnClickListener() { //同意

            @Override

            public void onClick(View v) {
                if (listener != null) {
                    LogService.writeLog(App.mContext, "声明的弹窗：同意关闭");
                    dialog.dismissDialog();
                    // The preference is cleared to false before the callback, so the listener
                    // already sees the statement as accepted if it reads it.
                    SPUtils.put(context, "check_statement_dialog", false);
                    listener.onSelected(dialog, 1);
                }
            }
        });

        //叉叉关闭
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only closes and logs; it reports nothing to the listener.
                dialog.toggleDialog();

                LogService.writeLog(App.mContext, "声明的弹窗：关闭");
            }
        });

        dialog.toggleDialog();
        return dialog;
    }


    //修改地址确认的dialog
    public static EasyDialog showUpdateAddressDialog(final Activity activity, String textBtnLeft, final IDialogSelect listener) {
        // Confirmation for an address change; the argument named textBtnLeft is shown as the
        // message, and the buttons are fixed to cancel (0) and confirm (1).
        final EasyDialog dialog = new EasyDialog(activity, R.layout.ik, false);
        TextView titleMessage = (TextView) dialog.getView(R.id.b18);

        TextView tv1 = (TextView) dialog.getView(R.id.b6s);
        TextView tv2 = (TextView) dialog.getView(R.id.bbx);

        titleMessage.setText(textBtnLeft);
        tv1.setText("取消");
        tv1.setOnClickListener(new View.OnClickListener() { //左边按键
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });
        tv2.setText("确定");
        tv2.setOnClickListener(new View.OnClickListener() { //右边键
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });
        dialog.toggleDialog();
        return dialog;
    }

    // 充值中的提示弹窗
    public static EasyDialog showRecharging(Activity activity) {
        // Shows a static recharging notice with no controls wired; the caller keeps the returned
        // dialog to close it when recharging finishes.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.hs, false);
        dialog.toggleDialog();
        return dialog;
    }

    //两个按钮带关闭图标的dialog，preventDismiss 为 true 时屏蔽返回键
    public static EasyDialog showTwoBtnSimpleDialog(final Context activity, String title, String message, String textBtnLeft, String textBtnRight, boolean preventDismiss, final IDialogSelect listener) {
        // Overload with a close icon reporting -1; the message is set even when empty, and the
        // taps are wired to the containers ale and alw rather than to the text views holding the
        // labels.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.ii, false);
        LogService.writeLog(App.mContext, "弹窗 含有两个按钮，一个文本的dialog");
        TextView titleMessage = (TextView) dialog.getView(R.id.b18);

        titleMessage.setText(message);
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {  //叉叉 关闭dialog
            @Override
            public void onClick(View v) {
                //关闭调用回调
                if (listener != null) {
                    listener.onSelected(dialog, -1);
                }
                dialog.dismissDialog();
                LogService.writeLog(App.mContext, "按 叉叉关闭 ");
            }

        });

        //填充标题
        TextView tvTitle = (TextView) dialog.getView(R.id.bfi);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        TextView tv1 = (TextView) dialog.getView(R.id.b6s);
        tv1.setText(textBtnLeft);
        TextView tv2 = (TextView) dialog.getView(R.id.bbx);
        tv2.setText(textBtnRight);

        dialog.getView(R.id.ale).setOnClickListener(new View.OnClickListener() { //左边按键
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });

        dialog.getView(R.id.alw).setOnClickListener(new View.OnClickListener() { //右边键
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }

            }
        });

        // With preventDismiss true the back key is consumed, so the dialog closes only through its
        // controls.
        if (preventDismiss) dialog.setOnKeyDown(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    //两个按钮的dialog，canDismiss 为 true 时屏蔽返回键
    public static EasyDialog showTowBtnFixDialog(final Activity activity, final boolean canDismiss, String title, String message, String textBtnLeft, String textBtnRight, final IDialogSelect listener) {
        // canDismiss true installs the back-key blocker and passes false as the third EasyDialog
        // argument; canDismiss false does the opposite.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.gj, !canDismiss);
        if (canDismiss)
            dialog.setOnKeyDown(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });

        TextView tvTitle = (TextView) dialog.getView(R.id.bfi);  //设置标题
        TextView tvContent = (TextView) dialog.getView(R.id.b18);  //设置内容
        TextView tvBtnLeft = (TextView) dialog.getView(R.id.b6s);   //左边按钮
        TextView tvBtnRight = (TextView) dialog.getView(R.id.bbx);  //右边按钮


        //设置标题
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        //设置内容
        if (TextUtils.isEmpty(message)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(message);
        }
        //设置左边按钮
        if (TextUtils.isEmpty(textBtnLeft)) { //左边为空，隐藏左边按钮
            tvBtnLeft.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams fileViewLayoutParams = (ConstraintLayout.LayoutParams) tvBtnRight.getLayoutParams();
            if (null != fileViewLayoutParams) {
                fileViewLayoutParams.leftMargin = App.dip2px(28);
                fileViewLayoutParams.rightMargin = App.dip2px(28);
                tvBtnRight.setLayoutParams(fileViewLayoutParams);
            }

        } else { //左边不为空，显示
            tvBtnLeft.setVisibility(View.VISIBLE);
            tvBtnLeft.setText(textBtnLeft);
            // Listeners are attached only to buttons that are shown, so a hidden button never gets
            // a click handler from this method.
            tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelected(dialog, 0);
                    }
                }
            });
        }

        if (TextUtils.isEmpty(textBtnRight)) { //右边为空，隐藏
            tvBtnRight.setVisibility(View.GONE);
        } else {
            tvBtnRight.setVisibility(View.VISIBLE);
            tvBtnRight.setText(textBtnRight);
            tvBtnRight.setOnClickListener(new View.OnClickListener() { //右边键
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelected(dialog, 1);
                    }
                }
            });
        }

        dialog.toggleDialog();
        return dialog;
    }

    //开启通知的dialog
    public static EasyDialog showTurnOnNotifycationDialog(final Activity activity, final IDialogSelect listener) {
        // Prompt to turn on notifications; the turn-on button reports 0 and opens the system
        // notification screen, the other button and the back key report 1.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.h8, true, true, true);
        dialog.setOnKeyDown(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP avoids calling the listener twice, once per key-down
                // and key-up; returning false leaves the back key unconsumed so the normal back
                // handling still runs.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    listener.onSelected(dialog, 1);
                }
                return false;
            }
        });

        TextView tv1 = (TextView) dialog.getView(R.id.qv);
        TextView tv2 = (TextView) dialog.getView(R.id.qx);
        tv2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tv2.getPaint().setAntiAlias(true);//抗锯齿

        tv1.setOnClickListener(new View.OnClickListener() { //左边按键
            @Override
            public void onClick(View v) {
                // The callback runs before the settings screen is launched and before the dialog
                // closes; the listener is used without a null check.
                listener.onSelected(dialog, 0);
                gotoNotificationSetting(activity);//跳转通知设置界面
                dialog.toggleDialog();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() { //右边键
            @Override
            public void onClick(View v) {
                listener.onSelected(dialog, 1);
                dialog.toggleDialog();
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    //带图片的两个按钮dialog
    public static EasyDialog showTwoBtnImageDialog(final Context activity, String title, String message, int res, String textBtnLeft, String textBtnRight, final IDialogSelect listener) {
        // Two-button dialog with an image; a res of 0 keeps the layout's image, and the buttons
        // report 0 and 1 without closing the dialog.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.ih, false);
        LogService.writeLog(App.mContext, "弹窗 含有两个按钮，一个文本的dialog");
        TextView tvContent = (TextView) dialog.getView(R.id.content);
        ImageView imShow = (ImageView) dialog.getView(R.id.ed);

        if (res != 0) { //资源id不为0
            imShow.setImageResource(res);
        }

        if (!TextUtils.isEmpty(message)) { //判断内容是否为空
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(message);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        TextView tvTitle = (TextView) dialog.getView(R.id.bfi);  //设置标题
        if (!TextUtils.isEmpty(title)) { //判断标题不为空
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        TextView clearMessage = (TextView) dialog.getView(R.id.gs);
        if (TextUtils.isEmpty(textBtnLeft)) { //判断左边按键内容是否为空
            clearMessage.setVisibility(View.GONE);
        }
        clearMessage.setText(textBtnLeft);  //左边按键内容

        TextView clearMessage2 = (TextView) dialog.getView(R.id.gu);
        if (TextUtils.isEmpty(textBtnRight)) { //判断右边按键内容是否为空
            clearMessage2.setVisibility(View.GONE);
        }
        clearMessage2.setText(textBtnRight);  //右边按键内容

        clearMessage.setOnClickListener(new View.OnClickListener() { //左边按键

            @Override

            public void onClick(View v) {

                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });

        clearMessage2.setOnClickListener(new View.OnClickListener() { //右边按键

            @Override

            public void onClick(View v) {

                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });


        dialog.toggleDialog();
        return dialog;
    }

    //支付邮费弹窗
    public static EasyDialog showPayPostage(final Activity activity, String title, String price, String userTick, final IDialogSelect listener) {
        // Bottom sheet for paying postage; either the single Huawei option or the two normal
        // options are shown, and each payment tap starts the countdown before notifying the
        // listener.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.he, false, true);
        final View viewLeft = dialog.getView(R.id.jx); //左边按键
        final View viewRight = dialog.getView(R.id.jc); //右边按键
        final View viewHuaWei = dialog.getView(R.id.ji);
        dialog.setAnimations(R.style.ui);
        dialog.setGravity(Gravity.BOTTOM);
        LogService.writeLog(App.mContext, "弹窗 支付邮费弹窗");

        TextView tv = (TextView) dialog.getView(R.id.afz);
        // The manager shows a countdown with the loading string and the value 10 in the tip view;
        // it is released when the dialog is dismissed.
        final OrderCreateLoadingManager manager = new OrderCreateLoadingManager(tv,
                activity.getString(R.string.n4), 10);

        // 华为支付
        if (APPUtils.isHuaweiUnon) {
            viewHuaWei.setVisibility(View.VISIBLE);
            viewLeft.setVisibility(View.GONE);
            viewRight.setVisibility(View.GONE);
            viewHuaWei.setOnClickListener(new View.OnClickListener() { //华为支付
                @Override
                public void onClick(View v) {
                    manager.startTiming();
                    listener.onSelected(dialog, 0);
                }
            });

        } else { //显示正常的支付方式
            viewHuaWei.setVisibility(View.GONE);
            viewLeft.setVisibility(View.VISIBLE);
            viewRight.setVisibility(View.VISIBLE);
        }

        //填充标题
        if (!TextUtils.isEmpty(title)) {
            final TextView tvTitle = (TextView) dialog.getView(R.id.bd_);
            tvTitle.setText(title);
        }

        // RMBTextView receives the raw price string through setCustomizeText; the formatting is
        // done by that view.
        final RMBTextView rmbTextView = (RMBTextView) dialog.getView(R.id.b7y);
        rmbTextView.setCustomizeText(price);

        TextView tvTip = (TextView) dialog.getView(R.id.b9h);
        tvTip.setText(userTick);

        // The left and right listeners are attached in both branches, even when those views were
        // just hidden for the Huawei case.
        viewLeft.setOnClickListener(clickedView -> handleLeftClick(manager, listener, dialog, clickedView));
        viewRight.setOnClickListener(clickedView -> handleRightClick(manager, listener, dialog, clickedView));
        //关闭支付弹窗
        dialog.getView(R.id.a1o).setOnClickListener(clickedView -> closePostageDialog(dialog, clickedView));


        // Stopping and destroying the manager on dismiss prevents its countdown from running
        // against a closed sheet.
        dialog.setDialogShowListener(new EasyDialog.DialogShowListener() {
            @Override
            public void onDismiss() {
                if (manager != null) {
                    manager.stopTiming();
                    manager.destroy();
                }
            }
        });

        // Immersive flags are applied to the dialog's own window before it is shown, so the bars
        // stay hidden while the sheet is open.
        hideSystemUI(dialog.getDialog().getWindow());

        dialog.toggleDialog();
        return dialog;
    }

    //选择盲盒系列的弹窗
    public static EasyDialog showSelectCommodity(final Activity activity, float startX, float startY, TurntablePump.DataBean.OptionalPrizeBean optionalPrizeBean,
                                                 boolean script, final IDialogSelect listener) {
        // Confirm dialog for choosing a blind-box series; back is blocked, close reports 0 and
        // dismisses, the confirm button reports 1 without dismissing, and the caller shows the
        // dialog.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.hw, true);
        // 屏蔽 返回 按键
        dialog.setOnKeyDown(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        TextView tv = (TextView) dialog.getView(R.id.kr);
        TextView tvPrice = (TextView) dialog.getView(R.id.bif);
        final TextView tvTag = (TextView) dialog.getView(R.id.b4a);
        final ImageView imageView = (ImageView) dialog.getView(R.id.au7);
        final ImageView imShow = (ImageView) dialog.getView(R.id.au8);
        final TextView tvCommit = (TextView) dialog.getView(R.id.awj);

        // script controls only whether the tag view is visible.
        if (script) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        View viewClose = dialog.getView(R.id.k4); //关闭按键

        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(dialog, 0);
                dialog.dismissDialog();
            }
        });

        tv.setText("确定选择" + optionalPrizeBean.getSeriesName() + "系列盲盒吗");
        Glide.with(activity).load(APPUtils.getImgUrl(optionalPrizeBean.getPic())).into(imageView);
        // getPrice is divided by 100.0 before formatting, e.g. 1990 becomes 19.9; String.valueOf
        // prints no trailing zero, so the resource shows 19.9 rather than 19.90.
        tvPrice.setText(Html.fromHtml(activity.getString(R.string.ti, String.valueOf(optionalPrizeBean.getPrice() / 100.0))));

        tvCommit.setText("就选Ta");
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(dialog, 1);
            }
        });

        //设置不可见, 等待动画
        tv.setVisibility(View.INVISIBLE);
        // The texts and buttons start invisible, not gone, so they keep their space while the
        // image pops; the delayed runnable reveals them 150 ms later.
        viewClose.setVisibility(View.INVISIBLE);
        tvPrice.setVisibility(View.INVISIBLE);
        tvCommit.setVisibility(View.INVISIBLE);

        // postDelayed on imShow ties the reveal to that view's message queue; the posted work runs
        // only once the view is attached.
        imShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setVisibility(View.VISIBLE);
                viewClose.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.VISIBLE);
            }
        }, 150);

        //缩放动画
        ValueAnimator scaleX = ObjectAnimator.ofFloat(imShow, "scaleX", 1.2f, 1.5f, 1.2f);
        // Each scale runs 1.2 to 1.5 and back to 1.2, and a repeat count of 1 plays it twice.
        scaleX.setRepeatCount(1);
        ValueAnimator scaleY = ObjectAnimator.ofFloat(imShow, "scaleY", 1.2f, 1.5f, 1.2f);
        scaleY.setRepeatCount(1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(imShow);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(scaleX, scaleY);
        // The set's 300 ms duration overrides both children, so each pass lasts 300 ms and the two
        // passes about 600 ms together.
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        animatorSet.start();

        return dialog;
    }

    public static EasyDialog showSelectorCoupon(final Activity activity, List<CouponBean.DataBean.ChargeCouponBean> chargeCoupon, final IDialogSelectData dataListener) {
        // Bottom coupon picker; confirm reports 0 and close reports 1, both passing the current
        // selectedCoupon, which may be null.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.hx, false);

        dialog.setGravity(Gravity.BOTTOM);

        // Resets the shared selection state for this list, so a previous picker's choice never
        // leaks into a new one.
        checkedStates = new SparseBooleanArray(chargeCoupon.size());
        selectedPosition = -1;
        selectedCoupon = null;

        RecyclerView rv = (RecyclerView) dialog.getView(R.id.ang);
        rv.setLayoutManager(new LinearLayoutManager(activity));

        BaseQuickAdapter adapter3 = new BaseQuickAdapter<CouponBean.DataBean.ChargeCouponBean, BaseViewHolder>(R.layout.lq, chargeCoupon) {
            @Override
            protected void convert(BaseViewHolder helper, CouponBean.DataBean.ChargeCouponBean item) {
                final ImageView imCheck = (ImageView) helper.getView(R.id.a4t);
                TextView tv = (TextView) helper.getView(R.id.b1v);
                tv.setText("满" + item.getCondition() + "元加送" + item.getExtra() + "乐币");

                // Rows are redrawn from checkedStates, and drawing the checked row is what assigns
                // selectedCoupon, so the selection becomes visible to the buttons only after that
                // row is rebound.
                if (checkedStates.get(helper.getAdapterPosition())) {
                    imCheck.setImageResource(R.drawable.ayf);
                    selectedCoupon = item;
                } else {
                    imCheck.setImageResource(R.drawable.acx);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap on the already selected row returns early, leaving the
                        // state untouched.
                        int pos = helper.getAdapterPosition();
                        if (selectedPosition == pos) return;
                        checkedStates.put(pos, true);
                        // The previous row is cleared before the full refresh, e.g. moving from
                        // row 2 to row 4 sets 4 true, 2 false, then rebinds so row 4 shows the
                        // tick and becomes selectedCoupon.
                        if (selectedPosition > -1) {
                            checkedStates.put(selectedPosition, false);
                            notifyItemChanged(selectedPosition);
                        }
                        // notifyDataSetChanged rebinds every row, which is what triggers convert
                        // to update selectedCoupon for the new choice.
                        notifyDataSetChanged();
                        selectedPosition = pos;
                    }
                });
            }
        };

        rv.setAdapter(adapter3);

        // Confirm does not close the dialog; the listener decides what to do with the coupon and
        // the dialog.
        dialog.getView(R.id.b9x).setOnClickListener(new View.OnClickListener() { //确定使用
            @Override
            public void onClick(View v) {
                if (dataListener != null)
                    dataListener.onSelected(dialog, 0, selectedCoupon);
            }
        });

        // The close icon also passes the selection, so the listener must use the code 1 rather
        // than a null coupon to detect closing.
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {  //叉叉 关闭dialog
            @Override
            public void onClick(View v) {
                if (dataListener != null)
                    dataListener.onSelected(dialog, 1, selectedCoupon);

            }
        });

        dialog.toggleDialog();

        return dialog;
    }

    public static void showRankingsDescriptionDialog(Activity activity) {
        // Rules-description dialog with only a close control.
        final EasyDialog dialog3 = new EasyDialog(activity, R.layout.hq, false, false, true);
        dialog3.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismissDialog();
            }
        });

        dialog3.toggleDialog();
    }

    /**
     * 首次邀请分享弹框
     */
    public static EasyDialog showFirstInviteShareDialog(Activity activity, final IDialogSelect listener) {
        // Bottom invite sheet; the share control reports 0 and the listener is called without a
        // null check, so it must be non-null.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.hz, true);
        LogService.writeLog(App.mContext, "弹出 首次邀请分享弹框");
        dialog.setAnimations(R.style.ui);
        dialog.setGravity(Gravity.BOTTOM);

        //关闭 邀请弹框
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                LogService.writeLog(App.mContext, "按 叉叉 关闭 首次邀请分享弹框");
            }
        });

        TextView tvContent = (TextView) dialog.getView(R.id.b5v);

        // The body is a string resource rendered as HTML so parts of it can be highlighted.
        tvContent.setText(Html.fromHtml(activity.getString(R.string.e1)));

        View textView2 = dialog.getView(R.id.acf);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(dialog, 0);
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 邀请亲友的分享对话框
     */
    public static EasyDialog showPhoneDialog(final Activity activity, final String name, final Bitmap bitmap, String price) {
        // Invite-share dialog: one control saves the bitmap, uploads it and shares the link to QQ,
        // another shares the bitmap straight to WeChat, and the close icon just closes.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.i3, true, true, true);

        TextView tvContent = (TextView) dialog.getView(R.id.r5);
        TextView tvGift = (TextView) dialog.getView(R.id.bbn);


        // The highlight span starts 25 characters after the name's length into the sentence and
        // runs to its end; the offset depends on the fixed wording around the name and the app
        // name resource, so changing that wording shifts what gets tinted.
        int nameLen = name.length();
        String str = "请告知对方 (" + name + ") 查看短信，登录" + activity.getString(R.string.app_name) + "App。亲友登录成功，双方都可获得奖励。";
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0E0F12")), nameLen + 25, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannableString);

        // Only the whole-number part of price is shown: 12.50 becomes 12, and a price with no dot,
        // such as 8, is used as is.
        View textView2 = (TextView) dialog.getView(R.id.r4);
        View textShare = (TextView) dialog.getView(R.id.r6);
        //只显示整数部分
        tvGift.setText(activity.getString(R.string.dz, price.contains(".") ? price.substring(0, price.indexOf(".")) : price));

        textView2.setOnClickListener(new View.OnClickListener() { //保存图片后上传分享到QQ
            @Override
            public void onClick(View v) {
                // Saving is asynchronous; the callback uploads the saved file, shares it to QQ,
                // and only then closes the dialog, so the dialog stays open while the file is
                // written.
                FileUtil.saveBitmap(activity, bitmap, Bitmap.CompressFormat.PNG, path -> {
                    uploadAndShareImage(activity, path, QQ);
                    dialog.toggleDialog();
                });
            }
        });

        textShare.setOnClickListener(new View.OnClickListener() { //分享到微信
            @Override
            public void onClick(View v) {
                ShareParams shareParams = new ShareParams();
                // The WeChat path shares the bitmap directly with flag 0 and does not upload it;
                // the activity is cast to BaseActivity for the share call.
                shareParams.setBitmap(bitmap);
                shareParams.setFlag(0);
                APPUtils.ShareManager(ShareManager.SharePlatform.wechat, (BaseActivity) activity, shareParams);
                dialog.toggleDialog();
            }
        });

        //点击 叉叉关闭
        ((ImageView) dialog.getView(R.id.k4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.toggleDialog();
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 粉丝群二维码弹窗，可保存图片到相册
     */
    public static EasyDialog showFangroupDialog(final FragmentActivity activity, String imageUrl, IDialogSelect listener) {
        // Fan-group QR dialog; save writes the displayed image to the gallery, either at once when
        // the media permission is held or after a confirmation dialog.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.gh, false);
        final ImageView imCode = (ImageView) dialog.getView(R.id.a4r);
        View tvSave = (TextView) dialog.getView(R.id.bc5);
        ImageUtil.loadImg(imCode, imageUrl);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is checked for the app context; when granted the current drawable
                // of the image view is converted to a bitmap and saved as PNG, and an empty path
                // from the save callback means failure.
                if (XXPermissions.isGranted(App.mContext, "android.permission.READ_MEDIA_IMAGES")) {
                    FileUtil.saveBitmap(activity, FileUtil.drawableToBitmap(imCode.getDrawable()), Bitmap.CompressFormat.PNG, path -> {
                        if (!TextUtils.isEmpty(path)) {
                            ToastUtil.showToast(activity, "保存成功");
                        } else {
                            ToastUtil.showToast(activity, "保存失败");
                        }
                    });
                } else {
                    // Without the permission a MessageDialog asks first; its click listener runs
                    // the same save, so the outcome toast follows that click.
                    MessageDialog.newIns(1).setTitle("提示")
                            .setMsg("保存图片到相册需要权限，是否申请权限")
                            .setButton("否", "是").setOnClickListener(view -> FileUtil.saveBitmap(activity,
                                    FileUtil.drawableToBitmap(imCode.getDrawable()), Bitmap.CompressFormat.PNG, path -> {
                                        if (!TextUtils.isEmpty(path)) {
                                            ToastUtil.showToast(activity, "保存成功");
                                        } else {
                                            ToastUtil.showToast(activity, "保存失败");
                                        }
                                    }))
                            .showAllowingLoss(activity.getSupportFragmentManager(), "");
                }
            }
        });
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.toggleDialog();
            }
        });
        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 抽奖获奖弹窗
     */
    public static EasyDialog showGetLotteryDialog(Activity activity, GetLotteryDialogInfo.Data data) {
        // Prize dialog; grade picks the title, productType picks between the prize picture and a
        // coupon artwork, and the button only dismisses.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.gu, true, true, true);
        TextView tvTitle = (TextView) dialog.getView(R.id.b50);
        TextView tvMessage = (TextView) dialog.getView(R.id.b2n);
        TextView tvBtn = (TextView) dialog.getView(R.id.azo);
        TextView tvTip = (TextView) dialog.getView(R.id.bfd);
        ImageView imPrize = (ImageView) dialog.getView(R.id.a4g);
        ImageView imCoupon = (ImageView) dialog.getView(R.id.a4f);

        // Grades 1 to 5 each have a title; any other grade leaves the title the layout provides.
        switch (data.getGrade()) {
            case 1:
                tvTitle.setText("恭喜你，一等奖");
                break;
            case 2:
                tvTitle.setText("恭喜你，二等奖");
                break;
            case 3:
                tvTitle.setText("恭喜你，三等奖");
                break;
            case 4:
                tvTitle.setText("恭喜你，四等奖");
                break;
            case 5:
                tvTitle.setText("恭喜你，五等奖");
                break;
        }

        // 0 实物奖品，其余为券类奖品
        switch (data.getProductType()) {
            // Type 0 shows the loaded prize image; types 1 to 4 show one of four coupon
            // backgrounds; other types change nothing, so the layout's default visibilities show.
            case 0:
                ImageUtil.loadImg(imPrize, data.getPic());
                imPrize.setVisibility(View.VISIBLE);
                imCoupon.setVisibility(View.GONE);
                tvTip.setText("奖品可在盒柜中查看");
                break;
            case 1:
                imCoupon.setBackgroundResource(R.drawable.at_);
                imPrize.setVisibility(View.GONE);
                imCoupon.setVisibility(View.VISIBLE);
                tvTip.setText("奖品可在优惠券中查看");
                break;
            case 2:
                imCoupon.setBackgroundResource(R.drawable.atc);
                imPrize.setVisibility(View.GONE);
                imCoupon.setVisibility(View.VISIBLE);
                tvTip.setText("奖品可在优惠券中查看");
                break;
            case 3:
                imCoupon.setBackgroundResource(R.drawable.atb);
                imPrize.setVisibility(View.GONE);
                imCoupon.setVisibility(View.VISIBLE);
                tvTip.setText("奖品可在优惠券中查看");
                break;
            case 4:
                imCoupon.setBackgroundResource(R.drawable.ata);
                imPrize.setVisibility(View.GONE);
                imCoupon.setVisibility(View.VISIBLE);
                tvTip.setText("奖品可在优惠券中查看");
                break;
        }

        // The message joins description and count with an x, e.g. coupon and 3 give couponx3.
        tvMessage.setText(data.getDesc() + "x" + data.getCount());
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });
        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 登录签到弹窗
     */
    public static EasyDialog showLoginAwardDialog(Activity activity, String content, String subContent, IDialogSelect listener) {
        // Sign-in reward dialog returned unshown; close dismisses and reports 0, the second
        // control reports 1 without closing, and only content is placed into the layout.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.gt, false);
        LogService.writeLog(App.mContext, "弹出登录 签到");
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                LogService.writeLog(App.mContext, "关闭登录签到");
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });
        ((TextView) dialog.getView(R.id.bfd)).setText(content);
        TextView tvLayer = (TextView) dialog.getView(R.id.bdb);
        tvLayer.setTag(false);
        tvLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });
        return dialog;
    }

    /**
     * 直购券提示弹框
     */
    public static EasyDialog showMallCouponPromptActDialog(Activity activity, String imageUrl, String price, String desc,
                                                           IDialogSelect listener) {
        // Direct-purchase coupon prompt; tapping the coupon image reports 1 and closes, the close
        // icon only closes.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.gz, false);
        LogService.writeLog(App.mContext, "弹出 直购券提示弹框");
        ImageView imCoupon = (ImageView) dialog.getView(R.id.a2t);
        TextView tvPrice = (TextView) dialog.getView(R.id.b3w);
        TextView tvDesc = (TextView) dialog.getView(R.id.b11);
        String priceText = activity.getString(R.string.mt, price);
        // The formatted price must contain the yen sign; setSpan rejects the negative start that
        // indexOf returns when it is absent, and only that sign is enlarged to 27dp.
        int indexOf = priceText.indexOf("¥");
        Spannable spannable = new SpannableString(priceText);
        spannable.setSpan(new AbsoluteSizeSpan(App.dip2px(27.0F)), indexOf, indexOf + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannable);
        // desc is formatted into its own resource string before display.
        tvDesc.setText(activity.getString(R.string.fm, desc));
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogService.writeLog(App.mContext, "关闭 直购券提示弹框");
                dialog.dismissDialog();
            }
        });
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtil.loadImg(imCoupon, imageUrl);
        }
        imCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
                LogService.writeLog(App.mContext, "关闭 点击去使用，直购券提示弹框");
                dialog.dismissDialog();
            }
        });
        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 限时立减弹窗
     */
    public static EasyDialog showOpenLimitTime(Context context, LimitTimeActEntity entity, IDialogSelect listener) {
        // Limited-time discount dialog; buy reports 1 and close reports 0, and neither dismisses,
        // leaving that to the listener.
        final EasyDialog dialog = new EasyDialog(context, R.layout.gp, false);
        LogService.writeLog(context, "限时立减：显示红包弹窗");
        RMBTextView tvReduce = (RMBTextView) dialog.getView(R.id.b_w);
        TextView tvTip = (TextView) dialog.getView(R.id.bfd);
        TextView tvBuy = (TextView) dialog.getView(R.id.b_z);
        // The headline uses the discount to two decimals, while the buy button strips trailing
        // zeros and dots, e.g. 5.00 shows as 5.00 in the headline and 5 on the button.
        tvReduce.setCustomizeText(App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(entity.getReducesRmb())));
        tvBuy.setText(String.format("再买一个，立减%s元",
                APPUtils.subZeroAndDot(String.valueOf(entity.getReducesRmb()))));
        // 有效时间：超过一小时按小时，超过一分钟按分钟，否则显示1分钟内
        String timeText;
        // Effect time is in seconds: 7200 gives 2 hours, 150 gives 2 minutes by integer division,
        // and 60 or less gives the 1-minute text because the minute branch needs more than 60.
        if (entity.getEffectTime() >= 3600L) {
            timeText = String.format("%s小时内", String.valueOf(entity.getEffectTime() / 3600L));
        } else if (entity.getEffectTime() < 3600L && entity.getEffectTime() > 60L) {
            timeText = String.format("%s分钟内", String.valueOf(entity.getEffectTime() / 60L));
        } else {
            timeText = "1分钟内";
        }
        tvTip.setText(String.format("%s再购买此套盲盒中的一个，立减%s元",
                timeText, FormatUtils.getTwoDecimal(entity.getReducesRmb())));
        dialog.getView(R.id.azu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogService.writeLog(context, "限时立减：点击购买");
                listener.onSelected(dialog, 1);
            }
        });
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogService.writeLog(context, "限时立减：点击关闭");
                listener.onSelected(dialog, 0);
            }
        });
        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 红包弹窗
     */
    public static EasyDialog showOpenRedPackage(Context context, String imageUrl, IDialogSelect listener) {
        // Red-packet dialog returned unshown; tapping the loaded image reports 0 as the share
        // action and the close icon reports 1, with no dismissal here.
        final EasyDialog dialog = new EasyDialog(context, R.layout.hc, false);
        LogService.writeLog(context, "红包弹窗：显示红包弹窗");
        ImageUtil.loadImg((ImageView) dialog.getView(R.id.yy), imageUrl);
        dialog.getView(R.id.yy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogService.writeLog(context, "红包弹窗：点击分享按钮");
                listener.onSelected(dialog, 0);
            }
        });
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogService.writeLog(context, "红包弹窗：点击关闭");
                listener.onSelected(dialog, 1);
            }
        });
        return dialog;
    }

    /**
     * 砍价口令弹窗
     */
    public static EasyDialog showOpenTokenDialog(Activity activity, BargainPasswordInfo.Data data, String bargainId, IDialogSelect listener) {
        // Bargain-token dialog returned unshown; the go control opens the bargain details page,
        // calls back, then dismisses.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.hd, false);
        ImageUtil.loadImg((ImageView) dialog.getView(R.id.bkj), data.pic);
        ImageView imAvatar = (ImageView) dialog.getView(R.id.wp);
        TextView tvNick = (TextView) dialog.getView(R.id.af4);
        TextView tvContent = (TextView) dialog.getView(R.id.content);
        View viewGo = dialog.getView(R.id.vw);
        tvContent.setText(data.serialName + "，帮他去砍价吧");
        tvNick.setText(data.nick);
        ImageUtil.loadRoundImg(imAvatar, data.avatar);
        viewGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BargainingDetailsActivity.start(activity, bargainId, false, "0");
                // The callback receives null instead of the dialog, so listeners here must not use
                // the dialog argument; it runs before dismissDialog.
                listener.onSelected(null, 0);
                dialog.dismissDialog();
            }
        });
        return dialog;
    }

    /**
     * 选择分享平台：QQ 或 微信
     */
    public static EasyDialog showPasteDialog1(Activity activity, String code) {
        // Platform picker that hands the code to showPasteDialog2 with 0 for QQ or 1 for WeChat.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.i1, true, true, true);
        View imQQ = (ImageView) dialog.getView(R.id.r2);
        View imWechat = (ImageView) dialog.getView(R.id.r3);
        imQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second dialog is created and shown before this one closes, so the user sees
                // no gap between them.
                DialogUtils.showPasteDialog2(activity, "0", code);
                dialog.toggleDialog();
            }
        });
        imWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showPasteDialog2(activity, "1", code);
                dialog.toggleDialog();
            }
        });
        ((ImageView) dialog.getView(R.id.k4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.toggleDialog();
            }
        });
        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 复制口令并打开对应应用
     *
     * @param platform "0" QQ  "1" 微信
     */
    public static EasyDialog showPasteDialog2(Activity activity, String platform, String code) {
        // Copy-and-open dialog: 0 selects the QQ icon and app, 1 the WeChat ones; any other value
        // shows the layout icon and only copies the text.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.i2, true, true, true);
        ImageView imPlatform = (ImageView) dialog.getView(R.id.qz);
        if (platform.equals("0")) {
            imPlatform.setImageResource(R.drawable.b5k);
        } else if (platform.equals("1")) {
            imPlatform.setImageResource(R.drawable.b5i);
        }
        dialog.getView(R.id.r0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invitation sentence with the code appended is copied first, then the dialog
                // closes, then the target app is launched.
                APPUtils.copyText(activity,
                        "Hi~亲爱的老朋友，我在【乐萌抓娃娃】送你一张畅玩卡，快来使用吧" + code);
                dialog.toggleDialog();
                if (platform.equals("0")) {
                    // QQ is opened by its launcher intent; when QQ is not installed the intent is
                    // null and nothing starts.
                    Intent launchIntentForPackage = activity.getPackageManager()
                            .getLaunchIntentForPackage("com.tencent.mobileqq");
                    if (launchIntentForPackage != null) {
                        activity.startActivity(launchIntentForPackage);
                    }
                } else if (platform.equals("1")) {
                    // WeChat is opened by explicit component with no installed check, so an absent
                    // WeChat makes startActivity throw ActivityNotFoundException.
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    activity.startActivity(intent);
                }
            }
        });
        ((ImageView) dialog.getView(R.id.k4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.toggleDialog();
            }
        });
        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 抽奖卡弹框，内容按Html显示
     */
    public static EasyDialog showRaffleCardDialog(Activity activity, String title, String message, boolean isMessageCentre, CharSequence larderMessage,
                                                  boolean closeIconEnable, String textLBtn, String textRBtn, int attachIcon, String attachText, final IDialogSelect listener) {
        // Variant of showCommonUseDialog with the same layout and attachment rules, but the
        // message is rendered as HTML, always left aligned and scrollable, and isMessageCentre is
        // not read.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.gb, true, true, true);
        final TextView tvTitle = (TextView) dialog.getView(R.id.bfi);
        TextView tvMessage = (TextView) dialog.getView(R.id.b2n);
        TextView tvLarge = (TextView) dialog.getView(R.id.b2o);
        TextView tvLBtn = (TextView) dialog.getView(R.id.azp);
        TextView tvRBtn = (TextView) dialog.getView(R.id.azq);
        final ImageView imAttach = (ImageView) dialog.getView(R.id.a4g);
        final TextView tvAttach = (TextView) dialog.getView(R.id.b_l);

        //显示标题
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        //显示主要信息
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.VISIBLE);
            // Gravity is forced left because HTML rule text is usually long multi-line content.
            tvMessage.setGravity(Gravity.LEFT);
            tvMessage.setText(Html.fromHtml(message));
            tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            tvMessage.setVisibility(View.GONE);
        }

        //显示副简要信息
        if (!TextUtils.isEmpty(larderMessage)) {
            tvLarge.setVisibility(View.VISIBLE);
            tvLarge.setText(larderMessage);
        } else {
            tvLarge.setVisibility(View.GONE);
        }

        //显示左边 按钮
        if (!TextUtils.isEmpty(textLBtn)) {
            tvLBtn.setVisibility(View.VISIBLE);
            tvLBtn.setText(textLBtn);
        } else {
            tvLBtn.setVisibility(View.GONE);
        }
        //显示右边 按钮
        if (!TextUtils.isEmpty(textRBtn)) {
            tvRBtn.setVisibility(View.VISIBLE);
            tvRBtn.setText(textRBtn);
        } else {
            tvRBtn.setVisibility(View.GONE);
        }

        //显示附件
        if (TextUtils.isEmpty(attachText)) {
            tvAttach.setVisibility(View.GONE);
            if (attachIcon != 0) {
                imAttach.setVisibility(View.VISIBLE);
                imAttach.setImageResource(attachIcon);
            } else {
                imAttach.setVisibility(View.GONE);
            }
        } else {
            imAttach.setVisibility(View.GONE);
            if (attachIcon != 0) {
                tvAttach.setVisibility(View.VISIBLE);
                tvAttach.setBackgroundResource(attachIcon);
                tvAttach.setText(attachText);
            } else {
                tvAttach.setVisibility(View.GONE);
            }
        }

        tvLBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });
        tvRBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });

        if (closeIconEnable) {
            dialog.getView(R.id.a1o).setVisibility(View.VISIBLE);
            dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissDialog();
                }
            });
        } else {
            dialog.getView(R.id.a1o).setVisibility(View.GONE);
        }

        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 房间内砍价弹窗
     */
    public static EasyDialog showRoomBargainDialog(Activity activity, RoomBargain.Data.BargainInfo info, IDialogSelect listener,
                                                   String bargainId, String source) {
        // Room bargain dialog returned unshown, with a countdown that keeps updating until the
        // dialog is dismissed.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.hv, false);
        // Formatting an elapsed millisecond count as a time of day in UTC turns it into hours,
        // minutes and seconds, e.g. 3725000 ms formats as 01:02:05; in any other zone the offset
        // would be added.
        final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        TextView tvStock = (TextView) dialog.getView(R.id.asw);
        TextView tvOriginalPrice = (TextView) dialog.getView(R.id.ag8);
        TextView tvLowestPrice = (TextView) dialog.getView(R.id.ajk);
        ProgressBar pbBargain = (ProgressBar) dialog.getView(R.id.ahp);
        TextView tvProgress = (TextView) dialog.getView(R.id.ahq);
        final TextView tvHour = (TextView) dialog.getView(R.id.x9);
        final TextView tvMinute = (TextView) dialog.getView(R.id.ads);
        final TextView tvSecond = (TextView) dialog.getView(R.id.aq3);
        TextView tvTimeTip = (TextView) dialog.getView(R.id.tb);
        TextView tvTitle = (TextView) dialog.getView(R.id.title);
        TextView tvStart = (TextView) dialog.getView(R.id.aln);
        View viewBottom = dialog.getView(R.id.bottom);
        View viewProgress = dialog.getView(R.id.ah9);
        View viewTime = dialog.getView(R.id.yc);
        View tvBuy = (TextView) dialog.getView(R.id.ala);
        // Status 0 hides everything except the start control; 1 titles it as in progress; any
        // other value titles it as ready to pay and changes the time tip to the expiry wording.
        int status = info.status;
        if (status == 0) {
            tvBuy.setVisibility(View.GONE);
            tvStart.setText("开始砍价");
            tvTitle.setVisibility(View.GONE);
            tvStock.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
            viewProgress.setVisibility(View.GONE);
            viewTime.setVisibility(View.GONE);
        } else if (status == 1) {
            tvTitle.setText("砍价进行中");
        } else {
            tvTitle.setText("去选盒支付");
            tvTimeTip.setText("后失效");
        }
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BargainingDetailsActivity.start(activity, bargainId, false, source);
                dialog.dismissDialog();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buy control only gives feedback: bargainPrice at or above bargainTotalPrice
                // means the floor price is reached, any lower value asks the user to keep
                // bargaining.
                if (info.bargainPrice >= info.bargainTotalPrice) {
                    Toast.makeText(activity, "已砍到底价，快去选择盲盒购买吧", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "砍到底价才能购买哦～", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // remainingTime is taken as seconds and multiplied by 1000 to give the timer its
        // milliseconds; ticks arrive every second.
        final android.os.CountDownTimer timer = new android.os.CountDownTimer(info.remainingTime * 1000, 1000L) {
            @Override
            public void onTick(long leftTime) {
                // The formatted string always has three colon-separated parts, so indexes 0 to 2
                // fill hour, minute and second.
                String[] times = format.format(leftTime).split(":");
                tvHour.setText(times[0]);
                tvMinute.setText(times[1]);
                tvSecond.setText(times[2]);
            }

            @Override
            public void onFinish() {
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
            }
        };
        timer.start();
        // Cancelling on dismiss stops ticks from updating views of a closed dialog.
        dialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                timer.cancel();
            }
        });
        tvStock.setText("库存 " + info.stock);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // price is a decimal string parsed with Double.parseDouble, so a non-numeric value throws
        // a NumberFormatException while building; the lowest price is price minus
        // bargainTotalPrice, e.g. 99 and 60 give 39.00.
        tvOriginalPrice.setText("¥" + FormatUtils.getTwoDecimal(Double.parseDouble(info.price)));
        tvLowestPrice.setText("¥" + FormatUtils.getTwoDecimal(Double.parseDouble(info.price) - info.bargainTotalPrice));
        // Multiplying by 100 keeps two decimal places in the int progress bar, e.g. 12.34 of 60
        // becomes 1234 of 6000.
        pbBargain.setMax((int) (info.bargainTotalPrice * 100));
        pbBargain.setProgress((int) (info.bargainPrice * 100));
        tvProgress.setText(FormatUtils.getTwoDecimal(info.bargainPrice) + "元/"
                + FormatUtils.getTwoDecimal(info.bargainTotalPrice) + "元");
        dialog.getView(R.id.k4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });
        return dialog;
    }

    /**
     * 街道乡镇滚轮选择
     */
    public static EasyDialog showStreetTownship(Activity activity, List<String> items, int position, IDialogSelectObjData listener) {
        // Wheel picker for a street or township list, starting at position; cancel reports 0 and
        // confirm reports 1, both passing the wheel itself and then closing.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.i7, false);
        final WheelView wheelView = (WheelView) dialog.getView(R.id.bkn);
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        wheelView.setCurrentItem(position);
        wheelView.setIsOptions(true);
        wheelView.setCyclic(false);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setDividerColor(activity.getResources().getColor(R.color.fy));
        wheelView.setTextColorCenter(activity.getResources().getColor(R.color.b5));
        wheelView.setTextColorOut(activity.getResources().getColor(R.color.d6));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The chosen string is stored on the wheel with setObject only when the selection
                // changes, so if the user never scrolls, this code never stores a value.
                wheelView.setObject(items.get(index));
                LogService.writeLog(activity, "选择了：" + items.get(index) + ":" + index);
                Log.i("TAG_onItemSelected", items.get(index) + ": " + index);
            }
        });
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setTextSize(16.0F);
        wheelView.setTextOuterSize(13.0F);
        dialog.getView(R.id.b6s).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the choice from the wheel it receives; the dialog is closed
                // after the callback returns.
                listener.onSelected(dialog, 0, wheelView);
                dialog.toggleDialog();
            }
        });
        dialog.getView(R.id.bbx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(dialog, 1, wheelView);
                dialog.toggleDialog();
            }
        });
        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 领取专属福利弹窗，可复制口令和保存图片
     */
    public static EasyDialog showWelfareDialog(final FragmentActivity activity, String code, String imageUrl, IDialogSelect listener) {
        // Exclusive-welfare dialog that shows a code and an image; one control copies the code,
        // another saves a rendering of the content area to the gallery.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.il, false);
        ImageView imCode = (ImageView) dialog.getView(R.id.a4r);
        final View viewContent = dialog.getView(R.id.li);
        View tvSave = (TextView) dialog.getView(R.id.bc5);
        ((TextView) dialog.getView(R.id.bh5)).setText(activity.getString(R.string.s0, code));
        ImageUtil.loadImg(imCode, imageUrl);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XXPermissions.isGranted(App.mContext, "android.permission.READ_MEDIA_IMAGES")) {
                    // The content view is drawn into a new ARGB bitmap of its current size, so the
                    // saved picture includes the code text and image as shown; it is laid out by
                    // the time the control can be tapped.
                    Bitmap bitmap = Bitmap.createBitmap(viewContent.getWidth(), viewContent.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    viewContent.draw(canvas);
                    FileUtil.saveBitmap(activity, bitmap, Bitmap.CompressFormat.PNG, path -> {
                        if (!TextUtils.isEmpty(path)) {
                            ToastUtil.showToast(activity, "已保存到相册");
                            // The bitmap is recycled on both success and failure once the save
                            // callback reports, freeing its pixel memory.
                            bitmap.recycle();
                        } else {
                            ToastUtil.showToast(activity, "保存失败");
                            bitmap.recycle();
                        }
                    });
                } else {
                    // Without the media permission a MessageDialog asks first, and its click
                    // listener renders and saves the same way as the granted branch.
                    MessageDialog.newIns(1).setTitle("提示")
                            .setMsg("保存图片到相册需要权限，是否申请权限")
                            .setButton("否", "是").setOnClickListener(view -> {
                                Bitmap bitmap = Bitmap.createBitmap(viewContent.getWidth(), viewContent.getHeight(), Bitmap.Config.ARGB_8888);
                                viewContent.draw(new Canvas(bitmap));
                                FileUtil.saveBitmap(activity, bitmap, Bitmap.CompressFormat.PNG, path -> {
                                    if (!TextUtils.isEmpty(path)) {
                                        ToastUtil.showToast(activity, "已保存到相册");
                                        bitmap.recycle();
                                    } else {
                                        ToastUtil.showToast(activity, "保存失败");
                                        bitmap.recycle();
                                    }
                                });
                            })
                            .showAllowingLoss(activity.getSupportFragmentManager(), "");
                }
            }
        });
        dialog.getView(R.id.b1e).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only the raw code, not the formatted sentence shown in the dialog.
                APPUtils.copyText(activity, code);
                ToastUtil.showToastOnCenter(activity, "复制成功");
            }
        });
        dialog.getView(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close control only logs and closes; it does not call the listener.
                LogService.writeLog(activity, "领取专属福利弹窗：关闭，清除数据");
                dialog.toggleDialog();
            }
        });
        dialog.toggleDialog();
        return dialog;
    }
}
