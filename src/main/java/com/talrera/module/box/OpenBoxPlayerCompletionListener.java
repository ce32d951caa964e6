/*
 * Stops and releases the activity's player when playback ends, and clears the reference so it is
 * not used again.
 */
package com.talrera.module.box;

import android.media.MediaPlayer;

class OpenBoxPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    OpenBoxActivity activity;

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.activity.mediaPlayer.stop();
        this.activity.mediaPlayer.release();
        this.activity.mediaPlayer = null;
    }
}
