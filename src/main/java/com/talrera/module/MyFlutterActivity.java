/*
 * Hosts Flutter UI in an Activity and bridges it to the app's event bus and loading dialog.
 * Callers launch it through one of the two start overloads. One creates a new engine at a chosen
 * initial route with a grid-mode flag; the other reuses the engine cached as "my_engine_id" and
 * passes a target name and argument. onCreate reads those extras, registers with App and EventBus,
 * and hands the values to FlutterTool, while onDestroy undoes both registrations.
 */
package com.talrera.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.leyi.manghe.R;
import com.talrera.bean.ConflictInfo;
import com.talrera.bean.ErrorCode;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.AutoReLogin;
import com.talrera.util.LogUtil;
import com.talrera.view.dialog.EasyDialog;

import de.greenrobot.event.EventBus;

import io.flutter.embedding.android.FlutterActivity;

/**
 * Flutter Activity
 */
public class MyFlutterActivity extends FlutterActivity {

    private boolean gridMode;
    /**
     * Created at the end of onCreate, so show and dismiss calls made before that find null and do
     * nothing.
     */
    private EasyDialog loadingDialog;

    private void createDialog() {
        loadingDialog = new EasyDialog(this, R.layout.e4, false);
    }

    /**
     * A null or empty name falls back to the root route; for example, start(ctx, true, null) opens
     * "/" with the "jiugongge" extra set to true.
     */
    public static void start(Context context, boolean mode, String name) {
        String routeName = "/";
        if (!TextUtils.isEmpty(name)) {
            routeName = name;
        }
        context.startActivity(
                MyFlutterActivity.withNewEngine().initialRoute(routeName).build(context).putExtra("jiugongge", mode));
    }

    /**
     * An engine must already be cached under "my_engine_id". The two strings become the "gotoName"
     * and "gotoArg" extras that onCreate reads.
     */
    public static void start(Context context, String one, String two) {
        context.startActivity(
                MyFlutterActivity.withCachedEngine().build(context).putExtra("gotoName", one).putExtra("gotoArg", two));
    }

    public static CachedEngineIntentBuilder withCachedEngine() {
        return new CachedEngineIntentBuilder(MyFlutterActivity.class, "my_engine_id");
    }

    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder(MyFlutterActivity.class);
    }

    public void dismissLoadingProgress() {
        dismissProgress();
    }

    public void dismissProgress() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes directly instead of calling super, so back never pops a route inside Flutter. It
     * then posts a MsgEvent with code 2041 on the default EventBus.
     */
    @Override
    public void onBackPressed() {
        finish();
        MsgEvent entity = MsgEvent.obtain(2041);
        EventBus.getDefault().post(entity);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gridMode = false;
        Intent extras = getIntent();
        String one = "";
        String two = "";
        if (extras != null) {
            // With no extras, gridMode stays false and the strings stay empty. getStringExtra
            // returns null for an absent key, so one and two can still reach FlutterTool as null.
            gridMode = getIntent().getBooleanExtra("jiugongge", false);
            try {
                one = getIntent().getStringExtra("gotoName");
                two = getIntent().getStringExtra("gotoArg");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These registrations pair with App.remove and unregister in onDestroy. The EventBus
        // registration is what lets the onEventMainThread handlers receive events.
        App.addActivity(this);
        EventBus.getDefault().register(this);
        FlutterTool.initActivity(this, b(),gridMode,  one, two);
        createDialog();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        App.remove(this);
    }

    /**
     * Only events flagged as a conflict are acted on, and their msg goes to the shared kick
     * handler.
     */
    public void onEventMainThread(ConflictInfo info) {
        if (info != null && info.isConflict()) {
            BaseActivity.handleKickOrInvalid(this, info.msg);
        }
    }

    public void showLoadingProgress() {
        showProgress();
    }

    public void showProgress() {
        try {
            if (loadingDialog != null) {
                LogUtil.d("MyFlutterActivity - SSSSSStart " + loadingDialog.isShowing());
                loadingDialog.showDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes are checked in this order: 302 posts an AutoReLogin event, 304 runs the kick handler
     * with a fixed re-login message, and 300 shows the event's msg as a short toast. Any other
     * code is ignored.
     */
    public void onEventMainThread(ErrorCode errorCode) {
        if (errorCode == null) return;
        if (errorCode.getCode() == 302) {
            EventBus.getDefault().post(new AutoReLogin());
        } else if (errorCode.getCode() == 304) {
            BaseActivity.handleKickOrInvalid(this, "登录失效,请重新登录");
        } else if (errorCode.getCode() == 300) {
            Toast.makeText(this, errorCode.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
