/*
 * setLabels builds one TextView per item and adds them in order as children. onMeasure measures
 * every child, groups the children into lines, sums the heights of the lines allowed to show and
 * stores the full line count for getLines. onLayout repeats the same wrapping to place each child
 * and hides the ones past maxLines. Both passes must decide line breaks the same way, so a change
 * to one needs the same change in the other.
 */
package com.music.yizuu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelor.jaltelor.R;

import java.util.List;

/**
 * Labels (such as search history words) laid out left to right and wrapped into lines. With
 * setMaxLines(n) only the first n lines show; 0 shows all. getLines() counts the lines all labels
 * need, whatever the limit.
 */
public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private int maxLines;
    private int lines;
    private final int spacing;
    private OnLabelClickListener labelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // spacing is 8dp in pixels (24 px at density 3); it is the gap between labels and between
        // lines, and the unit for label padding.
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public <T> void setLabels(List<T> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        int pad = spacing;
        for (int i = 0; i < labels.size(); i++) {
            final T data = labels.get(i);
            final int position = i;
            final TextView label = new TextView(getContext());
            // Text comes from String.valueOf, so a null item shows "null" and any other item shows
            // its toString.
            label.setText(String.valueOf(data));
            label.setSingleLine(true);
            // With 24 px spacing this gives 36 px left and right and 12 px top and bottom.
            label.setPadding(pad * 3 / 2, pad / 2, pad * 3 / 2, pad / 2);
            label.setBackgroundResource(R.drawable.ui_bases_label_bg);
            label.setTextColor(getResources().getColor(R.color.ui_bases_label_text));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setLabels still gets
                    // the item and index captured for this label.
                    if (labelClickListener != null) {
                        labelClickListener.onLabelClick(label, data, position);
                    }
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.labelClickListener = listener;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public int getLines() {
        return lines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Labels may use only the width inside the horizontal padding.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        List<Integer> lineHeights = new java.util.ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // A label opens a new line when it is the first, or when the gap plus its width would
            // overflow. With width 300, lineWidth 200, spacing 24 and a 90 px label, the sum is
            // 314, so it wraps. A label wider than the whole width still gets a line of its own.
            if (lineHeights.isEmpty() || lineWidth + spacing + childWidth > width) {
                lineHeights.add(child.getMeasuredHeight());
                lineWidth = childWidth;
            } else {
                int last = lineHeights.size() - 1;
                lineHeights.set(last, Math.max(lineHeights.get(last), child.getMeasuredHeight()));
                lineWidth += spacing + childWidth;
            }
        }
        lines = lineHeights.size();
        // With maxLines 2 and 5 lines needed, only the first two heights count, plus one spacing
        // between them; 0 or less counts all lines.
        int shown = maxLines > 0 ? Math.min(maxLines, lines) : lines;
        int height = 0;
        for (int i = 0; i < shown; i++) {
            height += lineHeights.get(i) + (i > 0 ? spacing : 0);
        }
        // The width always takes the spec's full size; the height is the shown lines plus vertical
        // padding, limited by the spec.
        setMeasuredDimension(resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            // The wrapping test equals onMeasure's, because x minus the left padding is the line
            // width so far plus one spacing.
            if (line == 0 || x - getPaddingLeft() + childWidth > width) {
                if (line > 0) {
                    y += lineHeight + spacing;
                    x = getPaddingLeft();
                    lineHeight = 0;
                }
                line++;
            }
            // Labels past maxLines are still laid out but set INVISIBLE; they sit below the
            // measured height.
            boolean shown = maxLines <= 0 || line <= maxLines;
            child.setVisibility(shown ? VISIBLE : INVISIBLE);
            child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
