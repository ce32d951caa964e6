package com.talrera.lib.http;

/**
 * Progress and outcome of a file download. Called on the main thread.
 */
public interface TalreraDownloadListener {

    /**
     * @param isResume       true when an earlier partial file is continued
     * @param rangeSize      bytes already on disk when the download started
     * @param responseHeaders the server's headers
     * @param allCount       total size in bytes, 0 when unknown
     */
    void onStart(boolean isResume, long rangeSize, TalreraHeaders responseHeaders, long allCount);

    /**
     * @param progress   0..100
     * @param fileCount  bytes on disk so far
     */
    void onProgress(int progress, long fileCount);

    void onFinish(String filePath);

    void onDownloadError(Exception exception);

    void onCancel();
}
