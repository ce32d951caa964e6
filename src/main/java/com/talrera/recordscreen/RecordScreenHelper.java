package com.talrera.recordscreen;

/**
 * Final and without members, so it holds no state.
 */
public final class RecordScreenHelper {
}
