/*
 * Reads every phone entry from the device contacts, normalizes each number and keeps those that
 * end up 11 characters long, tagging each kept contact with a coupon's extra value.
 */
package com.talrera.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.talrera.bean.ContactsInfoBean;
import com.talrera.module.coupon.bean.CouponEntity;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtil {
    public static final String NAME = Phone.DISPLAY_NAME;
    public static final String NUM = Phone.NUMBER;
    private Context context;
    private Uri contentUri = Phone.CONTENT_URI;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    /**
     * 将电话号码格式化,去+86,去空格等.
     *
     * @param mobile 电话号码
     * @return mobile 格式化后的电话号码
     */
    public static String handlePhone(String mobile) {

        // Removes these pieces anywhere in the string, not only at the start, so +86 138-0000-0000
        // becomes 13800000000 before verification.
        mobile = mobile.replaceAll(" ", "");
        mobile = mobile.replaceAll("-", "");// 去掉电话号码中的横线
        mobile = mobile.replaceAll("(\\+86)", "");// 去掉电话号码中的+86
        mobile = mobile.replaceAll("\\+86", "");// 去掉电话号码中的+86
        mobile = mobile.replaceAll("\\+010", "");// 去掉电话号码中的+010
        mobile = mobile.replaceAll("\\+020", "");// 去掉电话号码中的+020
        if (FormatUtils.verifyPhoneNumber(mobile)) {
            return mobile;

        } else {
            // Returns 0 for numbers that fail verification, which getPhone then drops with its
            // length check.
            return "0";
        }
    }

    public List<ContactsInfoBean> getPhone(CouponEntity.CouponsInfo couponInfo) {
        List<ContactsInfoBean> list = new ArrayList<>();
        Cursor phone = context.getContentResolver().query(contentUri, new String[]{NUM, NAME}, null, null,
                null);
        if (phone == null) {
            return list;
        }
        try {
            while (phone.moveToNext()) {

                // Reads the number by the literal column name data1, the same column that NUM
                // names in the projection.
                String phoneNumber = handlePhone(phone.getString(phone.getColumnIndex("data1")));
                if (phoneNumber.length() != 11) {
                    continue;
                }
                ContactsInfoBean info = new ContactsInfoBean();
                String name = phone.getString(phone.getColumnIndex(NAME));
                info.name = name;
                info.phone = phoneNumber;
                info.lebi = couponInfo.getExtra();
                info.state = 0;
                list.add(info);
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            phone.close();
        }
        return list;
    }
}
