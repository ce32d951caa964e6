/*
 * Shows one expired doll order passed in through the Intent: the order number, the catch time and
 * a deadline 15 days after it, above a horizontal strip of the order's dolls. initData reads the
 * "dolls" extra and closes the screen when it is missing. Otherwise it fills the header from the
 * list's first entry and then builds the list. The back button either returns a result or just
 * closes, depending on the TYPE extra. The address callbacks of the MVP view do nothing on this
 * screen.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExpiredDollsActivity extends BaseActivity<IDollsOrderMVP.Model, DollsOrderPresenter> implements IDollsOrderMVP.View {

    @BindView(R.id.anh)
    RecyclerView rvDoll;
    private RecyclerAdapter<UserDollsEntity.Dolls> mDollAdp;
    private UserDollsEntity mDollEntity;

    private String order_id;                                    //订单号
    /**
     * This value comes from the TYPE extra. The default 0 matches neither page constant, so back
     * then just closes.
     */
    private int type = 0;

    @BindView(R.id.a0f)
    View bnBack;

    /**
     * 对应页面标识
     */
    public static final int NOTICE_ACTIVITY = 0x01;
    public static final int USERDOLLS_ACTIVITY = 0x02;
    public static final String TYPE = "type";
    public static final String IS_FINISH = "isFinish";

    @BindView(R.id.b9j)
    TextView tvOrderNo;
    @BindView(R.id.b0d)
    TextView tvCatchTime;
    @BindView(R.id.b3l)
    TextView tvExpireTime;

    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    private void setupDollList() {
        mDollAdp = new RecyclerAdapter<UserDollsEntity.Dolls>(this, R.layout.nv, mDollEntity.list) {
            @Override
            protected void convert(BaseViewHolder helper, UserDollsEntity.Dolls item) {
                helper.setImageUrl(R.id.a2t, item.dollImage);           //娃娃图片
                helper.setText(R.id.b38, item.dollName);                //娃娃名
            }
        };
        // The list height is fixed to the value APPUtils.getWidth returns for 21.0F, before the
        // adapter and the horizontal layout manager are attached.
        rvDoll.getLayoutParams().height = APPUtils.getWidth(this, 21.0F);
        rvDoll.setAdapter(mDollAdp);
        rvDoll.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void updateView() {
        // The list must hold at least one entry, because get(0) on an empty list throws. A null
        // first entry leaves the header blank.
        UserDollsEntity.Dolls doll = mDollEntity.list.get(0);
        if (doll != null) {
            tvOrderNo.setText(doll.orderId);
            // catchTime is in seconds. The long literal 1000l makes the millisecond product a
            // long.
            tvCatchTime.setText(format.format(new Date(doll.catchTime * 1000l)));
            // The offset 72 * 3600 * 1000 * 5 = 1,296,000,000 ms (15 days) still fits in an int
            // before it is added to the long. For example, catchTime 1,000,000 s gives
            // 1,000,000,000 + 1,296,000,000 ms.
            tvExpireTime.setText(format.format(new Date(doll.catchTime * 1000l + 72 * 3600 * 1000 * 5)));
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Serializable dolls = intent.getSerializableExtra("dolls");
        if (dolls != null) {
            mDollEntity = (UserDollsEntity) dolls;
        } else {
            ToastUtil.showToast(this, "dolls对象为空");
            // The early return keeps updateView and setupDollList from running with a null entity.
            finish();
            return;
        }
        updateView();

        order_id = intent.getStringExtra("order_id");
        type = intent.getIntExtra(TYPE, type);

        bnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a screen opened with NOTICE_ACTIVITY reports RESULT_OK with IS_FINISH false
                // to its caller. Other types close without setting a result.
                if (type == NOTICE_ACTIVITY) {      //后退
                    Intent intent = new Intent();
                    intent.putExtra(IS_FINISH, false);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                finish();
            }
        });
        setupDollList();
    }

    @OnClick(R.id.a3d)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.a3d:          //发货记录
                // Passes the logged-in account's user_id and 0.
                DollsRecordActivity.startDollsSelectorActivity(this, App.myAccount.data.user_id, 0);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.bd;
    }

    @Override
    public void showAddrInfo(List<UserDollsEntity.Dolls> info) {

    }

    @Override
    public void handleSetAddress(OrderEntity entity) {

    }

    @Override
    public void hideLoadView() {
        // Of the three view callbacks, only this one does anything: it hides the loading
        // indicator.
        dismissLoadingProgress();
    }
}
