// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.core;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class UUException {
    public static boolean isNetworkTimeoutException(Exception e) {
        return e instanceof SocketTimeoutException;
    }

    public static boolean isNetworkFailureException(Exception e) {
        return e instanceof IOException;
    }
}
