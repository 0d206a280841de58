// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.core;

import java.util.Arrays;
import java.util.List;

public class UUString {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String componentsJoinedByString(String[] parts, String separator) {
        return parts == null ? "" : componentsJoinedByString(Arrays.asList(parts), separator);
    }

    public static String componentsJoinedByString(List<String> parts, String separator) {
        return parts == null ? "" : String.join(separator, parts);
    }

    public static String firstLetterCapital(String s) {
        return isEmpty(s) ? s : s.substring(0, 1).toUpperCase() + s.substring(1);
    }
}
