/* Stand-in for NoHttp 1.0.x (com.yolanda.nohttp, not served by any registry): only the members the app calls. */
package com.yolanda.nohttp.download;

/**
 * Queue that download requests run on (the app only passes it around).
 */
public class DownloadQueue {
}
