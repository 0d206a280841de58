/*
 * Clips each draw of the image to the largest circle that fits in the view and is centred in it.
 * The parent class then draws the image inside that clip.
 */
package app.dorvatia.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a circle, for profile pictures.
 */
public class RoundedImageView extends AppCompatImageView {
    /**
     * One Path is reused and reset on every draw, so onDraw does not allocate.
     */
    private final Path clip = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The radius is half the smaller side. For example, a 200 × 100 view gets a circle of
        // radius 50 centred at (100, 50).
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip must be set before super draws, or the image would draw unclipped.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
