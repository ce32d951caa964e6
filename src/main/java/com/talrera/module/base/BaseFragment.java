package com.talrera.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.talrera.module.app.App;
import com.talrera.service.LogService;
import com.talrera.util.InstanceUtil;
import com.talrera.util.LogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment 基类（对应 BaseActivity）：M 为 Retrofit 模型接口，P 为控制层。
 * <p>
 * The view comes from {@link #setContentView()} (or {@link #createContentView}), ButterKnife binds
 * it, and {@link #initData()} runs once the host activity is created. A fragment that implements
 * {@link BaseView} gets its model and presenter from the type arguments ({@link #initMVP()}).
 */
public abstract class BaseFragment<M, P extends BasePresenter> extends Fragment {

    protected M mModel;
    protected P mPresenter;
    /**
     * 宿主 Activity（onAttach 时赋值）
     */
    public FragmentActivity fragmentActivity;
    /**
     * 首页弹窗队列正在显示升级弹窗
     */
    public boolean isUpdateDialog = false;

    private View myView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        myView = createContentView(inflater, container);
        if (myView != null) {
            ButterKnife.bind(this, myView);
        }
        return myView;
    }

    /**
     * Builds the fragment's view; by default inflates {@link #setContentView()}.
     */
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        int layout = setContentView();
        if (layout == 0) {
            return null;
        }
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (fragmentActivity == null) {
            fragmentActivity = getActivity();
        }
        initMVP();
        initData();
    }

    /**
     * 创建 Model 与 Presenter（仅 BaseView 页面）。Called again after a login to rebuild the model on
     * the current Retrofit client.
     */
    @SuppressWarnings("unchecked")
    public void initMVP() {
        if (!(this instanceof BaseView)) {
            return;
        }
        try {
            Class<?> modelClass = typeArgument(0);
            if (modelClass != null && modelClass.isInterface() && App.retrofit != null) {
                mModel = (M) App.retrofit.create(modelClass);
            }
            if (mPresenter == null) {
                mPresenter = InstanceUtil.getInstance(this, 1);
            }
            if (mPresenter != null) {
                mPresenter.setMV(getActivity(), mModel, this);
            }
        } catch (Exception e) {
            LogUtil.e("BaseFragment initMVP: " + e);
        }
    }

    /**
     * The class given for type argument index of BaseFragment in this fragment's hierarchy.
     */
    private Class<?> typeArgument(int index) {
        Class<?> c = getClass();
        while (c != null && c != BaseFragment.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseFragment.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                return arg instanceof Class ? (Class<?>) arg : null;
            }
            c = c.getSuperclass();
        }
        return null;
    }

    public View getMyView() {
        return myView;
    }

    public void showLoadingProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingProgress();
        }
    }

    public void dismissLoadingProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogService.writeLog(getContext(), String.format("当前销毁:%s-onDestroy", getClass().getSimpleName()));
    }

    /**
     * 布局 id；0 表示由 {@link #createContentView} 自行创建视图。
     */
    protected abstract int setContentView();

    protected abstract void initData();
}
