/*
 * A ViewPager that takes the height of its tallest attached child instead of the height offered by
 * its parent. reMeasureCurrentPage records a position and requests layout, which runs onMeasure
 * again with whatever children are attached at that time.
 */
package app.dorvatia.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapLargestViewPager extends ViewPager {

    private int mCurrentPagePosition = 0;

    public WrapLargestViewPager(Context context) {
        super(context);
    }

    public WrapLargestViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // size the pager to the tallest child
            int height = 0;
            for(int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An unspecified height lets each child report its natural height; for children of
                // 120, 300 and 180 px the pager's height becomes exactly 300.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                int h = child.getMeasuredHeight();
                if (h > height) height = h;
            }

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } catch(Exception e) {
            // If measuring throws, heightMeasureSpec is left as the parent gave it.
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void reMeasureCurrentPage (int position) {
        mCurrentPagePosition = position;
        // Schedules a new measure pass, so the tallest-child height is recomputed.
        requestLayout();
    }
}
