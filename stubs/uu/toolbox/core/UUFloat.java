// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.core;

public class UUFloat {
    public static float safeParse(String s, float defaultValue) {
        Float f = safeParseAsFloat(s, defaultValue);
        return f != null ? f : defaultValue;
    }

    public static Float safeParseAsFloat(String s, Float defaultValue) {
        try {
            return s != null ? Float.parseFloat(s.trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean areEqual(Float a, Float b) {
        return a == null ? b == null : a.equals(b);
    }
}
