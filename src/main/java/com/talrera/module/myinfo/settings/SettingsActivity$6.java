package com.talrera.module.myinfo.settings;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.module.app.App;
import com.talrera.util.DialogUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.dialog.EasyDialog;

import java.util.List;

import org.litepal.R;

/**
 * This handles the photo-source dialog. Choice 1 asks for storage permissions and opens the picker
 * with request code 10001, whose result SettingsActivity crops; any other choice shows how to
 * allow album access.
 */
class SettingsActivity$6 implements DialogUtils.IDialogSelect {
    SettingsActivity activity;
    @Override
    public void onSelected(EasyDialog dialog, int select) {
        if (select == 1) {

            //申请储存权限
            XXPermissions.with(activity)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            ImageUtil.selectPicture(activity, 10001);
                            App.checkVoiceLiveDir();
                        }
                        // A denied request does nothing further, so no picker opens.
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {

                        }
                    });
        } else {
            DialogUtils.showTwoBtnSimpleDialog(activity, String.format("无法启动相册"), String.format("请为%s开放相册权限：手机设置->隐私->相册->%s(打开)", activity.getString(R.string.app_name), activity.getString(R.string.app_name)), null, "知道了", new DialogUtils.IDialogSelect() {
                        @Override
                        public void onSelected(EasyDialog dialog, int select) {
                            dialog.toggleDialog();
                        }
                    }
            );
        }
        // This runs for both choices, right after the permission request or explanation dialog has
        // been started.
        dialog.toggleDialog();
    }
}
