/*
 * A dialog for sharing an invite to WeChat, QQ, QZone, Weibo or a face-to-face screen. The
 * constructor stores a screenshot bitmap, an optional platform list and optional web share
 * parameters. When the view is created, initData builds the invite URL and sets up the rows. If
 * the list names one platform, initData shares right away; otherwise it shows only the listed
 * rows. Each share method sets the platform key before building parameters, and the
 * shareWithBitmap flag that building leaves behind decides whether QQ, QZone and Weibo first save
 * and upload the bitmap. The static showShareTypeTo picks a share method by index.
 */
package com.talrera.module.inviteqrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.util.APPUtils;
import com.talrera.util.FileUtil;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.WebShareParam;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ShareDialogForInviteNew extends CompatDialog {
    /**
     * Codes posted with event 1013 before a share and passed to uploadAndShare to pick the target
     * once the upload is done.
     */
    public static final int WECHAT = 100;
    public static final int CIRCLE = 200;
    public static final int QZONE = 300;
    public static final int WEIBO = 400;
    public static final int QQ = 500;

    @BindView(R.id.ac3)
    LinearLayout llTwo;
    @BindView(R.id.ace)
    LinearLayout llWxPengyouquan;
    @BindView(R.id.acb)
    LinearLayout llWxHaoyou;
    @BindView(R.id.aau)
    LinearLayout llQqZone;
    @BindView(R.id.abk)
    LinearLayout llSinaWeibo;
    @BindView(R.id.a_a)
    LinearLayout llFaceToFace;
    @BindView(R.id.aat)
    LinearLayout llQq;

    private String shareText;
    private String shareUrl;
    private String shareTitle;
    private int iconRes;
    /**
     * Rewritten by buildShareParams and fillShareParams. QQ, QZone and Weibo read it right after
     * building parameters: true sends the bitmap through save and upload, false shares the built
     * parameters directly.
     */
    private boolean shareWithBitmap = true;
    private String inviteCode;
    private Bitmap shareBitmap;
    private Context context;
    /**
     * Kept in a field because the upload callback and shareSinaWithImageUrl complete it later,
     * after buildShareParams has filled it.
     */
    private ShareParams shareParams;
    private String tag;
    /**
     * Null shows every row. Otherwise it holds platform keys such as "weixin", "qq",
     * "weixin_friend", "sina", "qzone" or "face", and initData shows or shares only those.
     */
    List<String> platforms;
    private WebShareParam webShareParam;
    PercentRelativeLayout percentLayout;
    /**
     * Key of the current target. Each share path sets it before buildShareParams, which matches it
     * against the isPic list, and fillShareParams uses it to choose the text and the thumbnail.
     */
    public String platform;

    /**
     * Any of bmp, platforms and webShareParam may be null. Null for both bmp and webShareParam
     * selects the built-in invite content in the share methods. context is cast to Activity for
     * every share, so it must be an Activity.
     */
    public ShareDialogForInviteNew(Context context, Bitmap bmp, List<String> platforms, WebShareParam webShareParam, String tag) {
        super();
        this.context = context;
        this.shareBitmap = bmp;
        this.platforms = platforms;
        this.webShareParam = webShareParam;
        this.tag = tag;
    }


    /**
     * Receives 0 from shareToWeChat, 1 from shareToWeChatFriend and 5 from the face-to-face row.
     * When it is set, both WeChat paths hand off to it instead of sharing.
     */
    interface OnClickEvent {
        void onClick(int index);
    }

    private ShareDialogForInviteNew.OnClickEvent onClickEvent;

    @Override
    protected int getLayoutResource() {
        return R.layout.i0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.fw);
        setStyle(STYLE_NO_TITLE, R.style.fw);

    }

    /**
     * Returns the bitmap given to the constructor.
     */
    public Bitmap getShareBmp() {
        return shareBitmap;
    }

    /**
     * initData later sets iconRes to the launcher drawable, so a value set here only lasts if it
     * is set after the view has been created.
     */
    public void setIcon(int defIcon) {
        this.iconRes = defIcon;
    }

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    public void setRewardInfo(CouponEntity.CouponsInfo couponsInfo) {
        this.rewardInfo = couponsInfo;
    }

    private CouponEntity.CouponsInfo rewardInfo;

    /**
     * Runs from onViewCreated, after view binding, because it sets listeners and visibility on the
     * bound rows.
     */
    protected void initData() {
        shareTitle = App.mContext.getString(R.string.app_name);
        // The invite code comes from shared preferences under "ivt_cd_" plus the user id and
        // defaults to an empty string. This needs App.myAccount.data to be loaded.
        inviteCode = (String) SPUtils.get(App.mContext, "ivt_cd_" + App.myAccount.data.user_id, "");
        // Each environment uses its own host. Dev and test always use id 1. An environment with no
        // case leaves shareUrl null.
        switch (AppConfig.environment) {
            case DEVELOP:
                shareUrl = "http://dev.invite.example/share/index?invite_code=" + inviteCode + "&id=" + 1;
                break;
            case TEST:
                shareUrl = "http://test.invite.example/share/index?invite_code=" + inviteCode + "&id=" + 1;
                break;
            case OPERATION:
                // the id depends on which app build is running
                int type = 3;
                // The app title picks the id. Any branch that runs overwrites the starting value
                // of 3, and a title that matches none of the names gives 1. For example, a title
                // equal to the third name gives id=4.
                if (TextUtils.equals(shareTitle, "叮叮抓娃娃")) {
                    type = 1;
                } else if (TextUtils.equals(shareTitle, "多多夹娃娃")) {
                    type = 3;
                } else if (TextUtils.equals(shareTitle, "乐萌抓娃娃")) {
                    type = 4;
                } else if (TextUtils.equals(shareTitle, "小鸡抓娃娃")) {
                    type = 5;
                } else {
                    type = 1;
                }
                shareUrl = "https://invite.example/share/index?invite_code=" + inviteCode + "&id=" + type;

                break;
            default:
                break;
        }
        iconRes = R.drawable.app_launcher;

        shareText = "又夹到一个娃娃了，来来来膜拜我一下，要不要一起玩啊";

        llWxPengyouquan.setOnClickListener(ShareDialogForInviteNew::onWechatMomentsClick);
        llWxHaoyou.setOnClickListener(ShareDialogForInviteNew::onWechatFriendClick);
        llQq.setOnClickListener(ShareDialogForInviteNew::onQqClick);
        // Only forwards index 5 to onClickEvent. With no callback set, a click on this row does
        // nothing.
        llFaceToFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickEvent) {
                    onClickEvent.onClick(5);
                }
            }
        });
        llQqZone.setOnClickListener(ShareDialogForInviteNew::onQzoneClick);
        // With a platform list, every row except face-to-face is hidden first, and the loop below
        // shows the listed rows again.
        if (this.platforms != null) {
            llWxHaoyou.setVisibility(View.GONE);
            llWxPengyouquan.setVisibility(View.GONE);
            llQqZone.setVisibility(View.GONE);
            llSinaWeibo.setVisibility(View.GONE);
            llQq.setVisibility(View.GONE);
        }
        // A one-entry list shares at once and returns, so the dialog's rows are never set up. With
        // more entries each key shows its row. For example, ["weixin","qq"] shows llWxHaoyou and
        // llQq, while ["qq"] shares to QQ right away. Unknown keys are ignored, and "face" in a
        // longer list changes nothing.
        if (platforms != null) {
            for (String platform1 : platforms) {
                if (platform1.equals("weixin")) {
                    if (platforms.size() == 1) {
                        // platform must be set before buildShareParams, because that method
                        // matches it against the isPic list.
                        platform = "weixin";
                        shareParams = buildShareParams();
                        shareParams.setFlag(0);
                        ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, (Activity) context, shareParams);
                        return;

                    } else {
                        llWxHaoyou.setVisibility(View.VISIBLE);
                    }
                } else if (platform1.equals("qq")) {
                    if (platforms.size() == 1) {
                        platform = "qq";
                        shareParams = buildShareParams();
                        ShareManager.getInstance().share(ShareManager.SharePlatform.qq, (Activity) context, shareParams);

                        return;
                    } else {
                        llQq.setVisibility(View.VISIBLE);
                    }

                } else if (platform1.equals("weixin_friend")) {
                    if (platforms.size() == 1) {
                        platform = "weixin_friend";
                        llWxPengyouquan.performClick();

                        return;
                    } else {
                        llWxPengyouquan.setVisibility(View.VISIBLE);
                    }

                } else if (platform1.equals("sina")) {
                    if (platforms.size() == 1) {
                        // Builds the Weibo parameters straight from webShareParam, with the link
                        // appended to the text. webShareParam must therefore be non-null here.
                        platform = "sina";
                        ShareParams params = new ShareParams();
                        params.setText(webShareParam.getContent() + webShareParam.getLinkurl());
                        params.setImageUrl(webShareParam.getPicurl());
                        ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, (Activity) context, params);

                        return;
                    } else {
                        llSinaWeibo.setVisibility(View.VISIBLE);
                    }

                } else if (platform1.equals("qzone")) {
                    if (platforms.size() == 1) {
                        platform = "qzone";
                        llQqZone.performClick();

                        return;
                    } else {
                        llQqZone.setVisibility(View.VISIBLE);
                    }
                } else if (platform1.equals("face")) {
                    if (platforms.size() == 1) {
                        platform = "face";
                        llFaceToFace.performClick();

                        return;
                    }

                }
            }
        }

    }

    /**
     * Both run the listener attached in initData, so they work only after the view exists. They
     * run even when the row is hidden.
     */
    public void clickQQ(){
        llQq.callOnClick();
    }
    public void clickVX(){
        llWxHaoyou.callOnClick();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here because the bound views exist only once the view has been created.
        initData();
    }

    /**
     * Returns empty parameters and leaves shareWithBitmap as it was when platforms is null or
     * empty. Otherwise isPic is a comma-separated list of platform keys that should get the
     * bitmap. For example, with isPic "weixin,qq", platform "qq" gets the bitmap, while "sina"
     * falls through to fillShareParams. The comma branch and the single-value branch give the same
     * result for a single key.
     */
    private ShareParams buildShareParams() {
        ShareParams params = new ShareParams();
        if (platforms != null && !platforms.isEmpty()) {
            if (!TextUtils.isEmpty(webShareParam.getIsPic())) {
                String isPics = webShareParam.getIsPic();
                if (isPics.contains(",")) {
                    boolean hasPlatform = false;
                    for (String p : Arrays.asList(isPics.split(","))) {
                        if (TextUtils.equals(p, platform)) {
                            hasPlatform = true;
                            break;
                        }
                    }
                    if (hasPlatform) {
                        shareWithBitmap = true;
                        params.setBitmap(shareBitmap);
                    } else {
                        params = fillShareParams(params);
                    }
                } else {
                    if (TextUtils.equals(isPics, platform)) {
                        shareWithBitmap = true;
                        params.setBitmap(shareBitmap);
                    } else {
                        params = fillShareParams(params);
                    }
                }
            } else {
                params = fillShareParams(params);
            }
        }
        return params;
    }

    /**
     * Clears shareWithBitmap first. It turns true again only when there is no picurl and the
     * platform is not WeChat or QQ, so QZone and Weibo then upload the bitmap.
     */
    private ShareParams fillShareParams(ShareParams params) {
        shareWithBitmap = false;
        String title = webShareParam.getTitle();
        String content = webShareParam.getContent();
        String picurl = webShareParam.getPicurl();
        String linkurl = webShareParam.getLinkurl();

        params.setTitle(title);//标题

        // Weibo gets the link inside its text. The other platforms get it as the site URL.
        if (TextUtils.equals(platform, "sina")) {
            //sina内容带url，无url
            String textNew = content + linkurl;
            params.setText(textNew);
        } else {
            //朋友圈，朋友，QQ内容不带url,有url
            params.setText(content);
            params.setSiteUrl(linkurl);
        }

        // 分享的缩略图，如果是网络图片，直接使用imageUrl
        if (TextUtils.isEmpty(picurl)) {
            // With no picture URL, both WeChat keys get a 99x99 thumbnail of iconRes as bytes, and
            // QQ gets the app logo URL.
            if (TextUtils.equals(platform, "weixin") || TextUtils.equals(platform, "weixin_friend")) {
                params.setImageData(WechatShare.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(context.getResources(), iconRes)), true));
            } else if (TextUtils.equals(platform, "qq")) {
                params.setImageUrl(AppConfig.APP_LOGO);
            } else {
                shareWithBitmap = true;
            }

        } else {
            //网络图走url
            params.setImageUrl(picurl);
        }

        return params;
    }

    /**
     * 微信
     */
    private void shareToWeChat() {

        // Logs an analytics event before any branch, so it is recorded even when the callback
        // takes over.
        MobclickAgent.onEvent(getContext(),"friend_channel");
        platform = "weixin";
        // A registered callback replaces the share entirely.
        if (null != this.onClickEvent) {
            this.onClickEvent.onClick(0);
            return;
        }
        // With no bitmap and no web parameters, the built-in invite is shared using the shareUrl
        // that initData set. Otherwise event 1013 is posted with WECHAT and the parameters are
        // built.
        if (this.shareBitmap == null && this.webShareParam == null) {
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle("［10000元现金大奖］你的好友在召唤你！快来一起抓娃娃领取吧。");
            shareParams.setText("手机抓娃娃，随时随地想抓就抓");
            shareParams.setSiteUrl(shareUrl);
            shareParams.setFlag(0);
            shareParams.setImageData(WechatShare.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(context.getResources(), iconRes)), true));
            ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, (Activity) context, shareParams);
        } else {
            EventBus.getDefault().post(MsgEvent.obtainInt(1013, WECHAT));
            shareParams = buildShareParams();
            // Without web parameters, the bitmap is set directly so that it is shared as an image.
            if (this.webShareParam == null && shareBitmap != null) {
                shareParams.setBitmap(shareBitmap);
            }
            shareParams.setFlag(0);
            ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, (Activity) context, shareParams);
        }
    }

    private void shareToWeChatFriend() {

        MobclickAgent.onEvent(getContext(),"friend_channel");
        // Same flow as shareToWeChat, but it posts CIRCLE, passes index 1, and leaves the flag
        // unset.
        platform = "weixin_friend";
        if (null != this.onClickEvent) {
            this.onClickEvent.onClick(1);
            return;
        }
        if (this.shareBitmap == null && this.webShareParam == null) {
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle("［10000元现金大奖］你的好友再召唤你！快来一起抓娃娃领取吧。");
            shareParams.setText("手机抓娃娃，随时随地想抓就抓");
            shareParams.setSiteUrl(shareUrl);
            shareParams.setImageData(WechatShare.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(context.getResources(), iconRes)), true));
            ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, (Activity) context, shareParams);
        } else {
            EventBus.getDefault().post(MsgEvent.obtainInt(1013, CIRCLE));
            shareParams = buildShareParams();
            if (this.webShareParam == null && shareBitmap != null) {
                shareParams.setBitmap(shareBitmap);
            }
            ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, (Activity) context, shareParams);
        }
    }

    /**
     * There is no built-in branch here. When building leaves shareWithBitmap true, the bitmap is
     * saved as a PNG and uploadForQq shares the uploaded URL.
     */
    private void shareToQq() {
        MobclickAgent.onEvent(getContext(),"friend_channel");
        platform = "qq";
        shareParams = buildShareParams();
        if (shareWithBitmap) {
            // saveBitmap passes the saved file's path to the callback.
            FileUtil.saveBitmap((Activity) context, shareBitmap, Bitmap.CompressFormat.PNG, this::uploadForQq);
        } else {
            ShareManager.getInstance().share(ShareManager.SharePlatform.qq, (Activity) context, shareParams);
        }
    }

    private void shareToQzone() {
        platform = "qzone";
        // The built-in content here uses the app title and fixed text instead of the WeChat invite
        // wording.
        if (this.shareBitmap == null && this.webShareParam == null) {
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareText);
            shareParams.setSiteUrl(shareUrl);
            shareParams.setImageData(WechatShare.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(context.getResources(), iconRes)), true));
            ShareManager.getInstance().share(ShareManager.SharePlatform.qzone, (Activity) context, shareParams);
        } else {
            EventBus.getDefault().post(MsgEvent.obtainInt(1013, QZONE));
            shareParams = buildShareParams();
            if (shareWithBitmap) {
                FileUtil.saveBitmap((Activity) context, shareBitmap, Bitmap.CompressFormat.PNG, this::uploadForQzone);
            } else {
                ShareManager.getInstance().share(ShareManager.SharePlatform.qzone, (Activity) context, shareParams);
            }
        }
    }

    private void shareToSina() {
        platform = "sina";
        // In plugin mode it broadcasts the title, text and URL instead of sharing through
        // ShareManager.
        if (AppConfig.isPlugin) {
            Intent intent = new Intent();
            intent.setAction("from_wawaji_share_haoyou");
            intent.putExtra("from_wawaji_share_title", shareTitle);
            intent.putExtra("from_wawaji_share_content", shareText);
            intent.putExtra("from_wawaji_share_url", shareUrl);
            context.sendBroadcast(intent);
        } else if (this.shareBitmap == null && this.webShareParam == null) {
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareText);
            shareParams.setSiteUrl(shareUrl);
            shareParams.setImageData(WechatShare.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(context.getResources(), iconRes)), true));
            ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, (Activity) context, shareParams);
        } else {
            EventBus.getDefault().post(MsgEvent.obtainInt(1013, WEIBO));
            shareParams = buildShareParams();
            if (shareWithBitmap) {
                // Uploads the bitmap when building flagged it. Otherwise it shares using the image
                // URL that the building step set.
                FileUtil.saveBitmap((Activity) context, shareBitmap, Bitmap.CompressFormat.PNG, this::uploadForWeibo);
            } else {
                shareSinaWithImageUrl(shareParams.getImageUrl());
            }
        }
    }

    /**
     * 分享带图（url）
     *
     * @param imageUrl
     */
    private void shareSinaWithImageUrl(String imageUrl) {
        // Changes the shared shareParams field, so buildShareParams must already have run on this
        // path.
        shareParams.setImageUrl(imageUrl);
        ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, (Activity) context
                , shareParams);
    }

    private void uploadForQq(String picPath) {
        uploadAndShare(picPath, QQ);
    }

    private void uploadForQzone(String picPath) {
        uploadAndShare(picPath, QZONE);
    }

    private void uploadForWeibo(String picPath) {
        uploadAndShare(picPath, WEIBO);
    }

    /**
     * qq、qzone、sina的分享，先上传到七牛获取图片地址，再分享
     *  @param path
     * @param sharetype
     */
    private void uploadAndShare(String path, final int sharetype) {
        if (path != null) {
            File file = new File(path);
            if (!file.exists()) {
                ToastUtil.showToast(context, "图片不存在，上传失败");
                return;
            }
            Type type = new Type("PhotoServlet", "jpg", "imeach");
            TalreraUploadManager.createQiniuUpload(App.qiNiuUploadUrl, type)
                    .upload(null, file.getAbsolutePath(), new IUploadCallback() {
                        @Override
                        public void onComplete(String name) {
                            // The public URL is the image base plus the name the upload returns.
                            // It then goes to Weibo, or onto the stored parameters for QQ and
                            // QZone.
                            String picUrl = App.LOADIMAGE_URL + name;
                            if (sharetype == WEIBO) {
                                shareSinaWithImageUrl(picUrl);
                            } else if (sharetype == QZONE || sharetype == QQ) {
                                shareParams.setImageUrl(picUrl);
                                ShareManager.getInstance().share(sharetype == QQ ? ShareManager.SharePlatform.qq : ShareManager.SharePlatform.qzone, (Activity) context, shareParams);
                            }
                            LogUtil.e("----onComplete----" + name);
                        }

                        @Override
                        public void onUploadFail(int responseCode) {
                            LogUtil.e("----onUploadFail----");
                        }
                    });
        }
    }

    /**
     * 缩放为99x99的缩略图
     *
     * @param bitmap
     * @return
     */
    public Bitmap createBitmapThumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 设置想要的大小
        int newWidth = 99;
        int newHeight = 99;
        // 计算缩放比例
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }

    /**
     * 图片压缩
     *
     * @param bitmap
     * @return
     */
    public Bitmap handleImageCompress(Bitmap bitmap) {
        double maxSize = 32.00;
        // 将bitmap放至数组中，意在获得bitmap的大小
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        // 将字节换成KB
        double mid = b.length / 1024;
        // 判断bitmap占用空间是否大于允许最大空间 如果大于则压缩 小于则不压缩
        if (mid > maxSize) {
            // 获取bitmap大小 是允许最大大小的多少倍
            double i = mid / maxSize;
            // 开始压缩 此处用到平方根 将宽带和高度压缩掉对应的平方根倍
            return zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(i),
                    bitmap.getHeight() / Math.sqrt(i));
        } else {
            return bitmap;
        }
    }

    /***
     * 图片的缩放方法
     *
     * @param bgimage   ：源图片资源
     * @param newWidth  ：缩放后宽度
     * @param newHeight ：缩放后高度
     * @return
     */
    public Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }

    private static void onWechatMomentsClick(View view) {
    }

    private static void onWechatFriendClick(View view) {
    }

    private static void onQqClick(View view) {
    }

    /**
     * Runs dispatchShare from the callback of beforeJumpToOtherApp. The built-in content needs the
     * shareUrl from initData, so call this after the dialog's view has been created.
     */
    public static void showShareTypeTo(BaseActivity activity, ShareDialogForInviteNew dialog, int shareType) {
        APPUtils.beforeJumpToOtherApp(activity, () -> dispatchShare(shareType, dialog));
    }

    /**
     * 0 is WeChat, 1 is shareToWeChatFriend, 2 is QQ, 3 is Weibo and 4 is QZone. Any other index
     * does nothing, and no index opens face-to-face.
     */
    private static void dispatchShare(int shareType, ShareDialogForInviteNew dialog) {
        switch (shareType) {
            case 0:
                dialog.shareToWeChat();
                break;
            case 1:
                dialog.shareToWeChatFriend();
                break;
            case 2:
                dialog.shareToQq();
                break;
            case 3:
                dialog.shareToSina();
                break;
            case 4:
                dialog.shareToQzone();
                break;
            default:
                break;
        }
    }

    private static void onQzoneClick(View view) {
    }

    /**
     * The Weibo row starts shareToSina. The face-to-face case marks the platform and opens
     * FaceToFaceActivity.
     */
    @OnClick(R.id.abk)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.abk:
                shareToSina();
                break;
            case R.id.a_a:
                //面对面邀请
                platform = "face";
                FaceToFaceActivity.start(getContext());
                break;

        }

    }
}
