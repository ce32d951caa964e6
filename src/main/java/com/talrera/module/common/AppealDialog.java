/*
 * Shows an in-game appeal dialog that lists the reasons passed in through setData, lets the user
 * pick one and type a text, and sends the appeal through the IAppealMVP.Model service. newInstance
 * stores flow and room in the arguments, onCreate reads them back and builds the reason adapter,
 * and onViewCreated loads the reasons into the RecyclerView. The fragment also listens to global
 * layout changes to detect the soft keyboard and animates the content frame upward so the commit
 * button stays visible. The appealed flag is shared between the network callback and the dismiss
 * listener so a successful submit is not also logged as a close.
 */
package com.talrera.module.common;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.appeal.AppealListInfo;
import com.talrera.module.appeal.IAppealMVP;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.Tcallback;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class AppealDialog extends ExposedDialogFragment implements ViewTreeObserver.OnGlobalLayoutListener {
    Unbinder unbinder;
    @BindView(R.id.aom)
    RecyclerView rvReason;
    @BindView(R.id.op)
    View cFrame;
    @BindView(R.id.t3)
    EditText etReason;
    @BindView(R.id.ey)
    View bnCommit;
    private RecyclerAdapter<AppealListInfo> adapter;

    private boolean keyboardVisible;
    private int offset;
    private int screenHeight;
    private ObjectAnimator animator;
    private String flow = "";
    private String room = "";
    private List<AppealListInfo> reasons = new ArrayList<>();
    boolean appealed = false;

    /**
     * Computed once and cached; a stored value of 0 or less is treated as not yet known and
     * recomputed on the next call.
     */
    private int getScreenHeight() {
        if (screenHeight > 0) {
            return screenHeight;
        }

        screenHeight = APPUtils.getHeight(getContext());
        return screenHeight;
    }

    /**
     * Does nothing when no animator has been built yet; otherwise it runs a 100 ms linear move.
     */
    private void startAnimation() {
        if (animator != null) {
            animator.setDuration(100).setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

    /**
     * Flow and room go into the arguments here; setData adds a copy of the reason list.
     */
    public static AppealDialog newInstance(String flow, String room) {
        Bundle bundle = new Bundle();
        bundle.putString("flow", flow);
        bundle.putString("room", room);
        AppealDialog dialog = new AppealDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the no-title style to take
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g4);
        LogService.writeLog(App.mContext, "弹出游戏中申诉弹窗");
        flow = getArguments().getString("flow");
        room = getArguments().getString("room");
        // This replaces the field with the copy stored by setData, so setData has to run before
        // onCreate or reasons becomes null here.
        reasons = (List<AppealListInfo>) getArguments().getSerializable("reasons");
        adapter = new RecyclerAdapter<AppealListInfo>(getContext(), R.layout.ql) {
            // notifyDataSetChanged rebinds every row, so each row redraws its selected state from
            // isSelceted after the new item is marked; the commit button is enabled once any
            // reason has been picked.
            private void selectReason(AppealListInfo dataBean, View view) {
                setSelectItem(dataBean);
                notifyDataSetChanged();
                bnCommit.setEnabled(true);
            }

            @Override
            protected void convert(BaseViewHolder helper, AppealListInfo item) {
                helper.getView(R.id.a1m).setSelected(item.isSelceted);
                helper.setText(R.id.b18, item.problem_name);
                helper.setOnItemClickListener(v -> selectReason(item, v));
            }
        };
        // appealed is set to true only after a successful submit, so a dismiss that follows a
        // submit is not logged as a close.
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(!appealed) {
                    LogService.writeLog(App.mContext, "游戏中申诉弹窗：点击关闭");
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fv, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With cancel disabled, back presses and outside touches do not dismiss; the dialog only
        // closes after a successful submit or through code outside this class.
        setCancelable(false);
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super.onDestroyView while getView() is still non-null;
        // leaving it attached would keep calling onGlobalLayout on a torn-down view.
        getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Returns this for chaining. A copy of the list is kept in the arguments, so a re-created
     * dialog lists the reasons again. The list must be set before onViewCreated loads it.
     */
    public AppealDialog setData(List<AppealListInfo> reasons) {
        this.reasons = reasons;
        getArguments().putSerializable("reasons", new ArrayList<>(reasons));
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        getDialog().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        // The visible frame's bottom is compared with the full screen height, and a gap larger
        // than one fifth of the screen is taken to mean the keyboard is open. Example: screen
        // 2000, r.bottom 1200, so h = 800, which is above 400.
        int screenHeight = getScreenHeight();
        int h = screenHeight - r.bottom;
        int top = cFrame.getTop();

        if (Math.abs(h) > (screenHeight / 5)) {
            keyboardVisible = true;
            // The gap is reduced by the frame's top and by the space below the commit button's
            // top. With top 400, frame height 700 and button top 500, h = 800 - 400 - 200 = 200,
            // so the frame moves up to Y = 200; if h is 0 or less, nothing moves.
            h = h - top - (cFrame.getHeight() - bnCommit.getTop());
            if (h > 0) {
                offset = h;
                animator = ObjectAnimator.ofFloat(cFrame, View.Y, cFrame.getY(), top - offset);
                startAnimation();
            }
        } else if (keyboardVisible) {
            keyboardVisible = false;
            if (offset > 0) {
                offset = 0;
                animator = ObjectAnimator.ofFloat(cFrame, View.Y, cFrame.getY(), top);
                startAnimation();
            }
        }
    }

    @OnClick(R.id.ey)
    public void onViewClicked() {
        if (adapter.getSelectItem() == null) {
            ToastUtil.showToast(getContext(), "请选择申诉理由");
            return;
        }

        AppealListInfo item = adapter.getSelectItem();
        // Short texts are rejected only when the reason sets a positive minimum; with
        // wordMinNumber 10 and 6 characters typed, the toast shows 10 and nothing is sent.
        if (item.wordMinNumber > 0 && etReason.length() < item.wordMinNumber) {
            ToastUtil.showToast(getContext(), getString(R.string.bb, item.wordMinNumber));
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingProgress();
        }
        LogService.writeLog(App.mContext, "游戏中申诉弹窗：点击提交申诉");
        App.retrofit.create(IAppealMVP.Model.class).sendAppeal(App.myAccount.data.sid, flow, item.problem_name, item.id, etReason.getText().toString())
                .enqueue(new Tcallback<BaseEntity>() {
                    @Override
                    public void onCallback(BaseEntity baseEntity, int code) {
                        // The loading indicator is hidden on every callback, whether it succeeds
                        // or fails.
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).dismissLoadingProgress();
                        }

                        // Only a positive code counts as success: the flow is recorded as appealed
                        // and the dialog closes. Otherwise the dialog stays open and the user can
                        // try again.
                        if (code > 0) {
                            MyContext.flowInfo.appealedFlow = flow;
                            ToastUtil.showToast(App.mContext, baseEntity.msg);
                            appealed = true;
                            // dismissAllowingStateLoss is used because the response can arrive
                            // after the host activity has saved its state, where a plain dismiss
                            // would throw.
                            AppealDialog.this.dismissAllowingStateLoss();
                        }
                    }
                }.acceptNullData(true));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvReason.setAdapter(adapter);
        rvReason.setNestedScrollingEnabled(false);
        rvReason.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 13 dp of spacing between reason rows.
        rvReason.addItemDecoration(new LinearDivider(0, UIUtil.dip2px(getContext(), 13)));
        adapter.setRefresh(true);
        // The reason list loaded here is the field, as set by onCreate or by a later setData call.
        adapter.onLoadSuccess(reasons, false);
    }
}
