// Stand-in for the MagicIndicator library (not served by any registry): only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's titles out in a row: in adjust mode they share the width equally, otherwise
 * they keep their own width and the row scrolls. The indicator is drawn under the titles.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private final List<View> mTitleViews = new ArrayList<>();
    private int mSelectedIndex;
    private float mLastScroll;
    private int mScrollState;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        // Changing the mode here rebuilds the titles at once when an adapter is set, while the
        // MagicIndicator library only stores the flag, which takes effect the next time the titles
        // are built.
        if (mAdjustMode != adjustMode) {
            mAdjustMode = adjustMode;
            if (mAdapter != null) {
                init();
            }
        }
    }

    /** Setting an adapter (again) rebuilds the titles at once. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Unlike the library, which ignores an adapter equal to the current one, registers for the
        // adapter's data changes and builds the titles once the navigator is attached to its
        // indicator, this navigator registers for no data changes. Changes to the adapter's data
        // show only after setAdapter is called again.
        mAdapter = adapter;
        init();
    }

    private void init() {
        removeAllViews();
        mTitleViews.clear();
        mScrollView = null;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        int width = mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // 指示器在标题下面
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titles, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(context, i);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titles.addView(title, lp);
            mTitleViews.add(title);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mTitleViews);
        }
        if (count > 0) {
            onPageSelected(Math.min(mSelectedIndex, count - 1));
        }
    }

    public void onPageSelected(int position) {
        int count = mTitleViews.size();
        if (position < 0 || position >= count) {
            return;
        }
        mSelectedIndex = position;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleViews.get(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollView != null) {
            // 滚动到选中标题居中
            final View selected = mTitleViews.get(position);
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.smoothScrollTo(selected.getLeft() - (mScrollView.getWidth() - selected.getWidth()) / 2, 0);
                }
            });
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitleViews.size();
        if (position < 0 || position >= count) {
            return;
        }
        float scroll = position + positionOffset;
        // leftToRight: the selection moves towards higher indexes
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        if (positionOffset == 0) {
            // Settled on a page: every title gets its final state. A pager that lands on another
            // page without a selection event (e.g. a new adapter) still moves the selection.
            if (position != mSelectedIndex && mScrollState == 0) {
                onPageSelected(position);
            }
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = (IPagerTitleView) mTitleViews.get(i);
                if (i == position) {
                    title.onEnter(i, count, 1f, leftToRight);
                } else {
                    title.onLeave(i, count, 1f, leftToRight);
                }
            }
        } else {
            ((IPagerTitleView) mTitleViews.get(position)).onLeave(position, count, positionOffset, leftToRight);
            if (position + 1 < count) {
                ((IPagerTitleView) mTitleViews.get(position + 1)).onEnter(position + 1, count, positionOffset, leftToRight);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }
}
