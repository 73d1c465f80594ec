// Stand-in for the TwinklingRefreshLayout library (not served by any registry): only what this app calls.
package com.lcodecore.tkrefreshlayout;

/**
 * Callbacks of TwinklingRefreshLayout; override the ones needed.
 */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
