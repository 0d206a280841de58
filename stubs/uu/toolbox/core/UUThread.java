// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.core;

import android.os.Handler;
import android.os.Looper;

public class UUThread {
    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        new Thread(runnable).start();
    }
}
