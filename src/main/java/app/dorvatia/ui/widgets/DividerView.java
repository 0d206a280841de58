/*
 * Draws a dashed divider line through the middle of the view, using 5px dashes and 5px gaps at a
 * 5px stroke in the fitLineColor color. The constructor always sets orientation to vertical, so
 * onDraw draws the line from top to bottom at half the view's width.
 */
package app.dorvatia.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dorvatia.R;

public class DividerView extends View {

    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    private final Paint mPaint;
    private final int orientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DividerView,
                0, 0);

        int dividerColor;

        try
        {
            // The color comes from a resource, not from the styled attributes, and the finally
            // block recycles the TypedArray in every case.
            dividerColor = ContextCompat.getColor(getContext(), R.color.fitLineColor);
            orientation = ORIENTATION_VERTICAL;
        } finally {
            a.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(5);
        // The intervals {5, 5} mean 5px drawn, then 5px skipped, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Horizontal draws across at half the height; vertical draws down at half the width, so a
        // width of 10 places the line at x = 5.
        if (orientation == ORIENTATION_HORIZONTAL) {
            float height = getHeight() * 0.5f;
            canvas.drawLine(0, height, getWidth(), height, mPaint);
        } else {
            float width = getWidth() * 0.5f;
            canvas.drawLine(width, 0, width, getHeight(), mPaint);
        }
    }
}
