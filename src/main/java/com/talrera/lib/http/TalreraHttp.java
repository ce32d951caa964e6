/*
 * Abstract HTTP facade over the NoHttp library: static init stores the Application and a flag and
 * configures NoHttp, and createHttp supplies the concrete TalreraNoHttp. The base get and post
 * methods route their params, method and response class into the onTransform hook, which does
 * nothing here. cancel and download are empty defaults for subclasses to override.
 */
package com.talrera.lib.http;

import android.app.Application;

import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.Request;
import com.yolanda.nohttp.download.DownloadQueue;

import io.reactivex.Flowable;

/**
 * @desc 引入网络库接口
 */

public abstract class TalreraHttp {

    /**
     * Set by init and static, so it holds the Application passed to the latest call of either init
     * overload.
     */
    public static Application application;
    public static boolean isLibSignriority = false;
    public static String sharePicture;

    public void get(TalreraRequestParams params, Class clz, OnTalreraResponseListener listener) {
        onTransform(params, TalreraRequestMethod.GET, clz);
    }

    public void post(TalreraRequestParams params, Class clz, OnTalreraResponseListener listener) {
        onTransform(params, TalreraRequestMethod.POST, clz);
    }

    public Flowable<TalreraResponse> get(TalreraRequestParams params, Class clz) {
        onTransform(params, TalreraRequestMethod.GET, clz);
        return null;
    }

    public void cancel() {

    }

    /**
     * Same as the three-argument init with isLibSignriority false.
     */
    public static void init(Application application,boolean isOpenLog) {
        init(application, isOpenLog, false);
    }

    public static void init(Application application, boolean isOpenLog, boolean isLibSignriority) {
        TalreraHttp.application=application;
        TalreraHttp.isLibSignriority = isLibSignriority;
        // NoHttp.init runs after the static fields are assigned and before Logger.setDebug.
        NoHttp.init(application);
        Logger.setDebug(isOpenLog);// 开启NoHttp的调试模式, 配置后可看到请求过程、日志和错误信息。
    }

    /**
     * Each call returns a new TalreraNoHttp, so callers never share an instance.
     */
    public static TalreraHttp createHttp() {
        return new TalreraNoHttp();
    }

    public Request download(DownloadQueue downloadQueue, String url, String fileFolder, String fileName, boolean isRange, boolean isDeleteOld, TalreraDownloadListener listener) {
        return null;
    }

    public Request download(String url, String fileFolder, String fileName, boolean isRange, boolean isDeleteOld, TalreraDownloadListener listener) {
        return null;
    }

    public void onTransform(TalreraRequestParams params, TalreraRequestMethod method, Class clz){

    }
}
