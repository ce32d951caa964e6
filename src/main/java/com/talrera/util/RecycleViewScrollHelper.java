package com.talrera.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a RecyclerView's scrolling and reports when its content reaches the top or the bottom,
 * or leaves them.
 */
public class RecycleViewScrollHelper extends RecyclerView.OnScrollListener {

    public interface OnScrollPositionChangedListener {
        void onScrollToTop();

        void onScrollToBottom();

        /**
         * @param fromTop    the content was at the top before
         * @param fromBottom the content was at the bottom before
         */
        void onScrollToUnknown(boolean fromTop, boolean fromBottom);
    }

    private final OnScrollPositionChangedListener listener;
    private RecyclerView recyclerView;
    private boolean atTop = true;
    private boolean atBottom = false;

    public RecycleViewScrollHelper(OnScrollPositionChangedListener listener) {
        this.listener = listener;
    }

    public void attachToRecycleView(RecyclerView view) {
        unAttachToRecycleView();
        recyclerView = view;
        if (view != null) {
            view.addOnScrollListener(this);
        }
    }

    public void unAttachToRecycleView() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this);
            recyclerView = null;
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        boolean top = !view.canScrollVertically(-1);
        boolean bottom = !view.canScrollVertically(1);
        if (listener == null || (top == atTop && bottom == atBottom)) {
            return;
        }
        boolean wasTop = atTop;
        boolean wasBottom = atBottom;
        atTop = top;
        atBottom = bottom;
        if (top) {
            listener.onScrollToTop();
        } else if (bottom) {
            listener.onScrollToBottom();
        } else {
            listener.onScrollToUnknown(wasTop, wasBottom);
        }
    }
}
