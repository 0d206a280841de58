/*
 * Declares binding-variable ids; only _all, with id 0, exists.
 */
package app.dorvatia;

public class BR {
    public static final int _all = 0;
}
