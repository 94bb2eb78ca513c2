/*
 * Draws a vertical picker whose shown position is currentItem plus scrollOffset divided by
 * itemHeight. Drags move scrollOffset directly; flings and snaps move it through one OverScroller,
 * which computeScroll reads on each frame. Every motion ends in snapTo and then settle, which
 * folds the offset into currentItem and notifies the listener. setAdapter and setCurrentItem
 * cancel any motion and zero the offset.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 * A vertical wheel: the adapter's items in rows, the selected one in the middle between two
 * lines. Dragging scrolls it, a fling keeps it turning, and it always comes to rest on a row.
 * Tapping a row above or below the middle turns the wheel to it. A cyclic wheel wraps around;
 * otherwise it stops at the first and last item.
 */
public class WheelView extends View {
    /**
     * This is the number of rows in the measured height; onDraw paints more rows so that partly
     * scrolled rows at the edges are filled.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * The row height is the text size times this factor, e.g. 16sp at a scaled density of 2 gives
     * 32px text and 76.8px rows.
     */
    private static final float LINE_SPACING = 2.4f;
    private static final float DEFAULT_TEXT_SIZE_SP = 16f;
    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;
    private static final int TEXT_COLOR_CENTER = 0xFF2A2A2A;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;
    private static final int SNAP_DURATION = 200;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean isCyclic = true;

