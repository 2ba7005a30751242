/*
 * Measuring and layout share one walk, placeChildren. onMeasure measures each child with its
 * margins and uses the walk only for the total height. onLayout runs the same walk with the
 * laid-out width and positions each child, so rows break at the same children in both passes.
 */
package com.lanreren.mp3download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children left to right, wrapping into a new row when one does not fit.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        // The width is taken whole from the spec; the height is the total of the rows, fitted by
        // resolveSize to what the parent allows.
        setMeasuredDimension(width, resolveSize(placeChildren(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        placeChildren(right - left, true);
    }

    /** Places the measured children in rows when layout is set; returns the height they take. */
    private int placeChildren(int width, boolean layout) {
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // A child wraps only when it overflows and the row already holds something, so a child
            // wider than the row still gets its own row. For example, with width 300, no padding
            // and children 120 wide, the third starts at x 240, and 360 > 300 moves it down.
            if (x + childWidth > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                int childLeft = x + params.leftMargin, childTop = y + params.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
            }
            x += childWidth;
            rowHeight = Math.max(rowHeight,
                    child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
        }
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives children inflated from XML the MarginLayoutParams that the cast in placeChildren
        // needs.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
