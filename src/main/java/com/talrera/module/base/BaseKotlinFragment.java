package com.talrera.module.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrera.util.LogUtil;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * ViewBinding 版 Fragment 基类（对应 BaseKotlinActivity）：子类泛型中的绑定类由反射 inflate。
 * Without a binding, the layout from {@link #setContentView()} is inflated instead.
 */
public class BaseKotlinFragment<T extends ViewBinding> extends BaseFragment<Object, BasePresenter> {

    protected T viewBinding;

    public T getViewBinding() {
        return viewBinding;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        Class<?> bindingClass = bindingClass();
        if (bindingClass != null) {
            try {
                Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                viewBinding = (T) inflate.invoke(null, inflater, container, false);
                return viewBinding.getRoot();
            } catch (Exception e) {
                LogUtil.e("BaseKotlinFragment inflate: " + e);
            }
        }
        return super.createContentView(inflater, container);
    }

    /**
     * The binding class given to BaseKotlinFragment in this fragment's hierarchy.
     */
    private Class<?> bindingClass() {
        Class<?> c = getClass();
        while (c != null && c != BaseKotlinFragment.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseKotlinFragment.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                return arg instanceof Class ? (Class<?>) arg : null;
            }
            c = c.getSuperclass();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewBinding = null;
    }

    @Override
    protected int setContentView() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    /**
     * 刷新页面数据（排行榜等切换时调用）
     */
    public void refreshFragment() {
    }
}
