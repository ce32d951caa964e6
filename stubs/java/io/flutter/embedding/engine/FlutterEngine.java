/* Stand-in for the Flutter embedding (io.flutter.embedding, not served by any registry; its engine is native): only the members the app calls. */
package io.flutter.embedding.engine;

import android.content.Context;

/**
 * A Flutter engine. No Dart code runs on this host; the engine only names its context.
 */
public class FlutterEngine {

    private final Context context;

    public FlutterEngine(Context context) {
        this.context = context;
    }
}
