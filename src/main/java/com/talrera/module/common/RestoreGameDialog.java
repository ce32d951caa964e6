/*
 * Asks whether to resume an interrupted game and gives the user ten seconds to choose.
 * onViewCreated starts a countdown that rewrites the resume button's text every second and
 * dismisses the dialog when it ends. onClick handles the resume, give-up and close buttons, and
 * onDestroyView stops the timer. remainingMillis, written by the timer, decides whether resume
 * still responds.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.service.LogService;

import java.lang.reflect.Field;

/**
 * 游戏中重启应用继续游戏dialog
 */
public class RestoreGameDialog extends MessageDialog {

    private CountDownTimer countDownTimer;
    private long remainingMillis;

    private void logRestoreChoice(Boolean bClickClose) {
        if (bClickClose) {
            LogService.writeLog(getContext(), "首页游戏中重启应用继续游戏弹窗：点击下次再来");
        } else {
            LogService.writeLog(getContext(), "首页游戏中重启应用继续游戏弹窗：点击关闭");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ahd) {
            // Resume is ignored once less than a second remains, for example after the tick
            // reporting 800 ms, leaving onFinish to dismiss.
            if (remainingMillis < 1000L) {
                return;
            }
            // Only the resume path passes null to setOnDismissListening before dismissing;
            // give-up, close and timeout dismiss with the listener left in place.
            setOnDismissListening(null);
            dismiss();
        } else if (v.getId() == R.id.af7) {
            logRestoreChoice(true);
            dismiss();
        } else if (v.getId() == R.id.k4) {
            logRestoreChoice(false);
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogService.writeLog(App.mContext, "首页弹出游戏中重启应用继续游戏弹窗");
        setMsg("您有正在进行中的游戏是否继续?");
        setButton("放弃游戏，下次再来", "继续游戏(0s)");
        setTitle("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops later ticks and onFinish from writing to countDownText or dismissing
        // after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        remainingMillis = 10000L;
        TextView countDownText = view.findViewById(R.id.ahd);
        // Runs 10,200 ms in 1,000 ms steps. The 200 ms margin keeps each tick slightly above a
        // whole second, so integer division shows 9 for 9,200 rather than 8 for a slightly late
        // 8,998.
        countDownTimer = new CountDownTimer(remainingMillis + 200L, 1000L) {
            @Override
            public void onFinish() {
                remainingMillis = 0;
                countDownText.setText(String.format("继续游戏(%ds)", 0));
                // dismiss can throw, for example once the fragment's state is saved; the error is
                // printed instead of escaping the timer callback.
                try {
                    LogService.writeLog(getContext(), "首页游戏中重启继续游戏弹窗：超时自动放弃");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                countDownText.setText(String.format("继续游戏(%ds)", millisUntilFinished / 1000L));
            }
        }.start();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        //通过反射设置父类的显示状态，再以 commitAllowingStateLoss 提交
        try {
            // Both fields are looked up on the direct superclass before either is set. If one is
            // missing, neither changes and the exception is only printed; the transaction below is
            // committed either way.
            Field mDismissedField = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field mShownByMeField = getClass().getSuperclass().getDeclaredField("mShownByMe");
            mDismissedField.setAccessible(true);
            mShownByMeField.setAccessible(true);
            mDismissedField.setBoolean(this, false);
            mShownByMeField.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
