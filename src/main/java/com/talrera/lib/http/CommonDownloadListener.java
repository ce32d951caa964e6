package com.talrera.lib.http;

/**
 * Download listener for callers that only want the outcome.
 */
public abstract class CommonDownloadListener implements TalreraDownloadListener {

    @Override
    public void onStart(boolean isResume, long rangeSize, TalreraHeaders responseHeaders, long allCount) {
    }

    @Override
    public void onProgress(int progress, long fileCount) {
    }

    @Override
    public void onCancel() {
    }
}
