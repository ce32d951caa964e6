package com.talrera.recordscreen;

import android.annotation.TargetApi;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records the screen (video only) into an mp4 file: a virtual display mirrors the screen into the
 * encoder's surface, and a worker thread moves the encoded frames into the file until
 * {@link #quit()}.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenRecorder {

    public interface Callback {
        /**
         * @param error null when the recording ended normally
         */
        void onStop(Throwable error);

        void onStart();

        /**
         * @param presentationTimeUs time of the frame just written
         */
        void onRecording(long presentationTimeUs);
    }

    private static final long TIMEOUT_US = 10000;

    private final VideoEncodeConfig config;
    private final int dpi;
    private final String dstPath;
    private MediaProjection projection;
    private VideoEncoder videoEncoder;
    private MediaMuxer muxer;
    private VirtualDisplay virtualDisplay;
    private HandlerThread worker;
    private Handler handler;
    private Callback callback;
    private int videoTrack = -1;
    private boolean muxerStarted;
    private final AtomicBoolean quit = new AtomicBoolean(false);
    private final AtomicBoolean stopped = new AtomicBoolean(false);

    public ScreenRecorder(VideoEncodeConfig config, int dpi, MediaProjection projection, String dstPath) {
        this.config = config;
        this.dpi = dpi;
        this.projection = projection;
        this.dstPath = dstPath;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        if (worker != null) {
            throw new IllegalStateException("already started");
        }
        worker = new HandlerThread("ScreenRecorder");
        worker.start();
        handler = new Handler(worker.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                record();
            }
        });
    }

    /**
     * Ends the recording; the file is closed and the callback told on the worker thread.
     */
    public void quit() {
        quit.set(true);
    }

    private void record() {
        Throwable error = null;
        try {
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            videoEncoder = new VideoEncoder(config);
            videoEncoder.prepare();
            virtualDisplay = projection.createVirtualDisplay("ScreenRecorder-display", config.width, config.height,
                    dpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, videoEncoder.getInputSurface(), null, null);
            if (callback != null) {
                callback.onStart();
            }
            drain();
        } catch (Throwable e) {
            error = e;
        } finally {
            release();
        }
        if (stopped.compareAndSet(false, true) && callback != null) {
            callback.onStop(error);
        }
        if (worker != null) {
            worker.quitSafely();
        }
    }

    private void drain() {
        MediaCodec encoder = videoEncoder.getEncoder();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean endSignalled = false;
        while (true) {
            if (quit.get() && !endSignalled) {
                encoder.signalEndOfInputStream();
                endSignalled = true;
            }
            int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = encoder.getOutputFormat();
                videoTrack = muxer.addTrack(format);
                muxer.start();
                muxerStarted = true;
            } else if (index >= 0) {
                ByteBuffer buffer = encoder.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    info.size = 0;
                }
                if (info.size > 0 && muxerStarted && buffer != null) {
                    buffer.position(info.offset);
                    buffer.limit(info.offset + info.size);
                    muxer.writeSampleData(videoTrack, buffer, info);
                    if (callback != null) {
                        callback.onRecording(info.presentationTimeUs);
                    }
                }
                encoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }

    private void release() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (videoEncoder != null) {
            videoEncoder.stop();
            videoEncoder.release();
            videoEncoder = null;
        }
        if (muxer != null) {
            try {
                if (muxerStarted) {
                    muxer.stop();
                }
            } catch (IllegalStateException ignored) {
                // nothing was written
            }
            muxer.release();
            muxer = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
    }
}
