/*
 * Callback fired when the user closes a DLMEsoManager alert dialog.
 */
package app.dorvatia.data;

public interface DLMEsoManagerDelegate {
    void onComplete();
}
