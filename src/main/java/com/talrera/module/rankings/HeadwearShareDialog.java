/*
 * Builds and shares a ranking card for the current user inside a dialog. On start it requests the
 * user's ranking share data, fills the avatar, counts, dates, rank and doll images, then draws a
 * QR code. After a short delay it snapshots the card into a bitmap and sets the list of share
 * platforms. Each platform button either broadcasts an intent in plugin mode or builds ShareParams
 * from the snapshot or web data and hands them to ShareManager. QQ and Weibo shares of a local
 * image first upload the saved PNG and share the returned URL.
 */
package com.talrera.module.rankings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NewExposedDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.bean.RankDialogShareBean;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.common.share.core.WechatShare;
import com.talrera.lib.upload.IUploadCallback;
import com.talrera.lib.upload.TalreraUploadManager;
import com.talrera.lib.upload.Type;
import com.talrera.lib.utils.QrCodeUtils;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.net.DollService;
import com.talrera.util.FileUtil;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.WebShareParam;
import com.talrera.util.image.ImageUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/****
 * 榜单页面，头像分享Dialog
 */

public class HeadwearShareDialog extends NewExposedDialogFragment {
    @BindView(R.id.ahy)
    ImageView rankShareBackBtn;
    @BindView(R.id.ahw)
    ImageView rankShareAvatar;
    @BindView(R.id.ahx)
    ImageView rankShareAvatarBorder;
    @BindView(R.id.ai1)
    TextView rankShareName;
    @BindView(R.id.ahz)
    TextView rankShareCatchOne;
    @BindView(R.id.ai0)
    TextView rankShareCatchWeek;
    @BindView(R.id.ahv)
    RecyclerView rankRcyc;
    @BindView(R.id.ahr)
    ImageView rankImgTwo1;
    @BindView(R.id.ahs)
    ImageView rankImgTwo2;
    @BindView(R.id.ahu)
    ImageView rankOneImg;
    @BindView(R.id.ai3)
    TextView rankShareRank;
    @BindView(R.id.ai4)
    RelativeLayout rankShareRoot;
    @BindView(R.id.aay)
    LinearLayout llTwo;
    @BindView(R.id.ab7)
    ConstraintLayout llWxHaoyou;
    @BindView(R.id.ab_)
    ConstraintLayout llWxPengyouquan;
    @BindView(R.id.a_q)
    ConstraintLayout llQq;
    @BindView(R.id.aah)
    ConstraintLayout llSinaWeibo;
    @BindView(R.id.ai6)
    TextView rankTimeDown;
    @BindView(R.id.ai7)
    TextView rankTimeUp;
    @BindView(R.id.w2)
    ImageView headwearshareImg;
    @BindView(R.id.aht)
    ImageView ivCode;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. It carries the delayed dismiss and the QR drawing, and onDestroy clears
     * it.
     */
    private Handler handler = new Handler();
    private String inviteCode;

    /**
     * Snapshot of rankShareRoot, drawn once by prepareShareData and reused by every later share.
     * It stays null until that delayed step has run.
     */
    private Bitmap shareBitmap;
    public static final String RANK = "rank";
    /**
     * Share type codes. They are posted with event 1013 and passed to uploadAndShare to choose the
     * target platform.
     */
    public static final int WECHAT = 100;
    public static final int CIRCLE = 200;
    public static final int QZONE = 300;
    public static final int WEIBO = 400;
    public static final int QQ = 500;
    private int iconResId; // 分享图标资源
    private ShareParams shareParams;
    WebShareParam webShareParam;
    List<String> sharePlatforms;
    /**
     * Starts true and is reset by buildShareParams and fillShareParams. The QQ and Weibo handlers
     * read it to choose between uploading the saved snapshot and sharing the params as they are.
     */
    private boolean useLocalFile = true;
    /**
     * Must be set before buildShareParams runs, because both the isPic match and fillShareParams
     * compare against it.
     */
    public String platform;
    private String shareTitle;
    private String shareUrl;
    private String shareContent;

