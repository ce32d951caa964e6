/*
 * Shares to QQ through the Tencent SDK, acting as its own IUiListener. When any of site URL, title
 * or text is set, it sends a link share (req_type 1) at once. Otherwise it downloads the picture,
 * rewrites the file with bytes from WechatShare.bmpToByteArrayFormPic and shares it as a local
 * image (req_type 5). SDK results become ShareRespond objects (code 1 complete, 2 cancel, 3
 * error), which handleRespond posts on the default EventBus.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talrera.common.MD5;
import com.talrera.common.NetUtil;
import com.talrera.common.R;
import com.talrera.lib.http.CommonDownloadListener;
import com.talrera.lib.http.TalreraHttp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;

public class QQShare extends Share implements IUiListener{

	private Tencent mTencent;
	/**
	 * Request type put in "req_type": 1 for the link share and set to 5 before the local-image
	 * share.
	 */
	private int shareType = 1;
	/**
	 * Latest request; the download callback reads and changes this field, not the parameter it was
	 * given.
	 */
	private ShareParams message;

	@Override
	public void handleRespond(Intent mIntent, Object mObject) {
		// The intent is ignored. Subscribers to the default EventBus receive whatever object is
		// passed, here a ShareRespond.
		EventBus.getDefault().post(mObject);
		Log.e("test", "第三方分享 qq发出eventbus");
	}

	@Override
	public void initParams(Context cofig, ShareCofig shareConfig) {
		// The null check means the instance is created once, with the first app id given.
		if (mTencent == null) {
			Tencent.setIsPermissionGranted(true);
			mTencent = Tencent.createInstance(shareConfig.getAppid(), cofig);
		}

	}

	@Override
	public void sendRequest(final Activity context, ShareParams message) {
		if (!NetUtil.isNetworkAvailable(context)) {
			Toast.makeText(context, context.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
			return;
		}
		this.message = message;
		final Bundle params = new Bundle();
		// Only when all three of site URL, title and text are empty does the request go to the
		// image-download path. The picture URL is optional here.
		if (!TextUtils.isEmpty(message.getSiteUrl()) ||
				!TextUtils.isEmpty(message.getTitle()) || !TextUtils.isEmpty(message.getText())) {
			shareType = 1;
			if (!TextUtils.isEmpty(message.getTitle()))
				params.putString("title", message.getTitle());// 分享的标题
			if (!TextUtils.isEmpty(message.getSiteUrl()))
				params.putString("targetUrl", message.getSiteUrl());// 分享跳转的URL
			if (!TextUtils.isEmpty(message.getText()))
				params.putString("summary", message.getText());// 分享的描述
			if (!TextUtils.isEmpty(message.getImageUrl()))
				params.putString("imageUrl", message.getImageUrl());// 分享的照片显示
			params.putString("appName", "talrera");// 分享的应用名
			params.putInt("req_type", shareType);// 对应分享的type
			// The SDK call is posted to the UI thread, so sendRequest can be called from any
			// thread that holds the Activity.
			context.runOnUiThread(new Runnable() {
				public void run() {
					mTencent.shareToQQ(context, params, QQShare.this);
				}
			});
		} else {
			downloadImage(context, message);
		}
	}

	private void downloadImage(final Context context, final ShareParams message) {
		// Saves under Pictures/Meach/Images, with a file name hashed from the URL plus a fixed
		// suffix, so the same URL always maps to the same file name.
		TalreraHttp.createHttp().download(message.getImageUrl(),
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
						+ "/" + "Meach"
						+ "/" + "Images",
				"" + MD5.hexdigest(message.getImageUrl() + "fasfdsaf")
				, false, true, new CommonDownloadListener() {
			@Override
			public void onFinish(String result) {
				// Decodes the downloaded file, converts it with the WechatShare helper and
				// overwrites the same file. If the write fails, the error is only printed and the
				// share still uses that path.
				final byte[] data = WechatShare.bmpToByteArrayFormPic(BitmapFactory.decodeFile(result), true);

				File file = new File(result);
				try {
					FileOutputStream mFileOutputStream = new FileOutputStream(file);
					mFileOutputStream.write(data);
					mFileOutputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				QQShare.this.message.setImagePath(result);
				// Clearing the URL leaves the local path as the only image source for this
				// request.
				QQShare.this.message.setImageUrl(null);

				final Bundle params = new Bundle();
				shareType = 5;
				if (!TextUtils.isEmpty(QQShare.this.message.getImagePath()))
					params.putString("imageLocalUrl", QQShare.this.message.getImagePath());// 分享的图片路径
				params.putString("appName", "talrera");// 分享的应用名
				params.putInt("req_type", shareType);// 对应分享的type

				((Activity)context).runOnUiThread(new Runnable() {
					public void run() {
						mTencent.shareToQQ((Activity) context, params, QQShare.this);
					}
				});
			}

			@Override
			public void onDownloadError(Exception e) {
				// A failed download is reported on the EventBus as code 3, with the exception text
				// as the message.
				respondError(String.valueOf(e));
			}
		});
	}

	@Override
	public void onCancel() {
		ShareRespond respond = new ShareRespond();
		respond.sharePlatform = ShareManager.SharePlatform.qq;
		respond.code = 2;
		handleRespond(null, respond);

	}

	@Override
	public void onComplete(Object returnValue) {
		ShareRespond respond = new ShareRespond();
		respond.sharePlatform = ShareManager.SharePlatform.qq;
		respond.code = 1;
		respond.msg = returnValue.toString();
		handleRespond(null, respond);

	}

	@Override
	public void onError(UiError error) {
		respondError(error.toString());

	}

	private void respondError(String msg) {
		ShareRespond respond = new ShareRespond();
		respond.sharePlatform = ShareManager.SharePlatform.qq;
		respond.code = 3;
		respond.msg = msg;
		handleRespond(null, respond);
	}

	@Override
	public void onWarning(int i) {
		// Warnings are only logged and produce no ShareRespond.
		Log.e("test", "第三方分享 警告：i=" + i);

	}

}
