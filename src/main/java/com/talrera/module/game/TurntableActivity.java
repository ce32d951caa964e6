/*
 * Full-screen host for a single TurntableFragment. It takes the activity id from the start intent
 * and passes it on with true as the fragment's second argument.
 */
package com.talrera.module.game;

import android.content.Context;
import android.content.Intent;

import com.leyi.manghe.R;
import com.talrera.bean.live.OpenResult;
import com.talrera.module.base.BaseActivity;

public class TurntableActivity extends BaseActivity {


    /**
     * actId is the only extra read back in initData; a null id is passed on as it is.
     */
    public static void start(Context context, String actId) {
        Intent intent = new Intent(context, TurntableActivity.class);
        intent.putExtra("actId", actId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.ch;
    }

    @Override
    protected void initData() {
        // commitAllowingStateLoss lets the add go through even after state is saved, at the risk
        // of the transaction being lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.ug, TurntableFragment.newInstance(getIntent().getStringExtra("actId"),true)).commitAllowingStateLoss();
    }

    @Override
    public void onEventMainThread(OpenResult openResult) {
    }

    /**
     * The base handling can still be called on purpose, through this method.
     */
    public void triggerbaywindow(OpenResult openResult) {
        super.onEventMainThread(openResult);
    }

}
