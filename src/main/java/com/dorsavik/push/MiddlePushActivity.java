/*
 * Turns a notification tap into navigation. onCreate inspects the current task and takes a link
 * from the intent data or the "url" extra. When the app looks freshly started, it starts the
 * configured launch page, then passes the link to the MessageClickAdapter held by MixPushManager.
 * It finishes at once, unless the adapter was called while the launch page was being started. In
 * that case it stays registered on EventBus until a REGISTER PushEvent calls the adapter again and
 * finishes it.
 */
package com.dorsavik.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import de.greenrobot.event.EventBus;

public class MiddlePushActivity extends FragmentActivity {

    private boolean noAccess;
    private String newUrl;
    /**
     * Set by handleClick only when an adapter exists; a true value keeps the activity open after
     * onCreate.
     */
    private boolean flag;

    private void handleClick(boolean isWelcomeActivity) {
        MessageClickAdapter adapter = MixPushManager.getInstance().getAdapter();
        if (adapter != null) {
            flag = isWelcomeActivity;
            adapter.onNotificationMessageClicked(this, newUrl, noAccess);
        }

        // With no adapter, flag keeps its earlier value, so the activity still finishes on the
        // first call.
        if (!flag) {
            finish();
        }
    }

    private void launchWelcome(String className) {
        Intent intent = new Intent();
        intent.setClassName(this, className);
        // the launch page hands the link on to the home screen once it is up
        intent.putExtra("url", newUrl);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty);

        EventBus.getDefault().register(this);

        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is read; its base activity and activity count decide whether the
        // app was already open.
        ActivityManager.RunningTaskInfo info = activityManager.getRunningTasks(1).get(0);
        String packageName = info.baseActivity.getPackageName();
        String baseClass = info.baseActivity.getClassName();
        String topClassName = info.topActivity.getClassName();
        int count = info.numActivities;
        Log.d("push", String.format("推送：base= %s,top= %s,package= %s  running=%d", baseClass, topClassName, packageName, count));

        String launchClass = MyConstants.getMetaValue(this, "LAUNCH_ACTIVITY");
        if (TextUtils.isEmpty(launchClass)) {
            Log.d("push", "推送：未正确配置启动页面！");
            finish();
            return;
        }

        // For example, a task holding just this activity (count 1), or one whose base is the
        // launch page, gives true.
        noAccess = count == 1 || TextUtils.equals(launchClass, baseClass);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        if (intent.getData() != null) {
            String url = intent.getData().toString();
            Log.d("push", "推送：url:" + url);
            if (!TextUtils.isEmpty(url)) {
                // Drops the fixed jump prefix, so a link ending in jump?url=abc yields abc.
                newUrl = MyConstants.getValueByName(url, "url");
                if (noAccess) {
                    launchWelcome(launchClass);
                }
                handleClick(noAccess);
            } else {
                if (noAccess) {
                    launchWelcome(launchClass);
                }
            }
        } else {
            // Without intent data, the link comes from the extra, the same key launchWelcome uses.
            newUrl = intent.getStringExtra("url");
            if (noAccess) {
                launchWelcome(launchClass);
            }
            if (!TextUtils.isEmpty(newUrl)) {
                handleClick(noAccess);
            }
        }

        if (!flag) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus 2 calls this by name on the main thread; REGISTER calls the adapter once more and,
     * since flag becomes false, finishes.
     */
    public void onEventMainThread(PushEvent event) {
        switch (event.what) {
            case MyConstants.REGISTER:
                handleClick(false);
                break;
            default:
                break;
        }
    }

}
