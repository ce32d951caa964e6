package com.talrera.module.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrera.module.app.App;

/**
 * 弹窗基类：内容视图来自 {@link #getLayoutResource()}，由 ButterKnife 绑定。
 */
public abstract class CompatDialog extends ExposedDialogFragment {

    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 显示在当前最上层的页面上。
     */
    public void show() {
        for (int i = App.myActivities.size() - 1; i >= 0; i--) {
            Activity activity = App.myActivities.get(i);
            if (activity instanceof FragmentActivity && !activity.isFinishing()) {
                showAllowingLoss(((FragmentActivity) activity).getSupportFragmentManager(), getClass().getSimpleName());
                return;
            }
        }
    }
}
