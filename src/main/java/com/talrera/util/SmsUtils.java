package com.talrera.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;

/**
 * SMS invitations: the user picks a contact, and the server sends that number an invitation
 * ("userController/sendSMSInvitation").
 */
public class SmsUtils {

    /** Request code of the contact picker. */
    public static final int REQUEST_SELECT_CONTACT = 0x5353;

    private SmsUtils() {
    }

    public static SmsUtils newInstance() {
        return new SmsUtils();
    }

    /**
     * Opens the contact picker (phone numbers); the pick comes back to the activity's
     * onActivityResult with {@link #REQUEST_SELECT_CONTACT}.
     */
    public void selectContacts(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        try {
            activity.startActivityForResult(intent, REQUEST_SELECT_CONTACT);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(activity, "无法打开通讯录");
        }
    }

    /**
     * Takes a contact-picker result: reads the picked number and asks the server to send it the
     * invitation. Results without a picked phone contact are ignored.
     */
    public void contacts(Intent data) {
        if (data == null || data.getData() == null || App.mContext == null) {
            return;
        }
        Uri uri = data.getData();
        if (!ContactsContract.AUTHORITY.equals(uri.getAuthority())) {
            return;
        }
        String phone = null;
        Cursor cursor = null;
        try {
            cursor = App.mContext.getContentResolver().query(uri,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                phone = cursor.getString(0);
            }
        } catch (Exception e) {
            LogUtil.e("SmsUtils.contacts: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        phone = PhoneUtil.handlePhone(phone);
        if (phone.length() != 11) {
            ToastUtil.showToast(App.mContext, "请选择正确的手机号");
            return;
        }
        if (App.myAccount == null || App.myAccount.data == null) {
            return;
        }
        App.retrofit.create(DollService.class).sendSMS(App.myAccount.data.sid, phone)
                .enqueue(new NetCallback<BaseEntity>((entity, code) -> {
                    if (entity == null) {
                        return;
                    }
                    ToastUtil.showToast(App.mContext, entity.code == 200 ? "邀请短信已发送" : entity.msg);
                }));
    }
}
