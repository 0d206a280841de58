// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.ui;

import android.view.View;

import uu.toolbox.core.UUThread;

public class UUView {
    public static void animateAlpha(final View view, final float alpha, final long durationMillis) {
        UUThread.runOnMainThread(() -> view.animate().alpha(alpha).setDuration(durationMillis).start());
    }
}
