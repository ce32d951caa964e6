/*
 * Holds the per-channel hooks for login, update checks and payment, all as static methods and
 * flags, so callers need no instance. Only the two Alipay methods have bodies here; every other
 * method returns at once and does nothing. payByAli hands its result back through a Handler
 * message, while playByAL returns it straight to the caller.
 */
package com.talrera.flavor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.talrera.bean.HuaweiOrderEntity;
import com.talrera.module.base.BaseActivity;

import java.util.Map;

//渠道类型
public class FlavorHelper {

    //应用类型 true:华为应用市场 false:荣耀应用市场
    public static final boolean isHuaweiUnon = false;


    // true:华为应用市场第一次登陆走登陆界面 false 或荣耀应用市场正常走
    public static boolean FirstIssue;

     /*渠道登陆code*/
    public static final  int LoginRequestCode = 8858;


    //初始化回调
    public static void releaseCallBack() {

    }

    //SDK启动时回调
    public static void initFlavor(Context context){

    }

    //SDK初始化/反初始化
    public static void init(Context context) {


    }

    //检查更新弹窗
    public static void checkUpdatePop(ApkUpgradeInfo updateInfo, BaseActivity activity) {

    }

    //检查更新
    public static void checkUpdate(BaseActivity activity) {

    }

    //华为登陆
    public static void huaweiLogin(Context context){

    }

    //华为连接时回调执行
    public static void connectFlavor(Context context){

    }

    //连接华为服务器 掉线时触发
    public static void signInFlavor(Activity acitvity){

    }

    //华为登陆回调
    public static void handlerLoginData(Intent intent, BaseActivity activity){

    }

    //华为支付
    public static void pay(Context context,HuaweiOrderEntity result){

    }

    //华为支付回调
    public static void handlerPayData(Intent data, BaseActivity activity,String orderId){

    }

    //华为支付查询(非华为专有)
    public static void checkPurchaseStatus(BaseActivity activity){

    }


    /**
     * Like most hooks in this class, this one has no body, so calling it has no effect.
     */
    public static void payBaJi(String orderId, String price, String productName) {

    }

    //++++++++++++++++++++++++++++++++新荣耀+++++++++++++++++++++++++++++++++++++

    //云支付(虚拟货币)
    public static void payCoin(BaseActivity activity, String payType, String id, String orderId, String price) {

    }

    /**
     * Takes the same order and price fields as payCoin, plus the goods list, address and extra id,
     * and does nothing with any of them.
     */
    public static void payCoinPostage(BaseActivity activity, String orderId, String price, String extra_id, String good_list, String address_id, String payType) {

    }

    //秒杀创建订单
    public static void secKillCreateOrder(String id, String oriPrice, String nowPrice){

    }


    //阿里支付
    public static void payByAli(Activity activity, String payInfo, Handler handler, int sdkPay) {
        PayTask alipay = new PayTask(activity);
        // payV2 returns only after the Alipay flow ends, so this line blocks the calling thread
        // until then; true asks the SDK to show its own loading view.
        Map<String, String> result = alipay.payV2(payInfo, true);
        Message msg = new Message();
        // The caller picks sdkPay so its Handler can tell this payment result apart from other
        // messages it receives.
        msg.what = sdkPay;
        msg.obj = result;
        // The Handler gets the raw result map in obj and must cast it back to Map itself.
        handler.sendMessage(msg);
    }

    //阿里支付
    public static Map playByAL(Activity activity, String payInfo){
        PayTask alipay = new PayTask(activity);
        // Returns the same blocking payV2 result map directly, with no Handler, so the caller must
        // not run this on a thread that has to stay responsive.
        return alipay.payV2(payInfo, true);
    }


    //+++++++++++++++++++++++++++++++VIP开通+++++++++++++++++++++++++++

    public static void payVip(Activity activity, String productno, String payType) {

    }

}
