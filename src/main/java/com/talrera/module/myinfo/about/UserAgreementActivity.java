/*
 * Displays the layout R.layout.ay and, in initData, sets the bound TitleBar's title from a string
 * resource.
 */
package com.talrera.module.myinfo.about;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;
import com.talrera.view.TitleBar;

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.avl)
    TitleBar titleBar;

    @Override
    protected int getContentView() {
        return R.layout.ay;
    }

    @Override
    protected void initData() {
        titleBar.setTitle(R.string.u7);
    }
}
