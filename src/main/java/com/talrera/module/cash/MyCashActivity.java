/*
 * Shows the user's cash balance and a list of fixed withdrawal amounts to an Alipay account, with
 * links to the cash detail and coin conversion screens. The balance lives in the shared
 * App.myAccount.data.cash: loadCash, withdraw and ConvertCoinActivity write it, and the list rows
 * read it to enable or disable each amount. A withdrawal first needs an Alipay account. Without
 * one, tapping an amount opens BindAlipayActivity with request code 2001, and the account returned
 * there is stored. With one, a confirm dialog leads to withdraw.
 */
package com.talrera.module.cash;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.cash.bean.AlipayAccount;
import com.talrera.module.cash.bean.Cash;
import com.talrera.module.cash.bean.CashItem;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;
import com.talrera.util.ToastUtil;

import java.util.List;

public class MyCashActivity extends BaseActivity {


    private RecyclerAdapter<CashItem> adapter;
    @BindView(R.id.axz)
    TextView tvAmount;
    @BindView(R.id.b8v)
    TextView tvNote;
    @BindView(R.id.anq)
    RecyclerView rvGold;

    private AlipayAccount alipayAccount;
    private boolean alipayBound;

    /**
     * The balance seen when the withdrawal list was loaded. It stays null until then, which also
     * tells loadCash that the adapter exists and has rows.
     */
    private Double lastCash = null;


    @Override
    protected int getContentView() {
        return R.layout.bk;
    }

    @Override
    protected void initData() {
        // Both requests start before the adapter is built; loadCash only touches the adapter once
        // the list callback has set lastCash.
        loadCash();
        loadAlipayStatus();


        rvGold.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<CashItem>(this, R.layout.qf) {
            @Override
            protected void convert(BaseViewHolder holder, CashItem item) {
                // Hides the divider under the last row: with three items, rows 0 and 1 show it and
                // row 2 does not.
                holder.setVisible(R.id.divider, getItemIndex(item) < getItemCount() - 1);
                holder.setText(R.id.b_w, "" + item.getRmb());
                holder.setText(R.id.bh7, String.format("支付宝红包%d元", item.getRmb()));
                holder.setOnClickListener(R.id.fs, v -> onItemClick(item, v));
                // An amount is tappable only when the balance covers it; with a balance of 5.0, a
                // 10 yuan row is disabled.
                holder.setEnabled(R.id.fs, App.myAccount.data.cash >= item.getRmb());
            }

            private void onItemClick(CashItem item, View view) {
                confirmWithdraw(item);
            }
        };
        rvGold.setAdapter(adapter);
        getApi().reqWithdrawList(App.myAccount.data.sid).enqueue(new Tcallback<BaseEntity<List<CashItem>>>() {
            @Override
            public void onCallback(BaseEntity<List<CashItem>> item, int position) {
                if (position > 0) {
                    lastCash = App.myAccount.data.cash;
                    adapter.onLoadSuccess(item.data, false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The bound account comes back in the "ali" extra and replaces both the local and
                // the shared account. The next tap on an amount then opens the confirm dialog
                // instead of binding again.
                case 2001: {    // 绑定状态
                    AlipayAccount ali = data.getParcelableExtra("ali");
                    alipayAccount = ali;
                    App.myAccount.data.alipayAccount = ali;
                }
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the shared balance on every return, which picks up a balance changed by
        // ConvertCoinActivity.
        tvAmount.setText("" + App.myAccount.data.cash);

    }

    // ------------------------------------------------------------------------------------------
    // 点击监听
    // ------------------------------------------------------------------------------------------


    @OnClick({R.id.f0, R.id.f_})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f0:
                startActivity(new Intent(this, CashDetailActivity.class));
                break;
            case R.id.f_:
                startActivity(new Intent(this, ConvertCoinActivity.class));
                break;
        }
    }

    private void onWithdrawConfirmed(CashItem item, View v) {
        withdraw(item);
    }


    // ------------------------------------------------------------------------------------------
    // 内部逻辑
    // ------------------------------------------------------------------------------------------

    private void confirmWithdraw(CashItem item) {
        // A null account means none is bound or known yet, so the user is sent to bind one and
        // must tap the amount again afterwards.
        if (alipayAccount == null) {
            startActivityForResult(new Intent(this, BindAlipayActivity.class), 2001);
        } else {
            MessageDialog.newInstance(R.layout.gc).setMsg(item.getRmb() + "元支付宝红包?").setButton("取消", "确定")
                    .setOnClickListener(v -> onWithdrawConfirmed(item, v)).showAllowingLoss(getSupportFragmentManager(), null);
        }
    }


    private void loadAlipayStatus() {
        getApi().reqAlipayStatus(App.myAccount.data.sid).enqueue(new Tcallback<BaseEntity<AlipayAccount>>() {
            @Override
            public void onCallback(BaseEntity<AlipayAccount> item, int position) {
                dismissLoadingProgress();
                if (position > 0) {
                    // The account is taken only when position is positive, while alipayBound
                    // follows the response code alone.
                    alipayAccount = item.data;
                    App.myAccount.data.alipayAccount = alipayAccount;
                }
                if (item != null && item.code > 0) {
                    alipayBound = true;
                }
            }
        });
    }

    private void loadCash() {

        App.economicRetrofit.create(DollService.class).reqCash(App.myAccount.data.sid).enqueue(new Tcallback<BaseEntity<Cash>>() {
            @Override
            public void onCallback(BaseEntity<Cash> item, int position) {
                if (position > 0) {
                    App.myAccount.data.cash = item.data.getRmb();
                    tvAmount.setText("" + App.myAccount.data.cash);
                    // Redraws the rows when the balance differs from the one seen at list load, so
                    // the enabled states match the new balance.
                    if (lastCash != null && App.myAccount.data.cash != lastCash) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void withdraw(CashItem item) {
        showLoadingProgress();
        // Reached only from the confirm dialog, which confirmWithdraw shows only while
        // alipayAccount is set.
        App.economicRetrofit.create(DollService.class).reqWithdraw(App.myAccount.data.sid,
                item.getRmb(),
                alipayAccount.getAlipay(),
                alipayAccount.getName()
        ).enqueue(new Tcallback<BaseEntity<Cash>>() {
            @Override
            public void onCallback(BaseEntity<Cash> item, int position) {
                dismissLoadingProgress();
                if (position > 0) {
                    // The balance is updated only when the response has data; the toast and the
                    // move to the cash detail screen happen on any positive position.
                    if (item.data != null) {
                        App.myAccount.data.cash = item.data.getRmb();
                        tvAmount.setText("" + item.data.getRmb());
                    }
                    ToastUtil.showToast(MyCashActivity.this, "兑换成功");
                    startActivity(new Intent(MyCashActivity.this, CashDetailActivity.class));
                }
            }
        }.acceptNullData(true));
    }
}
