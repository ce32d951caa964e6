/*
 * Shows a paged list of records with pull-to-refresh and load-more. initData builds the adapter
 * over the records list and loads page 1; a refresh resets page to 1 and the scroll listener
 * advances it before each load. loadRecords requests the current page with pageSize 15 using the
 * account sid; its callback stops the refresh spinner, clears records when page is 1 and passes
 * the new rows to appendRecords, which switches between the list and the no-content text. The page
 * field is shared by reload, load-more and the callback, and the callback reads it when the
 * response arrives.
 */
package com.talrera.module.substitute;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.coin.buycoin.PurchaseEntity;
import com.talrera.net.NetCallback;
import com.talrera.util.LoadMoreListener;
import com.talrera.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SubstituteRecordActivity extends BaseActivity<ISubstituteMVP.Model, SubstitutePresenter> implements ISubstituteMVP.View{
    @BindView(R.id.avs)
    TitleBar mTitlebar;
    @BindView(R.id.amq)
    RecyclerView mRv;
    @BindView(R.id.atf)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.b8o)
    TextView tvNoContent;

    private SubstituteRecordAdapter recordAdapter;
    /**
     * The same list object is handed to the adapter, so clear and addAll here followed by a notify
     * change what is displayed.
     */
    private List<SubstituteEntity.Record> records;
    private LoadMoreListener loadMoreListener;

    /**
     * One-based page index; reload resets it and the load-more listener increments it.
     */
    private int page = 1;
    private int pageSize = 15;

    @Override
    protected int getContentView(){
        return R.layout.dt;
    }

    @OnClick({R.id.avs, R.id.amq})
    public void onClick(View view){
        switch (view.getId()){

        }
    }

    private void reload(){
        page = 1;
        loadRecords();
    }

    /**
     * A null page adds no rows, but the adapter is still notified and the visibility updated.
     * The no-content text is shown only when the total count is zero.
     */
    private void appendRecords(List<SubstituteEntity.Record> gamePrincipalItems){
        // Any exception in the update is printed and swallowed, leaving the views as they were.
        try {
            if (gamePrincipalItems != null) records.addAll(gamePrincipalItems);
            recordAdapter.notifyDataSetChanged();
            if (records.size() > 0) {
                tvNoContent.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SubstituteRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(){
        mTitlebar.setTitle(getString(R.string.sn));

        mRv.setLayoutManager(new LinearLayoutManager(this));

        records = new ArrayList<>();
        recordAdapter = new SubstituteRecordAdapter(R.layout.p1, records);
        mRv.setAdapter(recordAdapter);

        loadRecords();

        // A pull resets to page 1 so the callback clears the old rows before adding fresh ones.
        this.swipeRefreshLayout.setOnRefreshListener(this::reload);

        loadMoreListener = new LoadMoreListener(){
            @Override
            public void onLoadMore() {
                // page is raised before the request, so the callback sees the new number; from
                // page 3 this asks for page 4.
                page++;
                loadRecords();
            }
        };
        mRv.addOnScrollListener(loadMoreListener);
    }


    @Override
    public void showPurchaseData(List<PurchaseEntity> substituteList, int totalPage){

    }

    @Override
    public void showRecordData(List<SubstituteEntity.Record> substituteList, int totalPage){
        // A null or empty list changes nothing.
        if (substituteList != null && substituteList.size() > 0) {
            records.addAll(substituteList);
            recordAdapter.notifyDataSetChanged();
        }
    }

    private void loadRecords(){
        App.economicRetrofit.create(ISubstituteMVP.Model.class).getRecordData(App.myAccount.data.sid, page, pageSize)
                .enqueue(new NetCallback<BaseEntity<SubstituteEntity>>(new BaseCallBack<BaseEntity<SubstituteEntity>>(){
                    @Override
                    public void onResult(BaseEntity<SubstituteEntity> userActiveGameMainBaseEntity, int code){
                        // The spinner is stopped first so it ends even when the body is null and
                        // the method returns.
                        swipeRefreshLayout.setRefreshing(false);

                        if (userActiveGameMainBaseEntity == null){
                            return;
                        }

                        // After a refresh from page 3, page is 1 again, so the list is emptied and
                        // only the new page is shown.
                        if (page == 1){
                            records.clear();
                        }

                        if (userActiveGameMainBaseEntity.data != null) {
                            appendRecords(userActiveGameMainBaseEntity.data.getRecord());
                            if (userActiveGameMainBaseEntity.data.isMore()) {
                                loadMoreListener.loadEnd();
                            }
                        } else{
                            // With no data object, the no-content text is shown and the list
                            // hidden, matching the case of zero records.
                            tvNoContent.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }));
    }
}
