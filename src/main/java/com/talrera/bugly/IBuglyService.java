/*
 * Contract for registering a service and attaching a user id and name; every parameter is
 * nullable, so implementations must accept null.
 */
package com.talrera.bugly;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public interface IBuglyService {
    void registerBugly(@Nullable Context context);

    void setUserInfo(@Nullable Context context, @Nullable String uid, @Nullable String userName);
}
