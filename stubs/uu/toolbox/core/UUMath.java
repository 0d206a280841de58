// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.core;

public class UUMath {
    public static double metersToMiles(double meters) {
        return meters / 1609.344;
    }
}
