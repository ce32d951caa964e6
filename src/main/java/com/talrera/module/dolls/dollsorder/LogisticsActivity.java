/*
 * Shows delivery tracking for one shipped item, which arrives as a BoxMainInfoBean extra. The
 * header holds the carrier name and tracking number, and a vertical list holds the tracking events
 * returned by queryLogistics. initData fills the header, starts the request under a loading
 * indicator and then builds the adapter that the response callback fills. The copy button puts the
 * tracking number on the clipboard.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BoxMainInfoBean;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseView;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.NewTitleBar;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogisticsActivity extends BaseActivity<IDollsOrderMVP.Model, DollsOrderPresenter> implements BaseView {
    @BindView(R.id.ann)
    RecyclerView rvExpress;

    @BindView(R.id.avs)
    NewTitleBar titlebar;

    @BindView(R.id.b1e)
    TextView tvCopy;

    @BindView(R.id.b3r)
    TextView tvExpress;

    @BindView(R.id.b3u)
    TextView tvExpressNo;

    private RecyclerAdapter<Logistic.Bean> mAdp;

    /**
     * This callback serves the logistics request. Both paths hide the loading indicator, and a
     * missing body or missing data leaves the list empty with no message.
     */
    private Callback<BaseEntity<Logistic>> callback = new Callback<BaseEntity<Logistic>>() {
        @Override
        public void onResponse(Call<BaseEntity<Logistic>> call, Response<BaseEntity<Logistic>> response) {
            if (response.body() != null && response.body().data != null)
                mAdp.onLoadSuccess(response.body().data.getList(), false);
            dismissLoadingProgress();
        }

        @Override
        public void onFailure(Call<BaseEntity<Logistic>> call, Throwable t) {
            dismissLoadingProgress();
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.bj;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Serializable sr = intent.getSerializableExtra("doll");
        BoxMainInfoBean infoBean = null;

        if (sr != null) {
            infoBean = (BoxMainInfoBean) sr;

        } else {
            // Without the extra there is nothing to query, so the screen closes before any view is
            // filled.
            ToastUtil.showToast(this, R.string.eh);
            finish();
            return;
        }

        titlebar.setTitle("物流信息");
        tvExpressNo.setText(infoBean.sendId);
        tvExpress.setText(infoBean.sendName);


        showLoadingProgress();
        // The request is queued before mAdp exists. Retrofit on Android delivers the callback on
        // the main thread, which initData is still using, so mAdp is assigned before onResponse
        // reads it.
        mModel.queryLogistics(infoBean.sendId, infoBean.sendCode).enqueue(callback);


        mAdp = new RecyclerAdapter<Logistic.Bean>(this, R.layout.qm) {
            @Override
            protected void convert(BaseViewHolder holder, Logistic.Bean item) {
                int pos = holder.getAdapterPosition();
                int size = getItemCount();
                TextView tvInfo = (TextView) holder.getView(R.id.b3r);
                TextView tvDate = (TextView) holder.getView(R.id.b3v);
                tvInfo.setText(item.getAcceptStation());
                tvDate.setText(item.getAcceptTime());
                // Row 0 is styled apart from the rest. With three events, row 0 shows a68, hides
                // a27 and uses colors b5 and di, while rows 1 and 2 hide a68, show a27 and use di
                // and el.
                tvInfo.setActivated(pos == 0);
                holder.setVisible(R.id.a68, pos == 0);
                if (pos == 0) {
                    holder.setVisible(R.id.a27, false);
                    holder.setTextColor(R.id.b3r, ContextCompat.getColor(App.mContext, R.color.b5));
                    tvDate.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));
                } else {
                    holder.setTextColor(R.id.b3r, ContextCompat.getColor(App.mContext, R.color.di));
                    tvDate.setTextColor(ContextCompat.getColor(App.mContext, R.color.el));
                    holder.setVisible(R.id.a27, true);
                }
                // Shown on every row when there are two or more events, and hidden when there is
                // only one.
                holder.setVisible(R.id.a8e, size > 1 ? true : false);
            }
        };
        rvExpress.setAdapter(mAdp);
        rvExpress.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.b1e)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.b1e:
                // The check reads the TextView, so an empty sendId shows the error toast instead
                // of copying an empty string.
                if (!TextUtils.isEmpty(tvExpressNo.getText())) {
                    FormatUtils.copyText(this, tvExpressNo.getText().toString(), true);
                } else {
                    ToastUtil.showToast(this, "复制异常");
                }
                break;
        }
    }
}
