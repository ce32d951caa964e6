/*
 * Lets the user turn cash balance into 乐币, either by picking one preset package from a horizontal
 * list or by typing an amount. initData fills the list, preselecting its first entry, and loads
 * the current balance into the shared App.myAccount.data. A package's selection is kept in two
 * places at once, the adapter's checked-index set and the item's own checked flag, and selectItem
 * and clearSelection change both together. Giving the amount field focus clears any selection, so
 * onViewClicked submits the typed amount when nothing is checked and the selected package's rmb
 * otherwise.
 */
package com.talrera.module.cash;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.cash.bean.Cash;
import com.talrera.module.cash.bean.ConvertItem;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 兑 换 金币
 */
public class ConvertCoinActivity extends BaseActivity {


    @BindView(R.id.anq)
    RecyclerView rvGold;
    @BindView(R.id.sp)
    EditText etAmount;
    @BindView(R.id.axz)
    TextView tvAmount;
    @BindView(R.id.bfh)
    TextView tvTips;

    private RecyclerAdapter<ConvertItem> adapter;

    @Override
    protected int getContentView() {
        return R.layout.bc;
    }


    @Override
    protected void initData() {

        // Each row ties the activated state of the card and its label to the item's checked flag,
        // so the selected package is highlighted.
        adapter = new RecyclerAdapter<ConvertItem>(this, R.layout.qj) {

            @Override
            protected void convert(BaseViewHolder holder, ConvertItem item) {
                APPUtils.setPercentSize(holder.itemView, 0, 28.5f);
                holder.getView(R.id.fg).setActivated(item.isChecked());
                holder.getView(R.id.axz).setActivated(item.isChecked());
                // Icon tiers by coin count: 1000 or more uses zu, 500 to 999 uses zt, anything
                // lower uses zs; for example 750 coins picks zt.
                holder.setImageResource(R.id.a2t, item.getAmount() >= 1000 ? R.drawable.zu : item.getAmount() >= 500 ? R.drawable.zt : R.drawable.zs);
                holder.setText(R.id.axz, item.getAmount() + "乐币");
                holder.setText(R.id.b16, Html.fromHtml(String.format(getString(R.string.d0), "" + item.getRmb())));
                holder.setOnClickListener(R.id.fg, v -> onItemClick(item, v));
            }

            private void onItemClick(ConvertItem item, View view) {
                selectItem(item);
            }
        };

        rvGold.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGold.addItemDecoration(new LinearDivider(APPUtils.getWidth(this, 3.62f)));
        rvGold.setAdapter(adapter);

        // Both the list request and the balance request need the session id, so each is skipped
        // when no account data is loaded.
        if (App.myAccount.data != null) {
            getApi().reqConvertList(App.myAccount.data.sid).enqueue(new Tcallback<BaseEntity<List<ConvertItem>>>() {
                @Override
                public void onCallback(BaseEntity<List<ConvertItem>> item, int position) {
                    // The list is applied only when the callback's position argument is positive.
                    // The first item gets both its flag and its adapter index marked, so a package
                    // is selected before any tap. On an empty list nothing is checked, and the
                    // typed amount is used.
                    if (position > 0) {
                        if (!item.data.isEmpty()) item.data.get(0).setChecked(true);
                        adapter.onLoadSuccess(item.data, false);
                        if (!item.data.isEmpty()) adapter.setChecked(0, true);
                    }
                }
            });
        }

        // Focus changes in either direction clear the selection, so a typed amount and a checked
        // package never both feed onViewClicked.
        etAmount.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChange(v, hasFocus));
        etAmount.addTextChangedListener(amountWatcher);

        // The listeners are attached before this return, so the amount field still works without
        // account data.
        if (App.myAccount.data == null) return;

