package com.talrera.lib.http;

/**
 * How a request uses the HTTP cache.
 */
public enum TalreraCacheMode {
    /** Follows the server's cache headers. */
    DEFAULT,
    /** Asks the network; reads the cache when the network fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE,
    /** Reads the cache; asks the network when nothing is cached. */
    IF_NONE_CACHE_REQUEST_NETWORK,
    /** Network only. */
    ONLY_REQUEST_NETWORK,
    /** Cache only. */
    ONLY_READ_CACHE
}
