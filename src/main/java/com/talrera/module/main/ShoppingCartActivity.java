/*
 * Hosts ShoppingCartFragment in a container. initData adds the fragment only when the container is
 * empty, so a fragment restored after recreation is not added a second time.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;

public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.tc;
    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.ami) != null) {
            return;
        }
        ShoppingCartFragment f1 = new ShoppingCartFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.ami, f1).commit();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

}
