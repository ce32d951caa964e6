/* Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): only the members the app calls. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Runtime permission requests. Permissions are checked against the Context; missing ones are
 * requested through a hidden fragment of the FragmentActivity, whose result is reported to the
 * callback.
 */
public final class XXPermissions {

    private static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (permission != null && !this.permissions.contains(permission)) {
                    this.permissions.add(permission);
                }
            }
        }
        return this;
    }

    /**
     * Reports at once when everything is granted already; otherwise asks the user and reports the
     * answer.
     */
    public void request(OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (isGrantedOne(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        FragmentActivity activity = findFragmentActivity(context);
        if (activity == null || activity.isFinishing()) {
            // Without an activity the user cannot be asked.
            if (!granted.isEmpty()) {
                callback.onGranted(granted, false);
            }
            callback.onDenied(denied, false);
            return;
        }
        String[] ask = new String[denied.size()];
        for (int i = 0; i < ask.length; i++) {
            ask[i] = runtimeName(denied.get(i));
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.requested = new ArrayList<>(permissions);
        fragment.toAsk = ask;
        fragment.callback = callback;
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        if (permissions == null) {
            return true;
        }
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (!isGrantedOne(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGrantedOne(Context context, String permission) {
        if (NOTIFICATION_SERVICE.equals(permission)) {
            return androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, runtimeName(permission))
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * READ_MEDIA_IMAGES only exists from Android 13; earlier systems grant image access through
     * READ_EXTERNAL_STORAGE.
     */
    private static String runtimeName(String permission) {
        if (Permission.READ_MEDIA_IMAGES.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return Permission.READ_EXTERNAL_STORAGE;
        }
        return permission;
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        List<String> list = permissions == null ? Collections.<String>emptyList() : Arrays.asList(permissions);
        Activity activity = findActivity(context);
        Intent intent = settingsIntent(context, list);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void startPermissionActivity(Activity activity, String[] permissions) {
        List<String> list = permissions == null ? Collections.<String>emptyList() : Arrays.asList(permissions);
        activity.startActivity(settingsIntent(activity, list));
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions, int requestCode) {
        activity.startActivityForResult(settingsIntent(activity, permissions), requestCode);
    }

    /**
     * The notification settings when only notifications are asked for, else the app's details
     * page where every permission can be switched.
     */
    private static Intent settingsIntent(Context context, List<String> permissions) {
        String packageName = context.getPackageName();
        if (permissions != null && permissions.size() == 1 && NOTIFICATION_SERVICE.equals(permissions.get(0))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            return intent;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static FragmentActivity findFragmentActivity(Context context) {
        Activity activity = findActivity(context);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    /**
     * Hidden fragment that asks the system and hands the answer to the callback, then removes
     * itself.
     */
    public static final class PermissionFragment extends Fragment {
        static final String TAG = "XXPermissions.PermissionFragment";
        private static final int REQUEST_CODE = 1025;

        List<String> requested;
        String[] toAsk;
        OnPermissionCallback callback;
        private boolean asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system without a request: nothing to do.
                remove();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (!asked && callback != null) {
                asked = true;
                requestPermissions(toAsk, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            OnPermissionCallback result = callback;
            callback = null;
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : requested) {
                if (activity != null && isGrantedOne(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (activity != null && !NOTIFICATION_SERVICE.equals(permission)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, runtimeName(permission))) {
                        never = true;
                    }
                }
            }
            remove();
            if (denied.isEmpty()) {
                result.onGranted(granted, true);
                return;
            }
            if (!granted.isEmpty()) {
                result.onGranted(granted, false);
            }
            result.onDenied(denied, never);
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
