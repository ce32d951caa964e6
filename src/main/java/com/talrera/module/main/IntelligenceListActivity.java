/*
 * Screen that only hosts the intelligence-list fragment and opens from start with no extras.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;

public class IntelligenceListActivity extends BaseActivity {

    public static void start(Context context) {
        Intent mIntent = new Intent(context, IntelligenceListActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void initData() {
        IntelligenceListFragment intelligenceListFragment = IntelligenceListFragment.newInstance();
        // commitAllowingStateLoss lets the transaction go through even after the state has been
        // saved, at the cost of the fragment possibly not being restored.
        getSupportFragmentManager().beginTransaction().add(R.id.ug, intelligenceListFragment).commitAllowingStateLoss();
    }
    @Override
    protected int getContentView() {
        return R.layout.ch;
    }
}
