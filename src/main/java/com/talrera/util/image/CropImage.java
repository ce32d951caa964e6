package com.talrera.util.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops a picture to a fixed aspect ratio. Extras: "image-path" (source file), "save_path"
 * (where the JPEG is written), "aspectX"/"aspectY" (ratio), "outputX"/"outputY" (size in pixels,
 * 0 keeps the cropped size) and "scale" (allow scaling up). The centre part of the picture is
 * kept; "完成" saves it and returns RESULT_OK with the saved path as the result intent's action,
 * "取消" returns RESULT_CANCELED.
 */
public class CropImage extends Activity {

    private Bitmap source;
    private String savePath;
    private int aspectX;
    private int aspectY;
    private int outputX;
    private int outputY;
    private boolean scaleUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String imagePath = intent.getStringExtra("image-path");
        savePath = intent.getStringExtra("save_path");
        aspectX = intent.getIntExtra("aspectX", 0);
        aspectY = intent.getIntExtra("aspectY", 0);
        outputX = intent.getIntExtra("outputX", 0);
        outputY = intent.getIntExtra("outputY", 0);
        scaleUp = intent.getBooleanExtra("scale", true);

        source = decode(imagePath);
        if (source == null || TextUtils.isEmpty(savePath)) {
            ToastUtil.showToast(this, "图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setImageBitmap(crop());
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(bar, barParams);
        setContentView(root);
    }

    private Bitmap decode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            InputStream in = null;
            try {
                in = getContentResolver().openInputStream(Uri.parse(path));
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                LogUtil.e("CropImage decode: " + e);
            } finally {
                APPUtils.closeSilently(in);
            }
        }
        return bitmap;
    }

    /**
     * The largest centred part of the picture with the asked ratio, scaled to the output size.
     */
    private Bitmap crop() {
        int width = source.getWidth();
        int height = source.getHeight();
        int cropW = width;
        int cropH = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropW = (int) ((long) height * aspectX / aspectY);
            } else {
                cropH = (int) ((long) width * aspectY / aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropW) / 2, (height - cropH) / 2,
                Math.max(1, cropW), Math.max(1, cropH));
        if (outputX > 0 && outputY > 0 && (scaleUp || (outputX < cropW && outputY < cropH))) {
            return APPUtils.transform(new Matrix(), cropped, outputX, outputY, scaleUp);
        }
        return cropped;
    }

    private void onSave() {
        Bitmap result = crop();
        File file = new File(savePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            LogUtil.e("CropImage save: " + e);
            ToastUtil.showToast(this, "图片保存失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        } finally {
            APPUtils.closeSilently(out);
        }
        setResult(RESULT_OK, new Intent(file.getAbsolutePath()));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (source != null && !source.isRecycled()) {
            source.recycle();
        }
    }
}