    /**
     * Renders the card into a bitmap of at most 750 px width and records the share platforms and
     * web text. It reads measured sizes, so it is only called from a post made after the views are
     * filled. For example, a 1080x1920 root gives actualWidth 750, actualHeight 1920*750/1080 =
     * 1333 by integer division, and a canvas scale of about 0.694.
     */
    private void prepareShareData() {
        if (shareBitmap == null && rankShareRoot != null) {
            int height = rankShareRoot.getMeasuredHeight();
            int width = rankShareRoot.getMeasuredWidth();

            int actualWidth = Math.min(width, 750);
            int actualHeight = height * actualWidth / width;
            shareBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shareBitmap);
            // The canvas is scaled by the same ratio as the bitmap, so the full view fits the
            // smaller bitmap instead of being cropped.
            float x = (actualWidth == width) ? 1 : ((float) actualWidth / width);
            canvas.scale(x, x);
            rankShareRoot.draw(canvas);
        }

        // Four platforms are set here, so adjustPlatformViews hides the second row whenever this
        // list drives the layout.
        List<String> list = new ArrayList<String>();
        list.add("weixin_friend");
        list.add("weixin");
        list.add("qq");
        list.add("sina");

        WebShareParam myParam = new WebShareParam();
        // Every listed platform is named in isPic, so buildShareParams takes the bitmap branch for
        // each of them.
        myParam.setIsPic("weixin_friend,weixin,qq,sina");
        // The invite reward text is read from preferences under a key that includes the user id,
        // with an empty default.
        myParam.setText(getString(R.string.v4, (String) SPUtils.get(App.mContext, "InviteReward_" + App.myAccount.data.user_id, "")));

        this.sharePlatforms = list;
        this.webShareParam = myParam;

