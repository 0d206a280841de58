/*
 * Callback for a single-object request, receiving a server error and the object.
 */
package app.dorvatia.server;

import uu.toolbox.core.UUJsonConvertible;

public interface DLMObjectDelegate<T extends UUJsonConvertible> {
    void onComplete(DLMServerError error, T object);
}
