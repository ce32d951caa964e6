package com.talrera.lib.appupdate.callback;

import java.io.File;

/**
 * Download callback of an app update that does nothing; subclasses pick the events they show.
 */
public class EmptyDownloadCB {

    public void onUpdateStart() {
    }

    /**
     * @param current bytes so far
     * @param total   all bytes
     */
    public void onUpdateProgress(long current, long total) {
    }

    public void onUpdateComplete(File targetFile) {
    }

    public void onUpdateError(int errorCode, String errorMsg) {
    }
}
