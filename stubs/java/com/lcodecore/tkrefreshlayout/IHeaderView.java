// Stand-in for the TwinklingRefreshLayout library (not served by any registry): only what this app calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Header shown above the content while pulling down and refreshing.
 */
public interface IHeaderView {
    View getView();

    /** fraction: pulled distance / header height; 1 or more means releasing starts a refresh. */
    void onPullingDown(float fraction);

    /** Refresh started. */
    void startAnim();

    /** Back to the idle state after a cancelled pull or a finished refresh. */
    void reset();
}
