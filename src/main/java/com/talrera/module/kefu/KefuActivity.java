package com.talrera.module.kefu;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.leyi.manghe.R;
import com.talrera.bean.Data;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.customerService.bean.DollsRecordEntity;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.module.order.OrderInfo;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>
 * 创建自定义窗口
 */
public class KefuActivity extends BaseActivity {
    private VisitorInfo visitorInfo;
    private String serviceImNumber;
    private CustomChatFragment chatFragment;
    private boolean kefuIsNotId;
    /**
     * Builds the visitor card attached to outgoing messages. When kefuIsNotId is set, fixed names
     * are used and no account field goes on the card. Otherwise the account's nick, user id and
     * phone go on it.
     */
    public VisitorInfo createVisitorInfo(){
        Data data = App.myAccount.data;
        VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
        if(kefuIsNotId){
            visitorInfo.nickName("玩家").name("封号玩家").description(getString(R.string.app_name));
        }else{
            visitorInfo.nickName(data.getNick())
                    .name(data.getUser_id())
                    .qq("")
                    .description(getString(R.string.app_name))
                    .phone(data.phone);
            // The "vip" tag is only added when isvip is above zero. Other accounts send a card
            // with no vip list.
            if(data.getIsvip()>0){
                List<String >vip = new ArrayList<>();
                vip.add("vip");
                visitorInfo.vip(vip);
            }
        }
        return visitorInfo;
    }

    @BindView(R.id.v2)
    FrameLayout frame;
    @BindView(R.id.a0u)
    ImageButton ivBack;

    @Override
    protected int getContentView() {
        return (R.layout.activity_kefu);
    }

