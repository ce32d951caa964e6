/*
 * Forwards an Alipay order to FlavorHelper.payByAli, passing the activity, order string, handler
 * and result flag through unchanged.
 */
package com.talrera.util;

import android.app.Activity;
import android.os.Handler;

import com.talrera.flavor.FlavorHelper;

/**
 * 支付宝支付辅助类
 */
public class HandlerAlipay {

	public static void payByAli(Activity activity, String orderInfo, Handler mHandler, int SDK_PAY_FLAG) {
		FlavorHelper.payByAli(activity, orderInfo, mHandler, SDK_PAY_FLAG);
	}


}