        headwearshareImg.setImageBitmap(shareBitmap);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views bound by ButterKnife are null until this bind call, so initData must run after it.
        View view = inflater.inflate(R.layout.gp, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding so that every view initData touches already exists.
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.fk);
    }

    public static HeadwearShareDialog newInstance() {

        // The bundle is empty; the dialog reads its data from the network and from App state
        // instead of arguments.
        Bundle args = new Bundle();
        HeadwearShareDialog fragment = new HeadwearShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the asynchronous load of the share data, then works out the title, URL and icon for
     * the current mode and environment. It wires the two WeChat buttons and, if a platform list is
     * already set, shows only those platforms or shares at once when there is just one.
     */
    protected void initData() {
        //获取分享信息
        loadShareInfo();
        setCanceledOnTouchOutside(true);
        // The invite code comes from preferences keyed by user id. An empty result still gets
        // appended to the URL below.
        inviteCode = (String) SPUtils.get(App.mContext, "ivt_cd_" + App.myAccount.data.user_id, "");
        rankShareBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });

        if (AppConfig.isPlugin) {
            shareTitle = "对面抓娃娃";

            // Only these three environments assign shareUrl; any other value leaves it null.
            switch (AppConfig.environment) {
                case DEVELOP:
                    shareUrl = "http://wwjmd.example/share/index?invite_code=" + inviteCode + "&id=2";
                    break;
                case TEST:
                    shareUrl = "http://wwjmt.example/share/index?invite_code=" + inviteCode + "&id=2";
                    break;
                case OPERATION:
                    shareUrl = "http://wwjm.example/share/index?invite_code=" + inviteCode + "&id=2";
                    break;
            }
            iconResId = R.drawable.app_launcher;

        } else {
            shareTitle = App.mContext.getString(R.string.app_name);
            int shareId = 0;
            // shareId is used only in the operation URL. There it is chosen by matching the app
            // name, and any unmatched name falls back to 1.
            switch (AppConfig.environment) {
                case DEVELOP:
                    shareUrl = "http://ksmd.example/share/index?invite_code=" + inviteCode + "&id=1";
                    break;
                case TEST:
                    shareUrl = "http://ksmt.example/share/index?invite_code=" + inviteCode + "&id=1";
                    break;
                case OPERATION:
                    if (TextUtils.equals(shareTitle, "叮叮抓娃娃")) {
                        shareId = 1;
                    } else if (TextUtils.equals(shareTitle, "多多夹娃娃")) {
                        shareId = 3;
                    } else if (TextUtils.equals(shareTitle, "快手夹娃娃")) {
                        shareId = 4;
                    } else if (TextUtils.equals(shareTitle, "小鸡抓娃娃")) {
                        shareId = 5;
                    } else {
                        shareId = 1;
                    }
                    shareUrl = "https://ksm.example/share/index?invite_code=" + inviteCode + "&id=" + shareId;
                    break;
            }
            iconResId = R.drawable.app_launcher;
        }
        shareContent = "又夹到一个娃娃了，来来来膜拜我一下，要不要一起玩啊";
        // Moments button. In plugin mode the share is handed off by broadcast. Otherwise, with no
        // snapshot and no web data, it shares a fixed title and text with the launcher icon as a
        // 99x99 thumbnail.
        llWxPengyouquan.setOnClickListener(v -> {
            platform = "weixin_friend";
            if (AppConfig.isPlugin) {
                Intent intent = new Intent();
                intent.setAction("from_wawaji_share_pengyouquan");
                intent.putExtra("from_wawaji_share_title", shareTitle);
                intent.putExtra("from_wawaji_share_content", shareContent);
                intent.putExtra("from_wawaji_share_url", shareUrl);
                getActivity().sendBroadcast(intent);
            } else {
                if (shareBitmap == null && webShareParam == null) {
                    ShareParams params = new ShareParams();
                    params.setTitle("［10000元现金大奖］你的好友再召唤你！快来一起抓娃娃领取吧。");
                    params.setText("手机抓娃娃，随时随地想抓就抓");
                    params.setSiteUrl(shareUrl);
                    params.setImageData(WechatShare.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(getActivity().getResources(), iconResId)), true));

                    ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, getActivity(), params);
                } else {
                    // Once snapshot or web data exists, event 1013 is posted with the CIRCLE code.
                    // The bitmap is attached here only when webShareParam is null, since
                    // buildShareParams attaches it otherwise.
                    EventBus.getDefault().post(MsgEvent.obtainInt(1013, CIRCLE));
                    shareParams = buildShareParams();
                    if (webShareParam == null) {
                        if (shareBitmap != null) {
                            shareParams.setBitmap(shareBitmap);
                        }
                    }
                    ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, getActivity(), shareParams);
                }
            }
            dismiss();
        });
        // Friends button. It follows the same steps as the Moments button, but sets flag 0 on the
        // params and posts the WECHAT code.
        llWxHaoyou.setOnClickListener(v -> {
            platform = "weixin";
            if (AppConfig.isPlugin) {
                Intent intent = new Intent();
                intent.setAction("from_wawaji_share_haoyou");
                intent.putExtra("from_wawaji_share_title", shareTitle);
                intent.putExtra("from_wawaji_share_content", shareContent);
                intent.putExtra("from_wawaji_share_url", shareUrl);
                getActivity().sendBroadcast(intent);
            } else {
                if (shareBitmap == null && webShareParam == null) {
                    ShareParams params = new ShareParams();
                    params.setTitle("［10000元现金大奖］你的好友在召唤你！快来一起抓娃娃领取吧。");
                    params.setText("手机抓娃娃，随时随地想抓就抓");
                    params.setSiteUrl(shareUrl);
                    params.setFlag(0);
                    params.setImageData(WechatShare.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(getActivity().getResources(), iconResId)), true));

                    ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, getActivity(), params);
                } else {
                    EventBus.getDefault().post(MsgEvent.obtainInt(1013, WECHAT));
                    shareParams = buildShareParams();
                    if (webShareParam == null) {
                        if (shareBitmap != null) {
                            shareParams.setBitmap(shareBitmap);
                        }
                    }
                    shareParams.setFlag(0);
                    ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, getActivity(), shareParams);
                }
            }
            dismiss();
        });

        //根据sharePlatforms控制显示的分享平台
        if (sharePlatforms != null) {
            // When a list exists, every platform is hidden first and the loop below shows only the
            // listed ones.
            llWxHaoyou.setVisibility(View.GONE);
            llWxPengyouquan.setVisibility(View.GONE);
            llSinaWeibo.setVisibility(View.GONE);
            llQq.setVisibility(View.GONE);
        }

        if (sharePlatforms != null) {
            for (String sharePlatform : sharePlatforms) {
                if (sharePlatform.equals("weixin")) {
                    // A single listed platform skips the chooser: it shares right away and returns
                    // before adjustPlatformViews.
                    if (sharePlatforms.size() == 1) {
                        platform = "weixin";
                        shareParams = buildShareParams();
                        shareParams.setFlag(0);
                        ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, getActivity(), shareParams);
                        return;
                    }
                    llWxHaoyou.setVisibility(View.VISIBLE);

                } else if (sharePlatform.equals("qq")) {
                    if (sharePlatforms.size() == 1) {
                        platform = "qq";
                        shareParams = buildShareParams();

                        ShareManager.getInstance().share(ShareManager.SharePlatform.qq, getActivity(), shareParams);
                        return;
                    }
                    llQq.setVisibility(View.VISIBLE);

                } else if (sharePlatform.equals("weixin_friend")) {
                    if (sharePlatforms.size() == 1) {
                        platform = "weixin_friend";
                        // Relies on the Moments listener registered above. Moving this loop before
                        // that registration would make the click do nothing.
                        llWxPengyouquan.performClick();
                        return;
                    }
                    llWxPengyouquan.setVisibility(View.VISIBLE);
                } else if (sharePlatform.equals("sina")) {
                    if (sharePlatforms.size() == 1) {
                        platform = "sina";

                        ShareParams params = new ShareParams();
                        // Uses webShareParam directly, so it must be non-null whenever
                        // sharePlatforms is set; prepareShareData sets both together.
                        params.setText(webShareParam.getContent() + webShareParam.getLinkurl());
                        params.setImageUrl(webShareParam.getPicurl());
                        ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, getActivity(), params);
                        return;
                    }
                    llSinaWeibo.setVisibility(View.VISIBLE);
                }
            }
            // 调整分享平台布局
            adjustPlatformViews();
        }
    }

    /**
     * 4条分享渠道时隐藏第二行布局
     */
    private void adjustPlatformViews() {
        // Only a list of exactly four entries hides llTwo; other sizes leave the row as it is.
        if (sharePlatforms.size() == 4) {
            llTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null until the delayed prepareShareData has drawn the card.
     */
    public Bitmap getShareBmp() {
        return shareBitmap;
    }


    /**
     * Handles the QQ and Weibo buttons, which ButterKnife binds instead of explicit listeners.
     */
    @OnClick({R.id.a_q, R.id.aah})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_q:

                platform = "qq";
                // buildShareParams runs before the branch so that useLocalFile reflects the
                // current platform and web data.
                shareParams = buildShareParams();

                // With no snapshot and no web data, QQ gets the default title, content, URL and
                // app logo URL.
                if (shareBitmap == null && webShareParam == null) {
                    shareParams.setTitle(shareTitle);
                    shareParams.setText(shareContent);
                    shareParams.setSiteUrl(shareUrl);
                    shareParams.setImageUrl(AppConfig.APP_LOGO);
                    ShareManager.getInstance().share(ShareManager.SharePlatform.qq, getActivity(), shareParams);
                } else if (useLocalFile) {
                    // The snapshot is saved as a PNG and uploaded, and uploadAndShare shares the
                    // resulting remote URL to QQ.
                    String path = FileUtil.saveBitmap(getActivity(), shareBitmap, Bitmap.CompressFormat.PNG);
                    uploadAndShare(path, QQ);
                } else {
                    ShareManager.getInstance().share(ShareManager.SharePlatform.qq, getActivity(), shareParams);
                }
                break;
            case R.id.aah:
                platform = "sina";
                // Plugin mode hands the share to the host app by broadcast, as the WeChat buttons
                // do.
                if (AppConfig.isPlugin) {
                    Intent intent = new Intent();
                    intent.setAction("from_wawaji_share_haoyou");
                    intent.putExtra("from_wawaji_share_title", shareTitle);
                    intent.putExtra("from_wawaji_share_content", shareContent);
                    intent.putExtra("from_wawaji_share_url", shareUrl);
                    getActivity().sendBroadcast(intent);
                } else {
                    if (shareBitmap == null && webShareParam == null) {
                        ShareParams params = new ShareParams();
                        params.setTitle(shareTitle);
                        params.setText(shareContent);
                        params.setSiteUrl(shareUrl);
                        params.setImageData(WechatShare.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(getActivity().getResources(), iconResId)), true));

                        ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, getActivity(), params);
                    } else {
                        EventBus.getDefault().post(MsgEvent.obtainInt(1013, WEIBO));
                        shareParams = buildShareParams();

                        // useLocalFile is true after buildShareParams when the bitmap branch was
                        // taken, or when fillShareParams found no picture URL for Weibo.
                        if (useLocalFile) {
                            String path = FileUtil.saveBitmap(getActivity(), shareBitmap, Bitmap.CompressFormat.PNG);
                            uploadAndShare(path, WEIBO);
                        } else {
                            // In this branch fillShareParams has set the image URL from the web
                            // picture URL, so the share reuses it.
                            String imageUrl = shareParams.getImageUrl();
                            shareToWeibo(imageUrl);
                        }
                    }
                }
                // Dismisses the dialog 2.5 s after the click. onDestroy removes any pending
                // dismiss.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 2500);
                break;
            default:
                break;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2500);
        if (view.getId() == R.id.a0y && webShareParam != null && webShareParam.isCloseWeb()) {
            EventBus.getDefault().post(2006);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the pending dismiss and QR runnables so none of them runs after the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Stretches any bitmap to exactly 99x99 without keeping its aspect ratio. For example, 198x396
     * gives scales 0.5 and 0.25.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitMap) {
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
        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height,
                matrix, true);
        return newBitMap;
    }

    /**
     * Grid spacing by column. With spanCount 3 and spacing 30 plus includeEdge, columns get
     * left/right offsets of 30/10, 20/20 and 10/30, so each outer edge and each gap between
     * columns totals 30.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Column is the position modulo spanCount. This only matches the real column when
            // every item takes a single span.
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // With edges included, only the first row gets top spacing, and every item gets
                // bottom spacing, so rows are spaced evenly.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same example gives 0/20, 10/10 and 20/0: outer edges get
                // nothing, and each gap still totals 30.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Every row except the first gets top spacing, so there is none above the first
                // row or below the last.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Gives every item space on the left, right and bottom. Only position 0 also gets space on
     * top, so between items there is a single space from the item above.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Add top margin only for the first item
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space;
            }

        }
    }

    /**
     * initData assigns iconResId in both branches, so a value set before the view is created is
     * replaced. Only a call made after initData takes effect.
     */
    public void setIcon(int resId) {
        this.iconResId = resId;
    }

    /**
     * Scales the bitmap to x by y pixels. For example, 200x100 with x=50 and y=50 uses scales 0.25
     * and 0.5.
     */
    public Bitmap zoomImage(Bitmap target, double x, double y) {

        float width = target.getWidth();
        float height = target.getHeight();

        Matrix matrix = new Matrix();

        matrix.postScale((float) x / width, (float) y / height);
        return Bitmap.createBitmap(target, 0, 0, (int) width, (int) height, matrix, true);
    }

    private void loadShareInfo() {
        // The request runs asynchronously, and its callback may arrive before or after the button
        // wiring in initData.
        App.retrofit.create(DollService.class).getInvitedRankShare(App.myAccount.data.sid, "android").enqueue(new Callback<RankDialogShareBean>() {
            @Override
            public void onResponse(Call<RankDialogShareBean> call, Response<RankDialogShareBean> response) {
                // A missing response or body and a failed call both show the generic R.string.t1
                // toast. A body with a non-200 code shows its own msg instead.
                if (response != null && response.body() != null) {
                    if (response.body().code == 200) {

                        final RankDialogShareBean.RankDialogShareData dialogShareData = response.body().data;
                        // rankShareRoot is null once views are unbound, so the null check skips
                        // filling a card that no longer exists.
                        if (rankShareRoot != null) {
                            if (!TextUtils.isEmpty(dialogShareData.userInfo.avatar) && dialogShareData.userInfo.avatar != null) {
                                ImageUtil.loadRoundImg(rankShareAvatar, App.myAccount.data.avatar);
                            } else {
                                ImageUtil.loadRoundImg(rankShareAvatar, Integer.valueOf(R.drawable.ad1));
                            }
                            ImageUtil.loadImg(rankShareAvatarBorder, dialogShareData.userInfo.headWearImage);
                            rankShareCatchWeek.setText(dialogShareData.catchDolls + "");
                            rankShareCatchOne.setText(dialogShareData.firstCatchDolls + "");
                            rankShareName.setText(dialogShareData.userInfo.nickName);
                            rankTimeUp.setText(formatDate(dialogShareData.startTime));
                            rankTimeDown.setText(formatDate(dialogShareData.endTime));
                            rankShareRank.setText("第" + toChineseNumber(dialogShareData.catchDollRank + "") + "名");

                            List<RankDialogShareBean.RankDialogShareData.catchDollImgRank> list = dialogShareData.catchDollImgRank;
                            // The layout depends on the image count: one image uses rankOneImg,
                            // two use the pair, and any other count, including zero, goes to a
                            // three-column staggered grid.
                            if (list.size() == 1) {
                                //只显示一个大图
                                rankImgTwo1.setVisibility(View.GONE);
                                rankImgTwo2.setVisibility(View.GONE);
                                rankRcyc.setVisibility(View.GONE);
                                ImageUtil.loadOverShapeImg(rankOneImg, list.get(0).dollImg);
                            } else if (list.size() == 2) {
                                //显示两个大图
                                rankOneImg.setVisibility(View.GONE);
                                rankRcyc.setVisibility(View.GONE);
                                ImageUtil.loadOverShapeImg(rankImgTwo1, list.get(0).dollImg);
                                ImageUtil.loadOverShapeImg(rankImgTwo2, list.get(1).dollImg);
                            } else {
                                //显示三个及以上图片
                                rankImgTwo1.setVisibility(View.GONE);
                                rankImgTwo2.setVisibility(View.GONE);
                                rankOneImg.setVisibility(View.GONE);
                                HeadwearShareAdapter shareAdapter = new HeadwearShareAdapter(R.layout.nu, list);
                                rankRcyc.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                                rankRcyc.setAdapter(shareAdapter);
                            }

                            //加载二维码
                            loadQrCode(ivCode, dialogShareData.shareUrl);
                            // The snapshot is taken 500 ms after the views are filled, so
                            // prepareShareData draws a measured card that has its images set.
                            rankShareRoot.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    prepareShareData();
                                }
                            }, 500);
                        }
                    } else {
                        ToastUtil.showToast(App.mContext, response.body().msg);
                    }
                } else {
                    ToastUtil.showToast(App.mContext, App.mContext.getResources().getString(R.string.t1));
                }
            }

            @Override
            public void onFailure(Call<RankDialogShareBean> call, Throwable t) {
                ToastUtil.showToast(App.mContext, App.mContext.getResources().getString(R.string.t1));
            }
        });
    }

    /**
     * 加载分享的二维码
     */
    private void loadQrCode(ImageView imageView, String shareUrl) {
        String qrcodeContent = "";
        // With no URL from the server, the code falls back to a stored invite QR value. If that is
        // empty too, no code is drawn.
        if (shareUrl == null || TextUtils.isEmpty(shareUrl)) {
            qrcodeContent = (String) SPUtils.get(App.mContext, "inviteqrcode_noid", "");
        } else {
            qrcodeContent = shareUrl;
        }
        if (!TextUtils.isEmpty(qrcodeContent)) {
            // 有头像时把头像放入二维码中
            final String content = qrcodeContent;
            // Posted through the handler, so the ImageView's measured width and height are read
            // later on the handler's looper instead of right away.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(App.myAccount.data.avatar)) {
                        // Avatar paths that do not start with http are treated as relative and
                        // prefixed with App.LOADIMAGE_URL.
                        String avatarUrl = App.myAccount.data.avatar.startsWith("http") ? App.myAccount.data.avatar : App.LOADIMAGE_URL + App.myAccount.data.avatar;
                        ImageLoader.getInstance().loadImage(avatarUrl, ImageUtil.options,
                                new SimpleImageLoadingListener() {
                                    // Only completion is overridden. If the avatar fails to load,
                                    // no QR bitmap is set on the image.
                                    @Override
                                    public void onLoadingComplete(String imageUri, View view,
                                                                  Bitmap loadedImage) {

                                        QrCodeUtils qrCodeUtils = QrCodeUtils.getInstance();

                                        Bitmap qrCodeBitmap = qrCodeUtils.getQrCodeBitmap(content, imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), loadedImage, App.mContext.getResources(), R.drawable.app_launcher);
                                        imageView.setImageBitmap(qrCodeBitmap);
                                    }

                                });
                    } else {
                        Bitmap qrCodeBitmap = QrCodeUtils.getInstance().getQrCodeBitmap(content, imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), null, App.mContext.getResources(), R.drawable.app_launcher);
                        imageView.setImageBitmap(qrCodeBitmap);

                    }
                }
            });

        }
    }

    /**
     * Spells a digit string in Chinese numerals. A digit with k digits after it takes units[k-1],
     * so the table covers strings of up to 12 characters. For example, "105" builds 一百, then adds
     * 零 because the next digit is not zero, then 五, giving 一百零五. A zero is written only when it is
     * the sole digit or the next digit is non-zero.
     */
    private String toChineseNumber(String num) {
        String[] numbers = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] units = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        int len = num.length();
        String chineseNumber = "";
        for (int i = 0; i < len; i++) {
            int now = num.charAt(i) - '0';
            if (now == 0) {
                if (len == 1 || (i < len - 1 && num.charAt(i + 1) != '0')) {
                    chineseNumber += numbers[now];
                }
            } else if (i == len - 1) {
                chineseNumber += numbers[now];
            } else {
                chineseNumber += numbers[now] + units[len - 2 - i];
            }
            System.out.println("  " + chineseNumber);
        }
        System.out.println("----------------");
        System.out.println(chineseNumber);
        return chineseNumber;
    }

    private static String formatDate(String startTime) {
        // replaceAll takes a regex, so the dot is escaped. Every dot becomes a dash, for example
        // "x.y.z" becomes "x-y-z".
        return startTime.replaceAll("\\.", "-");
    }

    /**
     * Copies the title, text, link and picture from webShareParam into the params. useLocalFile is
     * cleared first and set again only when there is no picture URL and the platform is neither
     * WeChat nor QQ.
     */
    private ShareParams fillShareParams(ShareParams shareParam) {
        useLocalFile = false;

        String title = webShareParam.getTitle();
        String content = webShareParam.getContent();
        String picurl = webShareParam.getPicurl();
        String linkurl = webShareParam.getLinkurl();

        shareParam.setTitle(title);

        // Weibo gets the link appended to the text, because no separate site URL is set for it.
        if (TextUtils.equals(platform, "sina")) {
            shareParam.setText(content + linkurl);
        } else {
            shareParam.setText(content);
            shareParam.setSiteUrl(linkurl);
        }

        if (TextUtils.isEmpty(picurl)) {
            // With no picture URL, WeChat targets get the launcher icon as a thumbnail, QQ gets
            // the app logo URL, and Weibo falls back to uploading the local snapshot.
            if (TextUtils.equals(platform, "weixin") || TextUtils.equals(platform, "weixin_friend")) {
                shareParam.setImageData(WechatShare.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(getActivity().getResources(), iconResId)), true));
            } else {
                if (TextUtils.equals(platform, "qq")) {
                    shareParam.setImageUrl(AppConfig.APP_LOGO);
                } else {
                    useLocalFile = true;
                }
            }
        } else {
            shareParam.setImageUrl(picurl);
        }
        return shareParam;
    }

    /**
     * Chooses between the snapshot and the web data for the current platform. With a null or empty
     * platform list it returns empty params and leaves useLocalFile unchanged. Otherwise isPic, a
     * comma-separated list of platforms, decides: for example "weixin_friend,weixin,qq,sina" with
     * platform "qq" attaches the bitmap and sets useLocalFile, while a platform not in the list
     * goes through fillShareParams.
     */
    private ShareParams buildShareParams() {
        ShareParams params = new ShareParams();
        if (sharePlatforms != null && !sharePlatforms.isEmpty()) {
            if (!TextUtils.isEmpty(webShareParam.getIsPic())) {
                boolean usePic = false;
                String pattern = webShareParam.getIsPic();
                if (pattern.contains(",")) {
                    String[] patterns = pattern.split(",");
                    List<String> patternsList = Arrays.asList(patterns);
                    for (Iterator<String> iterator = patternsList.iterator(); iterator.hasNext(); ) {
                        String item = iterator.next();
                        if (TextUtils.equals(item, platform)) {
                            usePic = true;
                            break;
                        }
                    }
                    if (usePic) {
                        useLocalFile = true;
                        params.setBitmap(shareBitmap);
                    } else {
                        params = fillShareParams(params);
                    }
                } else {
                    // A pattern without a comma is matched as one whole platform name.
                    if (TextUtils.equals(pattern, platform)) {
                        useLocalFile = true;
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
     * Uploads the saved image and shares the returned URL. It writes into the shareParams field,
     * so callers must build that field first. A null path does nothing, and a missing file shows a
     * toast.
     */
    private void uploadAndShare(String path, final int shareType) {
        if (path != null) {
            File file1 = new File(path);
            if (!file1.exists()) {
                ToastUtil.showToast(getActivity(), "图片不存在，上传失败");
                return;
            }

            Type type = new Type("PhotoServlet", "jpg", "imeach");
            // The activity is captured before the upload starts, so the callback does not call
            // getActivity on the fragment.
            final FragmentActivity activity = getActivity();

            TalreraUploadManager.createQiniuUpload(App.qiNiuUploadUrl, type).upload(null, file1.getAbsolutePath(), new IUploadCallback() {
                @Override
                public void onComplete(String url) {
                    String uploadImage = App.LOADIMAGE_URL + url;
                    if (shareType == WEIBO) {
                        shareParams.setImageUrl(uploadImage);
                        ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, activity, shareParams);
                    } else if (shareType == QZONE || shareType == QQ) {
                        shareParams.setImageUrl(uploadImage);
                        // QQ and QZONE share the same upload handling and differ only in the
                        // target platform. Any other share type is uploaded but not shared.
                        ShareManager.getInstance().share(shareType == QQ ? ShareManager.SharePlatform.qq : ShareManager.SharePlatform.qzone, activity, shareParams);
                    }
                    LogUtil.e("----onComplete----" + url);
                }

                @Override
                public void onUploadFail(int errorCode) {
                    // A failed upload is only logged; nothing is shown to the user and nothing is
                    // shared.
                    LogUtil.e("----onUploadFail----");
                }
            });
        }
    }

    /**
     * Writes the image URL into the existing shareParams, so that field must already be built, as
     * it is by the Weibo handler.
     */
    private void shareToWeibo(String uploadImage) {
        shareParams.setImageUrl(uploadImage);
        ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, getActivity(), shareParams);
    }
}
