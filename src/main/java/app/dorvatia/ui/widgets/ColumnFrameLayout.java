package app.dorvatia.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The graphs' frame behind their pager: a FrameLayout, as FitActivity and DetailedFoodLog hold it,
 * that sets the day lines their getFrame adds side by side, each centred in an equal column, as
 * the columns of the week labels are.
 */
public class ColumnFrameLayout extends FrameLayout {
    public ColumnFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int columns = Math.max(getChildCount(), 1);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The middle of column i is (2i + 1) / 2n of the width.
            int childLeft = (2 * i + 1) * (right - left) / (2 * columns) - child.getMeasuredWidth() / 2;
            child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