        App.economicRetrofit.create(DollService.class).reqCash(App.myAccount.data.sid).enqueue(new Tcallback<BaseEntity<Cash>>() {
            @Override
            public void onCallback(BaseEntity<Cash> item, int position) {
                if (position > 0) {
                    // The fetched balance is written into the shared account, so other screens
                    // that read App.myAccount.data.cash see it.
                    App.myAccount.data.cash = item.data.getRmb();
                    tvAmount.setText("" + App.myAccount.data.cash);
                }
            }
        });
    }

    // ------------------------------------------------------------------------------------------
    // 点击事件
    // ------------------------------------------------------------------------------------------

    @OnClick(R.id.ey)
    public void onViewClicked() {
        long rmb;
        // With no checked package, the typed text is parsed as the rmb to convert. Empty text or a
        // value of zero stops with a toast before any request is sent.
        if (adapter.getChecked().isEmpty()) {
            String text = etAmount.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast(this, "请输入要兑换的乐币数量");
                return;
            }
            rmb = Long.parseLong(text);
            if (!(rmb > 0)) {
                ToastUtil.showToast(this, "请输入大于0的金额");
                return;
            }
        } else {
            // 查看选中的条目
            Integer itemIndex = adapter.getChecked().iterator().next();
            ConvertItem item = adapter.getItem(itemIndex);
            rmb = item.getRmb();
        }
        // The progress indicator is dismissed at the start of the callback, before the position
        // check.
        showLoadingProgress();
        App.economicRetrofit.create(DollService.class).reqConvertCoin(App.myAccount.data.sid, rmb).enqueue(new Tcallback<BaseEntity<Cash>>() {
            @Override
            public void onCallback(BaseEntity<Cash> item, int position) {
                dismissLoadingProgress();
                if (position > 0) {
                    ToastUtil.showToast(ConvertCoinActivity.this, "兑换成功");
                    // The success toast shows even when item.data is null. The coin amount and
                    // cash balance are refreshed only when data is present.
                    if (item.data != null) {
                        App.myAccount.data.amount = "" + item.data.getAcount();
                        App.myAccount.data.cash = item.data.getRmb();
                        tvAmount.setText("" + item.data.getRmb());
                    }
                }

            }
        }.acceptNullData(true));
    }

    // ------------------------------------------------------------------------------------------
    // 内部逻辑
    // ------------------------------------------------------------------------------------------
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Previews the coins for the typed amount at ten per unit: typing 5 shows 可得50乐币,
            // while empty text or 0 clears the hint.
            if (s.length() == 0) {
                tvTips.setText("");
            } else {
                long coinNum = Long.parseLong(s.toString()) * 10;
                if (coinNum == 0) {
                    tvTips.setText("");
                } else {
                    tvTips.setText(String.format("可得%d乐币", coinNum));
                }
            }
        }
    };


    /**
     * Unchecks whichever package is selected, in both the adapter and the item, then redraws every
     * row; with nothing selected it only redraws.
     */
    private void clearSelection() {
        if (!adapter.getChecked().isEmpty()) {
            Integer lastPosition = adapter.getChecked().iterator().next();
            adapter.setChecked(lastPosition, false);
            adapter.getItem(lastPosition).setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void selectItem(ConvertItem item) {
        // Tapping the package that is already selected does nothing.
        if (item.isChecked()) {
            return;
        }
        // Clearing focus may fire the focus listener, which already clears the old selection; the
        // check below covers the case where the field had no focus.
        etAmount.clearFocus();
        APPUtils.hideInputMethod(this, etAmount);
        if (!adapter.getChecked().isEmpty()) {
            Iterator<Integer> iterator = adapter.getChecked().iterator();
            Integer lastPosition = iterator.next();
            adapter.setChecked(lastPosition, false);
            ConvertItem lastItem = adapter.getItem(lastPosition);
            lastItem.setChecked(false);
        }
        // The index is looked up from the item because the click handler captured the item, not
        // its position.
        adapter.setChecked(adapter.getItemIndex(item), true);
        item.setChecked(true);
        adapter.notifyDataSetChanged();
    }

    private void onAmountFocusChange(View v, boolean hasFocus) {
        clearSelection();
    }
}
