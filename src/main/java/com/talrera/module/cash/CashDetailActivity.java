/*
 * Shows a paged list of cash bill records. The activity only places InnerFragment into its
 * container. The fragment builds an adapter with a page size of 20 and fills rows from each bill's
 * type, cash amount, timestamp and status. A pull-to-refresh reloads the list, and a load-more
 * request appends to it. Both call request, which asks for the adapter's next page and ends the
 * refresh spinner on success or failure. A separate invitation-switch request adds a web link to
 * the empty-list view.
 */
package com.talrera.module.cash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.RefreshFragment;
import com.talrera.module.cash.bean.CashBill;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.inviteqrcode.IInviteQRCodeMVP;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.wawaList.InvitationSwitch;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashDetailActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.b_;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.oi, new InnerFragment())
                .commit();
    }

    public static class InnerFragment extends RefreshFragment implements OnLoadMoreListener {

        private RecyclerAdapter<CashBill.Bean> adapter;
        private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        View fragmentView;
        private String[] statusTexts = {
                "待审核",
                "审核驳回",
                "发放成功",
                "发放失败",
                "发放中",
                "用户未领取",
                "审核通过",
                "审批驳回",
                "审批通过财务驳回",
                "过期扣除"};

        private String[] cashFormats = {
                "%s元",
                "支付宝红包提现%s元",
                "兑换乐币%s元",
                "师徒奖励%s元",
                "无门槛充值券%s元",
                "过期"};

        /**
         * Out-of-range statuses fall back to index 0; for example, status 12 or -1 shows the first
         * text.
         */
        private String statusText(int status) {
            if (status >= statusTexts.length || status < 0) {
                status = 0;
            }
            return statusTexts[status];
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            (adapter = new RecyclerAdapter<CashBill.Bean>(getContext(), R.layout.qg) {
                // The adapter is created in onCreate, before any view exists, so onCreateView can
                // hand it the empty view.
                @Override
                protected void convert(BaseViewHolder holder, CashBill.Bean item) {
                    // Types at or above the format count are rewritten on the item to 1; for
                    // example, type 7 is shown with the second format. This also changes the sign
                    // rule below.
                    if (item.getType() >= cashFormats.length) {
                        item.setType(1);
                    }
                    holder.setText(R.id.bfi, String.format(cashFormats[item.getType()], item.getCash()));
                    // The dateline is in seconds. The 1000L keeps the multiplication in long
                    // arithmetic, since in int any value above 2,147,483 seconds would overflow.
                    holder.setText(R.id.b2_, sdf.format(new Date(item.getDateline() * 1000L)));
                    // Only type 3 shows a plus sign, and every other type shows a minus.
                    holder.setText(R.id.axz, (item.getType() == 3 ? "+" : "-") + item.getCash() + "元");
                    // The status label is activated for every status except 2, the third text.
                    holder.getView(R.id.bdt).setActivated(item.getStatus() != 2);
                    holder.setText(R.id.bdt, statusText(item.getStatus()));
                    // Hides the divider on the last row only; with 5 items, index 4 meets 4 >= 5 -
                    // 1.
                    holder.getView(R.id.divider).setVisibility(getItemIndex(item) >= getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                }
            }).setPageSize(20);
            adapter.setOnLoadMoreListener(this);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // This inflated layout becomes the adapter's empty view, and loadInvitationSwitch
            // later finds its button. The view returned is a separate layout that holds the
            // RecyclerView.
            fragmentView = inflater.inflate(R.layout.iq, container, false);
            adapter.setEmptyView(fragmentView);
            return inflater.inflate(R.layout.te, container, false);
        }

        @Override
        public void onLoadMoreRequested() {
            // Marks the load as not a refresh, so the adapter's next page is appended.
            adapter.setRefresh(false);
            request();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Marks the load as a refresh before requesting, and this is also used for the first
            // load.
            adapter.setRefresh(true);
            request();
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerView = view.findViewById(R.id.aiz);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);

            // The switch request and the first refresh run in parallel, so the link may be
            // attached after the list has loaded.
            loadInvitationSwitch();
            onRefresh(mRefresh);
        }

        @Override
        protected void request() {
            // Page and size come from the adapter, so request itself keeps no paging state.
            App.economicRetrofit.create(DollService.class)
                    .reqCashDetail(App.myAccount.data.sid, adapter.getNextPage(), adapter.getPageSize())
                    .enqueue(new Tcallback<BaseEntity<CashBill>>() {
                        @Override
                        public void onCallback(BaseEntity<CashBill> item, int code) {
                            if (code > 0) {
                                adapter.onLoadSuccess(item.data.getList());
                            } else {
                                adapter.onLoadError();
                            }
                            // Ends the refresh on both branches, so the spinner stops whether the
                            // load succeeded or failed.
                            endRefresh();
                        }
                    });
        }

        private void loadInvitationSwitch() {
            App.retrofit.create(IInviteQRCodeMVP.Model.class)
                    .invitation_switch(App.myAccount.data.sid, "android", App.curVersion)
                    .enqueue(new Callback<InvitationSwitch>() {
                        @Override
                        public void onResponse(Call<InvitationSwitch> call, Response<InvitationSwitch> response) {
                            // A missing body or data returns silently, leaving the empty view's
                            // button without a click listener.
                            if (response.body() == null || response.body().data == null) {
                                return;
                            }
                            InvitationSwitch.Data data = response.body().data;
                            fragmentView.findViewById(R.id.fb).setOnClickListener(v -> {
                                openWebView(data, v);
                            });
                        }

                        private void openWebView(InvitationSwitch.Data data, View v) {
                            WebViewActivity.toWebView(getActivity(), data.url);
                        }

                        @Override
                        public void onFailure(Call<InvitationSwitch> call, Throwable t) {}
                    });
        }

    }
}
