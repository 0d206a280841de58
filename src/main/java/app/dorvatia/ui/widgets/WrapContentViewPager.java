package app.dorvatia.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager sized to its content: the WrapLargestViewPager under the name the food log uses.
 */
public class WrapContentViewPager extends WrapLargestViewPager {
    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
