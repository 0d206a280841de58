// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.ui;

import android.os.SystemClock;
import android.view.View;

/** Runs its action once the view was tapped the given number of times within the time window. */
public class UUMultipleTapClickHandler implements View.OnClickListener {
    private final int taps;
    private final long windowMillis;
    private final Runnable action;
    private int count;
    private long firstTap;

    public UUMultipleTapClickHandler(int taps, long windowMillis, Runnable action) {
        this.taps = taps;
        this.windowMillis = windowMillis;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        if (count == 0 || now - firstTap > windowMillis) {
            count = 0;
            firstTap = now;
        }
        if (++count >= taps) {
            count = 0;
            action.run();
        }
    }
}
