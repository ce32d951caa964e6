package com.talrera.WheelView.adapter;

/**
 * Items of a {@link com.talrera.WheelView.view.WheelView}.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    /**
     * @return the item's index, or -1
     */
    int indexOf(T item);
}
