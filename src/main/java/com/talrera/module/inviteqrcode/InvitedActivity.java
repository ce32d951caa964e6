/*
 * Full-screen host for the invited-friends list: start launches it, and initData puts a new
 * InvitedFragment into the R.id.uz container and sets a white status bar.
 */
package com.talrera.module.inviteqrcode;

import android.content.Context;
import android.content.Intent;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;

public class InvitedActivity extends BaseActivity {


    public static void start(Context context) {
        Intent intent = new Intent(context, InvitedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.ck;
    }

    @Override
    protected void initData() {
        InvitedFragment message = InvitedFragment.newInstace();
        // Using replace rather than add means a repeated initData still leaves one fragment in the
        // container.
        getSupportFragmentManager().beginTransaction().replace(R.id.uz, message).commit();

        // 0xffffffff is opaque white, ARGB order.
        sm.setStatusBarTintColor(0xffffffff);
        setStatusBarWordColor(false);

    }
}
