/*
 * Lets the user tick items from a list and convert their scores to credit in one request. initData
 * reads a serialized UserDollsEntity from the intent, drops zero-score entries, shows them in a
 * RecyclerView, then loadUncommitDolls fetches the list from the server and hands it to the
 * adapter reversed. Tapping a row toggles its boxChecked flag, only when overDay is at least 1,
 * and updateCredit recomputes the total shown. The convert button joins the checked orderIds, asks
 * for confirmation in a dialog, and convertCredit sends them; on success it posts event 1014, sets
 * MyContext.needUpdateCredit and finishes the activity.
 */
package com.talrera.module.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.dolls.dollsorder.IDollsOrderMVP;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.dialog.EasyDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;

import org.json.JSONObject;

public class ConvertCreaditActivity extends BaseActivity {

    @BindView(R.id.anc)
    RecyclerView rvCredit;
    @BindView(R.id.b24)
    TextView tvCredit;
    @BindView(R.id.b1d)
    TextView bnConvert;
    @BindView(R.id.bi4)
    View vFrame;

    /**
     * Created in initData only when the intent carries a non-empty list; otherwise it stays null,
     * which is why onViewClicked checks it before reading data.
     */
    private RecyclerAdapter<UserDollsEntity.Dolls> dollAdapter;

    @Override
    protected int getContentView() {
        return R.layout.ba;
    }

