/*
 * Shows a share panel and sends a share to WeChat chat, WeChat Moments, QQ, QQ zone, Sina Weibo,
 * SMS or a face-to-face screen. onViewCreated runs initData, which builds a fallback title, text
 * and invite link and wires the click handlers. With a platforms list, initData either shows only
 * the listed entries or, when the list holds one entry, shares at once and dismisses. Each share
 * path sets the platform field first; buildShareParams and fillShareParams then turn the
 * WebShareParam into ShareParams and set useBitmap, which decides whether the bitmap is saved,
 * uploaded and shared by its returned URL in uploadAndShare. In plugin mode the handlers send a
 * broadcast instead of calling APPUtils.ShareManager.
 */
package com.talrera.module.inviteqrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.common.share.core.WechatShare;
import com.talrera.lib.upload.IUploadCallback;
import com.talrera.lib.upload.TalreraUploadManager;
import com.talrera.lib.upload.Type;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.talrera.util.FileUtil;
import com.talrera.util.LogUtil;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.SmsUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.WebShareParam;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ShareDialog extends CompatDialog {
    @BindView(R.id.a1o)
    ImageView ivClose;
    @BindView(R.id.bcw)
    TextView tvShareTitle;
    @BindView(R.id.b5v)
    TextView tvInvite;
    @BindView(R.id.ac3)
    LinearLayout llTwo;
    @BindView(R.id.bi_)
    View vSpace1;
    @BindView(R.id.bia)
    View vSpace2;
    @BindView(R.id.bib)
    View vSpace3;

    /**
     * Fallback title, text and link filled in by initData. They are used when there is neither a
     * bitmap nor a WebShareParam, and they are the extras of every plugin-mode broadcast.
     */
    private String shareContent;
    private String shareUrl;
    private String shareTitle;
    /**
     * Last params built by a share path. uploadAndShare and shareSinaWeiboWithUrl read this field
     * after an asynchronous save and upload, so a path must assign it before it starts saving.
     */
    private ShareParams shareParams;
    @BindView(R.id.a_a)
    LinearLayout llFaceToFace;
    @BindView(R.id.acb)
    LinearLayout llWxHaoyou;
    @BindView(R.id.aat)
    LinearLayout llQq;
    @BindView(R.id.ace)
    LinearLayout llWxPengyouquan;
    @BindView(R.id.aau)
    LinearLayout llQqZone;
    @BindView(R.id.abk)
    LinearLayout llSinaWeibo;
    @BindView(R.id.abl)
    LinearLayout llSms;

    private Context context;
    private String inviteCode;

    /**
     * Scene keys compared against the scene passed to the full constructor; initData only tests
     * INVITE.
     */
    public static final String OTHERS = "others";
    public static final String INVITE = "invite";
    public static final String INVITELOCAL = "invite_local";
    public static final String WAWA_DETAILS = "wawa_details";
    public static final String WAWA = "wawa";
    public static final String WORDCUP = "wordcup";

    /**
     * Platform codes posted as the value of event 1013 and passed to uploadAndShare to pick the
     * target once the upload completes.
     */
    public static final int WECHAT = 100;
    public static final int CIRCLE = 200;
    public static final int QZONE = 300;
    public static final int WEIBO = 400;
    public static final int QQ = 500;
    public static final int IMAGE_SIZE = 32 * 1024;
    private Bitmap shareBitmap;
    private String scene;
    WebShareParam webShareParam;
    PercentRelativeLayout parentLayout;
    /**
     * Key of the target in progress ("weixin", "weixin_friend", "qq", "qzone", "sina", "sms" or
     * "face"). It must be set before buildShareParams, which matches it against the isPic setting;
     * fillShareParams also picks the text and image layout by it.
     */
    public String platform;
    /**
     * Null keeps every entry as the layout defines it. A list hides all entries and shows only the
     * names it holds; names not in the key set are ignored.
     */
    List<String> platforms;
    /**
     * Starts true and is rewritten by buildShareParams or fillShareParams; callers read it right
     * after building to choose between uploading the bitmap and sharing the params directly. When
     * platforms is null or empty, buildShareParams leaves it unchanged.
     */
    private boolean useBitmap = true;
    /**
     * Drawable decoded into the 99x99 share thumbnail. initData assigns it in both branches, so
     * only a setIcon call made after the view is created keeps its value.
     */
    private int iconRes;

    /**
     * Invite constructor. With no bitmap and no WebShareParam, the WeChat, QQ zone and Weibo
     * handlers take their fixed-text branch with the invite link built in initData.
     */
    public ShareDialog(@NonNull Context context, PercentRelativeLayout rlBg, String inviteCode) {
        this.context = context;
        this.parentLayout = rlBg;
        this.inviteCode = inviteCode;
    }

    /**
     * Bitmap-only constructor. webShareParam and platforms stay null, so buildShareParams returns
     * empty params and the WeChat handlers attach the bitmap themselves.
     */
    public ShareDialog(Context context, Bitmap bmp) {
        this.context = context;
        shareBitmap = bmp;
    }

    /**
     * Full constructor. The platforms list drives which entries show, or an immediate share when
     * it has one entry; webShareParam supplies the texts, links and the isPic rule.
     */
    public ShareDialog(Context context, Bitmap bmp, List<String> platform, WebShareParam webShareParam, String scene) {
        this.context = context;
        shareBitmap = bmp;
        this.platforms = platform;
        this.webShareParam = webShareParam;
        this.scene = scene;
    }

    public Bitmap getShareBmp() {
        return shareBitmap;
    }

    protected void initData() {
        setCanceledOnTouchOutside(true);
        // For the invite scene the amount from getRmb is formatted into the title. A non-empty
        // getText below replaces that title, because it runs afterwards.
        if (TextUtils.equals(scene, INVITE)) {
            tvInvite.setVisibility(View.VISIBLE);
            tvInvite.setText(Html.fromHtml(context.getString(R.string.e1)));
            if (!TextUtils.isEmpty(webShareParam.getRmb())) {
                tvShareTitle.setText(Html.fromHtml(context.getString(R.string.e2, webShareParam.getRmb())));
            }
        }
        if (webShareParam != null) {
            if (!TextUtils.isEmpty(webShareParam.getText())) {
                tvShareTitle.setText(Html.fromHtml(webShareParam.getText()));
            }
        }
        // The link depends on plugin mode and AppConfig.environment; an environment matching none
        // of the cases leaves shareUrl null.
        if (AppConfig.isPlugin) {
            shareTitle = "对面抓娃娃";
            switch (AppConfig.environment) {
                //开发
                case DEVELOP:
                    shareUrl = "http://plugin-dev.example/share/index?invite_code=" + inviteCode + "&id=2";
                    break;
                //测试
                case TEST:
                    shareUrl = "http://plugin-test.example/share/index?invite_code=" + inviteCode + "&id=2";
                    break;
                //运营
                case OPERATION:
                    shareUrl = "http://plugin.example/share/index?invite_code=" + inviteCode + "&id=2";
                    break;
            }
            iconRes = R.drawable.app_launcher;
        } else {
            // appId is chosen from the app_name string, and any unlisted name gives 1. Only the
            // OPERATION link uses it; the DEVELOP and TEST links always carry id 1.
            int appId = 3;
            shareTitle = App.mContext.getString(R.string.app_name);
            if (TextUtils.equals(shareTitle, "叮叮抓娃娃")) {
                appId = 1;
            } else if (TextUtils.equals(shareTitle, "多多夹娃娃")) {
                appId = 3;
            } else if (TextUtils.equals(shareTitle, "快手夹娃娃")) {
                appId = 4;
            } else if (TextUtils.equals(shareTitle, "小鸡抓娃娃")) {
                appId = 5;
            } else {
                appId = 1;
            }
            switch (AppConfig.environment) {
                //开发
                case DEVELOP:
                    shareUrl = "http://app-dev.example/share/index?invite_code=" + inviteCode + "&id=" + 1;
                    break;
                //测试
                case TEST:
                    shareUrl = "http://app-test.example/share/index?invite_code=" + inviteCode + "&id=" + 1;
                    break;
                //运营
                case OPERATION:
                    shareUrl = "https://app.example/share/index?invite_code=" + inviteCode + "&id=" + appId;
                    break;
            }
            iconRes = R.drawable.app_launcher;
        }
        shareContent = "又夹到一个娃娃了，来来来膜拜我一下，要不要一起玩啊";

        // These listeners are set before the platform loop so that the performClick calls for
        // single-entry lists reach them. The remaining entries are handled by the @OnClick method.
        llWxPengyouquan.setOnClickListener(v -> shareToWechatMoments(v));
        llWxHaoyou.setOnClickListener(v -> shareToWechat(v));
        llQqZone.setOnClickListener(v -> shareToQzone(v));

        // A list hides every entry first, so the loop below only has to show the listed ones.
        if (platforms != null) {
            llWxHaoyou.setVisibility(View.GONE);
            llWxPengyouquan.setVisibility(View.GONE);
            llFaceToFace.setVisibility(View.GONE);
            llQqZone.setVisibility(View.GONE);
            llSms.setVisibility(View.GONE);
            llSinaWeibo.setVisibility(View.GONE);
            llQq.setVisibility(View.GONE);
        }

        if (platforms != null) {
            for (String temp : platforms) {
                if (temp.equals("weixin")) {
                    // With exactly one entry the share starts at once and the method returns
                    // before updateSpaceVisibility. The dismiss is posted to a view so it runs on
                    // the main thread after onViewCreated has returned.
                    if (platforms.size() == 1) {
                        // shareType 1 sends a mini-program card built from the mini-program
                        // picture, the title and the mini-program path.
                        if (this.webShareParam.getShareType() == 1) {
                            String path = this.webShareParam.getMiniProgramPicurl();
                            String text = this.webShareParam.getTitle();
                            String url = this.webShareParam.getMiniProgramPath();
                            ShareMiniProgramUtitls.ShareMiniProgramToWxFriendAll(
                                    (BaseActivity) context, text, url, path);
                            llFaceToFace.post(() -> dismissAfterMiniProgram());
                        } else {
                            platform = "weixin";
                            shareParams = buildShareParams();
                            shareParams.setFlag(0);
                            APPUtils.ShareManager(ShareManager.SharePlatform.wechat, (BaseActivity) context, shareParams);
                            llFaceToFace.post(() -> dismissAfterWechat());
                        }
                        return;
                    }
                    llWxHaoyou.setVisibility(View.VISIBLE);
                } else if (temp.equals("qq")) {
                    if (platforms.size() == 1) {
                        platform = "qq";
                        shareParams = buildShareParams();
                        APPUtils.ShareManager(ShareManager.SharePlatform.qq, (BaseActivity) context, shareParams);
                        llFaceToFace.post(() -> dismissAfterQq());
                        return;
                    }
                    llQq.setVisibility(View.VISIBLE);
                } else if (temp.equals("weixin_friend")) {
                    if (platforms.size() == 1) {
                        platform = "weixin_friend";
                        llWxPengyouquan.performClick();
                        llFaceToFace.post(() -> dismissAfterWechatFriend());
                        return;
                    }
                    llWxPengyouquan.setVisibility(View.VISIBLE);
                } else if (temp.equals("sina")) {
                    if (platforms.size() == 1) {
                        platform = "sina";
                        ShareParams params = new ShareParams();
                        // The Weibo single-entry path builds its params directly, so the isPic
                        // rule is not applied. For example, content "Go " and link "x" give text
                        // "Go x", with the image made absolute by fullImageUrl.
                        params.setText(webShareParam.getContent() + webShareParam.getLinkurl());
                        params.setImageUrl(fullImageUrl(webShareParam.getPicurl()));
                        APPUtils.ShareManager(ShareManager.SharePlatform.sinaweibo, (BaseActivity) context, params);
                        llFaceToFace.post(() -> dismissAfterSina());
                        return;
                    }
                    llSinaWeibo.setVisibility(View.VISIBLE);
                } else if (temp.equals("qzone")) {
                    if (platforms.size() == 1) {
                        platform = "qzone";
                        llQqZone.performClick();
                        llFaceToFace.post(() -> dismissAfterQzone());
                        return;
                    }
                    llQqZone.setVisibility(View.VISIBLE);
                } else if (temp.equals("sms")) {
                    if (platforms.size() == 1) {
                        platform = "sms";
                        llSms.performClick();
                        llFaceToFace.post(() -> dismissAfterSms());
                        return;
                    }
                    llSms.setVisibility(View.VISIBLE);
                } else if (temp.equals("face")) {
                    if (platforms.size() == 1) {
                        platform = "face";
                        llFaceToFace.performClick();
                        llFaceToFace.post(() -> dismissAfterFace());
                        return;
                    }
                    llFaceToFace.setVisibility(View.VISIBLE);
                }
            }
            // Reached only when the list has more than one entry or holds no recognised single
            // entry.
            updateSpaceVisibility();
        }
    }

    /**
     * 根据平台数量改变相邻布局的间隔
     */
    private void updateSpaceVisibility() {
        // All three spacers are reset first. Then four or fewer entries hide the second row; 5
        // entries show three spacers, 6 show two, and 7 or more show one.
        vSpace1.setVisibility(View.GONE);
        vSpace2.setVisibility(View.GONE);
        vSpace3.setVisibility(View.GONE);
        if (platforms.size() <= 4) {
            llTwo.setVisibility(View.GONE);
        } else if (platforms.size() == 5) {
            vSpace1.setVisibility(View.VISIBLE);
            vSpace2.setVisibility(View.VISIBLE);
            vSpace3.setVisibility(View.VISIBLE);
        } else if (platforms.size() == 6) {
            vSpace1.setVisibility(View.VISIBLE);
            vSpace2.setVisibility(View.VISIBLE);
        } else if (platforms.size() >= 7) {
            vSpace1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each dismissAfter helper only dismisses. They are posted separately from initData's
     * single-entry branches.
     */
    private void dismissAfterMiniProgram() {
        dismiss();
    }

    private void dismissAfterWechat() {
        dismiss();
    }

    private void dismissAfterQq() {
        dismiss();
    }

    private void dismissAfterWechatFriend() {
        dismiss();
    }

    private void dismissAfterSina() {
        dismiss();
    }

    private void dismissAfterQzone() {
        dismiss();
    }

    private void dismissAfterSms() {
        dismiss();
    }

    private void dismissAfterFace() {
        dismiss();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.hy;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title dialog style with the app's own theme before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.fw);
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareToWechatMoments(View view) {
        // platform is set before buildShareParams so the isPic match and fillShareParams treat
        // this as a Moments share.
        platform = "weixin_friend";
        if (AppConfig.isPlugin) {
            Intent intent = new Intent();
            intent.setAction("from_wawaji_share_pengyouquan");
            intent.putExtra("from_wawaji_share_title", shareTitle);
            intent.putExtra("from_wawaji_share_content", shareContent);
            intent.putExtra("from_wawaji_share_url", shareUrl);
            context.sendBroadcast(intent);
        } else {
            // With neither a bitmap nor web params, a fixed title and text with the invite link
            // and a 99x99 icon thumbnail are sent.
            if (shareBitmap == null && webShareParam == null) {
                ShareParams shareParams = new ShareParams();
                shareParams.setTitle("［10000元现金大奖］你的好友再召唤你！快来一起抓娃娃领取吧。");
                shareParams.setText("手机抓娃娃，随时随地想抓就抓");
                shareParams.setSiteUrl(shareUrl);
                Bitmap wxThumb = BitmapFactory.decodeResource(context.getResources(), iconRes);
                Bitmap thumbBmp = createBitmapThumbnail(wxThumb);
                byte[] datas = WechatShare.bmpToByteArray(thumbBmp, true);
                shareParams.setImageData(datas);
                APPUtils.ShareManager(ShareManager.SharePlatform.wechat, (BaseActivity) context, shareParams);
            } else {
                // Event 1013 with the Moments code is posted before the params are built and the
                // share starts.
                EventBus.getDefault().post(MsgEvent.obtainInt(1013, CIRCLE));

                shareParams = buildShareParams();

                // The bitmap is attached here only when there are no web params; with web params,
                // buildShareParams decides whether the bitmap is used.
                if ((webShareParam == null && shareBitmap != null)) {
                    shareParams.setBitmap(shareBitmap);
                }
                APPUtils.ShareManager(ShareManager.SharePlatform.wechat, (BaseActivity) context, shareParams);
            }
        }
        // The dialog closes right after the share is handed off, whichever branch ran.
        dismiss();
    }

    /**
     * 分享到微信朋友
     */
    private void shareToWechat(View view) {
        platform = "weixin";

        if (AppConfig.isPlugin) {
            Intent intent = new Intent();
            intent.setAction("from_wawaji_share_haoyou");
            intent.putExtra("from_wawaji_share_title", shareTitle);
            intent.putExtra("from_wawaji_share_content", shareContent);
            intent.putExtra("from_wawaji_share_url", shareUrl);
            context.sendBroadcast(intent);
        } else if (webShareParam != null && webShareParam.getShareType() == 1 && TextUtils.isEmpty(webShareParam.getLinkurl())) {
            String path = this.webShareParam.getMiniProgramPicurl();
            String text = this.webShareParam.getTitle();
            String url = this.webShareParam.getMiniProgramPath();
            ShareMiniProgramUtitls.ShareMiniProgramToWxFriendAll(
                    (BaseActivity) context, text, url, path);
        } else {
            if (shareBitmap == null && webShareParam == null) {
                ShareParams shareParams = new ShareParams();
                shareParams.setTitle("［10000元现金大奖］你的好友在召唤你！快来一起抓娃娃领取吧。");
                shareParams.setText("手机抓娃娃，随时随地想抓就抓");
                shareParams.setSiteUrl(shareUrl);
                shareParams.setFlag(0);
                Bitmap wxThumb = BitmapFactory.decodeResource(context.getResources(), iconRes);
                Bitmap thumbBmp = createBitmapThumbnail(wxThumb);
                byte[] datas = WechatShare.bmpToByteArray(thumbBmp, true);
                shareParams.setImageData(datas);
                APPUtils.ShareManager(ShareManager.SharePlatform.wechat, (BaseActivity) context, shareParams);
            } else {
                EventBus.getDefault().post(MsgEvent.obtainInt(1013, WECHAT));

                shareParams = buildShareParams();
                if ((webShareParam == null && shareBitmap != null)) {
                    shareParams.setBitmap(shareBitmap);
                }
                // Flag 0 is set on each WeChat chat path and on none of the Moments paths, so it
                // is what tells the two WeChat targets apart here.
                shareParams.setFlag(0);
                APPUtils.ShareManager(ShareManager.SharePlatform.wechat, (BaseActivity) context, shareParams);
            }
        }
        dismiss();
    }


    /**
     * Reuses the shareParams field and only replaces its image URL, so a caller must have built
     * that field first.
     */
    private void shareSinaWeiboWithUrl(String image) {
        shareParams.setImageUrl(image);
        APPUtils.ShareManager(ShareManager.SharePlatform.sinaweibo, (BaseActivity) context, shareParams);
    }

    private void shareToQzone(View view) {
        platform = "qzone";
        // In plugin mode QQ zone sends the same broadcast action as the WeChat chat handler.
        if (AppConfig.isPlugin) {
            Intent intent = new Intent();
            intent.setAction("from_wawaji_share_haoyou");
            intent.putExtra("from_wawaji_share_title", shareTitle);
            intent.putExtra("from_wawaji_share_content", shareContent);
            intent.putExtra("from_wawaji_share_url", shareUrl);
            context.sendBroadcast(intent);
        } else if (shareBitmap == null && webShareParam == null) {
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setSiteUrl(shareUrl);
            Bitmap wxThumb = BitmapFactory.decodeResource(context.getResources(), iconRes);
            Bitmap thumbBmp = createBitmapThumbnail(wxThumb);
            byte[] datas = WechatShare.bmpToByteArray(thumbBmp, true);
            shareParams.setImageData(datas);
            APPUtils.ShareManager(ShareManager.SharePlatform.qzone, (BaseActivity) context, shareParams);
        } else {
            EventBus.getDefault().post(MsgEvent.obtainInt(1013, QZONE));
            shareParams = buildShareParams();
            // When useBitmap is true the bitmap is saved as a PNG and uploaded, and the share
            // itself happens in the upload callback, after this dialog has been dismissed.
            if (useBitmap) {
                FileUtil.saveBitmap((Activity) context, shareBitmap, Bitmap.CompressFormat.PNG, bitmapPath -> {
                    // 上传图片后用图片地址分享
                    uploadAndShare(bitmapPath, QZONE);
                });
            } else {
                APPUtils.ShareManager(ShareManager.SharePlatform.qzone, (BaseActivity) context, shareParams);
            }

        }
        dismiss();
    }

    public Bitmap createBitmapThumbnail(Bitmap bitMap) {
        // Scales to exactly 99x99 whatever the aspect ratio. A 198x396 bitmap gets factors 0.5 and
        // 0.25, so a non-square image is stretched.
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        // 设置想要的大小
        int newWidth = 99;
        int newHeight = 99;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        return newBitMap;
    }

    /**
     * 压缩
     *
     * @param bitmap
     * @return
     */
    public Bitmap handleImageCompress(Bitmap bitmap) {
        // The size is measured from a JPEG encode at quality 100 and counted in whole KiB. Above
        // 32, each side is divided by the square root of the size ratio because the byte count
        // follows the area. For example, 128 KiB gives ratio 4 and root 2, so 400x300 becomes
        // 200x150. At 32 KiB or less the bitmap is returned as it is.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        double leng = bos.toByteArray().length / 1024;

        if (leng > 32) {
            double ratio = leng / 32;

            double sqrt = Math.sqrt(ratio);

            double w = bitmap.getWidth() / sqrt;
            double h = bitmap.getHeight() / sqrt;

            bitmap = zoomImage(bitmap, w, h);
        }
        return bitmap;
    }

    /**
     * 缩放图片
     *
     * @param w
     * @param h
     */
    public Bitmap zoomImage(Bitmap bitmap, double w, double h) {
        // w and h are target pixel sizes, turned into scale factors against the current width and
        // height.
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = (float) ((w) / width);
        float scaleHeight = (float) ((h) / height);
        matrix.postScale(scaleWidht, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * 将bitmap转为32K以下的byte[]
     *
     * @param bitmap 原bitmap
     * @return byte[]
     */
    public static byte[] bmpToByteArray(Bitmap bitmap) {
        // While the JPEG is over 32 KiB and quality is not yet 10, it is re-encoded at the current
        // quality and quality drops by 10. Traced from 100, the passes use 100, 90 and so on down
        // to 20, then stop with whatever size that gives. The input bitmap is recycled, so callers
        // must not use it afterwards.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);

        int quality = 100;
        while (output.toByteArray().length > 32 * 1024 && quality != 10) {
            output.reset(); //清空output
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);//按quality压缩，把压缩后的数据存放到output中
            quality -= 10;
        }

        bitmap.recycle();

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Without a platforms list this returns empty params. With one, the isPic setting decides
     * between sharing the bitmap alone and filling texts from the web params.
     */
    private ShareParams buildShareParams() {
        ShareParams params = new ShareParams();
        if (platforms != null && !platforms.isEmpty()) {
            if (!TextUtils.isEmpty(webShareParam.getIsPic())) {
                String isPic = webShareParam.getIsPic();
                // A comma list matches if any item equals platform. For example, with "qq,sina"
                // and platform "sina", only the bitmap is set. The local useBitmap here is
                // separate from the field, which is set explicitly when a match is found.
                if (isPic.contains(",")) {
                    boolean useBitmap = false;
                    List<String> isPics = Arrays.asList(isPic.split(","));
                    for (String p : isPics) {
                        if (TextUtils.equals(p, platform)) {
                            useBitmap = true;
                            break;
                        }
                    }
                    if (useBitmap) {
                        this.useBitmap = true;
                        params.setBitmap(shareBitmap);
                        return params;
                    }
                    return fillShareParams(params);
                }
                // A single value must equal platform exactly; any other value falls back to text
                // params.
                if (TextUtils.equals(isPic, platform)) {
                    useBitmap = true;
                    params.setBitmap(shareBitmap);
                } else {
                    params = fillShareParams(params);
                }
            } else {
                params = fillShareParams(params);
            }
        }
        return params;
    }

    private ShareParams fillShareParams(ShareParams params) {
        // Clears useBitmap first; only the no-image case for targets other than WeChat and QQ sets
        // it back to true.
        this.useBitmap = false;
        String title = webShareParam.getTitle();
        String text = webShareParam.getContent();
        String imageUrl = webShareParam.getPicurl();
        String shareUrl = webShareParam.getLinkurl();
        params.setTitle(title);
        // Weibo gets the link appended to its text and no site URL, and the other targets get both
        // separately.
        if (TextUtils.equals(platform, "sina")) {
            text = text + shareUrl;
            params.setText(text);
        } else {
            params.setText(text);
            params.setSiteUrl(shareUrl);
        }
        // With no configured image, WeChat targets get an icon thumbnail and QQ gets the app logo
        // URL. Other targets switch useBitmap on, so their callers upload the bitmap instead.
        if (TextUtils.isEmpty(imageUrl)) {
            if (TextUtils.equals(platform, "weixin") || TextUtils.equals(platform, "weixin_friend")) {
                Bitmap wxThumb = BitmapFactory.decodeResource(context.getResources(), iconRes);
                Bitmap thumbBmp = createBitmapThumbnail(wxThumb);
                byte[] datas = WechatShare.bmpToByteArray(thumbBmp, true);
                params.setImageData(datas);
            } else if (TextUtils.equals(platform, "qq")) {
                params.setImageUrl(AppConfig.APP_LOGO);
            } else {
                this.useBitmap = true;
                // 没有配置图片
            }
        } else {
            // 有配置图片
            params.setImageUrl(fullImageUrl(imageUrl));
        }
        return params;
    }

    /**
     * A non-empty image URL without "http" in it gets App.LOADIMAGE_URL prepended; anything else,
     * including null or "", comes back unchanged.
     */
    private static String fullImageUrl(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.contains("http")) {
            return App.LOADIMAGE_URL + imageUrl;
        }
        return imageUrl;
    }

    @OnClick({R.id.a_a, R.id.aat, R.id.abk, R.id.abl, R.id.a1o})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 当面抓
            case R.id.a_a:
                platform = "face";
                FaceToFaceActivity.start(getContext());
                break;
            case R.id.aat:
                platform = "qq";
                // QQ builds its params first, then either uploads the saved bitmap and shares its
                // URL later, or shares the params at once.
                shareParams = buildShareParams();
                if (useBitmap) {
                    FileUtil.saveBitmap((Activity) context, shareBitmap, Bitmap.CompressFormat.PNG,
                            bitmapPath -> shareQqWithImage(bitmapPath));
                } else {
                    APPUtils.ShareManager(ShareManager.SharePlatform.qq, (BaseActivity) context, shareParams);
                }
                break;
            case R.id.abk:
                // The Weibo flow mirrors QQ zone: a plugin broadcast, fixed texts, or built params
                // with an optional bitmap upload.
                platform = "sina";
                if (AppConfig.isPlugin) {
                    Intent intent = new Intent();
                    intent.setAction("from_wawaji_share_haoyou");
                    intent.putExtra("from_wawaji_share_title", shareTitle);
                    intent.putExtra("from_wawaji_share_content", shareContent);
                    intent.putExtra("from_wawaji_share_url", shareUrl);
                    context.sendBroadcast(intent);
                } else if (shareBitmap == null && webShareParam == null) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(shareTitle);
                    shareParams.setText(shareContent);
                    shareParams.setSiteUrl(shareUrl);
                    Bitmap wxThumb = BitmapFactory.decodeResource(context.getResources(), iconRes);
                    Bitmap thumbBmp = createBitmapThumbnail(wxThumb);
                    byte[] datas = WechatShare.bmpToByteArray(thumbBmp, true);
                    shareParams.setImageData(datas);
                    APPUtils.ShareManager(ShareManager.SharePlatform.sinaweibo, (BaseActivity) context, shareParams);
                } else {
                    EventBus.getDefault().post(MsgEvent.obtainInt(1013, WEIBO));

                    shareParams = buildShareParams();
                    if (useBitmap) {
                        FileUtil.saveBitmap((Activity) context, shareBitmap, Bitmap.CompressFormat.PNG,
                                bitmapPath -> shareSinaWithImage(bitmapPath));
                    } else {
                        shareSinaWeiboWithUrl(shareParams.getImageUrl());
                    }
                }
                dismiss();
                break;
            case R.id.abl: {
                platform = "sms";
                // SMS only opens contact selection on the hosting activity.
                SmsUtils.newInstance().selectContacts((Activity) context);
                break;
            }
            // The close button takes no share action and falls through to the common dismiss
            // below.
            case R.id.a1o:
                break;
            default:
                break;
        }
        // Every click, close included, ends by dismissing the dialog.
        dismiss();
        // Event 2006 is posted only for the close button, and only when the web params ask for the
        // web page to close too.
        if (view.getId() == R.id.a1o && webShareParam != null && webShareParam.isCloseWeb()) {
            EventBus.getDefault().post(2006);
        }
    }

    private void shareSinaWithImage(String bitmapPath) {
        uploadAndShare(bitmapPath,WEIBO);
    }

    private void shareQqWithImage(String bitmapPath) {
        uploadAndShare(bitmapPath,QQ);
    }

    /**
     * A null path does nothing, and a missing file shows a toast. Otherwise the file is uploaded
     * and the share is sent from the completion callback, using the shareParams field built before
     * the save.
     */
    private void uploadAndShare(@Nullable String bitmapPath, int platform) {
        if (bitmapPath != null) {
            File file = new File(bitmapPath);
            if (!file.exists()) {
                ToastUtil.showToast(context, "图片不存在，上传失败");
                return;
            }
            Type type = new Type("PhotoServlet", "jpg", "imeach");
            TalreraUploadManager.createQiniuUpload(App.qiNiuUploadUrl, type).upload(null, file.getAbsolutePath(), new IUploadCallback() {
                @Override
                public void onComplete(String key) {
                    // The public image URL is LOADIMAGE_URL followed by the key returned from the
                    // upload.
                    String url = App.LOADIMAGE_URL + key;
                    if (platform == WEIBO) {
                        shareSinaWeiboWithUrl(url);
                    } else if(platform == QQ || platform == QZONE){
                        shareParams.setImageUrl(url);
                        APPUtils.ShareManager(platform == QQ ? ShareManager.SharePlatform.qq : ShareManager.SharePlatform.qzone,
                                (BaseActivity) context,shareParams);
                    }
                    LogUtil.e("----onComplete----" + key);
                }

                @Override
                public void onUploadFail(int errorCode) {
                    LogUtil.e("----onUploadFail----");
                }
            });
        }
    }


    /**
     * Overrides the thumbnail drawable for the fallback and WeChat thumbnail paths.
     */
    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData needs the bound views, so it runs after super.onViewCreated.
        initData();
    }


}
