package com.talrera.lib.http;

/**
 * HTTP request methods.
 */
public enum TalreraRequestMethod {
    GET, POST, PUT, DELETE, HEAD, PATCH
}
