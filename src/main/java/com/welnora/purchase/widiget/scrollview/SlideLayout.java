/*
 * Lays every child out at the layout's full size, one below another, and switches between the
 * first two by scrolling the whole layout by one height. mPage holds the resting page. Touch
 * handling takes over a vertical move only when the page's content cannot scroll further that way,
 * follows the finger while dragging, and on release settles with a Scroller that computeScroll
 * advances frame by frame. Layout re-applies the resting offset unless a drag or a settle is
 * running.
 */
package com.welnora.purchase.widiget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-height pages stacked vertically: the goods page and, below it, the details page.
 * Pulling up at the end of the first page slides to the second; pulling down at the top of the
 * second slides back.
 */
public class SlideLayout extends ViewGroup {

    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * 0 for the first page and 1 for the second; the resting scroll offset is mPage times the
     * height.
     */
    private int mPage;
    private float mDownY;
    private boolean mDragging;

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i spans i*height to (i+1)*height, so with height 1920 the second child sits at
            // 1920 to 3840.
            child.layout(0, i * height, r - l, (i + 1) * height);
        }
        // Skipped while dragging or settling, so a relayout in the middle of a gesture does not
        // snap the scroll back.
        if (!mDragging && mScroller.isFinished()) {
            scrollTo(0, mPage * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once this returns true, the children get a cancel and the rest of the gesture
                // goes to onTouchEvent, which measures dy from this same mDownY.
                mDragging = shouldDrag(ev.getY() - mDownY);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        int height = getHeight();
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down only gets here when no child consumed it; claiming it routes the later
                // moves here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = shouldDrag(dy);
                }
                if (mDragging) {
                    // The offset follows the finger from the resting page and is clamped to
                    // 0..height. On page 0 a 300 px pull up gives y = 0 - (-300) = 300.
                    int y = (int) (mPage * height - dy);
                    scrollTo(0, Math.max(0, Math.min(height, y)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release beyond a sixth of the height switches pages. With height 1200, a 250
                // px pull up on page 0 moves to page 1, while a 150 px pull keeps page 0.
                if (mDragging && Math.abs(dy) > height / 6f) {
                    mPage = dy < 0 ? 1 : 0;
                }
                mDragging = false;
                // Animates from wherever the finger left the offset to the resting offset, whether
                // or not the page changed.
                mScroller.startScroll(0, getScrollY(), 0, mPage * height - getScrollY());
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * A pull up at the end of the first page, or down at the top of the second, moves pages.
     */
    private boolean shouldDrag(float dy) {
        if (mPage == 0) {
            return dy < -mTouchSlop && !canScroll(getChildAt(0), 1);
        }
        return dy > mTouchSlop && !canScroll(getChildAt(1), -1);
    }

    /**
     * Whether the view or any view inside it can still scroll in that vertical direction.
     */
    private static boolean canScroll(View view, int direction) {
        // Descendants are checked too, because the scrollable part of a page may be nested below
        // its root.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
