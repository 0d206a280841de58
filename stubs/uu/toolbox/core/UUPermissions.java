// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.core;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

public class UUPermissions {
    public interface UUSinglePermissionDelegate {
        void onPermissionRequestComplete(String permission, boolean granted);
    }

    private static final HashMap<Integer, UUSinglePermissionDelegate> delegates = new HashMap<>();

    public static void requestPermissions(Activity activity, String permission, int requestCode, UUSinglePermissionDelegate delegate) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            delegate.onPermissionRequestComplete(permission, true);
            return;
        }
        delegates.put(requestCode, delegate);
        ActivityCompat.requestPermissions(activity, new String[] { permission }, requestCode);
    }

    public static void handleRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        UUSinglePermissionDelegate delegate = delegates.remove(requestCode);
        if (delegate != null && permissions.length > 0) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            delegate.onPermissionRequestComplete(permissions[0], granted);
        }
    }
}
