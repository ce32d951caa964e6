/*
 * Shows a QR code image with a title and a text line. A long press on the image renders it into a
 * new bitmap and hands it to FileUtil.saveBitmap as PNG. The save callback reports success or
 * failure by toast. A tap on the text line toasts that same text.
 */
package com.talrera.module.myinfo.about;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.FileUtil;
import com.talrera.util.ToastUtil;
import com.talrera.view.TitleBar;

public class WXPublicNumActivity extends BaseActivity{

    @BindView(R.id.a4r)
    ImageView mIvQrcode;
    @BindView(R.id.avs)
    TitleBar mTitlebar;

    @BindView(R.id.text)
    TextView text;

    @Override
    protected void initData() {

        mTitlebar.setTitle(getResources().getString(R.string.vm));

        mIvQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The bitmap takes the image view's current laid-out size in full ARGB, so the
                // saved picture matches what is on screen.
                Bitmap b = Bitmap.createBitmap(mIvQrcode.getWidth(),mIvQrcode.getHeight(),Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(b));
                // showSaveResult treats a non-null path as a successful save and null as a
                // failure, choosing between two toast strings.
                FileUtil.saveBitmap(WXPublicNumActivity.this, b, Bitmap.CompressFormat.PNG, path -> showSaveResult(path));
                // Returning true consumes the long press.
                return true;
            }

            private void showSaveResult(String path){
                if(path!=null) {
                    ToastUtil.showToast(WXPublicNumActivity.this, R.string.pc);
                }else {
                    ToastUtil.showToast(WXPublicNumActivity.this, R.string.pa);
                }
            }
        });

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(WXPublicNumActivity.this, text.getText().toString());
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.e8;
    }
}
