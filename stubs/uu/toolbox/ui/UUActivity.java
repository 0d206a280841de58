// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.ui;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import uu.toolbox.core.UUThread;

public class UUActivity {
    public static void showToast(final Activity activity, final String message, final int duration) {
        if (activity != null) {
            UUThread.runOnMainThread(() -> Toast.makeText(activity, message, duration).show());
        }
    }

    public static void showToast(Activity activity, int resId, int duration) {
        if (activity != null) {
            showToast(activity, activity.getString(resId), duration);
        }
    }

    /** Shrinks the text size until the text fits on one line, down to the given minimum. */
    public static void adjustFontForSingleLine(TextView textView, int minSizePx) {
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        float size = textView.getTextSize();
        while (width > 0 && size > minSizePx && textView.getPaint().measureText(textView.getText().toString()) > width) {
            size -= 1;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
