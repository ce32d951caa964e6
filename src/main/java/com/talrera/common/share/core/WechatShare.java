/*
 * Sends share requests to WeChat through the opensdk IWXAPI, building either an image message or a
 * webpage message from a ShareParams object. initParams must run first because it creates and
 * registers the api. Until then every send does nothing, since each send checks api for null.
 * sendRequest checks the network and stores the params in mShareParams. It then shares a supplied
 * bitmap directly, or downloads the image URL, turns it into a 91x91 PNG thumbnail and shares the
 * downloaded image with it. handleRespond passes WeChat's reply intent back to the api.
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

public class WechatShare extends Share {
    /**
     * Stays null until initParams runs; shareBitmap, share and handleRespond each skip their call
     * on it while it is null.
     */
    private IWXAPI api;
    /**
     * Set by sendRequest before any message is built; share, shareBitmap and the download callback
     * read it, and the callback also writes the thumbnail bytes into it.
     */
    private ShareParams mShareParams;

    /**
     * Description: 将图片裁成正方形、铺白底后转为PNG字节数组
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        // The square side is the shorter edge: a 120x80 bitmap gives 80 for both, and so does an
        // 80x120 one.
        int width, height;
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The white fill shows through transparent pixels, so the resulting PNG has no transparent
        // areas.
        canvas.drawColor(Color.parseColor("#ffffff"));
        while (true) {
            // Source and destination rects are the same size, so nothing is scaled; only the
            // top-left square of the source is copied and the rest is cropped away.
            canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0,
                    0, width, height), null);
            // Recycling is allowed here because the pixels are already drawn onto output; with
            // needRecycle true the caller must not use bmp afterwards.
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 does not change the bytes.
            output.compress(Bitmap.CompressFormat.PNG, 100, stream);
            output.recycle();
            byte[] result = stream.toByteArray();
            try {
                // Closing a ByteArrayOutputStream has no effect, so the first pass returns here.
                stream.close();
                return result;
            } catch (Exception e) {
                width = bmp.getHeight();
                height = bmp.getHeight();
            }
        }
    }

    /**
     * Description: 将整张图片铺白底后转为PNG字节数组
     */
    public static byte[] bmpToByteArrayFormPic(Bitmap bmp, boolean needRecycle) {
        // Works like bmpToByteArray but keeps the whole image: output matches the source size and
        // the source is drawn one-to-one onto white.
        Bitmap output = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.parseColor("#ffffff"));
        while (true) {
            canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp
                    .getHeight()), new Rect(0, 0, bmp.getWidth(), bmp
                    .getHeight()), null);
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            output.compress(Bitmap.CompressFormat.PNG, 100, stream);
            output.recycle();
            byte[] result = stream.toByteArray();
            try {
                stream.close();
                return result;
            } catch (Exception localException) {
            }
        }
    }

    public static Bitmap bytesToBimap(byte[] b) {
        // An empty array gives null without a decode attempt; a null array is not handled and must
        // not be passed.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }

    private void share(Context context, Bitmap bitmap) {
        // Only when site URL, title and text are all empty is an image message sent. If any one of
        // them is set, a webpage message is sent and the bitmap argument is ignored.
        if (TextUtils.isEmpty(mShareParams.getSiteUrl()) && TextUtils.isEmpty(mShareParams.getTitle())
                && TextUtils.isEmpty(mShareParams.getText())) {
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            // thumbData is whatever bytes the params carry, which the download callback sets when
            // an image URL was used.
            msg.thumbData = mShareParams.getImageData();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = mShareParams.getFlag();
            if (api != null) {
                api.sendReq(req);
            }
        } else {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            WXMediaMessage msg = new WXMediaMessage();
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = mShareParams.getSiteUrl();
            msg.mediaObject = webpageObject;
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

    /**
     * Unlike share, this always sends an image message and ignores title, text and site URL.
     */
    private void shareBitmap(Bitmap bitmap) {
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        msg.thumbData = mShareParams.getImageData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mShareParams.getFlag();
        if (api != null) {
            api.sendReq(req);
        }
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The two axes scale independently, so the aspect ratio is not kept: a 400x200 bitmap
        // zoomed to 91x91 scales by 0.2275 horizontally and 0.455 vertically.
        matrix.postScale((float) w / width, ((float) h / height));
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        System.gc();
        return newbmp;
    }

    @Override
    public void handleRespond(Intent intent, Object handler) {
        // The handler must implement IWXAPIEventHandler, or this cast throws ClassCastException.
        IWXAPIEventHandler iwxapiEventHandler = (IWXAPIEventHandler) handler;
        if (api != null) {
            api.handleIntent(intent, iwxapiEventHandler);
        }
    }

    @Override
    public void initParams(Context context, ShareCofig config) {
        // isInit limits setup to once per instance; a later call with a different app id keeps the
        // first api.
        if (!isInit) {
            api = WXAPIFactory.createWXAPI(context, config.getAppid());
            api.registerApp(config.getAppid());
            isInit = true;
        }
    }

    public static String buildTransaction(String url) {
        // Appends the current millisecond clock to the prefix, so "img" with a clock of 1234 gives
        // "img1234". Two calls in the same millisecond with the same prefix get the same id.
        return (url == null) ? String.valueOf(System.currentTimeMillis()) : url + System.currentTimeMillis();
    }

    @Override
    public void sendRequest(Activity context, ShareParams openShareParams) {
        // Without a network the failure toast is shown and mShareParams keeps its previous value.
        if (!NetUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.common_share_failde),
                    Toast.LENGTH_LONG).show();
            return;
        }
        mShareParams = openShareParams;
        // A ready bitmap takes priority over an image URL. With neither, share runs with a null
        // bitmap, and the text fields decide the message type.
        if (openShareParams.getBitmap() != null) {
            shareBitmap(openShareParams.getBitmap());
        } else {
            if (TextUtils.isEmpty(openShareParams.getImageUrl())) {
                share(context, null);
            } else {
                downloadImage(context, mShareParams);
            }
        }
    }

    private void downloadImage(final Context context, final ShareParams openShareParams) {
        TalreraHttp.createHttp().get(new TalreraRequestParams(openShareParams.getImageUrl()), Bitmap.class, new OnTalreraResponseListener<Bitmap>() {

            @Override
            public void onSucceed(TalreraResponse<Bitmap> response) {
                // A null bitmap ends the flow with no message sent and no toast.
                Bitmap bitmap = response.get();
                if (bitmap == null) {
                    return;
                }
                // The full-size mutable copy is taken before the thumbnail step, so the shared
                // image does not depend on the zoomed bitmap that bmpToByteArray recycles.
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                // The download is resized to 91x91 and then turned into PNG bytes; the square crop
                // changes nothing because both sides already match.
                byte[] bytes = bmpToByteArray(zoomBitmap(bitmap, 91, 91), true);
                // Writes to the field, which sendRequest set to the same params object that was
                // passed in here.
                mShareParams.setImageData(bytes);
                share(context, copy);
            }

            // A failed download sends nothing and shows the failure toast.
            @Override
            public void onFailed(Exception e, int errCode) {
                Toast.makeText(context, context.getResources().getString(R.string.common_share_failde),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
