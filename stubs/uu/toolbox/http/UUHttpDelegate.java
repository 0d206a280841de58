// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.http;

public interface UUHttpDelegate {
    /** Called exactly once, on a background thread. */
    void onCompleted(UUHttpResponse response);
}
