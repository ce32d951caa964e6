/*
 * Shows a shareable card image and lets the user send it to WeChat or save it to the gallery. The
 * start helper passes the series, box, cell and hide flag as Intent extras, and initData reads
 * them back, picks a random background, then requests share data with a flag that depends on
 * whether a saved access token exists. A successful reply fills extra, seriesPrc and accessToken
 * and calls update, which draws the text, the cached card image, the hide overlay and a code
 * image. Clicks on the share or save buttons render the card area to a bitmap once and hand it to
 * the share or file helpers.
 */
package com.talrera.module.box;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.leyi.manghe.R;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FileUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.view.dialog.EasyDialog;

import java.util.List;
import java.util.Random;

public class OpenBoxShareActivity extends BaseActivity {
    @BindView(R.id.beo)
    TextView tvText;
    @BindView(R.id.g_)
    TextView boxShareCardBg;
    @BindView(R.id.en)
    ImageView bigCard;
    @BindView(R.id.h_)
    View c2;
    @BindView(R.id.bl8)
    ImageView yincangBig;

    @BindView(R.id.sk)
    ImageView erweima;
    @BindView(R.id.sm)
    TextView erweimaDesc;

    @BindView(R.id.d9)
    ImageView appLauncher;
    @BindView(R.id.d_)
    TextView appName;
    @BindView(R.id.d8)
    TextView appDesc;

    @BindView(R.id.aqq)
    ConstraintLayout shareCard;

    @BindView(R.id.bac)
    TextView tvQuan;
    @BindView(R.id.bh2)
    TextView tvWx;
    @BindView(R.id.bc4)
    TextView tvSave;
    @BindView(R.id.i_)
    TextView center;
    @BindView(R.id.ny)
    ConstraintLayout consShare;
    @BindView(R.id.bj9)
    View viewDismiss;

    @BindView(R.id.xl)
    View icon_close;
    @BindView(R.id.lj)
    ConstraintLayout consBigImage;
    @BindView(R.id.apc)
    View save_card;
    /**
     * Absolute path of the app cache directory, set in initData; update reads the card bitmap file
     * from this directory.
     */
    private String cacheDirPath;

    String boxId;
    String cellId;
    String seriesId;

    /**
     * Snapshot of the card area, built on the first button click and reused by every later share
     * or save, so changes drawn on screen after that click are not in it.
     */
    Bitmap shareBitmap;
    private String extra;
    String accessToken;
    String isHide;//是否已经隐藏
    private String seriesPrc;

    /**
     * Background drawables for consBigImage; initData picks one of them at random on each launch.
     */
    int[] cardBgRes = {R.drawable.xp, R.drawable.xq, R.drawable.xr, R.drawable.xs};

    @OnClick({R.id.bac, R.id.bh2, R.id.bc4})
    public void onViewClicked(View view) {
        // Renders all of consBigImage into a full-size ARGB bitmap. consBigImage must already be
        // laid out, because createBitmap rejects a zero width or height.
        if (shareBitmap == null) {
            shareBitmap = Bitmap.createBitmap(consBigImage.getWidth(), consBigImage.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shareBitmap);
            consBigImage.draw(canvas);

            // getX and getY are relative to save_card's parent, so the crop lines up with what is
            // on screen when that parent is consBigImage.
            float x = save_card.getX();
            float y = save_card.getY();
            // The cropped copy replaces the full render, and x and y are cut down to whole pixels;
            // for example, 12.7 becomes 12.
            shareBitmap = Bitmap.createBitmap(shareBitmap, (int) x, (int) y, save_card.getWidth(), save_card.getHeight(), null, false);
        }
        switch (view.getId()) {
            // Both share buttons go to the wechat platform with the same bitmap; this one leaves
            // the params flag unset, while the next case sets it to 0.
            case R.id.bac:
                ShareParams params = new ShareParams();
                params.setBitmap(this.shareBitmap);
                APPUtils.ShareManager(ShareManager.SharePlatform.wechat, this, params);
                break;

            case R.id.bh2:
                ShareParams params1 = new ShareParams();
                params1.setBitmap(this.shareBitmap);
                params1.setFlag(0);
                APPUtils.ShareManager(ShareManager.SharePlatform.wechat, this, params1);
                break;

            case R.id.bc4: {
                // Saving needs READ_MEDIA_IMAGES. If it is already granted, the file is written at
                // once; otherwise a dialog is shown first, and the system request happens only
                // from that dialog's click listener.
                if (XXPermissions.isGranted(App.mContext, "android.permission.READ_MEDIA_IMAGES")) {
                    saveCardImage();
                } else {
                    OpenBoxShareActivity activity = this;
                    MessageDialog.newIns(1)
                            .setTitle("提示")
                            .setMsg("保存图片到相册需要权限，是否申请权限")
                            .setButton("否", "是")
                            .setOnClickListener(view1 -> {
                                activity.requestStoragePermission(view1);
                            })
                            .showAllowingLoss(getSupportFragmentManager(), "");
                }
            }
            break;
        }
    }

    private void saveCardImage() {
        // The file name is the series id plus a fixed suffix. For example, seriesId "12" gives
        // 12_share_openbox.JPEG, and a null id gives null_share_openbox.JPEG.
        FileUtil.saveBitmap(this, shareBitmap, String.format("%s_share_openbox.JPEG", seriesId));
    }

