/*
 * Full-screen host for OnlineBoxTabFragment: start() puts a title in the intent extra, and
 * initData sets the status bar, reads that title back and places a new fragment built from it into
 * the container.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;

/**
 * 线上抽盒列表
 */
public class OnlineListActivity extends BaseActivity {

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, OnlineListActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.c1;
    }

    @Override
    protected void initData() {
        setStatusBarWordColor(false);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.jr));

        // 获取传递的标题
        String title = getIntent() != null ? getIntent().getStringExtra("title") : null;

        // 加载 Fragment
        OnlineBoxTabFragment fragment = OnlineBoxTabFragment.newInstance(title);
        // A missing extra gives a null title, which the fragment shows as its default name;
        // replace leaves a single fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ul, fragment)
                .commitAllowingStateLoss();
    }
}
