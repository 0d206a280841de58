// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.ui;

import android.app.Activity;
import android.app.AlertDialog;

import uu.toolbox.core.UUThread;

public class UUAlert {
    public enum ButtonType {
        Positive,
        Negative
    }

    public interface AlertCallback {
        void onButtonTapped(ButtonType buttonType);
    }

    public static void showMessageBox(final Activity activity, final String message, final String button, final AlertCallback callback) {
        UUThread.runOnMainThread(() -> new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> invokeAlertCallback(callback, ButtonType.Positive))
                .show());
    }

    public static void showMessageBox(Activity activity, int messageResId, int buttonResId, AlertCallback callback) {
        showMessageBox(activity, activity.getString(messageResId), activity.getString(buttonResId), callback);
    }

    public static void invokeAlertCallback(AlertCallback callback, ButtonType buttonType) {
        if (callback != null) {
            callback.onButtonTapped(buttonType);
        }
    }
}
