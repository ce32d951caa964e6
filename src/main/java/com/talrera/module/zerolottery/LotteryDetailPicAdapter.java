/*
 * Shows one remote image per row at nearly the full screen width, keeps each image's aspect ratio,
 * and rounds the outer corners of the list as a whole. For each row, convert starts an
 * asynchronous load of App.LOADIMAGE_URL plus the item path and resizes the view when the load
 * completes. It sets the corner radii at once, based on the row's position. setIsscreenWidth
 * chooses the width rule for loads that complete after it is called.
 */
package com.talrera.module.zerolottery;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

/**
 * @description：0元购 详情图片
 *
 */
public class LotteryDetailPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * False by default, which subtracts the side gap; read only inside the load-complete callback.
     */
    private boolean isScreenWidth;

    public LotteryDetailPicAdapter(@LayoutRes int layoutResId, @Nullable List data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // An empty path returns before any load or rounding, so a recycled holder keeps its
        // previous image and corners.
        if(TextUtils.isEmpty(item))
            return;
        RoundedImageView imageView = holder.getView(R.id.a21);
        // The item is a path appended to App.LOADIMAGE_URL; the view is resized only in the
        // completion callback, not during convert.
        ImageLoader.getInstance().displayImage(App.LOADIMAGE_URL + item, imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                // Specs with no limits let the view report a size from its loaded content, which
                // gives the ratio used below.
                int part_width_spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int part_height_spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                imageView.measure(part_width_spec, part_height_spec);
                int h_item = imageView.getMeasuredHeight();
                int k_item = imageView.getMeasuredWidth();
                System.out.println("-1111-kuan--bitmap->"+loadedImage.getWidth()+"--item--"+loadedImage.getHeight());
                // Skips the resize when either side measures zero, which also keeps the height
                // calculation from dividing by zero.
                if (k_item > 0 && h_item > 0) {
                    // The cast needs the row layout to place the image inside a RelativeLayout.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    if(isScreenWidth){//如果是全屏显示，不需要减去中间间隔
                        params.width = App.screen_width;
                    }else{
                        params.width = App.screen_width - App.dip2px(36);
                    }
                    // The measured ratio is scaled to the width set above. Example: measured 400
                    // by 300 at a width of 1080 px gives 1080 * 300 / 400 = 810 px.
                    params.height = params.width * h_item / k_item;//按测量的宽高比计算高度

                    imageView.setLayoutParams(params);
                    System.out.println("--改变后--item->"+params.width+"--item--"+params.height);
                }
            }
        });
        // With several rows the images form one column: the first rounds only its top corners, the
        // last only its bottom corners, and middle rows none; a single row rounds all four. The
        // four-argument call takes top-left, top-right, bottom-left, bottom-right.
        if(getData().size()>1){
            if(holder.getAdapterPosition() == 0){//第一个
                imageView.setCornerRadius( context.getResources().getDimension(R.dimen.nt), context.getResources().getDimension(R.dimen.nt),0, 0);
            }else if(holder.getAdapterPosition() == getData().size() - 1){//最后一个
                imageView.setCornerRadius( 0, 0,context.getResources().getDimension(R.dimen.nt), context.getResources().getDimension(R.dimen.nt));
            }else{
                imageView.setCornerRadius(0);
            }

        }else {
            imageView.setCornerRadius( context.getResources().getDimension(R.dimen.nt));
        }

    }

    public void setIsscreenWidth(boolean isScreenWidth){
        this.isScreenWidth = isScreenWidth;
    }
}
