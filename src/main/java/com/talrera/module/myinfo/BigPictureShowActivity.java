/*
 * Shows one picture full screen, loading the URL from the "picture_url" intent extra. When
 * "show_type" is 1, the first "/132" segment pattern in the URL is rewritten to "/0" before
 * loading, and any touch closes the screen with its exit transition.
 */
package com.talrera.module.myinfo;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.image.ImageUtil;

public class BigPictureShowActivity extends BaseActivity {

    @BindView(R.id.a0z)
    ImageView ivBigPicture;

    //显示类型，为1时把地址中的/132换成/0
    private int showType=0;
    @Override
    protected void initData() {
        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);

        // Both extras may be absent: show_type then defaults to 0 and url is null.
        showType=getIntent().getIntExtra("show_type",0);
        String url = getIntent().getStringExtra("picture_url");

        // isEmpty also rejects null, so contains is never called on a null url.
        if (showType==1&&!TextUtils.isEmpty(url)&&url.contains("/132"))
        {
            // replace changes every "/132" in the string, so "a/132/b/132" becomes "a/0/b/0".
            url=url.replace("/132","/0");
        }

        ImageUtil.loadImg(ivBigPicture,url);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch, including the first down event, starts the finishing transition. The result
        // of super is still returned.
        ActivityCompat.finishAfterTransition(this);
        return super.onTouchEvent(event);
    }

    @Override
    protected int getContentView() {
        return R.layout.bu;
    }
}
