package com.talrera.util;

import com.alibaba.fastjson.JSONObject;
import com.talrera.lib.utils.Md5;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Reports an app activation to the OPPO ad platform (installs from the OPPO store). The device id
 * is sent only as its MD5. The report is sent in the background; its answer is only logged.
 */
public class OppoAdRequest {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");

    private OppoAdRequest() {
    }

    /**
     * @param imei      device id (sent hashed)
     * @param pkg       the app's package name
     * @param dataType  conversion type (1 = activation)
     * @param timestamp event time in ms; 0 means now
     */
    public static void requestOppoActivate(String imei, String pkg, int dataType, long timestamp) {
        JSONObject body = new JSONObject();
        body.put("imei", Md5.encode(imei == null ? "" : imei));
        body.put("pkg", pkg);
        body.put("dataType", dataType);
        body.put("timestamp", timestamp == 0L ? System.currentTimeMillis() : timestamp);
        body.put("channel", 1);
        LogUtil.i("OPPO激活上报：" + body.toJSONString(), true);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(com.talrera.module.app.AppConfig.OPPO_ACTIVATE_URL)
                .post(RequestBody.create(JSON_TYPE, body.toJSONString()))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("OPPO激活上报失败：" + e.getMessage(), true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                LogUtil.i("OPPO激活上报结果：" + response.code() + " " + text, true);
                response.close();
            }
        });
    }
}
