/*
 * Shows one play record that arrives as the serializable extra "doll" and lets the user open the
 * customer-service chat about it. initData fills the name, start time, result and avatar views
 * from that record. Tapping the feedback view passes the same record to the chat in a Bundle.
 */
package com.talrera.module.customerService;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.customerService.bean.DollsRecordEntity;
import com.talrera.module.kefu.KefuLogin;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QuestionActivity extends BaseActivity {
    @BindView(R.id.aw_)
    TitleBar mTitleBar;
    @BindView(R.id.pn)
    ImageView mCvAvatarQ;
    @BindView(R.id.b84)
    TextView mTvNameQ;
    @BindView(R.id.b2n)
    TextView mTvDateQ;
    @BindView(R.id.bcs)
    TextView mTvStatusQ;
    @BindView(R.id.b4e)
    TextView mTvFeedback;

    public static final String DOLL_AVATAR = "doll_avatar";
    public static final String DOLL_NAME = "doll_name";
    public static final String DATE = "date";
    public static final String STAUTS = "stauts";

    /**
     * These are matched against getResult() below. Any other value leaves the status text as the
     * layout set it.
     */
    public static final String GRASP = "1";
    public static final String UNGRASP = "0";

    private DollsRecordEntity.PlayListBean doll;


    @Override
    protected int getContentView() {
        return R.layout.activity_question;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("问题反馈");
        // If no record was passed, the views keep their layout defaults, and a later feedback tap
        // puts null into the Bundle.
        doll = (DollsRecordEntity.PlayListBean) getIntent().getSerializableExtra("doll");
        if(doll == null) {
            return;
        }
        String avatar = doll.getIcon();
        String name = doll.getDollname();
        mTvNameQ.setText(name);

        // start_time is a decimal string of seconds, so it is multiplied by 1000 to get
        // milliseconds; for example "1500" becomes 1500000 ms. A non-numeric string makes
        // Long.parseLong throw.
        Date date = new Date(Long.parseLong(doll.getStart_time()) * 1000);
        // The pattern is applied in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String dateStr = sdf.format(date);
        mTvDateQ.setText(dateStr);

        switch (doll.getResult()) {
            case GRASP:
                mTvStatusQ.setText(getResources().getString(R.string.iw));
                break;
            case UNGRASP:
                mTvStatusQ.setText(getResources().getString(R.string.x9));
                break;
        }

        // A null or empty icon falls back to the bundled placeholder drawable.
        if(!TextUtils.isEmpty(avatar)) {
            ImageUtil.loadImg(mCvAvatarQ, avatar);
        } else {
            ImageUtil.loadImg(mCvAvatarQ, R.drawable.agx);
        }

    }


    /**
     * The generated view binding wires this to the feedback view through a debouncing listener.
     */
    @OnClick({R.id.b4e})
    public void onClick(View v) {
        //跳转kefu
        switch (v.getId()) {
            case R.id.b4e:
                Bundle bundle = new Bundle();
                bundle.putSerializable("doll", doll);

                KefuLogin.newInstance(this).launchKefu(bundle);
                break;
        }
    }

}
