/*
 * Vertical wheel picker: the current item sits in the centre slot between two lines, and
 * mScrollingOffset shifts the drawn items while a drag or fling is under way. Touches go to a
 * GestureDetector. Drags call doScroll directly, while flings and the final snap run through a
 * Scroller stepped each frame by mScrollStep on the main-thread Handler. doScroll folds whole item
 * heights of offset into mCurrentItem and tells change listeners. justify then animates the
 * leftover offset back to 0 before scroll listeners hear that scrolling finished. Item views come
 * from the adapter and are drawn by hand, never added as children.
 */
package com.telveno.oversea.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.telveno.oversea.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：画出适配器的可见项，当前项居中；上下拖动或甩动改变当前项，
 * 松手后对齐到最近一项。
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    /**
     * Milliseconds between scroll steps, about one frame at 60 frames per second.
     */
    private static final int FRAME_DELAY = 16;
    private static final int JUSTIFY_DURATION = 200;
    private static final int LINE_COLOR = 0xFFCCCCCC;

    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Cached item height in px; 0 means not yet measured, see getItemHeight.
     */
    private int mItemHeight;
    // 内容相对当前项的上下偏移（像素），向下为正，绝对值不超过半项高
    private int mScrollingOffset;
    /**
     * Set from the first drag or fling until justify settles, so scroll listeners hear start and
     * finish once each, even when a new touch interrupts the snap.
     */
    private boolean mIsScrolling;

    private final GestureDetector mGestureDetector;
    private final Scroller mScroller;
    /**
     * Scroller position at the previous step; each step scrolls by the difference, so it is reset
     * to 0 whenever a fling or snap starts from 0.
     */
    private int mLastScrollY;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mLinePaint = new Paint();
    /**
     * One reusable view per drawn slot, indexed by position relative to the current item.
     */
    private View[] mItemViews = new View[0];

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, mGestureListener);
        mGestureDetector.setIsLongpressEnabled(false);
        mScroller = new Scroller(context);
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(dp(1));
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        // The cached height and reused views belong to the old adapter, so they are dropped.
        mItemHeight = 0;
        mItemViews = new View[0];
        // 新数据项数变少时，当前项落到最后一项（不通知）
        int count = getItemsCount();
        if (mCurrentItem >= count) {
            mCurrentItem = Math.max(0, count - 1);
        }
        mScrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 设置当前项，项变了就通知 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Clamped into range, e.g. 12 with 10 items becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        // A partial drag offset is dropped even when the item stays the same.
        mScrollingOffset = 0;
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            notifyChanged(old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private void notifyChanged(int oldValue, int newValue) {
        // Iterates over a copy so a listener may add listeners from inside onChanged.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(mChangingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // 项高取第一项的测量高度
    private int getItemHeight() {
        if (mItemHeight > 0) {
            return mItemHeight;
        }
        if (getItemsCount() > 0) {
            View item = mAdapter.getItem(0, null, null);
            if (item != null) {
                // Measured with no limits, so this is the first item's natural height; every item
                // is then drawn at this height.
                item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                mItemHeight = item.getMeasuredHeight();
            }
        }
        // With no items or a zero-height first item, the height falls back to 40 dp.
        if (mItemHeight <= 0) {
            mItemHeight = dp(DEFAULT_ITEM_HEIGHT_DP);
        }
        return mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (getItemsCount() > 0) {
            View item = mAdapter.getItem(0, null, null);
            if (item != null) {
                item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                width = item.getMeasuredWidth();
            }
        }
        width = Math.max(width, getSuggestedMinimumWidth());
        // Tall enough for mVisibleItems rows, e.g. 5 rows of 120 px ask for 600 px, then resolved
        // against the parent's spec.
        int height = Math.max(getItemHeight() * mVisibleItems, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        int width = getWidth();
        // Top of the centre slot: a height of 600 with 120 px items gives 240, the position of the
        // upper line drawn at the end.
        int centerTop = (getHeight() - itemHeight) / 2;
        if (count > 0) {
            // 当前项上下各多画一项，拖动时边缘也有内容
            int half = mVisibleItems / 2 + 1;
            // Slots run from -half to half around the current item; 5 visible items give half 3
            // and 7 slots.
            if (mItemViews.length != half * 2 + 1) {
                mItemViews = new View[half * 2 + 1];
            }
            for (int i = -half; i <= half; i++) {
                int index = mCurrentItem + i;
                if (index < 0 || index >= count) {
                    continue;
                }
                // The view last drawn in this slot goes back to the adapter for reuse, though it
                // may have shown another index.
                View item = mAdapter.getItem(index, mItemViews[i + half], null);
                if (item == null) {
                    continue;
                }
                mItemViews[i + half] = item;
                item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                item.layout(0, 0, width, itemHeight);
                canvas.save();
                // Item i is drawn i item heights from the centre slot, moved by the running
                // offset.
                canvas.translate(0, centerTop + i * itemHeight + mScrollingOffset);
                item.draw(canvas);
                canvas.restore();
            }
        }
        // 中间选中框的上下两条线
        canvas.drawLine(0, centerTop, width, centerTop, mLinePaint);
        canvas.drawLine(0, centerTop + itemHeight, width, centerTop + itemHeight, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or empty: the touch is still consumed, but nothing moves.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时停住正在进行的滚动
            mScroller.forceFinished(true);
            mHandler.removeCallbacks(mScrollStep);
        }
        // The detector must see the event before the check below: on ACTION_UP it may call
        // onFling, which leaves the Scroller running, so justify is skipped and the fling ends
        // with its own snap.
        mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            // 没有甩动，直接对齐
            justify();
        }
        return true;
    }

    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is the old position minus the new, so it is negated to make downward drags
            // positive.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            startScrolling();
            mLastScrollY = 0;
            // Flings from 0 with the touch velocity; the wide limits leave doScroll to stop the
            // fling at the first or last item.
            mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
            mHandler.removeCallbacks(mScrollStep);
            mHandler.postDelayed(mScrollStep, FRAME_DELAY);
            return true;
        }
    };

    // 甩动/对齐动画的每一帧
    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            boolean more = mScroller.computeScrollOffset();
            int y = mScroller.getCurrY();
            int delta = y - mLastScrollY;
            mLastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // A Scroller that doScroll force-finished at a bound also ends here, and justify snaps
            // the leftover offset.
            if (more && !mScroller.isFinished()) {
                mHandler.postDelayed(this, FRAME_DELAY);
            } else {
                justify();
            }
        }
    };

    private void startScrolling() {
        if (!mIsScrolling) {
            mIsScrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(mScrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (mIsScrolling) {
            mIsScrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(mScrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    // 把偏移滚回 0，滚完后结束滚动
    private void justify() {
        // Already aligned, so the run ends. The snap animation ends the same way, because
        // mScrollStep calls justify again once the offset reaches 0.
        if (mScrollingOffset == 0) {
            finishScrolling();
            return;
        }
        mLastScrollY = 0;
        // Scrolls by -offset over 200 ms through mScrollStep; e.g. an offset of 15 moves -15 in
        // total, ending at 0 without changing the current item.
        mScroller.startScroll(0, 0, 0, -mScrollingOffset, JUSTIFY_DURATION);
        mHandler.removeCallbacks(mScrollStep);
        mHandler.postDelayed(mScrollStep, FRAME_DELAY);
    }

    /**
     * 内容移动 delta 像素（向下为正）。离中间最近的项成为当前项，首尾项之外不再移动。
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        int offset = mScrollingOffset + delta;
        // Rounds the offset to whole items, halves away from zero: with an item height of 40, 55
        // gives 1 and -25 gives -1.
        int steps = (offset + (offset > 0 ? itemHeight / 2 : -itemHeight / 2)) / itemHeight;
        // Content moved down shows earlier items, so the index goes down.
        int pos = mCurrentItem - steps;
        boolean atBound = false;
        if (pos < 0) {
            pos = 0;
            atBound = true;
        } else if (pos > count - 1) {
            pos = count - 1;
            atBound = true;
        }
        // The offset is re-based on the new item: current 5 with offset 55 becomes item 4 with
        // offset 15.
        offset -= (mCurrentItem - pos) * itemHeight;
        if (atBound) {
            // At the first or last item the content moves at most half an item past the centre and
            // any fling stops; e.g. at item 0, offset 30 with height 40 is held at 20.
            offset = Math.max(-itemHeight / 2, Math.min(offset, itemHeight / 2));
            mScroller.forceFinished(true);
        }
        mScrollingOffset = offset;
        if (pos != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = pos;
            notifyChanged(old, pos);
        }
        invalidate();
    }
}
