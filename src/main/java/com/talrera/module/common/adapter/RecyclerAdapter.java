/*
 * Base RecyclerView adapter that shows an optional top view, the data rows, a loading row while
 * more pages remain, and an optional foot view. When there is nothing to show, it replaces all
 * data rows with a single empty or error row. Paged loads go through onLoadSuccess and
 * onLoadError, which append results, send narrow insert notifications and advance the page
 * counter. A registered data observer re-derives mState on every full refresh. mState drives
 * getItemCount, getItemViewType and onCreateViewHolder, and subclasses bind each item in convert.
 */
package com.talrera.module.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.leyi.manghe.R;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The constructor copies the given list, while setNewData stores the caller's list itself.
     */
    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    public final static int NORMAL = 999;
    /**
     * View-type codes for the special rows; values a subclass returns from getDefItemViewType must
     * not clash with them or with NORMAL.
     */
    private final int EMPTY = 1001;
    private final int ERROR = 1002;
    private final int LoadingMore = 1003;
    private final int TopViewType = 1004;
    private final int FootViewType = 1005;
    /**
     * One of NORMAL, EMPTY or ERROR; when it is not NORMAL, getItemViewType returns it directly as
     * the type of the single placeholder row.
     */
    private int mState = NORMAL;
    protected int mLayoutResId;
    private boolean hasMore = false;
    protected int mEmptyRes;
    private CharSequence emptyText = null;
    private int emptyDrawable;
    protected int mErrorRes;
    private int page = 1;
    private OnLoadMoreListener mRequestLoadMoreListener;
    /**
     * A page at least this big makes onLoadSuccess(List) assume another page exists.
     */
    private int mPageSize = 20;

    private View mTopView, mEmptyView, mFootView;

    private boolean mRefreshing;
    protected Set<Integer> mChecked;
    private int mMaxSelectCount = Integer.MAX_VALUE;
    private List<T> mSelectItem = new ArrayList<>();

    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Redraws the last adapter row, which is the foot view or loading row whenever one is
            // shown.
            notifyItemChanged(getItemCount() - 1);
        }
    };
    protected boolean isMultiChoiceMode;

    private Method mSelectMethod;
    private LoadingView mLoadingView;
    private boolean HORIZONTAL;
    public Date date;

    private boolean singleMode = true;

    public RecyclerAdapter(Context context) {
        this(context, null);
    }

    public RecyclerAdapter(Context context, List<T> data) {
        this(context, 0, data);
    }

    public RecyclerAdapter(Context context, int layoutId) {
        this(context, layoutId, null);

    }

    public RecyclerAdapter(Context context, int layoutId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        if (layoutId != 0) {
            mLayoutResId = layoutId;
        }

        mEmptyRes = R.layout.is;
        mErrorRes = R.layout.is;
        mLoadingView = new LoadingView();
        // AdapterDataObserver.onChanged fires on notifyDataSetChanged, not on item-range
        // notifications. So each full refresh re-derives mState: an empty list becomes EMPTY
        // unless already ERROR, which then lasts until data arrives, and any data returns to
        // NORMAL.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mData.isEmpty()) {
                    mState = mState != ERROR ? EMPTY : ERROR;
                } else {
                    mState = NORMAL;
                }
            }
        });
        mChecked = new HashSet<>();
        try {
            // Reads T from the generic superclass of the concrete subclass, as in new
            // RecyclerAdapter<Foo>(ctx) {}. If that argument is a type variable, the cast fails;
            // if the class lacks setSelected(boolean), the lookup fails. Either way mSelectMethod
            // stays null.
            mSelectMethod = ((Class) ((ParameterizedType) (this.getClass().getGenericSuperclass())).getActualTypeArguments()[0]).getMethod("setSelected", boolean.class);
        } catch (Exception e) {
            //这里可能找不到方法
        }
    }

    /**
     * The loading view is inflated once and reused for every loading row. setContent receives the
     * listener set at that moment, so a listener set later reaches it only after recycle() creates
     * a new LoadingView.
     */
    private BaseViewHolder getLoadingView(ViewGroup parent) {
        View loadingView;
        if (mLoadingView.getView() != null) {
            loadingView = mLoadingView.getView();
        } else {
            loadingView = mLayoutInflater.inflate(R.layout.qr, parent, false);
            mLoadingView.setContent((ViewGroup) loadingView, mRequestLoadMoreListener);
        }
        return new BaseViewHolder(mContext, loadingView);
    }

    /**
     * Does nothing when T has no setSelected(boolean); invoke failures are printed and swallowed.
     */
    private void invokeItem(T item, boolean isSelect) {
        if (item != null && mSelectMethod != null) {
            try {
                mSelectMethod.invoke(item, isSelect);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hook called before the default empty-row binding, so a subclass can fill its own empty
     * layout.
     */
    protected void convertEmpty(BaseViewHolder helper) {

    }

    /**
     * Staggered grids have no span lookup, so top, foot and loading rows are stretched here at
     * bind time; other layout params are left alone.
     */
    private void setViewFullSpan(BaseViewHolder holder) {

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams pp = (StaggeredGridLayoutManager.LayoutParams) lp;
            pp.setFullSpan(true);
        }
    }

    /**
     * position is a data index. The first item triggers a full refresh so the observer switches
     * mState from EMPTY to NORMAL; later inserts are shifted past the top view.
     */
    public void add(int position, T item) {
        mData.add(position, item);
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getTopCount() + position);
        }
    }

    public Date getDate() {
        if (date == null) {
            date = new Date();
        }
        return date;
    }

    /**
     * Takes an adapter position: with a top view, position 1 maps to data index 0. The top view,
     * loading row and foot view return null.
     */
    public T getItem(int position) {
        if (mTopView != null) {
            position -= 1;
        }
        if (position < 0) {
            return null;
        }
        if (position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        // Empty and error states show only the top view and one placeholder row, hiding the foot
        // view and loading row. Otherwise, 20 items with more pages, a top view and a foot view
        // give 23.
        if (mState == EMPTY || mState == ERROR) {
            return getTopCount() + 1;
        }

        int count = mData.size();
        if (hasMore) {
            count++;
        }
        count += getTopCount() + getFootCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (mTopView != null) {
            if (position == 0) {
                return TopViewType;
            }
            position -= 1;
        }
        // In EMPTY or ERROR the single row after the top view takes the state code as its type.
        if (mState != NORMAL) {
            return mState;
        }

        // The loading row sits right after the last item, at data index mData.size().
        if (hasMore && position == mData.size()) {
            return LoadingMore;
        }
        // position no longer counts the top view here
        if (mFootView!=null && position == getItemCount() - getTopCount() - 1) {
            return FootViewType;
        }

        return getDefItemViewType(position);
    }

    /**
     * RecyclerView.Adapter returns 0 here; subclasses override it for more item types.
     */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public T getSelectItem() {
        return mSelectItem.isEmpty() ? null : mSelectItem.get(0);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Replaces any span lookup already on the manager. With span count 3, special rows take 3
        // spans and each item takes 1.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) manager);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == TopViewType || type == FootViewType || type == EMPTY || type == ERROR || type == LoadingMore) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    /**
     * With no data, the list turns into the error row, and the observer keeps ERROR through the
     * refresh. Otherwise the rows stay and only the loading view hears of the failure.
     */
    public void onLoadError() {
        if (mData.isEmpty()) {
            mState = ERROR;
            notifyDataSetChanged();
        } else if (mLoadingView.getView() != null) {
            mLoadingView.onLoadFinish(false);
        }
    }

    public void onLoadSuccess(List<T> result) {
        // With page size 20, a result of 20 gives hasMore true, while 13 items or null give false.
        onLoadSuccess(result, result != null && result.size() >= mPageSize);
    }

    /**
     * The next loading row will inflate a new view wired to the current listener.
     */
    public void recycle() {
        mLoadingView = null;
        mLoadingView = new LoadingView();
    }

    /**
     * position is an adapter position, and positions on the top view are ignored. Emptying the
     * list forces a full refresh so the observer moves to EMPTY.
     */
    public void remove(int position) {
        int dataPosition = position - getTopCount();
        if (dataPosition < 0) {
            return;
        }
        mData.remove(dataPosition);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    public void removeItem(T item) {
        int index = getItemIndex(item);
        // A missing item gives indexOf -1, making index getTopCount() - 1, which this check
        // rejects.
        if (index > getTopCount() - 1) {
            remove(index);
        }
    }

    /**
     * Positions are stored as given, and no notification is sent.
     */
    public void setChecked(int position, boolean checked) {
        if (checked) {
            mChecked.add(position);
        } else {
            mChecked.remove(position);
        }
    }

    public void setEmptyInfo(CharSequence info, int img) {
        emptyDrawable = img;
        emptyText = info;
    }

    /**
     * Turns the loading row on whenever a load-more listener is set; the page counter is not
     * reset.
     */
    public void setNewData(List<T> data) {
        mData = data;
        if (mRequestLoadMoreListener != null) {
            hasMore = true;
        }
        notifyDataSetChanged();
    }

    public void setSelectItem(T item) {
        if (item == null) {
            return;
        }
        // In multi-choice mode, items beyond mMaxSelectCount are dropped, and the same item can be
        // added twice. Single-choice mode first calls setSelected(false) on the previous item. No
        // adapter notification is sent.
        if (isMultiChoiceMode) {
            if (mSelectItem.size() >= mMaxSelectCount) {
                return;
            }
        } else {
            invokeSelectItem(false);
            mSelectItem.clear();
        }
        mSelectItem.add(item);
        invokeItem(item, true);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case EMPTY:
                convertEmpty(holder);
                // Text and image go only into the built-in layout, never into a custom empty view
                // or resource; emptyDrawable of 0 leaves the layout's own image.
                if (mEmptyView == null && mEmptyRes == R.layout.is) {
                    if (emptyText != null) {
                        holder.setText(R.id.s8, emptyText);
                    }
                    if (emptyDrawable > 0) {
                        holder.setImageResource(R.id.s_, emptyDrawable);
                    }
                }
                break;
            case ERROR:

                break;
            case LoadingMore:
                setViewFullSpan(holder);
                // Every bind of the loading row calls mLoadingView.onLoadMore(); the holder itself
                // is not used.
                onLoadMore(holder);
                break;
            case TopViewType:
            case FootViewType:
                setViewFullSpan(holder);
                break;
            default:
                // getItem removes the top-view offset from the layout position.
                convert(holder, getItem(holder.getLayoutPosition()));
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == TopViewType) {
            holder = new BaseViewHolder(mContext, mTopView);
            holder.setIsRecyclable(false);
        } else if (viewType == FootViewType){
            holder = new BaseViewHolder(mContext, mFootView);
            holder.setIsRecyclable(false);
        } else {
            if (mState == NORMAL) {
                if (viewType == LoadingMore) {
                    holder = getLoadingView(parent);
                } else {
                    holder = onCreateItemViewHolder(parent, viewType);
                }
            } else if (mState == EMPTY) {
                if (mEmptyView != null) {

                    holder = new BaseViewHolder(mContext, mEmptyView);
                } else {
                    holder = new BaseViewHolder(mContext, mLayoutInflater.inflate(mEmptyRes, parent, false));
                }
                holder.setIsRecyclable(false);
            } else if (mState == ERROR) {
                holder = new BaseViewHolder(mContext, mLayoutInflater.inflate(mErrorRes, parent, false));
                holder.setIsRecyclable(false);
            }
        }

        return holder;
    }

    public void onLoadSuccess(List<T> result, boolean hasMore) {
        if (result == null) {
            result = new ArrayList<>();
        }
        // A refresh clears the data first, so it always takes the full-refresh branch.
        if (isRefreshing()) {
            mData.clear();
        }
        boolean isEmpty = mData.isEmpty();
        boolean lastHasMore = this.hasMore;
        // Counts the top view, the items and any old loading row, but not the foot view, so it
        // marks where new rows start.
        int preSize = getItemCount() - getFootCount();
        mData.addAll(result);
        this.hasMore = hasMore;
        if (isEmpty) {
            mState = NORMAL;
            notifyDataSetChanged();
        } else {
            if (result.isEmpty() && lastHasMore) {
                // The old loading row sat at preSize - 1. For example, 20 items: preSize was 21
                // with the row at 20.
                notifyItemRemoved(preSize - 1);
            } else if (!result.isEmpty()) {
                // New rows take the old loading row's slot and push it down. With 20 items and 20
                // new, rows 20 to 39 are inserted and the loading row moves to 40.
                if (hasMore) {
                    if (lastHasMore) {
                        notifyItemRangeInserted(preSize - 1, result.size());
                    } else {
                        // With no earlier loading row, the new rows go right after the old last
                        // item.
                        notifyItemRangeInserted(preSize, result.size());
                    }
                } else {
                    // On the last page, the old loading row becomes the final new item. With 20
                    // items, a loading row and 5 new, rows 20 to 23 are inserted and row 24, the
                    // old loading row, is changed.
                    notifyItemRangeInserted(preSize - (lastHasMore ? 1 : 0), result.size() - (lastHasMore ? 1 : 0));
                    notifyItemChanged(getItemCount() - getFootCount() - 1);
                }
            }
        }
        if (!isRefreshing() && mLoadingView.getView() != null) {
            mLoadingView.onLoadFinish(true);
        }

        // A refresh resets the page to 1, and any other load moves to the next page, matching
        // getNextPage.
        setPage(!isRefreshing() ? getPage() + 1 : 1);
    }


    protected abstract void convert(BaseViewHolder helper, T item);

    public void add(T t) {
        mData.add(t);
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getTopCount() + mData.size() - 1);
        }

    }

    /**
     * No notification is sent; the caller must notify the adapter.
     */
    public void addData(List<T> data) {
        mData.addAll(data);
    }

    /**
     * No notification is sent; a following notifyDataSetChanged lets the observer switch to EMPTY.
     */
    public void clear() {
        mData.clear();
    }

    public Set<Integer> getChecked() {
        return mChecked;
    }

    public List<T> getData() {
        return mData;

    }

    public int getDataSize() {
        return mData.size();
    }

    public int getFootCount() {
        return mFootView==null ? 0 :1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getItemIndex(T item) {
        return getData().indexOf(item) + getTopCount();
    }

    public String getItemOwnId(int position) {
        return position + "";
    }

    /**
     * The page the next load should request: 1 while refreshing, otherwise the page after the
     * current one.
     */
    public int getNextPage() {
        return !isRefreshing() ? getPage() + 1 : 1;
    }


    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getTopCount() {
        return mTopView == null ? 0 : 1;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * False while no data is held and the state is NORMAL or ERROR.
     */
    public boolean hasRequestData() {
        return mState == EMPTY || !mData.isEmpty();
    }

    public boolean isNormalState() {
        return mState == NORMAL;
    }

    /**
     * Only setRefresh changes this flag. While it is set, every onLoadSuccess discards the
     * existing data and leaves the page at 1.
     */
    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Inflates mLayoutResId, which stays 0 when the constructor got no layout id.
     */
    public BaseViewHolder onCreateItemViewHolder(final ViewGroup parent, int viewType) {
        return new BaseViewHolder(mContext, mLayoutInflater.inflate(mLayoutResId, parent, false));
    }


    public void setCheckMode(boolean isSingleMode) {
        singleMode = isSingleMode;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEmptyResource(int resId) {
        mEmptyRes = resId;
    }

    public void setEmptyView(View view) {
        mEmptyView = view;
    }

    public void setFootView(View view) {
        mFootView = view;
    }

    /**
     * Adds or removes the loading row without notifying the adapter.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public RecyclerAdapter<T> setMultiChoiceMode(boolean isMulti) {
        isMultiChoiceMode = isMulti;
        return this;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
    }

    public void setOrientation(boolean isHorizontal) {
        HORIZONTAL = isHorizontal;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setRefresh(boolean refreshing) {
        mRefreshing = refreshing;
    }

    /**
     * No notification is sent, so a top view added or removed after rows are shown needs a full
     * refresh to keep positions in step.
     */
    public void setTopView(View view) {
        mTopView = view;
    }

    private void invokeSelectItem(boolean isSelect) {
        invokeItem(getSelectItem(), isSelect);
    }

    private void onLoadMore(RecyclerView.ViewHolder viewHolder) {
        mLoadingView.onLoadMore();
    }

    /**
     * getItem translates the adapter position; the top view, loading row and foot view give null,
     * which setSelectItem ignores.
     */
    public void setSelectItem(int position) {
        setSelectItem(getItem(position));
    }

    public LoadingView getLoadingView() {
        return mLoadingView;
    }
}
