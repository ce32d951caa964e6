package com.talrera.receiver.oppoReceiver;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.leyi.manghe.R;
import com.talrera.bean.Data;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;

import java.util.HashMap;
import java.util.Set;

/**
 * Opened from a tapped push. It copies the extras into a map, routes any url, reports the click,
 * then closes.
 */
public class OppoPushActivity extends BaseActivity   {


    @Override
    protected void initData() {
        if(getIntent().getExtras()!=null){
            BaseBundle bundle=getIntent().getExtras();
            Set<String> keys=bundle.keySet();
            HashMap<String,String> map=new HashMap<String,String>();
            if(keys!=null){
                for(String key:keys){
                    // getString gives null for an extra whose value is not a String, so such keys
                    // map to null.
                    map.put(key,bundle.getString(key)); 
                }
            }
            LogUtil.d("oppo推送的值是：" + map.toString());
            if(map.size()>0){
                String touchId= map.get("touchId");
                String url="";
                if(keys.contains("url")){
                    url=map.get("url");
                }
                if(!TextUtils.isEmpty(url)){
                    Data data= App.myAccount.data;
                    // With no account data or an empty sid, the url goes to WelcomeActivity as the
                    // "url" extra. Otherwise it is handled here at once.
                    if(data==null || TextUtils.isEmpty(data.sid)){
                        Intent intent=new Intent();
                        intent.setClass(this,WelcomeActivity.class);
                        intent.putExtra("url",url);
                        startActivity(intent);
                    }else{
                        APPUtils.dealUrl(this,url);
                    }
                }
                // The click is reported only when touchId is present, whether or not a url was
                // given.
                if(!TextUtils.isEmpty(touchId)){
                    APPUtils.userClickMessageAndPush("OPPO推送",touchId,"1");//oppo推送
                }  
                finish();
            }
            
        }else{
            finish(); 
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.d_;
    }
}
