/* Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as handed to {@link com.scwang.smartrefresh.layout.listener.OnRefreshListener}. */
public interface RefreshLayout {
}
