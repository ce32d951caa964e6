/*
 * Shares to WeChat through the Tencent open SDK, sending a web-page message with a small PNG
 * thumbnail. initParams must run first, because api stays null until then and every send quietly
 * does nothing without it. sendRequest checks the network and stores the request. It then either
 * calls share directly or downloads the picture, shrinks it to 91×91 PNG bytes and calls share
 * from the download callback. WeChat's reply reaches handleRespond, which hands the intent back to
 * the SDK with the caller's event handler.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.Toast;

import com.talrera.common.NetUtil;
import com.talrera.common.R;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.http.TalreraRequestParams;
import com.talrera.lib.http.TalreraResponse;
import com.talrera.lib.http.OnTalreraResponseListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class MLWechatShare extends Share{

    /**
     * SDK handle, created and registered once in initParams; every send and handleRespond check it
     * for null.
     */
    private IWXAPI api;
    /**
     * Holds the latest request, because the download callback and share read it after sendRequest
     * has returned.
     */
    private ShareParams mShareParams;

    @Override
    public void initParams(Context cofig, ShareCofig mShareConfig) {
        // isInit comes from Share. It makes only the first call register an app id, so a later
        // call with a different config is ignored.
        if (!isInit) {
            api = WXAPIFactory.createWXAPI(cofig, mShareConfig.getAppid());
            api.registerApp(mShareConfig.getAppid());
            isInit = true;
        }

    }
    @Override
    public void sendRequest(Activity context, ShareParams mShareParams) {
        // With no network a toast is shown and nothing is stored or sent, so no reply will follow.
        if (!NetUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }
        this.mShareParams = mShareParams;
        // The caller's image URL is always replaced by TalreraHttp.sharePicture. The thumbnail
        // download runs whenever that value is non-empty.
        this.mShareParams.setImageUrl(TalreraHttp.sharePicture);
        // When the picture URL is empty, share runs at once and the message carries no thumbnail
        // data.
        if (TextUtils.isEmpty(mShareParams.getImageUrl())) {
            share(context);
        } else {
            downloadImage(context, this.mShareParams);
        }
    }

    @Override
    public void handleRespond(Intent intent, Object mObject) {
        // mObject must be an IWXAPIEventHandler, or this cast throws ClassCastException before the
        // SDK sees the intent.
        IWXAPIEventHandler mIWXAPIEventHandler = (IWXAPIEventHandler) mObject;
        if (api != null) {
            api.handleIntent(intent, mIWXAPIEventHandler);
        }
    }

    /**
     * Fills title, text and site URL with fixed values, then builds the SDK request, choosing the
     * message type from those three fields.
     */
    private void share(Context cofig) {
        mShareParams.setTitle("95后集合啦");
        mShareParams.setText("这是一款95后社交APP，我们同学好多都在这，交朋友就上米恋。");
        mShareParams.setSiteUrl(TalreraHttp.sharePicture);
        // An image-only message is built only when site URL, title and text are all empty;
        // otherwise the web-page branch below is used.
        if (TextUtils.isEmpty(mShareParams.getSiteUrl()) && TextUtils.isEmpty(mShareParams.getTitle())
                && TextUtils.isEmpty(mShareParams.getText())) {
            WXImageObject mWXImageObject = new WXImageObject(mShareParams.getImageData());

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = mWXImageObject;
            msg.thumbData = mShareParams.getImageData();

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id has a prefix matching the message kind, so an "img" request gets
            // an id like "img" plus the millisecond clock.
            req.transaction = buildTransaction("img");
            req.message = msg;
            // The flag field chooses the WeChat scene the message is sent to.
            req.scene = mShareParams.getFlag();
            if (api != null) {
                api.sendReq(req);
            }

        } else {
            // Web-page message: the link, title, description and the thumbnail bytes made by
            // downloadImage, which are null if no download ran.
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            WXMediaMessage msg = new WXMediaMessage();
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = mShareParams.getSiteUrl();
            msg.mediaObject = webpage;
            msg.title = mShareParams.getTitle();
            msg.description = mShareParams.getText();
            msg.thumbData = mShareParams.getImageData();
            req.message = msg;
            req.transaction = buildTransaction("webpage");
            req.scene = mShareParams.getFlag();
            if (api != null) {
                api.sendReq(req);
            }
        }
    }

    private void downloadImage(final Context context, final ShareParams mShareParams) {

        // Fetches the picture as a Bitmap. share runs only from onSucceed, so a failed download
        // sends nothing and only shows a toast.
        TalreraHttp.createHttp().get(new TalreraRequestParams(mShareParams.getImageUrl()), Bitmap.class,
                new OnTalreraResponseListener<Bitmap>() {

                    @Override
                    public void onSucceed(TalreraResponse<Bitmap> response) {
                        Bitmap mBitmap = response.get();
                        // Scales to exactly 91×91 and then encodes it as PNG, which keeps the
                        // thumbnail data small. The original bitmap is recycled during encoding.
                        mBitmap = zoomBitmap(mBitmap, 91, 91);
                        final byte[] data = bmpToByteArray(mBitmap, true);
                        // Writes to the instance field rather than the parameter. Both point to
                        // the same object unless sendRequest is called again before this callback
                        // runs.
                        MLWechatShare.this.mShareParams.setImageData(data);
                        share(context);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailed(Exception exception, int errorCode) {
                        Toast.makeText(context, context.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private String buildTransaction(final String type) {
        // A null type gives just the millisecond count. Otherwise the type is prefixed, for
        // example "webpage" followed by the current millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept. A 300×200 bitmap scaled to
     * 91×91 uses factors of about 0.303 and 0.455.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        System.gc();
        return newbmp;
    }

    /**
     * bmp转换成 byte，按短边裁成正方形并铺白色底后压缩为 PNG
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {

        // The short edge sets the square size, and the source rect starts at the top-left corner.
        // A 120×80 bitmap keeps its left 80×80 block. For a 91×91 input nothing is cut.
        int size = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(newBitmap);
        // The white fill shows through any transparent pixels, since the bitmap is drawn over it.
        bitmapCanvas.drawColor(Color.parseColor("#ffffff"));
        Rect src = new Rect(0, 0, size, size);
        Rect dst = new Rect(0, 0, size, size);
        bitmapCanvas.drawBitmap(bmp, src, dst, null);
        // After recycling, the caller's bitmap can no longer be drawn, so pass true only when
        // nothing else uses it.
        if (needRecycle) {
            bmp.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        newBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        newBitmap.recycle();

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static Bitmap bytesToBimap(byte[] b) {
        // An empty array gives null without decoding; bytes that do not decode also give null from
        // BitmapFactory.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }
}
