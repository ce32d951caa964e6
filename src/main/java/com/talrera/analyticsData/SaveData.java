/*
 * Lazily builds one shared instance whose construction starts the AnalyticsMessages sender for the
 * given context, then persists each analytics event asynchronously through LitePal.
 */
package com.talrera.analyticsData;

import android.content.Context;

import com.talrera.analyticsData.bean.BaseEvent;
import com.talrera.analyticsData.deleySend.AnalyticsMessages;
import com.talrera.util.LogUtil;

import org.litepal.crud.callback.SaveCallback;

public class SaveData {
    private static SaveData instance;

    public SaveData(Context context) {
        // 初始化
        AnalyticsMessages.getInstance(context);
    }

    /**
     * Double-checked creation: only the first caller's context is used, and later contexts are
     * ignored once instance is set.
     */
    public static SaveData getInstance(Context context) {
        if (instance == null) {
            synchronized (SaveData.class) {
                if (instance == null) {
                    instance = new SaveData(context);
                }
            }
        }
        return instance;
    }

    public void onEvent(BaseEvent event) {
        synchronized (instance) {
            // The save runs off the caller's thread; the callback logs the event type without
            // checking success.
            event.saveAsync().listen(new SaveCallback() {
                @Override
                public void onFinish(boolean success) {
                    LogUtil.d("保存：" + event.event);
                }
            });
        }
    }

}
