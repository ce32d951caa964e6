/* Stand-in for the Flutter embedding (io.flutter.embedding, not served by any registry; its engine is native): only the members the app calls. */
package io.flutter.embedding.android;

/**
 * Whether a Flutter view is drawn opaque or over what lies behind it.
 */
public enum TransparencyMode {
    opaque,
    transparent
}
