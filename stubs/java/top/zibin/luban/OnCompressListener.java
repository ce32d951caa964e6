/* Stand-in for Luban 1.1.x (top.zibin.luban, not served by any registry): only the members the app calls. */
package top.zibin.luban;

import java.io.File;

/**
 * Told on the main thread about each compression.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
