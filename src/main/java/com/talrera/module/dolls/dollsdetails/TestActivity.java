/*
 * Screen that shows one fixed layout and loads no data.
 */
package com.talrera.module.dolls.dollsdetails;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;

public class TestActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.dv;
    }

    @Override
    protected void initData() {

    }
}
