/*
 * Shows a MallFragment on its own screen. start launches the activity, and initData sets the
 * status bar color and word color, then places a fresh fragment into the container.
 */
package com.talrera.module.mall;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.MallFragment;

public class MallListActivity extends BaseActivity{

    public static void start(Context context) {
        Intent intent = new Intent(context, MallListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.jr));
        setStatusBarWordColor(false);

        MallFragment fragment = MallFragment.newInstance();

        // replace removes any fragment already in the container. commitAllowingStateLoss does not
        // throw if the state was already saved, but the change can then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ul, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected int getContentView() {
        return R.layout.d1;
    }
}
