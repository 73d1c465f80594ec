// Stand-in for the TwinklingRefreshLayout library (not served by any registry): only what this app calls.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh layout around one content child (declared in XML). Pulling down when the content
 * is at its top shows the header and, if released past the header height, calls onRefresh; pulling
 * up at the bottom (or scrolling to the bottom with auto load-more on) shows the footer and calls
 * onLoadMore. finishRefreshing / finishLoadmore hide them again.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final int barHeight;
    private final int touchSlop;
    private View content;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private int state = IDLE;
    private float offset;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
            // 自动加载更多: 内容被滚动到底部时触发
            content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (autoLoadMore && canScroll(-1) && !canScroll(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
        setOffset(offset);
    }

    public void setBottomView(IBottomView bottom) {
        if (bottomView != null) {
            removeView(bottomView.getView());
        }
        bottomView = bottom;
        addView(bottom.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
        setOffset(offset);
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    // This stand-in has no over-scroll bounce, so these two change nothing.
    public void setOverScrollHeight(float overScrollHeight) {
    }

    public void setEnableOverScroll(boolean enable) {
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Shows the header and calls onRefresh, as a released pull-down does. */
    public void startRefresh() {
        if (state == REFRESHING || state == LOADING || !enableRefresh) {
            return;
        }
        state = REFRESHING;
        setOffset(barHeight);
        if (headerView != null) {
            headerView.startAnim();
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Shows the footer and calls onLoadMore, as a released pull-up does. */
    public void startLoadMore() {
        if (state == REFRESHING || state == LOADING || !enableLoadmore) {
            return;
        }
        state = LOADING;
        setOffset(-barHeight);
        if (bottomView != null) {
            bottomView.startAnim();
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (state != REFRESHING) {
            return;
        }
        state = IDLE;
        setOffset(0);
        if (headerView != null) {
            headerView.reset();
        }
    }

    public void finishLoadmore() {
        if (state != LOADING) {
            return;
        }
        state = IDLE;
        setOffset(0);
        if (bottomView != null) {
            bottomView.reset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return beginPull(ev.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                beginPull(ev.getY());
                float dy = (ev.getY() - downY) / 2;
                if (state == PULL_DOWN) {
                    setOffset(Math.max(0, Math.min(dy, 2 * barHeight)));
                    headerView.onPullingDown(offset / barHeight);
                } else if (state == PULL_UP) {
                    setOffset(Math.min(0, Math.max(dy, -2 * barHeight)));
                    bottomView.onPullingUp(-offset / barHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Starts a pull when the finger has moved far enough and the content can't scroll that way. */
    private boolean beginPull(float y) {
        if (state == PULL_DOWN || state == PULL_UP) {
            return true;
        }
        if (state != IDLE) {
            return false;
        }
        float dy = y - downY;
        // Unlike the library, which adds a default header and footer of its own, this stub has
        // neither until setHeaderView or setBottomView is called, so a pull in a direction with no
        // view set never starts.
        if (dy > touchSlop && enableRefresh && headerView != null && !canScroll(-1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadmore && bottomView != null && !canScroll(1)) {
            state = PULL_UP;
        } else {
            return false;
        }
        downY = y;
        return true;
    }

    private void release() {
        if (state == PULL_DOWN) {
            if (offset >= barHeight) {
                startRefresh();
            } else {
                state = IDLE;
                setOffset(0);
                headerView.reset();
            }
        } else if (state == PULL_UP) {
            if (-offset >= barHeight) {
                startLoadMore();
            } else {
                state = IDLE;
                setOffset(0);
                bottomView.reset();
            }
        }
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    // 内容随手指移动, 头部在内容之上, 底部在内容之下 (空闲时都在边界外, 被裁掉)
    private void setOffset(float y) {
        offset = y;
        if (content != null) {
            content.setTranslationY(y);
        }
        if (headerView != null) {
            headerView.getView().setTranslationY(y - barHeight);
        }
        if (bottomView != null) {
            bottomView.getView().setTranslationY(y + barHeight);
        }
    }
}
