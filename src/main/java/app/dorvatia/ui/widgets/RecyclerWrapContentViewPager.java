package app.dorvatia.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager sized to its content that re-measures when the shown page changes.
 */
public class RecyclerWrapContentViewPager extends WrapLargestViewPager {
    public RecyclerWrapContentViewPager(Context context) {
        super(context);
    }

    public RecyclerWrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updatePosition(int position) {
        reMeasureCurrentPage(position);
    }
}
