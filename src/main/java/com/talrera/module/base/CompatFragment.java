package com.talrera.module.base;

import androidx.fragment.app.Fragment;

import com.talrera.module.app.App;
import com.talrera.net.DollService;

/**
 * 普通 Fragment 基类：提供主接口 {@link #getApi()}。
 */
public class CompatFragment extends Fragment {

    private DollService mDollService;

    public DollService getApi() {
        if (mDollService == null && App.retrofit != null) {
            mDollService = App.retrofit.create(DollService.class);
        }
        return mDollService;
    }
}
