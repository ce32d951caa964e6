/*
 * Starts the activity's player once it is prepared and sets both channels to 30% volume.
 */
package com.talrera.module.box;

import android.media.MediaPlayer;

class OpenBoxPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    OpenBoxActivity activity;

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.activity.mediaPlayer.start();
        this.activity.mediaPlayer.setVolume(0.3f, 0.3f);
    }
}
