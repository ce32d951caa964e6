package com.talrera.recordscreen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.talrera.service.UploadService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Records the screen through MediaProjection into an mp4 in the external cache dir. On a clean
 * stop the file goes to UploadService. Public calls return early below API 21.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenCapture {

    public static final int FLAG_CAPTURE = 9753;
    private final Activity activity;
    private MediaProjectionManager projectionManager;
    private ScreenRecorder recorder;
    private VideoEncodeConfig config;

    public ScreenCapture(Activity activity) {
        this.activity = activity;
        if (APPUtils.sdk(Build.VERSION_CODES.LOLLIPOP)) projectionManager = (MediaProjectionManager) activity.getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * Built once and reused by later recordings. It takes the first codec whose name contains
     * "encoder" and that has a type containing the AVC mime type.
     */
    private void createEncodeConfig() {
        if (config != null) return;

        int width = 240;
        int height = 320;

        // In kbps, scaled by 1000 below: 600 becomes 600000 bps. Exynos encoders get 300 (300000),
        // TOPAZ or names containing "ilin" get 250.
        int bitrate = 600;
        int fps = 5;
        int iframe = 0;

        String encoderName = null;
        String mineType = null;
        MediaCodecInfo.CodecProfileLevel profileLevel = new MediaCodecInfo.CodecProfileLevel();
        profileLevel.level = 1;
        profileLevel.profile = 1;

        MediaCodecList mcl = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] mcis = mcl.getCodecInfos();
        boolean find = false;
        for (MediaCodecInfo mc : mcis) {
            String codecName = mc.getName();
            String codecNameLower = codecName.toLowerCase();

            if (!codecNameLower.contains("encoder")) continue;

            for (String type : mc.getSupportedTypes()) {
                if (!type.contains(MediaFormat.MIMETYPE_VIDEO_AVC)) continue;
                MediaCodecInfo.CodecCapabilities codecCapabilities = mc.getCapabilitiesForType(type);
                MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
                MediaCodecInfo.EncoderCapabilities ec = codecCapabilities.getEncoderCapabilities();
                LogUtil.d("视频def-> " + codecCapabilities.getDefaultFormat());

                codecNameLower = codecName.toLowerCase();
                if (codecName.contains("Exynos")) {
                    bitrate = 300;
                } else if (codecName.contains("TOPAZ") || codecNameLower.contains("ilin")) {
                    bitrate = 250;
                }
                LogUtil.d("视频编码 " + codecName + " MineType:" + type);
                find = true;
                mineType = type;
                encoderName = codecName;
                break;
            }
            // If no codec matches, encoderName and mineType stay null and the config is still
            // built with them.
            if (find) break;
        }
        config = new VideoEncodeConfig(width, height, bitrate * 1000, fps, iframe, encoderName, mineType, -1, profileLevel);
    }

    private String tag;

    private void startRecording(MediaProjection mediaProjection) {
        if (!APPUtils.sdk(Build.VERSION_CODES.LOLLIPOP)) return;
        createEncodeConfig();

        File dir = activity.getExternalCacheDir();
        // tag is placed unquoted in the date pattern, so its letters are read as pattern letters.
        // The same day and tag give the same file name.
        String format = "yyyy-MM-dd-" + tag;
        String fileName = new SimpleDateFormat(format).format(new Date()) + ".mp4";
        File file = new File(dir, fileName);
        recorder = new ScreenRecorder(config, 1, mediaProjection, file.getAbsolutePath());
        recorder.setCallback(new ScreenRecorder.Callback() {
            @Override
            public void onStop(Throwable error) {
                // Clears the recorder on the UI thread. The tag it compares is the field's value
                // at that moment.
                activity.runOnUiThread(() -> stopOwnRecorder());
                // A failed recording's file is deleted. A finished one is handed to UploadService
                // with its file name under "key".
                if (error != null) {
                    error.printStackTrace();
                    file.delete();
                } else {

                    Intent intent = new Intent(activity, UploadService.class).setData(Uri.fromFile(file));
                    intent.putExtra("key", fileName);
                    // From Android O the upload service is started as a foreground service.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        activity.startForegroundService(intent);
                    } else {
                        activity.startService(intent);
                    }
                }

                LogUtil.d("Capture" + tag + ": 结束录制");
            }

            @Override
            public void onStart() {
                LogUtil.d("Capture" + tag + ": 开始录制");
            }

            @Override
            public void onRecording(long presentationTimeUs) {

            }

            private void stopOwnRecorder() {
                ScreenCapture.this.stopRecorder(tag);
            }
        });
    }

    private void startRecorder() {
        if (recorder == null) return;
        recorder.start();
    }

    public void startRecord(int resultCode, Intent data, String tag) {
        if (!APPUtils.sdk(Build.VERSION_CODES.LOLLIPOP)) return;
        // Null stops any current recording whatever its tag, before the new tag is stored.
        stopRecorder(null);
        this.tag = tag;
        // resultCode and data must be the result of the intent from createIntent().
        MediaProjection mediaProjection = projectionManager.getMediaProjection(resultCode, data);
        if (mediaProjection == null) {
            Log.e("@@", "media projection is null");
            return;
        }

        startRecording(mediaProjection);
        startRecorder();
    }

    public void stopRecorder(String compareTag) {
        if (!APPUtils.sdk(Build.VERSION_CODES.LOLLIPOP)) return;

        // A null tag always stops. Otherwise it stops only when the tag matches the current one.
        if ((compareTag != null && compareTag.equals(tag)) || compareTag == null) {
            if (recorder != null) {
                recorder.quit();
            }
            recorder = null;
        }
    }

    /**
     * projectionManager is set only on API 21 and above.
     */
    public Intent createIntent() {
        return projectionManager.createScreenCaptureIntent();
    }

}
