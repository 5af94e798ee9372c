/*
 * Setup steps a page implements: views, data loading, listeners, the list and the web view.
 */
package com.quavoria.core;

public interface PageView {
    void initView();
    void startLoadData();
    void setListener();
    void initRecyclerView();
    void initWebView();
}