    /** Position resting in the middle. */
    private int currentItem;
    /** Distance turned away from currentItem, in px; positive brings later items to the middle. */
    private float scrollOffset;
    /**
     * True while the scroller runs a snap, so computeScroll can tell a finished snap, which
     * settles, from a finished fling, which still has to snap.
     */
    private boolean snapping;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private float itemHeight;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintOuter.setColor(TEXT_COLOR_OUT);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(TEXT_COLOR_CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(DIVIDER_COLOR);
        paintDivider.setStrokeWidth(getResources().getDisplayMetrics().density);
        setTextSize(DEFAULT_TEXT_SIZE_SP);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling or snap where it is, and the gesture that follows
                // continues from that offset.
                scroller.forceFinished(true);
                snapping = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the new one, so moving the finger up gives a
                // positive step and brings later items toward the middle.
                scrollOffset = clampOffset(scrollOffset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated for the same reason. In cyclic mode the bounds are about
                // ±1.07 billion px, so a fling never meets them, and the rounded bounds still fit
                // in an int.
                scroller.fling(0, Math.round(scrollOffset), 0, Math.round(-velocityY), 0, 0,
                        Math.round(minOffset()), Math.round(maxOffset()));
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Counts rows from the middle: e.g. with a height of 400 and rows of 80px, a tap
                // at y 370 gives round(170 / 80) = 2, which turns the wheel two items on.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                snapTo(clampOffset(scrollOffset + rows * itemHeight));
                return true;
            }
        });
        // A finger held still before dragging still turns the wheel.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        snapping = false;
        scrollOffset = 0;
        // With an empty adapter clampItem yields 0, and a shorter list pulls the old position back
        // to its last item.
        currentItem = clampItem(currentItem);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Puts the item at this position in the middle at once, without telling the listener. A
     * position past either end stops at that end.
     */
    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        snapping = false;
        scrollOffset = 0;
        this.currentItem = clampItem(currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** Text drawn after the middle item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        itemHeight = px * LINE_SPACING;
        requestLayout();
        invalidate();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampItem(int item) {
        return Math.max(0, Math.min(item, itemsCount() - 1));
    }

    private float minOffset() {
        // Without wrapping, the offset can reach back to item 0 and forward to the last item; e.g.
        // with 10 items, currentItem 3 and rows of 40px, it ranges from -120 to 240.
        return isCyclic ? Integer.MIN_VALUE / 2f : -currentItem * itemHeight;
    }

    private float maxOffset() {
        return isCyclic ? Integer.MAX_VALUE / 2f : (itemsCount() - 1 - currentItem) * itemHeight;
    }

    private float clampOffset(float offset) {
        return Math.max(minOffset(), Math.min(offset, maxOffset()));
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches on a disabled or empty wheel to the parent.
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The detector runs first so that a tap or fling can start the scroller. The release snap
        // below runs only when nothing is animating, so it cannot cut that motion short.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            snapTo(Math.round(scrollOffset / itemHeight) * itemHeight);
        }
        return true;
    }

    /** Turns smoothly to the given offset, which lies on a row, then settles there. */
    private void snapTo(float target) {
        int from = Math.round(scrollOffset);
        int distance = Math.round(target) - from;
        if (distance == 0) {
            // There is nothing to animate, e.g. after a tap on the middle row, so the wheel
            // settles at once.
            scrollOffset = target;
            settle();
            return;
        }
        snapping = true;
        scroller.startScroll(0, from, 0, distance, SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // computeScroll is called on each draw; false means no scroll is in progress, so the
        // offset stays as it is.
        if (!scroller.computeScrollOffset()) {
            return;
        }
        scrollOffset = scroller.getCurrY();
        if (!scroller.isFinished()) {
            postInvalidateOnAnimation();
        } else if (snapping) {
            snapping = false;
            settle();
        } else {
            // A fling has run out between rows, so the wheel turns on to the nearest row.
            snapTo(Math.round(scrollOffset / itemHeight) * itemHeight);
        }
        invalidate();
    }

    /** Makes the row in the middle the current item and tells the listener if it changed. */
    private void settle() {
        int count = itemsCount();
        if (count == 0) {
            scrollOffset = 0;
            return;
        }
        // E.g. an offset of 130 with rows of 40 adds round(3.25) = 3 items; a cyclic wheel of 12
        // at item 10 then lands on ((13 % 12) + 12) % 12 = 1.
        int item = currentItem + Math.round(scrollOffset / itemHeight);
        item = isCyclic ? ((item % count) + count) % count : clampItem(item);
        scrollOffset = 0;
        boolean changed = item != currentItem;
        // currentItem is updated before the listener runs, so getCurrentItem called inside the
        // callback returns the new item.
        currentItem = item;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < itemsCount(); i++) {
            textWidth = Math.max(textWidth, paintCenter.measureText(textOf(i)));
        }
        float labelWidth = label == null || label.isEmpty() ? 0 : paintCenter.measureText(label) * 2;
        // The width leaves room for the widest item, twice the label width and one text size of
        // spacing.
        int width = Math.round(textWidth + labelWidth + paintCenter.getTextSize()) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintDivider);
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // E.g. currentItem 4 and an offset of 20 with rows of 80 give position 4.25, so base is 4
        // and fraction 0.25. Row i = 0 (item 4) is then drawn 20px above the centre with the
        // centre paint.
        float position = currentItem + scrollOffset / itemHeight;
        int base = (int) Math.floor(position);
        float fraction = position - base;
        int half = VISIBLE_ITEMS / 2 + 1;
        // i runs from -3 to 4, which draws eight rows: the five visible ones plus the partly shown
        // rows while the wheel turns. A cyclic wheel with fewer items than that draws some items
        // twice.
        for (int i = -half; i <= half + 1; i++) {
            int index = base + i;
            if (isCyclic) {
                // The double modulo also maps negative indexes, e.g. -1 among 12 items becomes 11.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + (i - fraction) * itemHeight;
            boolean inMiddle = Math.abs(i - fraction) < 0.5f;
            Paint paint = inMiddle ? paintCenter : paintOuter;
            String text = textOf(index);
            // ascent is negative, so this shift centres the glyphs vertically on the row.
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, paint);
            if (inMiddle && label != null && !label.isEmpty()) {
                // Text is drawn centred, so labelX is the label's centre: it sits past the item's
                // right edge by half the label width plus a quarter of the text size.
                float labelX = centerX + paint.measureText(text) / 2 + paint.measureText(label) / 2 + paint.getTextSize() / 4;
                canvas.drawText(label, labelX, baseline, paint);
            }
        }
    }
}