    @Override
    protected void initData() {
        setStatusBarWordColor(false);
        // Leaves before the in-conversation flag is set, so nothing else runs when support chat is
        // off.
        if (!APPUtils.supportKefu()) {
            finish();
            return;
        }
        // While this is true, the message listener in KefuContext stops counting unread messages.
        // onDestroy clears it.
        MyContext.inKefuConversation = true;

        Bundle bundle = getIntent().getExtras();
        // This has to run before createVisitorInfo, which branches on kefuIsNotId.
        if(getIntent()!=null){
            kefuIsNotId = getIntent().getBooleanExtra("kefu_is_not_id",false);
        }
        visitorInfo = createVisitorInfo();
        // The service IM number is the recipient of every card and order message sent from this
        // screen.
        serviceImNumber = bundle.getString("extra_service_im_number");

        // The visitor card travels inside the same bundle that becomes the fragment's arguments.
        bundle.putParcelable("extra_visitor_info", visitorInfo);
        // After recreation the fragment is found by its tag. Only a fresh launch adds one, so the
        // doll or order card and the greeting are sent once per launch, not on every rotation.
        chatFragment = (CustomChatFragment) getSupportFragmentManager().findFragmentByTag("chatFragment");
        if (chatFragment == null) {
            chatFragment = new CustomChatFragment();
            chatFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.v2, chatFragment, "chatFragment").commit();
            // A doll record wins over an order, and at most one of them is sent. The greeting
            // request follows the card.
            Bundle extras = getIntent().getBundleExtra("extra_bundle");
            DollsRecordEntity.PlayListBean playListBean = (DollsRecordEntity.PlayListBean) extras.getSerializable("doll");
            OrderInfo.OrderlistBean orderBean = (OrderInfo.OrderlistBean) extras.getSerializable("order");
            if (playListBean != null ) {
                sendDollMessage(playListBean);
            }else if (orderBean != null) {
                sendOrderMessage(orderBean);
            }
            requestGreeting();
        }

        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        // setStatusBarColor only exists from API 21.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.j6));
        }
        // The flag is static and only cleared after a non-empty welcome has been saved. An empty
        // reply or an error lets the next open in this process try again.
        if(KefuContext.isShowWelcome){

            ChatClient.getInstance().chatManager().getEnterpriseWelcome(new ValueCallBack<String>() {
                @Override
                public void onSuccess(String welcomeString) {
                    if(!TextUtils.isEmpty(welcomeString)){
                        String html = Html.fromHtml(welcomeString).toString();
                        // The welcome is stored locally as a received message from IMNumber, not
                        // sent. saveMessage puts it into the conversation and onMessageSent
                        // refreshes the list.
                        final Message message = Message.createReceiveMessage(Message.Type.TXT);
                        message.setFrom(KefuContext.IMNumber);
                        // A flagged visitor's card has no user id, so no recipient is set.
                        if (!kefuIsNotId){
                            message.setTo(App.myAccount.data.user_id);
                        }
                        message.setBody(new EMTextMessageBody(html));
                        message.setMessageTime(System.currentTimeMillis());
                        message.setStatus(Message.Status.SUCCESS);
                        // A random id keeps each locally saved message distinct.
                        message.setMsgId(UUID.randomUUID().toString());
                        ChatClient.getInstance().chatManager().saveMessage(message);
                        if(chatFragment != null && chatFragment.isAdded()){
                            chatFragment.onMessageSent();
                        }
                        KefuContext.isShowWelcome = false;
                    }
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyContext.inKefuConversation = false;
    }
    /////////////////////////////////////////////////////////
    //send some message
    /////////////////////////////////////////////////////////
    void sendDollMessage(@Nullable DollsRecordEntity.PlayListBean playListBean) {
        if (playListBean == null) {
            Bundle extras = getIntent().getBundleExtra("extra_bundle");
            playListBean = (DollsRecordEntity.PlayListBean) extras.getSerializable("doll");
        }
        if (playListBean == null) {
            return;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

        com.hyphenate.helpdesk.model.OrderInfo orderInfo = ContentFactory.createOrderInfo(null);


        String image = playListBean.getIcon();
        // Relative icon paths get the image host prefixed. For example, "a.png" becomes
        // App.LOADIMAGE_URL + "a.png", while "http…" URLs stay as they are.
        if (!image.startsWith("http")) {
            image = App.LOADIMAGE_URL + image;
        }
        // start_time holds seconds and Date takes milliseconds. For example, "120" becomes 120000
        // ms.
        long start_time =  Long.parseLong(playListBean.getStart_time());
        orderInfo.title(playListBean.getDollname())
                .orderTitle("机器编号:"+playListBean.getMachine_id())
                .desc(simpleDateFormat.format(new Date(start_time*1000)))
                .imageUrl(image);


        // The text body is empty; the order card and the visitor card go as message content.
        Message message = Message.createTxtSendMessage("", this.serviceImNumber);
        message.addContent(orderInfo);
        message.addContent(visitorInfo);

        ChatClient.getInstance().chatManager().sendMessage(message);
    }

    void sendOrderMessage(OrderInfo.OrderlistBean orderlistBean) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

        String imageUrl = App.LOADIMAGE_URL + "";
        // Frozen orders are sent as plain text. The text holds the submit id, the status text, a
        // time label picked by status, and createTime.
        if (orderlistBean.getIsFreezeInfo() == 1) { //冻结订单
            Message message = Message.createTxtSendMessage("交易号：" + orderlistBean.getSubmitId() + "\n盲盒状态：" + orderlistBean.getStatusStr() + "\n" + getTimeLabel(orderlistBean.getStatus()) + simpleDateFormat.format(new Date(orderlistBean.getCreateTime() * 1000)), serviceImNumber);
            message.addContent(visitorInfo);
            ChatClient.getInstance().chatManager().sendMessage(message);
        } else {
            String orderTitle = (orderlistBean.getOriginal() == 0 ? "盲盒" : "兑换") + "订单(%s)";


            String desc = "";

            String status = "";
            int skuCount;

            // The default time is addr_time in seconds. Orders awaiting payment use createTime
            // instead and count their prepay items rather than dolls.
            Date startTime = new Date(orderlistBean.getAddr_time() * 1000);

            if (orderlistBean.isWaitPaidOrder()) {
                skuCount = orderlistBean.getPrePayOrderDtos().size();
                startTime = new Date(orderlistBean.getCreateTime() * 1000);
                status = orderlistBean.getStatus() == 2 ? "已取消" : "待付款";
            } else {
                skuCount = orderlistBean.getOrderDolls().size();
                status = UserDollsEntity.getStatusString(orderlistBean.getStatus());
            }
            // An empty item list still shows a quantity of 1.
            if (skuCount < 1) { //至少显示为1
                skuCount = 1;
            }

            desc += "订单号：";
            // Orders awaiting payment are identified by orderId, all others by submitId.
            desc += orderlistBean.isWaitPaidOrder() ? orderlistBean.getOrderId() : orderlistBean.getSubmitId();
            desc += "\n";
            desc += "订单状态：";
            desc += status;
            desc += "\n";
            desc += "商品数量：";
            desc += skuCount;
            desc += "\n";
            desc += "提交时间：";
            desc += simpleDateFormat.format(startTime);


            // 发送订单信息
            Message message = Message.createTxtSendMessage(desc, serviceImNumber);
            message.addContent(visitorInfo);
            ChatClient.getInstance().chatManager().sendMessage(message);
        }
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    //自客服获取欢迎语
    ////////////////////////////////////////////////////////////////////////////
    private void requestGreeting(){
        // Retrofit requires the base URL to end with "/" so relative endpoint paths resolve under
        // it.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://kefu.easemob.com/v1/").addConverterFactory(GsonConverterFactory.create()).build();
        DollService service = retrofit.create(DollService.class);
        Call<GreetingBean> call = service.reqGreeting("YOUR_TENANT_ID");
        call.enqueue(new Callback<GreetingBean>() {
            @Override
            public void onResponse(Call<GreetingBean> call, Response<GreetingBean> response) {
                // An empty or missing greeting is ignored, as are network failures.
                if(response.body()!=null && !TextUtils.isEmpty(response.body().getGreetingText())){
                    String greetingText = response.body().getGreetingText();
                    String userContent = Html.fromHtml(greetingText).toString();

                    final Message message = Message.createReceiveMessage(Message.Type.TXT);
                    // For content containing "choice", ext.msgtype is copied into the "msgtype"
                    // attribute. Any JSON error leaves the message as plain text.
                    if(isChoiceMessage(userContent)){
                        try{
                            JSONObject jsonObject = new JSONObject(userContent);
                            JSONObject msg_type = jsonObject.getJSONObject("ext").getJSONObject("msgtype");
                            message.setAttribute("msgtype",msg_type);
                        }catch (Exception e){

                        }
                    }
                    message.setFrom(serviceImNumber);
                    if (!kefuIsNotId){
                        message.setTo(App.myAccount.data.user_id);
                    }
                    message.setBody(new EMTextMessageBody(userContent));
                    message.setMessageTime(System.currentTimeMillis());
                    message.setStatus(Message.Status.SUCCESS);
                    message.setMsgId(UUID.randomUUID().toString());

                    // The greeting is only saved when a conversation for this number already
                    // exists. An empty history counts as closed.
                    Conversation con  = ChatClient.getInstance().chatManager().getConversation(serviceImNumber);
                    if(con != null){
                        // 判断与机器人的上一条会话状态
                        boolean robotSessionClosed = true;
                        List<Message> messages = con.getAllMessages();
                        if(!messages.isEmpty()){
                            Message last = messages.get(messages.size() - 1);
                            MessageHelper.ExtMsgType type = MessageHelper.getMessageExtType(last);
                            // The last message must not be a robot menu. If it is a general
                            // message, it must also be a session-closed event. The static
                            // StaffClosed must be true as well.
                            robotSessionClosed = !MessageHelper.ExtMsgType.RobotMenuMsg.equals(type);
                            if(MessageHelper.ExtMsgType.GeneralMsg.equals(type)){
                                robotSessionClosed &= com.talrera.module.kefu.KefuContext.isServiceSessionClosed(last);
                            }
                        }
                        // 上一次客服会话关闭
                        if(robotSessionClosed && com.talrera.module.kefu.KefuContext.StaffClosed){
                            ChatClient.getInstance().chatManager().saveMessage(message);
                            // The response can arrive after the fragment is detached, so the list
                            // is refreshed only while it is added.
                            if(chatFragment != null && chatFragment.isAdded()){
                                chatFragment.onMessageSent();
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<GreetingBean> call, Throwable t) {

            }
        });
    }

    /**
     * This is a substring test; null or empty content gives false.
     */
    private boolean isChoiceMessage(String userContent) {
        if(!TextUtils.isEmpty(userContent)){
            if(userContent.contains("choice")){
                return true;
            }
        }
        return false;
    }




    /**
     * Status 3 picks the expiry label, 4 the void label and 6 the frozen label. Any other status
     * keeps the purchase-time label.
     */
    private String getTimeLabel(int status) {
        String timeTypeString = "购买时间：";
        switch (status) {
            case 3:
                timeTypeString = "过期时间：";
                break;
            case 4:
                timeTypeString = "作废时间：";
                break;
            case 6:
                timeTypeString = "冻结时间：";
                break;
        }
        return timeTypeString;
    }
}
