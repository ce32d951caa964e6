/* Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served by any registry): only the members the app calls. */
package com.bun.miitmdid.interfaces;

/**
 * The device's advertising ids, when the system supports them.
 */
public interface IdSupplier {

    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
