/*
 * Runs a keyword search screen for blind-box series and mall goods. start packs a search type and
 * optional hot keywords into the intent, and initData reads them. initData then loads the
 * per-user, comma-joined search history from SPUtils into historyList and wires the tag layouts
 * and the editor's search action. Every search path (typed, history tag, hot tag) goes through
 * submitSearch, which rejects special characters, moves the term to the front of the stored
 * history and calls searchGoodsAndSeries2. A result hides the history and hot panels and shows the
 * result list, while loadRecommendations fills a grid inside the adapter's empty view.
 */
package com.talrera.module.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.RecommendBoxBean;
import com.talrera.bean.RecommendGoodsEntity;
import com.talrera.bean.SearchData;
import com.talrera.bean.SearchHotEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.main.CaughtDollRecommendAdapter;
import com.talrera.module.main.RecommendGoodsAdapter;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.module.wawajiLive.MallModel;
import com.talrera.net.NetCallback;
import com.talrera.net.Tcallback;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.dialog.EasyDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the adapter item-click and load-more interfaces. The item-click method here serves
 * only the recommendation grids, because the result adapters get their own listeners in initData.
 */
public class SearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.s4)
    EditText editText;
    @BindView(R.id.a1w)
    ImageView ivDelete;
    /**
     * Clear-text button, shown only while the field holds at least one character.
     */
    @BindView(R.id.a1y)
    View iv_delete_text;
    @BindView(R.id.atu)
    TagFlowLayout tagHot;
    @BindView(R.id.att)
    TagFlowLayout tagHistory;
    @BindView(R.id.aow)
    RecyclerView rvSearchData;
    @BindView(R.id.mh)
    ConstraintLayout consHot;
    @BindView(R.id.mf)
    ConstraintLayout consHistory;
    /**
     * Spacer whose height initData sets to the status bar height plus 10 dp.
     */
    @BindView(R.id.bik)
    View view;
    /**
     * Shown when a search result arrives and hidden again by loadSearchHistory.
     */
    @BindView(R.id.apk)
    View scroll;
    @BindView(R.id.md)
    ConstraintLayout consHead;
    @BindView(R.id.b5d)
    TextView tvHot;

    //用来处理搜索历史记录
    private TagAdapter historyAdapter;
    // 搜索记录集合
    private List<String> historyList;
    // 热门词
    private List<String> hotKeywords;

    //搜索历史key
    private String historyKey;

    //搜索结果
    private SearchData searchData;
    // 商品列表
    private List<SearchData.SearchSeriesListBean> goodsList = new ArrayList<>();
    // 盲盒列表
    private List<SearchData.SearchSeriesListBean> seriesList = new ArrayList<>();
    /**
     * Replaced, not filled, by each box recommendation response.
     */
    private List<RecommendBoxBean.BoxList> boxList = new ArrayList<>();
    private SeriesAdapter seriesAdapter;
    private GoodsAdapter goodsAdapter;

    private static String TAG = SearchActivity.class.getName();
    private CaughtDollRecommendAdapter boxRecommendAdapter;
    private RecommendGoodsAdapter goodsRecommendAdapter;
    private TextView recommendTitle;
    private RecyclerView recommendRecyclerView;
    private RelativeLayout recommendLayout;

    /**
     * Read from the intent extra "type", defaulting to Box. It decides the history key, which
     * result adapter is attached, the request type and the recommendation source.
     */
    private int searchType;
    /**
     * ALL only arrives when a caller passes it to start. searchGoodsAndSeries2 maps Box to request
     * type 1, Mall to 2 and ALL to -1, while loadHotKeywords uses 2 for Mall and 1 for everything
     * else.
     */
    public static final int ALL = -1;
    public static final int Box = 1001;
    public static final int Mall = 1002;

    @Override
    protected int getContentView() {
        return R.layout.dn;
    }

    //EditText文字变化
    @OnTextChanged(value = R.id.s4, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        if (editable.toString().length() > 0) {
            iv_delete_text.setVisibility(View.VISIBLE);
        } else {
            iv_delete_text.setVisibility(View.GONE);
            loadSearchHistory();
        }
    }

    @Override
    protected void initData() {
        // A missing "type" extra falls back to Box, so the history key becomes
        // save_search_history_1001.
        searchType = getIntent().getIntExtra("type", Box);
        // Every read and write of history also prefixes the user id. For example, user 42
        // searching Mall uses the key "42_save_search_history_1002", so each user and type keeps a
        // separate list.
        historyKey = "save_search_history_" + searchType;
        // May be null when the caller passed no list, and loadHotKeywords then fetches hot words
        // from the server instead.
        hotKeywords = getIntent().getStringArrayListExtra("data");
        int statusBarHeight = APPUtils.getStatusBarHeight(this);
        // 动态设置头部高度，上面内容不变
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = statusBarHeight + App.dip2px(10);
        view.setLayoutParams(layoutParams);
        //先获取搜索历史
        historyList = new ArrayList<>();
        // The stored value is one string. A single entry without a comma is taken whole, and
        // anything else is split. For example, "b,a," splits to [b, a], because String.split drops
        // trailing empty strings.
        String data = (String) SPUtils.get(this, App.myAccount.data.user_id + "_" + historyKey, "");
        LogUtil.i("搜索历史信息：" + data);

        if (!TextUtils.isEmpty(data)) {
            consHistory.setVisibility(View.VISIBLE);
            if (data.contains(",")) {
                String[] strings = data.split(",");
                List<String> strings1 = Arrays.asList(strings);
                historyList.addAll(strings1);
            } else {
                historyList.add(data);
            }
        } else {
            consHistory.setVisibility(View.GONE);
        }

        // Only the first 10 entries are kept and shown. Tag positions match historyList indexes,
        // because the adapter shows historyList itself.
        if (historyList.size() > 10) {
            historyList.subList(10, historyList.size()).clear();
        }
        // The adapter is built over historyList itself, so loadSearchHistory can clear and refill
        // that list and then only needs to call notifyDataChanged.
        historyAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s1) {
                TextView view = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.p4, tagHistory, false);
                view.setText(s1);
                return view;
            }
        };
        //注意这里应该初始化一个数据并让adapter改变的时候刷新里面的数据
        tagHistory.setAdapter(historyAdapter);
        tagHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View component, int position, FlowLayout parent) {
                // Position indexes historyList directly. A tap fills the field, moves the cursor
                // to the end and searches at once.
                String s = historyList.get(position);
                editText.setText(s);
                editText.setSelection(s.length());
                submitSearch(s);

                return true;
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search, and the text is trimmed first.
                // Returning false lets the editor's default handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    APPUtils.hideInputMethod(SearchActivity.this, editText);
                    submitSearch(editText.getText().toString().trim());
                }
                return false;
            }
        });

        rvSearchData.setNestedScrollingEnabled(true);
        // Results appear in a two-column grid. Both adapters are built here, but only the one for
        // the current type is attached.
        rvSearchData.setLayoutManager(new GridLayoutManager(this, 2));
        seriesAdapter = new SeriesAdapter(R.layout.ja, seriesList);
        goodsAdapter = new GoodsAdapter(R.layout.ja, goodsList);

        // Mall shows goodsAdapter, while Box and ALL share seriesAdapter.
        if (searchType == Mall) {
            rvSearchData.setAdapter(goodsAdapter);
            goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SearchData.SearchSeriesListBean item = (SearchData.SearchSeriesListBean) adapter.getData().get(position);
                    // An item flagged as sold out (value 1) shows a toast instead of opening
                    // details.
                    if (item.getIsSoldOut() == 1) {
                        ToastUtil.showToast(SearchActivity.this, "已售罄，敬请期待下次售卖");
                    } else {
                        String goodsId = item.getGoodsId();
                        MallDetailsActivity.start(SearchActivity.this, "", goodsId);
                    }
                }
            });

            goodsAdapter.setEmptyView(createEmptyView());
            editText.setHint("请输入要查询的商品名称 ");
        } else {
            rvSearchData.setAdapter(seriesAdapter);
            seriesAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SearchData.SearchSeriesListBean item = (SearchData.SearchSeriesListBean) adapter.getData().get(position);
                    int seriesId = item.getSeriesId();
                    String goodsId = item.getGoodsId();
                    // A series result that carries a goods id opens goods details, and otherwise
                    // the box room for its series id opens. This lets ALL show goods merged into
                    // the series list.
                    if (!TextUtils.isEmpty(goodsId)) {
                        MallDetailsActivity.start(SearchActivity.this, "", goodsId);
                    } else {
                        BlindBoxRoomActivity.start(SearchActivity.this, String.valueOf(seriesId), "0");
                    }
                }
            });
            seriesAdapter.setEmptyView(createEmptyView());
            editText.setHint("请输入要查询的商品名称 ");
        }

        // Focus is requested before the focus listener is set, so this first focus does not call
        // loadSearchHistory. History was already loaded above.
        editText.requestFocus();

        loadHotKeywords();

        // Any later regain of focus, such as tapping the field after submitSearch cleared it,
        // hides results and brings the history panel back.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.i("焦点：" + hasFocus);
                //获取焦点时重新加载搜索历史
                if (hasFocus) {
                    loadSearchHistory();
                }
            }
        });
    }

    /**
     * Entry point for callers. type should be ALL, Box or Mall, and data is an optional list of
     * hot keywords that is shown without a network request.
     */
    public static void start(Context context, int type, ArrayList<String> data) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putStringArrayListExtra("data", data);
        context.startActivity(intent);
    }

    @OnClick({R.id.a1w, R.id.a1y, R.id.azz})
    public void onClick(View view) {
        // Each case matches one id bound in the annotation above.
        switch (view.getId()) {
            case R.id.azz:
                //返回
                finish();
                break;
            //删除历史搜索
            case R.id.a1w:
                // Confirmation dialog before wiping history. Only selection index 1 clears it, and
                // any choice dismisses the dialog.
                DialogUtils.showTwoBtnSimpleDialog(this, null, getString(R.string.hy), getString(R.string.dy),
                        getString(R.string.tq), new DialogUtils.IDialogSelect() {
                            @Override
                            public void onSelected(EasyDialog dialog, int index) {
                                if (index == 1) {
                                    // Writes an empty string rather than removing the key, and
                                    // that reads back as no history. historyList is left as it is,
                                    // and the panel is only hidden.
                                    SPUtils.put(SearchActivity.this, App.myAccount.data.user_id + "_" + historyKey, "");
                                    consHistory.setVisibility(View.GONE);
                                    MobclickAgent.onEvent(SearchActivity.this, "search_delete");
                                }
                                dialog.dismissDialog();
                            }
                        });
                break;
            case R.id.a1y:
                editText.setText("");
                break;
        }
    }

    /**
     * Called once in initData, for whichever adapter matches the search type. The recommend fields
     * therefore point into that adapter's empty view, which loadRecommendations fills later.
     */
    private View createEmptyView() {
        View empty = View.inflate(this, R.layout.ix, null);
        ((TextView) empty.findViewById(R.id.s8)).setText("没有找到想要的结果");
        ((ImageView) empty.findViewById(R.id.s_)).setImageResource(R.drawable.afk);
        empty.findViewById(R.id.b0f).setVisibility(View.VISIBLE);

        recommendLayout = empty.findViewById(R.id.al5);
        recommendTitle = empty.findViewById(R.id.b5f);
        // The title matches the recommendation source that loadRecommendations picks for the same
        // type.
        if (searchType == Mall) {
            recommendTitle.setText("热门商品");
        } else {
            recommendTitle.setText("热门盲盒");
        }
        recommendRecyclerView = empty.findViewById(R.id.ank);
        return empty;
    }

    /**
     * The special-character check runs before anything is stored. Focus is cleared so that a later
     * tap on the field counts as a new focus gain, which then reloads history.
     */
    private void submitSearch(String text) {
        if (containsEmoji(text)) {
            ToastUtil.showToast(this, "搜索内容存在特殊字符，请重新搜索！！！");
            return;
        }
        editText.clearFocus();
        if (!TextUtils.isEmpty(text)) {
            // History is one comma-joined string per user and search type, split on commas
            // before it is compared.
            String history = (String) SPUtils.get(this, App.myAccount.data.user_id + "_" + historyKey, "");
            if (!TextUtils.isEmpty(history)) {
                String[] split = history.split(",");
                LogUtil.d("拆分：" + split.toString());
                List<String> list = new ArrayList<>();
                list.addAll(Arrays.asList(split));
                LogUtil.d("加载：" + list.toString());

                // contains compares whole entries, so "ab" does not match a stored "abc". A new
                // term is prepended to the raw string, so history "b,a" plus "c" gives "c,b,a".
                // The stored string is not trimmed here, only when it is read back.
                if (!list.contains(text)) {
                    // 没包含过
                    history = text + "," + history;
                    SPUtils.put(this, App.myAccount.data.user_id + "_" + historyKey, history);
                } else {
                    // A term that is already first is left alone, so repeating the latest search
                    // writes nothing.
                    if (list.indexOf(text) != 0) {
                        // 包含了,但不是第一个
                        LogUtil.d("移动之前：" + list.toString());

                        list.remove(text);
                        list.add(0, text);
                        // Rebuilds the string by joining the list with commas. Example: [b, a]
                        // becomes "b,a". No trailing comma is left.
                        history = TextUtils.join(",", list);
                        LogUtil.d("移动之后：" + history);

                        SPUtils.put(this, App.myAccount.data.user_id + "_" + historyKey, history);
                    }
                }
            } else {
                // 历史为空
                history = text + ",";
                SPUtils.put(this, App.myAccount.data.user_id + "_" + historyKey, history);
            }

            // 请求搜索结果
            searchGoodsAndSeries2(text);
        } else {
            ToastUtil.showToast(this, "搜索信息不能为空");
        }
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Goods entities open goods details. Any other item is looked up by position in
        // boxRecommendAdapter and opens that series' box room.
        if (adapter.getData().get(position) instanceof RecommendGoodsEntity) {
            MallDetailsActivity.start(this, "", ((RecommendGoodsEntity) adapter.getData().get(position)).getGoodsId());
        } else {
            BlindBoxRoomActivity.start(this, String.valueOf(boxRecommendAdapter.getData().get(position).getSeriesId()), String.valueOf(0));
        }

    }

    private void loadRecommendations() {
        if (searchType == Mall) {
            // Mall recommends goods and the other types recommend boxes. Each response installs a
            // new layout manager and adapter, so repeated searches rebuild the grid rather than
            // append to it.
            App.mallRetrofit.create(MallModel.class).getRecommendGoods(App.myAccount.data.sid, "0", 0)
                    .enqueue(new Tcallback<BaseEntity<List<RecommendGoodsEntity>>>() {
                        @Override
                        public void onCallback(BaseEntity<List<RecommendGoodsEntity>> entity, int state) {
                            // A negative state is ignored, and the recommendation area stays as it
                            // was.
                            if (state > -1) {
                                List<RecommendGoodsEntity> recommendData = entity.data;

                                // With nothing to recommend, both the section header and the grid
                                // hide, and only the empty-view message remains.
                                if (recommendData == null || recommendData.isEmpty()) {
                                    recommendLayout.setVisibility(View.GONE);
                                    recommendRecyclerView.setVisibility(View.GONE);
                                    return;
                                }

                                recommendLayout.setVisibility(View.VISIBLE);
                                recommendRecyclerView.setVisibility(View.VISIBLE);

                                recommendRecyclerView.setLayoutManager(new GridLayoutManager(SearchActivity.this, 2));
                                goodsRecommendAdapter = new RecommendGoodsAdapter(R.layout.ja, recommendData);
                                recommendRecyclerView.setAdapter(goodsRecommendAdapter);
                                goodsRecommendAdapter.setNewData(recommendData);
                                goodsRecommendAdapter.setOnItemClickListener(SearchActivity.this);
                            }
                        }
                    });
        } else {
            String uid = "";
            // 推荐盲盒请求
            getApi().reqRecommendBox(App.myAccount.data.sid, 0, uid)
                    .enqueue(new Tcallback<BaseEntity<RecommendBoxBean>>() {
                        @Override
                        public void onCallback(BaseEntity<RecommendBoxBean> entity, int state) {
                            if (state > -1) {
                                // boxList is replaced by the response's list. The new adapter gets
                                // that list, the response date and search mode.
                                boxList = entity.data.getBoxList();
                                if (boxList == null || boxList.isEmpty()) {
                                    recommendLayout.setVisibility(View.GONE);
                                    recommendRecyclerView.setVisibility(View.GONE);
                                    return;
                                }

                                recommendLayout.setVisibility(View.VISIBLE);
                                recommendRecyclerView.setVisibility(View.VISIBLE);

                                recommendRecyclerView.setLayoutManager(new GridLayoutManager(SearchActivity.this, 2));
                                boxRecommendAdapter = new CaughtDollRecommendAdapter(SearchActivity.this, R.layout.ja, boxList);
                                boxRecommendAdapter.setDate(entity.date);
                                boxRecommendAdapter.setSearch(true);
                                recommendRecyclerView.setAdapter(boxRecommendAdapter);
                                boxRecommendAdapter.setOnItemClickListener(SearchActivity.this);
                                boxRecommendAdapter.setNewData(boxList);
                            }
                        }
                    });
        }
    }

    /**
     * Cancels the countdown timers held by the result and recommendation adapters. The try block
     * ensures super.onDestroy runs even if that cleanup throws.
     */
    @Override
    protected void onDestroy() {
        try {
            if (seriesAdapter != null) {
                for (CountDownTimer countDownTimer : seriesAdapter.getCountDownTimers()) {
                    countDownTimer.cancel();
                }
            }
            if (goodsAdapter != null) {
                for (CountDownTimer countDownTimer : goodsAdapter.getCountDownTimers()) {
                    countDownTimer.cancel();
                }
            }

            // Recommendation adapters exist only after a recommendation response arrives, so they
            // may be null here. Their timer lists are also cleared after cancelling.
            if (goodsRecommendAdapter != null && goodsRecommendAdapter.getCountDownTimers().size() > 0) {
                for (CountDownTimer countDownTimer : goodsRecommendAdapter.getCountDownTimers()) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
                goodsRecommendAdapter.getCountDownTimers().clear();
            }

            if (boxRecommendAdapter != null && boxRecommendAdapter.getCountDownTimers().size() > 0) {
                for (CountDownTimer countDownTimer : boxRecommendAdapter.getCountDownTimers()) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
                boxRecommendAdapter.getCountDownTimers().clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    //获取搜索关键字热值
    private void loadHotKeywords() {
        // Keywords passed by the caller are shown directly without a request.
        if (hotKeywords != null && !hotKeywords.isEmpty()) {
            consHot.setVisibility(View.VISIBLE);
            tagHot.setAdapter(new TagAdapter<String>(hotKeywords) {
                @Override
                public View getView(FlowLayout parent, int position, String s1) {
                    TextView view = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.p4, tagHistory, false);
                    view.setText(s1);
                    return view;
                }
            });
            tagHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View component, int position, FlowLayout parent) {
                    String s = hotKeywords.get(position);
                    editText.setText(s);
                    editText.setSelection(s.length());
                    submitSearch(s);

                    return true;
                }
            });
        } else {
            // 不够在请求一下吧
            int val = 1;
            if (searchType == Mall) {
                val = 2;
            }
            // The callback dismisses the loading indicator first, before any null or code check.
            showLoadingProgress();
            App.mallRetrofit.create(MallModel.class).getSearchHotValue(App.myAccount.data.sid, val)
                    .enqueue(new NetCallback(new BaseCallBack<BaseEntity<SearchHotEntity>>() {
                        @Override
                        public void onResult(BaseEntity<SearchHotEntity> entity, int state) {
                            dismissLoadingProgress();
                            // A null entity shows nothing, a code other than 200 shows the server
                            // message, and a missing or empty list hides the hot section.
                            if (entity != null) {
                                if (entity.code == 200) {
                                    SearchHotEntity entity1 = entity.data;
                                    if (entity1 == null || entity1.getHotValue() == null || entity1.getHotValue().isEmpty()) {
                                        consHot.setVisibility(View.GONE);
                                    } else {
                                        consHot.setVisibility(View.VISIBLE);
                                        tagHot.setAdapter(new TagAdapter<String>(entity1.getHotValue()) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s1) {
                                                TextView view = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.p4, tagHistory, false);
                                                view.setText(s1);
                                                return view;
                                            }
                                        });
                                        tagHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                            @Override
                                            public boolean onTagClick(View component, int position, FlowLayout parent) {
                                                // The click reads from the entity captured by the
                                                // closure, which is the same list the adapter shows.
                                                String s = entity1.getHotValue().get(position);
                                                editText.setText(s);
                                                editText.setSelection(s.length());
                                                submitSearch(s);

                                                return true;
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtil.showToast(SearchActivity.this, entity.msg);
                                }
                            }
                        }
                    }));

        }
    }

    // 加载搜索历史
    private void loadSearchHistory() {
        // Switches from results back to suggestions. Results hide, history shows, and hot words
        // show only when the caller supplied them.
        scroll.setVisibility(View.GONE);
        consHistory.setVisibility(View.VISIBLE);
        if (hotKeywords != null && !hotKeywords.isEmpty()) {
            consHot.setVisibility(View.VISIBLE);
        }
        try {
            // historyList is refilled in place because historyAdapter holds that same list.
            historyList.clear();
            String data = (String) SPUtils.get(this, App.myAccount.data.user_id + "_" + historyKey, "");
            LogUtil.i("搜索历史信息：" + data);
            if (!TextUtils.isEmpty(data)) {
                consHistory.setVisibility(View.VISIBLE);
                if (data.contains(",")) {
                    String[] strings = data.split(",");
                    List<String> strings1 = Arrays.asList(strings);
                    // Caps the list at 10 entries, the same limit initData applies. For example,
                    // 12 stored terms show the first 10, which are the most recent because new
                    // terms are prepended.
                    int end = Math.min(10, strings1.size());
                    historyList.addAll(strings1.subList(0, end));
                } else {
                    historyList.add(data);
                }
                // The flow layout redraws from historyList only after this notify.
                historyAdapter.notifyDataChanged();
            } else {
                consHistory.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void searchGoodsAndSeries2(String text) {
        // Box maps to 1, Mall to 2, and anything else, including ALL, stays -1.
        int type = -1;
        if (searchType == Box) {
            type = 1;
        } else if (searchType == Mall) {
            type = 2;
        }
        showLoadingProgress();
        App.mallRetrofit.create(MallModel.class).searchGoodsAndSeries(App.myAccount.data.sid, text, type)
                .enqueue(new NetCallback(new BaseCallBack<BaseEntity<SearchData>>() {
                    @Override
                    public void onResult(BaseEntity<SearchData> entity, int state) {
                        // The indicator is dismissed before the entity is checked, so it closes
                        // even on a null response.
                        dismissLoadingProgress();
                        if (entity != null) {
                            if (entity.code == 200) {
                                if (entity.data != null) {
                                    searchData = entity.data;

                                    //获取到搜索结果后,隐藏历史 和 热词
                                    consHistory.setVisibility(View.GONE);
                                    consHot.setVisibility(View.GONE);
                                    scroll.setVisibility(View.VISIBLE);
                                    // ALL always loads recommendations. It merges goods into the
                                    // series list by appending to the response's own series list
                                    // and then copying that into seriesList. Neither response list
                                    // is null-checked on this path.
                                    if (searchType == ALL) {
                                        loadRecommendations();
                                        seriesList.clear();
                                        //合并系列与商品结果一起展示
                                        searchData.getSearchSeriesList().addAll(searchData.getSearchGoodsList());
                                        seriesList.addAll(searchData.getSearchSeriesList());
                                        seriesAdapter.setDate(entity.date);
                                        seriesAdapter.setNewData(seriesList);
                                    } else if (searchType == Mall) {

                                        // For Mall, recommendations load only when the goods list
                                        // is null or empty. That empty list leaves goodsAdapter
                                        // showing its empty view, where the recommendations
                                        // appear.
                                        if (searchData.getSearchGoodsList() == null || searchData.getSearchGoodsList().isEmpty()) {
                                            loadRecommendations();
                                        }

                                        // goodsList is cleared and refilled in place, and the
                                        // response date reaches the adapter before setNewData.
                                        goodsList.clear();
                                        if (searchData.getSearchGoodsList() != null) {
                                            goodsList.addAll(searchData.getSearchGoodsList());
                                        }
                                        goodsAdapter.setDate(entity.date);
                                        goodsAdapter.setNewData(goodsList);
                                    } else {
                                        if (searchData.getSearchSeriesList() == null || searchData.getSearchSeriesList().isEmpty()) {
                                            loadRecommendations();
                                        }

                                        seriesList.clear();
                                        if (searchData.getSearchSeriesList() != null) {
                                            seriesList.addAll(searchData.getSearchSeriesList());
                                        }
                                        seriesAdapter.setDate(entity.date);
                                        seriesAdapter.setNewData(seriesList);

                                    }
                                    // Returning here skips the toast, which is shown only for a
                                    // code other than 200 or missing data.
                                    return;
                                }
                            }

                            ToastUtil.showToast(SearchActivity.this, entity.msg);
                        }
                    }
                }));
    }

    /**
     * 检验是否含有特殊字符
     */
    public boolean containsEmoji(String source) {
        // Scans UTF-16 chars and combines surrogate pairs into one code point. For example, 0xD83D
        // followed by 0xDE00 gives 0x3D * 0x400 + 0x200 + 0x10000 = 0x1F600. That lies inside
        // 0x1D000..0x1F77F, so the method returns true.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (0xD800 <= codePoint && codePoint <= 0xDBFF) {
                // 高位代理：与下一个字符组合成完整码点再判断
                if (source.length() > 1) {
                    int unicode = (codePoint - 0xD800) * 0x400 + (source.charAt(i + 1) - 0xDC00) + 0x10000;
                    if (0x1D000 <= unicode && unicode <= 0x1F77F) {
                        return true;
                    }
                }
            } else {
                // A char outside the surrogates is rejected when it lies in one of the listed BMP
                // ranges or equals a listed single value. 0x263B is the one exception inside
                // 0x2100..0x27FF, and CJK ideographs, letters and digits fall outside every listed
                // value.
                if (0x2100 <= codePoint && codePoint <= 0x27FF && codePoint != 0x263B) {
                    return true;
                }
                if (0x2B05 <= codePoint && codePoint <= 0x2B07) {
                    return true;
                }
                if (0x2934 <= codePoint && codePoint <= 0x2935) {
                    return true;
                }
                if (0x3297 <= codePoint && codePoint <= 0x3299) {
                    return true;
                }
                if (codePoint == 0xA9 || codePoint == 0xAE || codePoint == 0x303D || codePoint == 0x3030
                        || codePoint == 0x2B55 || codePoint == 0x2B1C || codePoint == 0x2B1B || codePoint == 0x2B50
                        || codePoint == 0x231A) {
                    return true;
                }
                // 后跟组合用键帽符号
                if (source.length() > 1 && i < source.length() - 1 && source.charAt(i + 1) == 0x20E3) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Spacing for grid items. It casts the layout manager and the child layout params, so it fits
     * only a StaggeredGridLayoutManager.
     */
    private class HomeGoodsDecoration extends RecyclerView.ItemDecoration {

        public HomeGoodsDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            int childCount = layoutManager.getChildCount();
            int spanCount = layoutManager.getSpanCount();

            int position = parent.getChildAdapterPosition(view);
            //第一列
            if (spanIndex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 0);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 3.5f);
            }

            //最后一列
            if (spanIndex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 6);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 3.5f);
            }

            //下边
            outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 15);

            LogUtil.d(TAG + "position : " + position + ", spanIndex : " + spanIndex);

        }

    }

}
