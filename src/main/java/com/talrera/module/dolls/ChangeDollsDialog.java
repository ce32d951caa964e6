/*
 * Shows a dialog listing exchange plans for one doll order and lets the user pick one. Arguments
 * packed by newInstance are read in onViewCreated, which requests the plans, marks the plan
 * matching the passed planId as selected and fills the adapter's list. Item clicks toggle
 * selection, track the chosen plan in selectedBean and stamp it with the response's settingId. On
 * confirm, form 0 sends the exchange request directly, while any other form posts the chosen plan
 * on the event bus for subscribers; both paths then close the dialog.
 */
package com.talrera.module.dolls;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.ConvertGoods;
import com.talrera.bean.DollsExchangeInfo;
import com.talrera.bean.ExchangePlan;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.dolls.dollsorder.ChangeDollsDialogAdapter;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;
import com.talrera.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChangeDollsDialog extends ExposedDialogFragment implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.bhw)
    View vBg;
    @BindView(R.id.bce)
    TextView tvSelectDolls;
    @BindView(R.id.bi9)
    View vLine;
    @BindView(R.id.aj0)
    RecyclerView recycleView;
    Unbinder unbinder;
    private String dollId, orderId;
    private int planId;
    private ChangeDollsDialogAdapter adapter;
    /**
     * Shared with the adapter, so it is filled in place and the adapter notified rather than the
     * list being replaced.
     */
    private List<ExchangePlan.Bean> planList = new ArrayList<>();
    /**
     * Taken from the plan response, then copied onto a plan when it is clicked and into the
     * exchange request.
     */
    private int settingId;
    ExchangePlan.Bean selectedBean;
    private int form;//0: submit the exchange directly; otherwise post the selected plan

    /**
     * Values travel in the arguments bundle so they survive fragment recreation; they are read
     * back in onViewCreated.
     */
    public static ChangeDollsDialog newInstance(String id, String orderId, int planId, int form) {
        Bundle args = new Bundle();
        args.putString("dollId", id);
        args.putString("orderId", orderId);
        args.putInt("planId", planId);
        args.putInt("form", form);

        ChangeDollsDialog fragment = new ChangeDollsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.g4);
        setCanceledOnTouchOutside(false);//点击外部不消失
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.g6, container, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; calling unbind again would throw.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dollId = getArguments().getString("dollId", "");
        orderId = getArguments().getString("orderId", "");
        // Missing arguments fall back to -1, so with no form given the confirm path posts the plan
        // instead of sending the request.
        planId = getArguments().getInt("planId", -1);
        form = getArguments().getInt("form", -1);
        adapter = new ChangeDollsDialogAdapter(R.layout.el, planList);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        App.retrofit.create(DollService.class).reqExchangePlan(App.myAccount.data.user_id, dollId, orderId).enqueue(new Tcallback<BaseEntity<ExchangePlan>>() {
            @Override
            public void onCallback(BaseEntity<ExchangePlan> entity, int code) {
                // A non-positive code or absent data leaves the list empty, and confirm then does
                // nothing because nothing can be selected.
                if (code > 0 && entity.data != null) {
                    settingId = entity.data.getSettingId();
                    final List<ExchangePlan.Bean> planListTmp = entity.data.getPlans();
                    if (planListTmp != null) {
                        for (ExchangePlan.Bean bean : planListTmp) {
                            // The plus prefix is added only when the plan has both an exchange
                            // doll id and extra text, so "5" becomes "+5".
                            if (!TextUtils.isEmpty(bean.getExcDollId()) && !TextUtils.isEmpty(bean.getExtraComStr())) {
                                bean.setExtraComStr("+" + bean.getExtraComStr());
                            }
                            //被选中的方案
                            if (planId == bean.getPlanId()) {
                                bean.selected = true;
                            }
                        }
                        planList.addAll(planListTmp);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicking toggles the item; selectedBean follows the item last toggled on and is cleared
        // only when that same item is toggled off, while other items keep their own flag.
        ExchangePlan.Bean bean = planList.get(position);
        bean.selected = !bean.selected;
        if (bean.selected) {
            selectedBean = bean;
        } else if (selectedBean == bean) {
            selectedBean = null;
        }
        bean.settingId = settingId;
        adapter.notifyItemChanged(position);
    }

    @OnClick({R.id.k4, R.id.afp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.k4:
                dismissAllowingStateLoss();
                break;
            case R.id.afp:
                // Confirm without a selection is ignored and the dialog stays open.
                if (selectedBean == null) {
                    return;
                }

                if (form == 0) {
                    // The request takes a JSON array even though only one item is sent here,
                    // carrying the plan's exchange doll id, this order and the setting id.
                    List<ConvertGoods> convertGoodsList = new ArrayList<>();

                    ConvertGoods convertGoods = new ConvertGoods();
                    convertGoods.setDoll_id(selectedBean.getExcDollId());
                    convertGoods.setOrder_id(orderId);
                    convertGoods.setPlan_id(selectedBean.getPlanId());
                    convertGoods.setSetting_id(settingId);
                    TextUtils.isEmpty(selectedBean.getExcDollId());
                    convertGoodsList.add(convertGoods);
                    App.retrofit.create(DollService.class).exchangeGoods(App.myAccount.data.sid, "", JSON.toJSONString(convertGoodsList)).enqueue(new Tcallback<BaseEntity<DollsExchangeInfo>>() {
                        @Override
                        public void onCallback(BaseEntity<DollsExchangeInfo> entity, int code) {
                            // On success the server message is toasted and event 1014 is posted
                            // before closing; on failure the dialog stays open.
                            if (code > 0) {
                                ToastUtil.showToast(App.mContext, entity.msg);
                                EventBus.getDefault().post(MsgEvent.obtain(1014));
                                dismissAllowingStateLoss();
                            }
                        }
                    }.acceptNullData(true));
                } else {
                    // The flag marks the posted bean as a chosen scheme for subscribers receiving
                    // ExchangePlan.Bean.
                    selectedBean.isSelectedScheme = true;
                    EventBus.getDefault().post(selectedBean);
                    dismissAllowingStateLoss();
                }
                break;
        }
    }
}