    /**
     * Inflated against the content root with attachToRoot false, so layout params resolve without
     * adding the view to the hierarchy; its button opens the home screen.
     */
    private View createEmptyView() {
        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.it, ((ViewGroup) (findViewById(android.R.id.content))), false);
        mEmptyView.findViewById(R.id.fh).setOnClickListener(this::goHome);
        return mEmptyView;
    }

    /**
     * orderIds is the comma-joined string built in onViewClicked, trailing comma included; only a
     * code above zero counts as success.
     */
    private void convertCredit(String orderIds) {
        showLoadingProgress();

        getApi().reqConvertCredit(App.myAccount.data.sid, orderIds).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> objectBaseEntity, int code) {
                // The progress is dismissed before the code is checked, so it also closes when the
                // request does not succeed.
                dismissLoadingProgress();
                if (code > 0) {
                    EventBus.getDefault().post(MsgEvent.obtain(1014));
                    MyContext.needUpdateCredit = true;
                    ToastUtil.showToast(ConvertCreaditActivity.this, "兑换成功");
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Sums score over checked rows only; for example checked scores 30 and 20 give the text "50积分"
     * with both views selected, while no checked row gives "0积分" with both unselected.
     */
    private void updateCredit() {
        int credit = 0;
        for (UserDollsEntity.Dolls entity : dollAdapter.getData()) {
            if (!entity.boxChecked) continue;
            credit += entity.score;
        }

        if (credit == 0) {
            tvCredit.setSelected(false);
            bnConvert.setSelected(false);
        } else {
            tvCredit.setSelected(true);
            bnConvert.setSelected(true);
        }
        tvCredit.setText(credit + "积分");
    }

    /**
     * Removes entries in place through the iterator, which avoids a
     * ConcurrentModificationException, and returns the same list; scores [5, 0, 3] become [5, 3].
     */
    private ArrayList<UserDollsEntity.Dolls> removeZeroScoreDolls(ArrayList<UserDollsEntity.Dolls> leists) {
        for (ListIterator<UserDollsEntity.Dolls> iterator = leists.listIterator(); iterator.hasNext(); ) {
            UserDollsEntity.Dolls doll = iterator.next();
            if (doll.score == 0) iterator.remove();
        }
        return leists;
    }

    private void loadUncommitDolls() {
        App.retrofit.create(IDollsOrderMVP.Model.class).getUncommitDolls(App.myAccount.data.user_id, 1, 20, 0, App.platForm)
                .enqueue(new Tcallback<BaseEntity<UserDollsEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<UserDollsEntity> userDollsEntityBaseEntity, int code) {
                        // Here a code of zero is accepted as well, unlike convertCredit, which
                        // needs a code above zero; a null list leaves the rows from the intent in
                        // place.
                        if (code > -1 && userDollsEntityBaseEntity.data.list != null) {
                            final ArrayList<UserDollsEntity.Dolls> leists = removeZeroScoreDolls(userDollsEntityBaseEntity.data.list);
                            // vFrame is only ever hidden here, never shown again, so an empty
                            // server list hides it for the rest of the activity.
                            if (leists.isEmpty()) {
                                hideView(vFrame);
                            }

                            dollAdapter.setEmptyView(createEmptyView());
                            dollAdapter.setRefresh(true);
                            // The list is reversed before the adapter gets it, so the last server
                            // entry is shown first.
                            Collections.reverse(leists);
                            dollAdapter.onLoadSuccess(leists, false);
                        }
                    }
                });
    }

    private void goHome(View view) {
        Intent intent = new Intent(ConvertCreaditActivity.this, HomeActivity.class);
        intent.putExtra("pos", 0);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Returns before any adapter is created when the extra is absent or its list is empty,
        // leaving the screen without rows and the server load unrequested.
        UserDollsEntity data = (UserDollsEntity) getIntent().getSerializableExtra("dolls");
        if (data == null || APPUtils.isListEmpty(data.list)) return;

        dollAdapter = new RecyclerAdapter<UserDollsEntity.Dolls>(this, R.layout.qk) {
            @Override
            protected void convert(BaseViewHolder helper, UserDollsEntity.Dolls item) {

                helper.setImageUrl(R.id.a20, item.dollImage);
                helper.setText(R.id.b36, item.dollName);
                helper.setText(R.id.b3m, FormatUtils.countdown15Day(item.catchTime));
                helper.setText(R.id.b24, item.score + "积分");
                helper.getView(R.id.bi0).setActivated(item.boxChecked);
                // The bfh view is shown only on rows whose overDay is exactly zero.
                helper.setVisible(R.id.bfh, item.overDay == 0);

                // The checkbox is enabled only for overDay above zero, and the click handler below
                // rejects overDay below 1, so the two rules agree for whole numbers.
                helper.setEnabled(R.id.bi0, item.overDay > 0);
                // Hides the divider on the last row by comparing the item's index with the item
                // count.
                helper.setVisible(R.id.divider, getItemIndex(item) < getItemCount() - 1);

                helper.setOnItemClickListener(v -> {
                    if (item.overDay < 1) return;
                    item.boxChecked = !item.boxChecked;
                    // Only the tapped row is redrawn; the null item animator set below keeps that
                    // redraw from animating.
                    dollAdapter.notifyItemChanged(getItemIndex(item));
                    updateCredit();
                });
            }
        };
        dollAdapter.addData(removeZeroScoreDolls(data.list));
        rvCredit.setLayoutManager(new LinearLayoutManager(this));
        rvCredit.setAdapter(dollAdapter);
        rvCredit.setItemAnimator(null);

        loadUncommitDolls();
    }


    @OnClick({R.id.b1d})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.b1d:
                if (dollAdapter == null) break;
                String mOrderIds = "";


                for (UserDollsEntity.Dolls entity : dollAdapter.getData()) {
                    if (!entity.boxChecked) continue;

                    // Checked orderIds 11 and 12 build "11,12," with the trailing comma kept; with
                    // nothing checked the string stays empty and no dialog opens.
                    mOrderIds += entity.orderId + ",";
                }

                if (!TextUtils.isEmpty(mOrderIds)) {
                    final String orderIds = mOrderIds;

                    // The confirmation text is filled with the current total shown in tvCredit,
                    // such as "50积分".
                    DialogUtils.showTwoBtnSimpleDialog(this, null, getString(R.string.ph, tvCredit.getText()),
                            getString(R.string.c8), getString(R.string.tq), new DialogUtils.IDialogSelect() {
                                @Override
                                public void onSelected(EasyDialog dialog, int btnPos) {
                                    // Button position 1 starts the conversion; any other position
                                    // just toggles the dialog closed.
                                    if (btnPos == 1) {
                                        convertCredit(orderIds);
                                    } else {
                                        dialog.toggleDialog();
                                    }
                                }
                            });
                }
                break;
        }
    }
}
