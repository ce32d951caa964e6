package com.talrera.recordscreen;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import java.util.Objects;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class VideoEncoder extends BaseEncoder {
    private Surface inputSurface;
    private VideoEncodeConfig config;

    VideoEncoder(VideoEncodeConfig config) {
        super(config.codecName);
        this.config = config;
    }

    @Override
    public void release() {
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        super.release();
    }

    @Override
    protected MediaFormat createFormat() {
        return config.toFormat();
    }

    @Override
    protected void onEncoderCreated(MediaCodec encoder) {
        inputSurface = encoder.createInputSurface();
    }

    Surface getInputSurface() {
        // Throws NullPointerException with this message until the encoder is created, and again
        // after release().
        return Objects.requireNonNull(inputSurface, "doesn't prepare()");
    }
}
