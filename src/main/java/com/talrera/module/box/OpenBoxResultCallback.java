/*
 * Handles the open-box reply. A failed reply shows an error toast and posts OpenButtonRetryEnabler
 * one second later. On success it records the hidden flag and cell id, plays the unpack sound, and
 * sets the prize text while keeping it hidden. It also replaces the title bar actions with a
 * single share action and loads the prize card and cover images from the cache. Finally it spins
 * the box once for 500 ms, and BoxRotateEndListener continues with frame loading when that spin
 * ends.
 */
package com.talrera.module.box;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.wawajiLive.OpenBoxData;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.view.CustomRotateAnim;

import java.io.File;

class OpenBoxResultCallback implements BaseCallBack<BaseEntity<OpenBoxData>> {

    final OpenBoxRequest openRequest;

    OpenBoxResultCallback(OpenBoxRequest openRequest) {
        this.openRequest = openRequest;
    }

    @Override
    public void onResult(BaseEntity<OpenBoxData> baseEntity, int code) {
        this.openRequest.clickListener.page.dismissLoadingProgress();
        // A null reply, a code other than 200, or null data all count as failure; the runnable is
        // posted 1000 ms later.
        if (baseEntity == null || baseEntity.code != 200 || baseEntity.data == null) {
            this.openRequest.clickListener.page.handler.postDelayed(new OpenButtonRetryEnabler(this), 1000);
            ToastUtil.showToast(this.openRequest.clickListener.page, "拆盒出错，请重新拆盒");
            return;
        }
        // The prize's hidden flag and cell id are stored on the activity for use after this
        // callback returns.
        this.openRequest.clickListener.page.isHide = baseEntity.data.goods.isHide;
        this.openRequest.clickListener.page.curCellId = baseEntity.data.goods.cellId;
        BlindBoxRoomActivity.playClickSong(this.openRequest.clickListener.page, "box_unpack.mp3");
        this.openRequest.clickListener.page.get_good.setText("恭喜你获得\n「" + baseEntity.data.goods.goodsName + "」");
        // The text is set now but hidden, keeping its layout space.
        this.openRequest.clickListener.page.get_good.setVisibility(View.INVISIBLE);
        try {
            // Clearing first leaves exactly one share action after repeated opens; a failure to
            // clear is only printed and does not stop the flow.
            this.openRequest.clickListener.page.titlebar.removeAllActions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.openRequest.clickListener.page.titlebar.addAction(new OpenBoxShareAction(this, R.drawable.ags, baseEntity));
        // The card file name is boxId and cellId joined with no separator, then "_card"; boxId 12
        // and cellId 3 give cacheDir + "/123_card". This check only decides which log line is
        // written.
        if (new File(this.openRequest.clickListener.page.cacheDir + "/" + baseEntity.data.goods.boxId + baseEntity.data.goods.cellId + "_card").exists()) {
            LogUtil.i("文件：" + this.openRequest.clickListener.page.cacheDir + "/" + baseEntity.data.goods.boxId + baseEntity.data.goods.cellId + "_card-存在", true);
        } else {
            LogUtil.i("文件：" + this.openRequest.clickListener.page.cacheDir + "/" + baseEntity.data.goods.boxId + baseEntity.data.goods.cellId + "_card-不存在", true);
        }
        // Decoding runs whether or not the file exists; decodeFile returns null for a missing or
        // undecodable file.
        this.openRequest.clickListener.page.card.setImageBitmap(BitmapFactory.decodeFile(this.openRequest.clickListener.page.cacheDir + "/" + baseEntity.data.goods.boxId + baseEntity.data.goods.cellId + "_card"));
        // The cover comes from the hidden per-series folder cacheDir + "/." + seriesId, the same
        // folder OpenFramesLoadThread reads the opening frames from.
        this.openRequest.clickListener.page.box_mongolian_layer.setImageBitmap(BitmapFactory.decodeFile(this.openRequest.clickListener.page.cacheDir + "/." + this.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/fenmian.png"));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.openRequest.clickListener.page.box_mongolian_layer.getLayoutParams();
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) this.openRequest.clickListener.page.i_card.getLayoutParams();
        if (APPUtils.checkPhoneRatio()) {
            params.bottomMargin = App.dip2px(125.0f);
        } else {
            params.bottomMargin = App.dip2px(125.0f);
        }
        params.bottomMargin = OpenBoxActivity.BOX_BOTTOM_HEIGHT;
        this.openRequest.clickListener.page.box_mongolian_layer.setLayoutParams(params);
        // One linear 500 ms turn with no repeats; the listener attached here starts frame loading
        // only when the turn ends.
        Animation rotateAnim = CustomRotateAnim.getCustomRotateAnim();
        rotateAnim.setDuration(500);
        rotateAnim.setRepeatCount(0);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setAnimationListener(new BoxRotateEndListener(this, baseEntity));
        this.openRequest.clickListener.page.boxView.startAnimation(rotateAnim);
        Toast.makeText(this.openRequest.clickListener.page, "拆盒成功", Toast.LENGTH_SHORT).show();
    }
}
