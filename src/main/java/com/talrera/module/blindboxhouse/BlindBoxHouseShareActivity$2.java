package com.talrera.module.blindboxhouse;

import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.lib.upload.IUploadCallback;
import com.talrera.module.app.App;
import com.talrera.util.LogUtil;

/**
 * Upload callback: shares the uploaded image URL to QQ when platform is 500, and to QZone
 * otherwise.
 */
class BlindBoxHouseShareActivity$2 implements IUploadCallback {
    int platform;
    ShareParams params;
    BlindBoxHouseShareActivity activity;

    @Override
    public void onComplete(String url) {

        // The returned url is relative and gets the image base prefix.
        String imageUrl = App.LOADIMAGE_URL + url;
        params.setImageUrl(imageUrl);
        ShareManager.getInstance().share(
                platform == 500 ? ShareManager.SharePlatform.qq : ShareManager.SharePlatform.qzone,
                activity,
                params);
        LogUtil.e("----onComplete----" + url);
    }

    @Override
    public void onUploadFail(int code) {
        // A failed upload only logs; nothing is shared.
        LogUtil.e("----onUploadFail----");
    }
}
