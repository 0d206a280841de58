// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.core;

public class UULong {
    public static boolean areEqual(Long a, Long b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }
}
