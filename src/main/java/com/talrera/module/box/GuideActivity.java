/*
 * Shows a full-screen guide image at most once per image key and closes when the image is tapped.
 * start decides whether to launch and records the key. initData picks the image variant for the
 * screen size and draws it, and onDestroy frees the bitmap.
 */
package com.talrera.module.box;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.image.ImageUtil;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.a2l)
    ImageView ivGuide;
    int guideIndex = 0;
    private int guideImageId;
    private Bitmap guideBitmap;

    /**
     * Recycles the previous bitmap before decoding the next one, so at most one decoded guide
     * image is held at a time.
     */
    private void loadGuideImage(int imageResId) {
        if (guideBitmap != null && !guideBitmap.isRecycled()) {
            guideBitmap.recycle();
        }
        guideBitmap = ImageUtil.readBitMap(this, imageResId);
        ivGuide.setImageBitmap(guideBitmap);
    }

    public static void start(Context context, int img, int imgX) {
        // The key is built from img alone; for example, img 5 gives "img5". It is set to "1"
        // before the launch, so later calls with the same img return without starting anything.
        // Guest mode skips both the launch and the mark.
        if (SPUtils.get(App.mContext, "img" + img, "0").equals("0") && !GuestHelper.isGuestMode()) {
            SPUtils.put(App.mContext, "img" + img, "1");
            Intent intent = new Intent(context, GuideActivity.class);
            intent.putExtra("img", img);
            intent.putExtra("imgx", imgX);
            context.startActivity(intent);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.e6;

    }

    @Override
    protected int getStatusColor() {
        return 0;
    }

    @Override
    protected void initData() {
        int img = getIntent().getIntExtra("img", 0);
        int imgX = getIntent().getIntExtra("imgx", 0);
        // On large phones the imgx extra is used; a missing extra falls back to 0.
        if (APPUtils.isLargePhone(this)) {
            guideImageId = imgX;
        } else {
            guideImageId = img;
        }
        SPUtils.put(App.mContext, App.myAccount.data.user_id + "is_show_guide", false);
        loadGuideImage(guideImageId);
        ivGuide.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (guideBitmap != null && !guideBitmap.isRecycled()) {
            guideBitmap.recycle();
            guideBitmap = null;
        }
    }
}
