/*
 * Screen that shows one user's dolls by hosting a UserDollsFragment. startUserDollsActivity() puts
 * the id, avatar and nick into the Intent under the three keys below. initData() reads them back
 * and passes them to the fragment.
 */
package com.talrera.module.myinfo.userdolls;

import android.content.Context;
import android.content.Intent;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;

public class UserDollsActivity extends BaseActivity {
    public static final String USER_AVATAR = "user_avatar";
    public static final String USER_ID = "userid";
    public static final String USER_NICK = "user_nick";
    private String userAvatar;
    private String userNick;
    private String userId;

    /**
     * Any of the three values may be null; they are passed on unchecked to the fragment's factory.
     */
    public static void startUserDollsActivity(Context context, String userId, String userAvatar, String userNick) {
        Intent intent = new Intent(context, UserDollsActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_AVATAR, userAvatar);
        intent.putExtra(USER_NICK, userNick);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);

        Intent intent = getIntent();
        userId = intent.getStringExtra(USER_ID);
        userAvatar = intent.getStringExtra(USER_AVATAR);
        userNick = intent.getStringExtra(USER_NICK);
        UserDollsFragment fragment = UserDollsFragment.newInstance(userId, userAvatar, userNick);
        // The "dolls" tag check stops a second fragment being added when the fragment manager has
        // already restored one, for example after the activity is recreated. In that case the
        // freshly built instance above is left unused.
        if (getSupportFragmentManager().findFragmentByTag("dolls") == null) {
            // commitAllowingStateLoss does not throw if the activity's state is already saved, but
            // the add may then be lost.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.a9x, fragment, "dolls")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.b0;
    }

}
