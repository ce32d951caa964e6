/*
 * Builds a thirteen-frame box-opening animation from PNG files in the series cache folder, on a
 * background thread. It stores the result in page.animationDrawable and posts OpenFramesPlayer to
 * the box view, so further work happens on the UI thread. OpenBoxClickListener later reads frame 0
 * of this same drawable to reset the box image. Each frame is added the same way: re-read the
 * activity and drawable, build the path, decode the file, wrap it and add it for 25 ms.
 */
package com.talrera.module.box;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.talrera.util.LogUtil;

/**
 * Started only from BoxRotateEndListener.onAnimationEnd, which runs after each successful open's
 * rotation.
 */
class OpenFramesLoadThread extends Thread {
    /**
     * Link back to the activity, reached as resultCallback.openRequest.clickListener.page.
     */
    final BoxRotateEndListener rotateEndListener;

    OpenFramesLoadThread(BoxRotateEndListener animationListener) {
        this.rotateEndListener = animationListener;
    }

    // Builds the box-opening frame animation off the UI thread, then hands over to the view
    @Override
    public void run() {
        // A Thread built without a Runnable does nothing in Thread.run, so this call has no
        // effect.
        super.run();
        // Logs the folder the frames come from, cacheDir + "/." + seriesId; for a cacheDir of /c
        // and seriesId 5 that is /c/.5.
        LogUtil.i("下载：我是在开盒界面进行加载：" + this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId);
        // A fresh drawable replaces the previous open's drawable, so frames from earlier opens are
        // not carried over.
        this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable = new AnimationDrawable();
        // Each block re-reads page and page.animationDrawable into these locals. The field is set
        // just above and not changed again in this method, so every block adds to that one
        // drawable.
        OpenBoxActivity openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        AnimationDrawable animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        Resources resources = openBoxActivity.getResources();
        // File names run from kaihedonghua_00000.png to kaihedonghua_00012.png, with a five-digit
        // zero-padded index; this is frame 0, shown from 0 to 25 ms.
        String str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00000.png";
        // decodeFile yields null when the file is absent or not a decodable image, and the frame
        // is added with that bitmap anyway, so the frame count stays at thirteen.
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        resources = openBoxActivity.getResources();
        str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00001.png";
        // Frame 1 covers 25 to 50 ms; every frame lasts 25 ms, so frame k starts at k × 25 ms.
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        resources = openBoxActivity.getResources();
        str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00002.png";
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        resources = openBoxActivity.getResources();
        str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00003.png";
        // Frame 3 starts at 75 ms.
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        resources = openBoxActivity.getResources();
        str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00004.png";
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        resources = openBoxActivity.getResources();
        str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00005.png";
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        resources = openBoxActivity.getResources();
        str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00006.png";
        // Frame 6 starts at 150 ms, close to the middle of the run.
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        resources = openBoxActivity.getResources();
        str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00007.png";
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        resources = openBoxActivity.getResources();
        str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00008.png";
        // Frame 8 starts at 200 ms.
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        resources = openBoxActivity.getResources();
        str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00009.png";
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        resources = openBoxActivity.getResources();
        str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00010.png";
        // Frame 10 starts at 250 ms.
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        resources = openBoxActivity.getResources();
        str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00011.png";
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        openBoxActivity = this.rotateEndListener.resultCallback.openRequest.clickListener.page;
        animationDrawable = this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable;
        resources = openBoxActivity.getResources();
        str = this.rotateEndListener.resultCallback.openRequest.clickListener.page.cacheDir + "/." + this.rotateEndListener.resultCallback.openRequest.clickListener.page.box.seriesId + "/kaihedonghua/kaihedonghua_00012.png";
        // Frame 12, the last, starts at 300 ms; thirteen frames of 25 ms make 325 ms in total.
        animationDrawable.addFrame(new BitmapDrawable(resources, BitmapFactory.decodeFile(str)), 25);
        // One-shot playback stops on the final frame instead of looping back to frame 0.
        this.rotateEndListener.resultCallback.openRequest.clickListener.page.animationDrawable.setOneShot(true);
        // View.post queues OpenFramesPlayer on the UI thread, where views may be touched; this
        // thread ends right after posting.
        this.rotateEndListener.resultCallback.openRequest.clickListener.page.boxView.post(new OpenFramesPlayer(this));
    }
}
