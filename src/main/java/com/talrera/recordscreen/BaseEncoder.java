package com.talrera.recordscreen;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;

/**
 * A MediaCodec encoder made by name (or by the format's type when there is no name). Subclasses
 * give the format and take the encoder once it is configured, before it starts.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
abstract class BaseEncoder {

    private final String codecName;
    private MediaCodec encoder;

    BaseEncoder(String codecName) {
        this.codecName = codecName;
    }

    protected abstract MediaFormat createFormat();

    /**
     * Called between configure and start.
     */
    protected void onEncoderCreated(MediaCodec encoder) {
    }

    /**
     * Creates, configures and starts the encoder.
     */
    void prepare() throws IOException {
        if (encoder != null) {
            throw new IllegalStateException("prepared!");
        }
        MediaFormat format = createFormat();
        MediaCodec codec = TextUtils.isEmpty(codecName)
                ? MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME))
                : MediaCodec.createByCodecName(codecName);
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            onEncoderCreated(codec);
            codec.start();
        } catch (RuntimeException e) {
            codec.release();
            throw e;
        }
        encoder = codec;
    }

    MediaCodec getEncoder() {
        if (encoder == null) {
            throw new IllegalStateException("doesn't prepare()");
        }
        return encoder;
    }

    public void stop() {
        if (encoder != null) {
            try {
                encoder.stop();
            } catch (IllegalStateException ignored) {
                // already stopped or never started
            }
        }
    }

    public void release() {
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
    }
}
