// Stand-in for the TwinklingRefreshLayout library (not served by any registry): only what this app calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Footer shown below the content while pulling up and loading more.
 */
public interface IBottomView {
    View getView();

    /** fraction: pulled distance / footer height; 1 or more means releasing starts loading. */
    void onPullingUp(float fraction);

    /** Loading started. */
    void startAnim();

    /** Back to the idle state after a cancelled pull or a finished load. */
    void reset();
}
