/*
 * Arranges children in rows that wrap when the next child's width plus its horizontal margins
 * would pass the width inside the padding. onMeasure measures every visible child and adds up row
 * widths and heights to size the layout. onLayout repeats the same wrapping over the measured
 * sizes, records each row's views, width and height in the protected lists, and places the rows
 * top to bottom. Each row is shifted by the gravity read from attributes, which is mirrored for
 * right-to-left locales. Children are expected to carry MarginLayoutParams, which the
 * layout-params overrides hand out.
 */
package com.music.yizuu.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
    private static final String TAG = "FlowLayout";
    private static final int GRAVITY_LEFT = -1;
    private static final int GRAVITY_CENTER = 0;
    private static final int GRAVITY_RIGHT = 1;
    /**
     * Parallel per-row lists rebuilt by each onLayout pass, where entry i of lineViews,
     * lineHeights and lineWidths describes the same row. Heights and widths include child margins
     * but not this layout's padding.
     */
    protected List<List<View>> lineViews = new ArrayList<>();
    protected List<Integer> lineHeights = new ArrayList<>();
    protected List<Integer> lineWidths = new ArrayList<>();
    /**
     * Row being filled during onLayout; when a row closes, this list is stored in lineViews and a
     * new one is started, so rows never share a list.
     */
    private List<View> currentLine = new ArrayList<>();
    public int horizontalSpacing = 0;
    public int lineCount = 0;

    private int gravity;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs,
                      int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Reads the attribute at index 1 of the styleable and defaults to left; the values -1, 0
        // and 1 match the three gravity constants.
        gravity = typedArray.getInt(1, GRAVITY_LEFT);
        //处理RTL(阿拉伯语支持) 不是LTR的布局方向时
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // In a right-to-left locale the setting is mirrored so rows hug the other edge: left
            // becomes right and right becomes left.
            if (gravity == GRAVITY_LEFT) {
                gravity = GRAVITY_RIGHT;
            } else {
                gravity = GRAVITY_LEFT;
            }
        }
        typedArray.recycle();

    }

    @Override
    //为ViewGroup提供Layout支持
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // These overrides produce MarginLayoutParams because onMeasure and onLayout cast each
        // visible child's params to that type to read its margins.
        return new MarginLayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d(TAG, "l==" + l + "  t==" + t + " r==" + r + "  b==" + b);
        int width = getWidth();
        int childCount = getChildCount();
        int curMaxLineHeight = 0,
                lineWidthUsed = 0;
        // All row records are cleared first, so each pass starts from the current child order and
        // the in-place reverse for right gravity never builds up across passes.
        this.lineViews.clear();
        this.lineHeights.clear();
        this.lineWidths.clear();
        this.currentLine.clear();
        this.lineCount = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);
            // Gone children take no space and join no row.
            if (childView.getVisibility() != View.GONE) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
                int childWidth = childView.getMeasuredWidth(),
                        childHeight = childView.getMeasuredHeight();

                //measuredWidth+Margin > maxWidth childNext to new line
                if (childWidth + lineWidthUsed + layoutParams.leftMargin + layoutParams.rightMargin
                        > width - this.getPaddingLeft() - this.getPaddingRight()) {
                    // The child does not fit, so the open row is closed with its width and tallest
                    // height, and a new row starts with this child's height. Example: 900 px
                    // available, 700 used, and a child 250 wide with 10 px margins on each side
                    // gives 970 > 900, so it opens a new row.
                    lineHeights.add(curMaxLineHeight);
                    lineViews.add(currentLine);//lines（每行有哪些视图）
                    lineWidths.add(lineWidthUsed);
                    curMaxLineHeight = layoutParams.topMargin + childHeight + layoutParams.bottomMargin;
                    lineWidthUsed = 0;
                    currentLine = new ArrayList<>();
                }
                //curWidth=childWidth+margin
                lineWidthUsed += childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
                curMaxLineHeight = Math.max(curMaxLineHeight, childHeight + layoutParams.topMargin + layoutParams.bottomMargin);//包含Margin
                currentLine.add(childView);
            }
        }
        //add last line
        lineHeights.add(curMaxLineHeight);
        // The row still open after the loop is closed here; with no visible children this records
        // one row of zero width and height.
        lineWidths.add(lineWidthUsed);
        lineViews.add(currentLine);

        // Rows are placed from the top padding down. Each row starts at an x chosen by gravity,
        // each child goes at the running x plus its left margin, and x then moves past its right
        // margin.
        int left = this.getPaddingLeft(),
                top = this.getPaddingTop();
        int lineNum = lineViews.size();
        for (int i = 0; i < lineNum; i++) {
            currentLine = lineViews.get(i);// currL
            curMaxLineHeight = lineHeights.get(i);
            lineWidthUsed = lineWidths.get(i);//curW
            switch (gravity) {
                case GRAVITY_LEFT:
                    left = getPaddingLeft();
                    break;
                case GRAVITY_CENTER:
                    // Centers the row in the full width: width 1000, a row of 600 and left padding
                    // 20 give left = 200 + 20 = 220.
                    left = (width - lineWidthUsed) / 2 + getPaddingLeft();
                    break;
                // The start x puts the row against the right side, and reversing the row puts the
                // first child rightmost. Example: width 1000, padding 20 on each side and a row of
                // 600 give left = 1000 - 620 - 20 = 360, ending at 960.
                case GRAVITY_RIGHT:
                    // 适配了rtl，需要考慮lastViewMagin
                    left = width - (lineWidthUsed + getPaddingLeft()) - getPaddingRight();
                    Collections.reverse(currentLine);
                    break;
            }
            for (int j = 0; j < currentLine.size(); j++) {
                View childView = currentLine.get(j);
                if (childView.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams layoutParams = (MarginLayoutParams) childView
                        .getLayoutParams();

                int lc = left + layoutParams.leftMargin;
                int tc = top + layoutParams.topMargin;
                int rc = lc + childView.getMeasuredWidth();
                int bc = tc + childView.getMeasuredHeight();
                // Children are placed at their measured size, so onMeasure must have measured them
                // before this runs.
                childView.layout(lc, tc, rc, bc);
                left = rc + layoutParams.rightMargin;
            }
            // The next row starts below the tallest child of this row, margins included.
            top += curMaxLineHeight;

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        // Measure the entire (visible) children
        int count = this.getChildCount();
        // curWidth and curHeight track the open row, maxLineWidth keeps the widest closed row, and
        // totalHeight sums the heights of closed rows.
        int curWidth = 0, curHeight = 0;//当前的宽，高
        int maxLineWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View childView = this.getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                // When the last child is gone, the check at the end of the loop is never reached,
                // so the open row is added to the totals here instead.
                if (i == count - 1) {
                    maxLineWidth = Math.max(curWidth, maxLineWidth);
                    totalHeight += curHeight;
                }
                continue;
            }
            // measureChild takes off only this layout's padding, so the child's margins are added
            // back next to get the space it takes.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();

            int childWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

            // Same wrap test as onLayout, but against the spec size rather than the laid-out
            // width; a wrapped child becomes the first entry of the new row.
            if (curWidth + childWidth > maxWidth - this.getPaddingLeft() - this.getPaddingRight()) {
                maxLineWidth = Math.max(maxLineWidth, curWidth);
                totalHeight += curHeight;
                curHeight = childHeight;
                curWidth = childWidth;
            } else {
                curHeight = Math.max(curHeight, childHeight);
                curWidth += childWidth;
            }

            // After the last child, the open row is added to the totals.
            if (i == count - 1) {
                maxLineWidth = Math.max(curWidth, maxLineWidth);
                totalHeight += curHeight;
            }
        }

        if (widthModel == MeasureSpec.EXACTLY) {
            Log.d(TAG, "true==" + maxHeight);

        } else {
            int finalH = getPaddingTop() + totalHeight + getPaddingBottom();
            Log.d(TAG, "false==" + finalH);

        }
        // An exact spec wins; any other mode, AT_MOST included, uses the widest row plus padding.
        // Example: rows of 600 and 450 with 20 px padding on each side give 640.
        int finalW = (widthModel == MeasureSpec.EXACTLY) ? maxWidth : maxLineWidth + getPaddingLeft() + getPaddingRight();

        // Height follows the same rule: the exact spec size, or else the sum of row heights plus
        // top and bottom padding.
        int finalH = (heightModel == MeasureSpec.EXACTLY) ? maxHeight : totalHeight + getPaddingTop() + getPaddingBottom();


        setMeasuredDimension(finalW, finalH);
    }
}