    private void requestStoragePermission(View view) {
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // On a grant the save runs right away, using the shareBitmap already built
                        // by onViewClicked.
                        saveCardImage();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only a permanent denial gets a follow-up dialog; after a plain denial
                        // nothing happens, and the user can press save again to be asked again.
                        if (never) {
                            DialogUtils.showTwoBtnSimpleDialog(OpenBoxShareActivity.this,
                                    String.format("无法启动保存"),
                                    String.format("请到设置中为%s开放存储权限(打开)", getString(R.string.app_name), getString(R.string.app_name)), null,
                                    "知道了", new DialogUtils.IDialogSelect() {
                                        @Override
                                        public void onSelected(EasyDialog dialog, int which) {
                                            // Choice 1 opens the app's permission settings page
                                            // through XXPermissions; the dialog is toggled closed
                                            // whichever choice is made.
                                            if (which == 1) {
                                                XXPermissions.startPermissionActivity(OpenBoxShareActivity.this,
                                                        new String[]{"android.permission.READ_MEDIA_IMAGES"});
                                            }
                                            dialog.toggleDialog();
                                        }
                                    });
                        }
                    }

                });
    }

    /**
     * The extra keys must match the reads in initData; note that the cell_id argument is stored
     * under the key "cellId".
     */
    public static void start(Context context, String seriesId,String boxId, String cell_id,String isHide) {
        Intent starter = new Intent(context, OpenBoxShareActivity.class);
        starter.putExtra("seriesId",seriesId);
        starter.putExtra("boxId",boxId);
        starter.putExtra("cellId",cell_id);
        starter.putExtra("isHide",isHide);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        cacheDirPath = getCacheDir().getAbsolutePath();
        seriesId = getIntent().getStringExtra("seriesId");
        boxId = getIntent().getStringExtra("boxId");
        cellId = getIntent().getStringExtra("cellId");
        isHide = getIntent().getStringExtra("isHide");

        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // nextInt(length) gives 0 to 3 here, so any of the four backgrounds can be chosen.
        consBigImage.setBackgroundResource(cardBgRes[new Random().nextInt(cardBgRes.length)]);
        // The saved token is stored per user, under a key ending in the user id, with an empty
        // string as the default; a missing entry therefore takes the else branch.
        accessToken = (String) SPUtils.get(OpenBoxShareActivity.this, "save_access_token_" + App.myAccount.data.user_id, "");
        if (!TextUtils.isEmpty(accessToken)) {
            // With a saved token the request passes "1"; the reply still replaces accessToken with
            // the value returned by the server.
            App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, seriesId, "1").enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                @Override
                public void onResult(BaseEntity<AppletSharingEntity> response, int lessCoinCount) {
                    // A non-null response with code 200 and data fills the fields and redraws. Any
                    // other code shows the server message as a toast, and a null response is
                    // ignored without calling update.
                    dismissLoadingProgress();
                    if (response != null) {
                        if (response.getCode() == 200 && response.data != null) {
                            extra = response.data.getExtra();
                            seriesPrc = response.data.getSeriesPrc();
                            accessToken = response.data.getAccess_token();
                            update();
                        } else {
                            ToastUtil.showToast(OpenBoxShareActivity.this, response.getMsg());
                        }
                    }
                }



            }));
        } else {
            // Without a saved token the request passes "0", and the returned token is also written
            // to the shared MyContext.Access_token, which the other branch does not do.
            App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, seriesId, "0").enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                @Override
                public void onResult(BaseEntity<AppletSharingEntity> response, int lessCoinCount) {
                    dismissLoadingProgress();
                    if (response != null) {
                        if (response.getCode() == 200 && response.data != null) {
                            extra = response.data.getExtra();
                            seriesPrc = response.data.getSeriesPrc();
                            MyContext.Access_token = response.data.getAccess_token();
                            accessToken = response.data.getAccess_token();
                            update();
                        } else {
                            ToastUtil.showToast(OpenBoxShareActivity.this, response.getMsg());
                        }
                    }
                }


            }));
        }
    }

    /**
     * Needs extra, seriesPrc and accessToken to be set first, which is why only the two request
     * callbacks call it.
     */
    public void update(){
        tvText.setText(Html.fromHtml(getString(R.string.iw, extra)));
        // Reads a file named by joining boxId and cellId; for example, box "5" and cell "3" give
        // cacheDir/53_card. If the file is missing, decodeFile returns null and the image is
        // cleared.
        bigCard.setImageBitmap(BitmapFactory.decodeFile(cacheDirPath + "/" + boxId+cellId + "_card"));
        // Only the exact string "0" hides the overlay, and INVISIBLE keeps its layout space; null
        // or any other value shows it.
        if("0".equals(isHide)){
            yincangBig.setVisibility(View.INVISIBLE);
        }else{
            yincangBig.setVisibility(View.VISIBLE);

        }
        // Loads a code image for this series into erweima, using the token and price from the
        // server reply.
        ShareMiniProgramUtitls.requestMiniCodeToView(this,accessToken,"name",seriesId,seriesPrc,false,"0",3,erweima);

    }

    @Override
    protected int getContentView() {
        return R.layout.d9;
    }
}
