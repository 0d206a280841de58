/*
 * Callback for a server request with no payload, receiving only an error.
 */
package app.dorvatia.server;

public interface DLMServerDelegate {
    void onComplete(DLMServerError error);
}
