/*
 * Fetches device ids through MdidSdkHelper and reports them to one AppIdsUpdater. getDeviceIds
 * loads the certificate from an asset PEM until that succeeds once per instance, sets a 5 s
 * timeout, and starts InitSdk with this object as listener. The return code is logged, and failure
 * codes call OnIdsInValid right away. Ids arrive in onSupport, which passes the VAID, or the OAID
 * when the VAID is empty, to OnIdsValid.
 */
package com.talrera.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.talrera.module.app.App;
import com.talrera.service.LogService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MiitHelper implements IIdentifierListener {

    public static final String ASSET_FILE_NAME_CERT = "com.leyi.manghe.cert.pem";

    public static final int HELPER_VERSION_CODE = 20211214;

    public interface AppIdsUpdater {
        void OnIdsValid(@NonNull String oaid);
        void OnIdsInValid();
    }

    public MiitHelper(AppIdsUpdater updater) {
        // A version mismatch is only logged; the helper keeps working with whatever SDK is linked.
        if (MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) LogUtil.e("移动设备sdk: 版本版本不一致");
        listener = updater;
    }
    
    private int initSdk(Context ctx){
        if (!certInitialized) {
            try{
                // An Error thrown here is caught and leaves certInitialized false, so the next
                // getDeviceIds call tries the certificate again.
                certInitialized = MdidSdkHelper.InitCert(ctx, loadPemFromAssetFile(ctx, ASSET_FILE_NAME_CERT));
            } catch(Error e){
                e.printStackTrace();
            }
            if (!certInitialized) LogUtil.d("移动设备sdk: 证书初始化失败");
        }

        try {
            MdidSdkHelper.setGlobalTimeout(5000L);
        } catch(Error e){
            e.printStackTrace();
        }

        int errCode = 0;
        try {
            // If InitSdk throws, errCode stays 0, which getDeviceIds treats as an other error and
            // reports as invalid.
            errCode = MdidSdkHelper.InitSdk(ctx, true, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errCode;
    }
    private boolean certInitialized = false;
    public boolean isSDKLogOn = true;
    private AppIdsUpdater listener;
    /**
     * Joins the asset's lines, each ending in a newline. On IOException it logs and returns an
     * empty string, which initSdk still passes to InitCert.
     */
    public static String loadPemFromAssetFile(Context ctx, String assetName)
    {   
      try (InputStream in = ctx.getAssets().open(assetName);
           BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
        String line;
        StringBuilder builder = new StringBuilder();
        while ((line=br.readLine()) != null) {
            builder.append(line).append('\n');
          }   
          return builder.toString();
        } catch (IOException e) {
            LogUtil.e("移动设备sdk:加载证书失败");
        }   
        return "";
    }
    
    public void getDeviceIds(Context cxt) {
        boolean reflectOK = true;

        int _error = initSdk(cxt);
        String msg = "";
        // Only the results logged as synchronous (1008610), asynchronous (1008614) and call
        // error (1008615) keep reflectOK. Every other code calls OnIdsInValid, and onSupport may
        // still deliver ids afterwards.
        if (_error == 1008616) {
            msg = "证书没初始化";
            reflectOK = false;
        } else if( _error == 1008612 ){
            msg = "不支持的设备";
            reflectOK = false;
        }else if( _error == 1008613 ){
            msg = "加载配置文件出错";
            reflectOK = false;
        }else if( _error == 1008611 ){
            msg = "不支持的设备厂商";
            reflectOK = false;
        }else if( _error == 1008615 ){
            msg = "sdk条用错误";
        }else if( _error == 1008614 ){
            msg = "获取接口是异步的";
        }else if( _error == 1008610 ){
            msg = "获取接口是同步的";
        }else{
            msg = "其他错误：code:" + _error;
            reflectOK = false;
        }
        // The listener is told here only for failure codes; the other codes leave the answer to
        // onSupport.
        if (!reflectOK){
            if (null != listener){
                listener.OnIdsInValid();
            }
        }

        LogService.writeLog(cxt, "移动设备sdk: " + msg);
        LogUtil.d("移动设备sdk: " + msg);
    }

    @Override
    public void onSupport(IdSupplier _supplier) {
        // A null supplier is dropped without calling the listener, so neither callback fires for
        // it.
        if (_supplier == null) {
            return ;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(_supplier.isSupported() ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");
        String idstxt = builder.toString();
        // Swapped after the log text is built, so the log shows the raw VAID while the listener
        // gets the OAID when the VAID is empty.
        if (TextUtils.isEmpty(vaid)) vaid = oaid;
        LogUtil.d("移动设备sdk: " + idstxt);
        LogService.writeLog(App.mContext, "移动设备sdk: " + idstxt);
        if (null != listener){
            listener.OnIdsValid(vaid);
        }
    }
}
