/*
 * Runs a search screen over the user's dolls. A typed query, a tapped history tag, a tapped
 * recommendation or a tapped status label each start again at page 1 and call searchDolls.
 * searchDolls requests one page from the server and appends it to dollsList, which is shown in a
 * two-column grid. Search history lives in recordList: it is saved as a JSON array in ACache,
 * keeps the newest entry first, holds at most ten, and is redrawn into the tag flow layout after
 * every change. The last keyword and labelPosition stay in fields, so onLoadMoreRequested can
 * fetch the next page with the same criteria. Tapping a result opens a detail screen with the
 * results grouped alongside it.
 */
package com.talrera.module.dolls;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.module.myinfo.userdolls.WawaDetailsActivity;
import com.talrera.net.Tcallback;
import com.talrera.util.ACache;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.Base64;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.MainGridLayoutManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the load-more listener lets the result adapter call onLoadMoreRequested when the
 * grid nears its end.
 */
public class DollsSearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.azz)
    TextView tvCancel;
    @BindView(R.id.a5p)
    ImageView ivSearchTip;
    @BindView(R.id.a1n)
    ImageView iv_clear_content;
    @BindView(R.id.bc8)
    TextView tvSearchLabel;
    @BindView(R.id.t4)
    EditText etSerarch;
    @BindView(R.id.am1)
    RelativeLayout rlSearchTitle;
    @BindView(R.id.aov)
    RecyclerView rvSearchContent;
    @BindView(R.id.aop)
    RecyclerView rvRecommendList;

    @BindView(R.id.ao5)
    RecyclerView rvLabel;    //标签
    @BindView(R.id.bc_)
    TextView tvSearchRecordTip;     //搜索记录
    @BindView(R.id.abc)
    LinearLayout llSearchChoice;
    @BindView(R.id.ur)
    TagFlowLayout flowlayout;
    @BindView(R.id.a1x)
    ImageView iv_delete_all;

    /**
     * Backing list for contentAdapter: searchDolls clears it when page 1 arrives and appends every
     * later page, so grid positions index straight into it.
     */
    private List<UserDollsEntity.Dolls> dollsList = new ArrayList<>();
    private List<String> recommendList = new ArrayList<>();
    /**
     * initData replaces this with whatever the cache parses to, so addSearchRecord and
     * onDeleteAllClick check for null before using it.
     */
    private List<String> recordList = new ArrayList<>();    //搜索记录
    private List<String> labelList = new ArrayList<>();
    private RecyclerAdapter labelAdapter;

    private String[] recommendWords;//推荐的列表
    /**
     * Labels for the status filter grid. The label at position p searches with category p + 1, so
     * the first label sends 1 and the ninth sends 9, while keyword searches send 0.
     */
    private String[] statusNames = new String[]{"待发货", "待收货", "已补货", "已换货", "已作废", "已重发", "已兑换", "已完成", "已过期"};
    private SearchUserDollsAdapter contentAdapter;//搜索出来的结果列表
    private BaseQuickAdapter recommendAdapter;
    /**
     * Page numbers start at 1: every new search sets 1, onLoadMoreRequested adds one, and a failed
     * later page takes the one back.
     */
    private int pageIndex = 1;
    /**
     * A reply with fewer items than this is treated as the last page and ends load-more.
     */
    private int pageSize = 20;
    private boolean canLoadMore = true;
    /**
     * Category sent with each request. It is 0 for keyword, history and recommendation searches
     * and label index plus one after a label tap; load-more reuses it unchanged.
     */
    private int labelPosition = 0;

    private String keyword = "";

    /**
     * Reused as the holder passed to the detail screen; openDollDetail replaces its list on every
     * open.
     */
    private UserDollsEntity userDolls = new UserDollsEntity();

    @Override
    protected int getContentView() {
        return R.layout.c7;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DollsSearchActivity.class));
    }

    /**
     * 将一个记录列表保存到缓存中
     */
    private void saveRecordList() {
        // Stores the list as a JSON string under the key initData reads back, then builds a fresh
        // tag adapter so the flow layout shows the new contents.
        ACache.get(App.mContext).put("save_search_dolls_record_list",
                JSON.toJSONString(recordList));
        refreshRecordTags();
        flowlayout.onChanged();
    }

    /**
     * 最多存十条搜索记录
     */
    private void addSearchRecord(String key) {
        if (recordList == null) {
            recordList = new ArrayList<>();
        }
        // The last entry is the oldest, so it is evicted before the insert and the list stays at
        // ten: [k1..k10] plus k11 becomes [k11, k1..k9].
        if (recordList.size() >= 10) {
            recordList.remove(recordList.size() - 1);
        }
        //添加到首位
        recordList.add(0, key);
        saveRecordList();
    }

    @Override
    protected void initData() {
        // History must be restored before initSearchViews runs, because that method hands
        // recordList to the tag adapter.
        recordList = JSON.parseArray(ACache.get(App.mContext).getAsString("save_search_dolls_record_list"), String.class);
        initSearchViews();
        tvCancel.setOnClickListener(v -> {
            finish();
        });
        iv_clear_content.setOnClickListener(this::onClearClick);
        etSerarch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key starts a search, and so does IME_NULL, except on the key-up of a
                // hardware Enter. Other actions return false so the editor carries on with its own
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))) { //点击了搜索
                    // The trimmed text goes into the field that load-more reuses. An empty entry
                    // only shows a toast and returns false.
                    keyword = etSerarch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showToast(DollsSearchActivity.this, "请输入搜索内容哦");
                        return false;
                    }
                    APPUtils.hideInputMethod(DollsSearchActivity.this);
                    // A new keyword search starts at page 1 with no label filter, so the results
                    // replace the old list.
                    pageIndex = 1;
                    labelPosition = 0;
                    showLoadingProgress();
                    searchDolls(pageIndex, pageSize, labelPosition, keyword, true);
                    // The record is added right after the request is sent, without waiting for the
                    // reply, so history grows even when the search fails.
                    addSearchRecord(keyword);
                    return true;
                }
                return false;
            }
        });

        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing hides any label filter. An emptied box keeps the clear button only while
                // a label is showing, and goes back to the history and label panel.
                if (s.length() > 0) {
                    tvSearchLabel.setVisibility(View.GONE);
                    tvSearchLabel.setText("");
                    iv_clear_content.setVisibility(View.VISIBLE);
                } else {
                    if (tvSearchLabel.getVisibility() == View.VISIBLE) {
                        iv_clear_content.setVisibility(View.VISIBLE);
                    } else {
                        iv_clear_content.setVisibility(View.GONE);
                    }
                    rvRecommendList.setVisibility(View.GONE);
                    rvSearchContent.setVisibility(View.GONE);
                    llSearchChoice.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_delete_all.setOnClickListener(this::onDeleteAllClick);
    }

    /**
     * 初始化搜索的View
     */
    private void initSearchViews() {
        //搜索标签
        for (int i = 0; i < statusNames.length; i++) {
            labelList.add(statusNames[i]);
        }
        // Binds each label cell of the four-column grid; a tap starts a label search with the
        // holder's position at the time of the tap.
        labelAdapter = new RecyclerAdapter<String>(this, R.layout.ot, labelList) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                ConstraintLayout clItemRoot = holder.getView(R.id.mn);
                // Copying the current params keeps the cell's other layout settings and changes
                // only the margins.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(clItemRoot.getLayoutParams());

                //底部留出15dp的间隙
                if (holder.getLayoutPosition() % 4 == 3) {  //最右边
                    layoutParams.setMargins(0, 0, 0, ALDisplayMetricsManager.dip2px(mContext, 15));
                } else {
                    layoutParams.setMargins(0, 0, ALDisplayMetricsManager.dip2px(mContext, 10), ALDisplayMetricsManager.dip2px(mContext, 15));
                }
                clItemRoot.setLayoutParams(layoutParams);
                holder.setText(R.id.b6j, s);
                holder.setOnItemClickListener(view -> {
                            searchByLabel(holder, s, holder.getLayoutPosition());
                        }
                );
            }
        };
        rvLabel.setAdapter(labelAdapter);
        rvLabel.setNestedScrollingEnabled(false);
        rvLabel.setLayoutManager(new GridLayoutManager(this, 4));

        refreshRecordTags();
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Starts at page 1 with no label, puts the keyword in the box with the cursor at
                // its end, then searches with it. Setting the text fires the text watcher, which
                // hides any label view.
                pageIndex = 1;
                labelPosition = 0;
                etSerarch.setText(recordList.get(position));
                etSerarch.setSelection(etSerarch.getText().toString().length());
                // The tap position indexes recordList, the same list the current TagAdapter was
                // built over.
                searchDolls(pageIndex, pageSize, labelPosition, recordList.get(position), true);
                return true;
            }
        });

        recommendAdapter = new BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder>(R.layout.ou, recommendList) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
                helper.setText(R.id.bc9, item);
            }
        };
        rvRecommendList.setAdapter(recommendAdapter);
        rvRecommendList.setNestedScrollingEnabled(false);
        rvRecommendList.setLayoutManager(new LinearLayoutManager(this));


        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pageIndex = 1;
                labelPosition = 0;
                // Same flow as a history tag, except the request is sent before the box text is
                // set.
                searchDolls(pageIndex, pageSize, labelPosition, recommendList.get(position), true);
                etSerarch.setText(recommendList.get(position));
                etSerarch.setSelection(etSerarch.getText().toString().length());
            }
        });

        //搜索内容
        contentAdapter = new SearchUserDollsAdapter(this, R.layout.ox, dollsList);
        rvSearchContent.setLayoutManager(new MainGridLayoutManager(this, 2));
        rvSearchContent.setHasFixedSize(true);
        rvSearchContent.setAdapter(contentAdapter);
        // Asks for the next page while ten items are still left to scroll.
        contentAdapter.setPreLoadNumber(10);
        contentAdapter.setOnLoadMoreListener(this, rvSearchContent);
        // Load-more stays off until a first page of results arrives.
        contentAdapter.disableLoadMoreIfNotFullPage();
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDollDetail(dollsList.get(position));
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Repeats the last search at the next page with the stored keyword and labelPosition,
        // without the loading dialog. searchDolls rolls the page back if the reply fails.
        pageIndex++;
        searchDolls(pageIndex, pageSize, labelPosition, keyword, false);
    }

    /**
     * 根据在labelAdapter的位置搜索，标签位置加一作为搜索类别
     * 同时只能搜索一个类别
     */
    private void searchByLabel(BaseViewHolder viewHolder, String label, int position) {
        // The label must be visible before the box is cleared: the text watcher then sees the
        // label and keeps the clear button shown.
        tvSearchLabel.setVisibility(View.VISIBLE);
        etSerarch.setText("");
        etSerarch.setHint("");
        tvSearchLabel.setText(label);
        iv_clear_content.setVisibility(View.VISIBLE);
        // Position 0 becomes category 1, which leaves 0 for keyword searches. A label search sends
        // an empty keyword.
        labelPosition = position + 1;
        pageIndex = 1;
        searchDolls(pageIndex, pageSize, labelPosition, "", true);
    }

    /**
     * 需要时显示加载进度
     * Stores keyword in the field first, so load-more pages reuse it.
     */
    private void searchDolls(int pageIndex, int pageSize, int labelPosition, String keyword, boolean showLoading) {
        this.keyword = keyword;
        if (showLoading) {
            showLoadingProgress();
        }
        // Sends the user id, page, size, category and keyword. The callback reads the page from
        // the parameter, not the field, so each reply is judged by the page it asked for.
        getApi().reqSearchUserDolls(App.myAccount.data.user_id, pageIndex, pageSize, labelPosition, keyword)
                .enqueue(new Tcallback<BaseEntity<UserDollsEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<UserDollsEntity> entity, int code) {
                        dismissLoadingProgress();
                        // A reply counts as success when its code is above 0 and its list is not
                        // null. Page 1 replaces the results and re-enables load-more, which
                        // loadMoreEnd may have stopped during an earlier search; later pages are
                        // appended.
                        if (code > 0 && entity.data.list != null) {
                            if (pageIndex == 1) {
                                dollsList.clear();
                                contentAdapter.setEnableLoadMore(true);
                            }
                            dollsList.addAll(entity.data.list);
                            contentAdapter.notifyDataSetChanged();
                            llSearchChoice.setVisibility(View.GONE);
                            rvSearchContent.setVisibility(View.VISIBLE);
                            // With pageSize 20, a reply of 20 items leaves load-more open, while a
                            // reply of 7 marks the end.
                            if (entity.data.list.size() < pageSize) {
                                contentAdapter.loadMoreEnd();
                            } else {
                                contentAdapter.loadMoreComplete();
                            }
                        } else if (pageIndex > 1) {
                            DollsSearchActivity.this.pageIndex--;
                            contentAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 从缓存读取所有的娃娃标签
     */
    final void loadRecommendList() {
        // Splits the cached comma-separated words into recommendWords. An empty or absent entry
        // leaves the previous array in place.
        String recommedList = ACache.get(App.mContext).getAsString("save_search_dolls_recommend_list");
        if (TextUtils.isEmpty(recommedList)) {
            return;
        }
        recommendWords = recommedList.split(",");
    }

    /**
     * 点击搜索的列表，打开娃娃的详情
     */
    private void openDollDetail(UserDollsEntity.Dolls dolls) {
        Intent intent = new Intent(this, WawaDetailsActivity.class);
        // The detail screen gets the tapped doll, the group found by findSimilarDolls, and type 2.
        userDolls.list = findSimilarDolls(dolls);//获取到一个创建过滤列表，加入到参数
        intent.putExtra("dolls", userDolls);
        intent.putExtra("doll", dolls);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * 找到所有相似的娃娃
     */
    private ArrayList<UserDollsEntity.Dolls> findSimilarDolls(UserDollsEntity.Dolls dolls) {
        ArrayList<UserDollsEntity.Dolls> list = new ArrayList<>();
        // A doll with is_expire above 0 is sent on its own, without a group.
        if (dolls.is_expire > 0) {
            list.add(dolls);
            return list;
        }
        // A result joins the group when its finished and status match the tapped doll's. A
        // finished doll also needs the same submitId; an unfinished one needs the same is_expire.
        // For example, a tapped doll with finished 1 and submitId s groups only with results of
        // the same status, finished 1 and submitId s.
        for (UserDollsEntity.Dolls item : contentAdapter.getData()) {
            if (item.finished == dolls.finished && item.status == dolls.status) {
                if (dolls.finished > 0 && dolls.submitId.equals(item.submitId)) {
                    list.add(item);
                } else if (dolls.finished == 0 && item.is_expire == dolls.is_expire) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    private void onClearClick(View view) {
        // Clears both the label and the typed text, restores the hint that searchByLabel blanked,
        // and returns to the history and label panel.
        tvSearchLabel.setText("");
        tvSearchLabel.setVisibility(View.GONE);
        etSerarch.setText("");
        etSerarch.setHint(getString(R.string.e9));
        rvSearchContent.setVisibility(View.GONE);
        llSearchChoice.setVisibility(View.VISIBLE);
    }

    private void onDeleteAllClick(View view) {
        // The emptied list is saved as well, so the cleared history stays cleared when the screen
        // is reopened.
        if (recordList != null) {
            recordList.clear();
            saveRecordList();
        }
    }

    /**
     * 刷新flowLayout的数据
     */
    private void refreshRecordTags() {
        // A new TagAdapter is set over recordList after every change; each tag inflates one view
        // that shows its keyword.
        flowlayout.setAdapter(new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String key) {
                View itemView = LayoutInflater.from(DollsSearchActivity.this).inflate(R.layout.ow, flowlayout, false);
                ((TextView) itemView.findViewById(R.id.bb0)).setText(key);
                return itemView;
            }
        });
    }

    /**
     * Handles the reply to a recommendation-words request, holding the activity so it can dismiss
     * the dialog, store the words and reload them.
     */
    static class RecommendWordsCallback extends Tcallback<BaseEntity<String>> {
        DollsSearchActivity activity;

        protected RecommendWordsCallback(DollsSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCallback(BaseEntity<String> object, int code) {
            this.activity.dismissLoadingProgress();
            // Loading is always dismissed. Data is stored only when code is non-negative.
            if (code > -1) {
                //保存到文件
                String recommendWords = object.data;
                // The reply data is passed through Base64.decode before it is cached under the key
                // loadRecommendList reads. The fetch time is then saved to shared preferences.
                ACache.get(App.mContext).put("save_search_dolls_recommend_list", Base64.decode(recommendWords));
                SPUtils.put(this.activity, "save_get_all_wawa_nick_list_time", System.currentTimeMillis());
                this.activity.loadRecommendList();
            }

        }
    }
}
