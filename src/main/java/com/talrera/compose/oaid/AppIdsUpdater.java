/*
 * Receives one of four outcomes; only onIdsValid carries a value, and that value may be null.
 */
package com.talrera.compose.oaid;

import org.jetbrains.annotations.Nullable;

public interface AppIdsUpdater {
    void onIdsValid(@Nullable String supplier);

    void onIdsInValid();

    void onIdsHw();

    void onIdsRefuse();
}
