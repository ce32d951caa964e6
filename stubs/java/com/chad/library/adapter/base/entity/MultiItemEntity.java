/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): only the members the app calls. */
package com.chad.library.adapter.base.entity;

/** A row that tells a BaseMultiItemQuickAdapter which layout it uses. */
public interface MultiItemEntity {
    int getItemType();
}
