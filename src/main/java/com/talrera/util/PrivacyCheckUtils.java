/*
 * Declares an empty public class with no members of its own.
 */
package com.talrera.util;

public class PrivacyCheckUtils {
}
