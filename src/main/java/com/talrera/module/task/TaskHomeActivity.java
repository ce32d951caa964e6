/*
 * Shows the task center. Each time the screen resumes, it fetches the user's task list, marks the
 * section headers, stores the count of claimable tasks under per-user keys for a red dot, and
 * renders the list with a quick adapter. The button on each row acts by status. Status 1 either
 * runs sign-in followed by a sign reward claim, or claims the task's reward. Status 2 with id "10"
 * opens the app store and reports the task done. Everything else jumps to the task's link.
 * Successful claims call loadTasks again, which refills the shared tasks list in place and reuses
 * the adapter once it exists.
 */
package com.talrera.module.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.NewLoginSignBean;
import com.talrera.module.main.NewLoginSignInfo;
import com.talrera.module.main.SignCompleteInfo;
import com.talrera.module.myinfo.SecBanner;
import com.talrera.net.DollService;
import com.talrera.net.Reward;
import com.talrera.net.ServerApi;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.SystemUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskHomeActivity extends BaseActivity {

    @BindView(R.id.avl)
    TitleBar titleBar;

    @BindView(R.id.aj0)
    RecyclerView recycleView;

    @BindView(R.id.apg)
    ScrollView sc;

    /**
     * No extras are passed; the screen loads everything itself in onResume.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TaskHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.du;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("任务中心");
        // Turning off vertical scrolling in the layout manager stops the list from scrolling on
        // its own; the screen's layout also holds the ScrollView bound to sc.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume picks up status changes after the user returns from a task's
        // link target or the app store.
        loadTasks();
    }

    /**
     * The adapter is built over this same instance, and loadTasks clears and refills it rather
     * than replacing it, so notifyDataSetChanged is enough to show new data.
     */
    List tasks = new ArrayList();
    private void loadTasks() {

        // Both callbacks below dismiss this progress indicator, onResponse before anything else.
        showLoadingProgress();
        App.gamehallRetrofit.create(ServerApi.class)
                .userTasks(App.myAccount.data.sid, App.curVersion).enqueue(new Callback<TaskBean>() {
            @Override
            public void onResponse(Call<TaskBean> call, Response<TaskBean> response) {
                dismissLoadingProgress();

                // Only HTTP 200 continues; any other status is just logged, and the list on screen
                // stays as it was.
                if (response.code() != 200) {
                    LogUtil.i("请求数据异常: code =" + response.code());
                    return;
                }
                // An exception while handling the body, such as a null body or an empty data list
                // at get(0), is caught at the end and leaves tasks unchanged, because it happens
                // before the clear.
                try {
                    TaskBean taskBean = response.body();

                    // The first task always gets a header, whatever its type; the loop below adds
                    // one more at the first task of type 1. For types [0, 0, 1, 1], headers go on
                    // rows 0 and 2.
                    taskBean.data.get(0).isShowHead = true;

                    // 更新任务中心红点
                    updateRedDot(taskBean.data);


                    for (int i = 0; i < taskBean.data.size(); i++) {
                        TaskBean.Data item = taskBean.data.get(i);

                        if (item.task_type == 1) {
                            item.isShowHead = true;
                            break;
                        }
                    }

                    // Refilling the existing list keeps the adapter's data reference valid.
                    tasks.clear();
                    tasks.addAll(taskBean.data);

                    // When an adapter already exists, a full refresh is enough, so the adapter
                    // below is created only on the first successful load.
                    if (recycleView.getAdapter() != null) {
                        recycleView.getAdapter().notifyDataSetChanged();
                        return;
                    }


                    recycleView.setAdapter(new BaseQuickAdapter<TaskBean.Data, BaseViewHolder>(R.layout.tq, tasks){
                        @Override
                        protected void convert(BaseViewHolder helper, TaskBean.Data item) {

                            // Rows are recycled, so the header is hidden first; otherwise a row
                            // could keep a header left over from an earlier item.
                            helper.setGone(R.id.a_i, false);
                            if (item.isShowHead) {

                                // Header text exists only for types 0 and 1; a row flagged with
                                // any other type keeps its header hidden.
                                if (item.task_type == 0) {
                                    helper.setGone(R.id.a_i, true).setText(R.id.wp, "新手任务");

                                } else if (item.task_type == 1) {
                                    helper.setGone(R.id.a_i, true).setText(R.id.wp, "每日任务");
                                }
                            }

                            ImageUtil.loadRoundImg(helper.getView(R.id.icon), item.icon);

                            if ("app://signIn".equals(item.link_url)) { // 签到不显示进度
                                helper.setVisible(R.id.au5, false);
                            } else {
                                helper.setVisible(R.id.au5, true);

                                try {
                                    // Progress is capped at target: with target 5, current 7 shows
                                    // "5/5" and current 3 shows "3/5". A non-numeric value throws
                                    // and leaves the view's earlier text in place.
                                    if (Integer.parseInt(item.current) >= Integer.parseInt(item.target)) {
                                        helper.setText(R.id.au5, item.target + "/" + item.target);
                                    } else {
                                        helper.setText(R.id.au5, item.current + "/" + item.target);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // This chain runs after the branch above, so its setVisible call makes
                            // the final decision: the progress view is shown only for task_type 1.
                            helper.setText(R.id.title, item.task_name)
                                    .setText(R.id.ajs, item.getAwardDescribe())
                                    .setText(R.id.bds, item.getStateDescribe())
                                    .setVisible(R.id.au5, item.task_type == 1 ? true : false)
                                    .setOnClickListener(R.id.bds, view -> {
                                        // Only status 1 makes a network claim; the two kinds of
                                        // claim go to different services.
                                        if (item.status == 1) {

                                            // Each callback of both requests below dismisses this
                                            // progress indicator.
                                            showLoadingProgress();

                                            if ("app://signIn".equals(item.link_url)) {
                                                // Sign-in is a two-step flow: this call signs in,
                                                // and completeSignReward then claims the reward for
                                                // the entry it returns.
                                                App.retrofit.create(DollService.class)
                                                        .loginSignNew(App.myAccount.data.sid, SystemUtil.getIMEI(App.mContext))
                                                        .enqueue(new Callback<BaseEntity<NewLoginSignBean>>() {
                                                            @Override
                                                            public void onResponse(Call<BaseEntity<NewLoginSignBean>> call, Response<BaseEntity<NewLoginSignBean>> response) {
                                                                dismissLoadingProgress();

                                                                // A missing response or body just ends the flow,
                                                                // with the progress already dismissed.
                                                                if (response == null || response.body() == null)
                                                                    return;

                                                                if (response.body().code == 200) {
                                                                    completeSignReward(response.body().data);
                                                                } else {
                                                                    ToastUtil.showToast(TaskHomeActivity.this, response.body().msg);
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(Call<BaseEntity<NewLoginSignBean>> call, Throwable throwable) {
                                                                dismissLoadingProgress();
                                                            }
                                                        });

                                            } else {
                                                // A regular reward claim, sent with the session id
                                                // and the task's id.
                                                App.economicRetrofit.create(ServerApi.class)
                                                        .reward(App.myAccount.data.sid, item.id)
                                                        .enqueue(new Callback<Reward>() {
                                                            @Override
                                                            public void onFailure(Call<Reward> call, Throwable throwable) {

                                                                Toast.makeText(mContext, "网络不给力，请稍后重试！", Toast.LENGTH_SHORT).show();
                                                                dismissLoadingProgress();
                                                            }

                                                            @Override
                                                            public void onResponse(Call<Reward> call, Response<Reward> response) {
                                                                dismissLoadingProgress();

                                                                try {
                                                                    // The server message is shown for every response
                                                                    // that has a body, whether the claim succeeded or
                                                                    // not.
                                                                    Toast.makeText(mContext, response.body().msg, Toast.LENGTH_SHORT).show();

                                                                    if (response.code() == 200 && response.body().data != null) {
                                                                        // The new balance is written into the shared account
                                                                        // object, which is then posted on the default
                                                                        // EventBus so that subscribers can show it.
                                                                        App.myAccount.data.amount =response.body().data.amount + "";
                                                                        EventBus.getDefault().post(App.myAccount);
                                                                    }

                                                                    // Reached only when the body is non-null, since the
                                                                    // toast above reads it; the list then reloads
                                                                    // whether or not the claim succeeded.
                                                                    loadTasks();

                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }
                                                        });
                                            }

                                        } else if (item.status == 2 && item.id.equals("10")) { // 跳转应用商店
                                            // Task "10" at status 2 opens the app store and
                                            // reports completion right away with empty callbacks,
                                            // so its new status shows at the next loadTasks, for
                                            // example in onResume on return.
                                            APPUtils.goAppStore(TaskHomeActivity.this);

                                            App.gamehallRetrofit.create(DollService.class)
                                                    .completeTask(App.myAccount.data.sid, item.id)
                                                    .enqueue(new Callback<BaseEntity<SecBanner>>() {
                                                        @Override
                                                        public void onResponse(Call<BaseEntity<SecBanner>> call, Response<BaseEntity<SecBanner>> response) {
                                                        }

                                                        @Override
                                                        public void onFailure(Call<BaseEntity<SecBanner>> call, Throwable throwable) {
                                                        }
                                                    });
                                        } else {
                                            // Every other case, including status 3 and status-2
                                            // tasks other than id "10", hands link_url to jump.
                                            jump(item.link_url);
                                        }

                                    });

                            // 设置背景颜色
                            CardView cardView = helper.getView(R.id.q2);
                            // The card color follows status through getStateColor.
                            cardView.setCardBackgroundColor(Color.parseColor(item.getStateColor()));

                            // 设置签到文字颜色
                            if ("app://signIn".equals(item.link_url) && item.status == 3) {
                                // A completed sign-in row gets the e0 color for its reward text.
                                helper.setTextColor(R.id.ajs, ContextCompat.getColor(TaskHomeActivity.this, R.color.e0));
                            }

                        }

                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<TaskBean> call, Throwable throwable) {
                dismissLoadingProgress();
            }
        });
    }

    /**
     * Second step of sign-in. It takes the first sign entry whose status is 2 and claims its
     * reward with the argument "2". It returns without a request when the data, its list or such
     * an entry is missing.
     */
    private void completeSignReward(NewLoginSignBean loginSignBean) {
        if (loginSignBean == null || loginSignBean.getSignList() == null || loginSignBean.getSignList().isEmpty()) {
            return;
        }

        NewLoginSignInfo completeSignInfo = null;
        for (NewLoginSignInfo loginSignInfo :loginSignBean.getSignList()) {
            if (loginSignInfo.getSignStatus() == 2) {
                completeSignInfo = loginSignInfo;
                break;
            }
        }

        if (completeSignInfo == null) {
            return;
        }

        // No progress indicator is shown here; the first step already dismissed its own.
        App.retrofit.create(DollService.class)
                .signNewReward(App.myAccount.data.sid, SystemUtil.getIMEI(App.mContext), "2", completeSignInfo.getSignId())
                .enqueue(new Callback<BaseEntity<SignCompleteInfo>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<SignCompleteInfo>> call, Response<BaseEntity<SignCompleteInfo>> response) {
                        if (response == null || response.body() == null)
                            return;

                        // The list reloads only when the reward call succeeds with data; otherwise
                        // only the server message is shown.
                        if (response.body().code == 200 && response.body().data != null) {

                            SignCompleteInfo completeInfo = response.body().data;
                            ToastUtil.showToast(TaskHomeActivity.this, completeInfo.getSignContent());
                            loadTasks();
                        } else {
                            ToastUtil.showToast(TaskHomeActivity.this, response.body().msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<SignCompleteInfo>> call, Throwable throwable) {
                    }
                });
    }

    /**
     * 更新任务中心小红点
     */
    private void updateRedDot(List<TaskBean.Data> list) {
        // Counts the claimable (status 1) tasks and stores the count plus a dot flag under keys
        // suffixed with the user id. Statuses [1, 2, 1, 3] store 2 and true; no status-1 task
        // stores false and 0.
        int count = 0; // 待领取任务数
        for (TaskBean.Data item : list) {

            if (item.status == 1) {
                count++;
            }
        }

        if (count > 0) {
            SPUtils.put(App.mContext, "task_red_count_" + App.myAccount.data.user_id, count);
            SPUtils.put(TaskHomeActivity.this, "task_red_dot_" + App.myAccount.data.user_id, true);
        } else {
            SPUtils.put(TaskHomeActivity.this, "task_red_dot_" + App.myAccount.data.user_id, false);
            SPUtils.put(App.mContext, "task_red_count_" + App.myAccount.data.user_id, 0);
        }
    }
}
