/*
 * Calls onLoadMore once the list nears its end, then stays quiet until loadEnd clears the loading
 * flag. It needs a set adapter and a LinearLayoutManager.
 */
package com.talrera.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {

    public abstract void onLoadMore();

    boolean loading;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        super.onScrollStateChanged(recyclerView, newState);
        int count = recyclerView.getAdapter().getItemCount();
        if (count == 0)
            return;

        if (!loading && (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING)) {
            LinearLayoutManager lm = ((LinearLayoutManager) recyclerView.getLayoutManager());

            int lastVisibleItemPositon = lm.findLastVisibleItemPosition();
            // Fires within the last ten items, on idle or drag but not while settling: with 50
            // items it triggers once the last visible position reaches 40.
            if (lastVisibleItemPositon >= recyclerView.getAdapter().getItemCount() - 10) {
                loading = true;
                onLoadMore();
            }
        }
    }

    public void loadEnd()
    {
        loading = false;
    }
}
