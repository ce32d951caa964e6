package com.talrera.lib.upload;

/**
 * Outcome of an upload, called on the main thread.
 */
public interface IUploadCallback {

    /**
     * @param key the stored file's key (its path on the image host)
     */
    void onComplete(String key);

    /**
     * @param errorCode the HTTP status, or -1 when the host was not reached or the file is missing
     */
    void onUploadFail(int errorCode);
}
