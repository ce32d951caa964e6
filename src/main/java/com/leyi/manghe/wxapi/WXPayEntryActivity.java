package com.leyi.manghe.wxapi;

import com.talrera.bean.EventTypes;
import com.talrera.module.app.MsgEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import de.greenrobot.event.EventBus;

/**
 * 微信支付的回调页（收到答复的方式同 WXEntryActivity）：成功发 WeiXinPaySuccess（各页再向服务器查单），
 * 取消或失败发 2001（支付取消）。
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(resp.errCode == BaseResp.ErrCode.ERR_OK ? new EventTypes.WeiXinPaySuccess() : MsgEvent.obtain(2001));
        }
    }
}
