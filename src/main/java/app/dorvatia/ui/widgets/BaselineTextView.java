/*
 * A TextView that moves its text down so the first line's baseline sits on the view's bottom edge.
 */
package app.dorvatia.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaselineTextView extends TextView
{

    public BaselineTextView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override protected void onDraw(final Canvas canvas)
    {
        // The offset is height minus baseline; for example, a height of 50 with a baseline of 38
        // moves the drawing 12px down.
        canvas.translate(0, getHeight() - getBaseline());
        super.onDraw(canvas);
    }
}
