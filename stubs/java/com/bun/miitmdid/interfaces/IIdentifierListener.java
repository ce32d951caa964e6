/* Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served by any registry): only the members the app calls. */
package com.bun.miitmdid.interfaces;

/**
 * Told when the ids are known.
 */
public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
