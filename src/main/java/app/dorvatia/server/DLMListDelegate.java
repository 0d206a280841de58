/*
 * Callback for a list request, receiving a server error and the items.
 */
package app.dorvatia.server;

import java.util.ArrayList;

import uu.toolbox.core.UUJsonConvertible;

public interface DLMListDelegate<T extends UUJsonConvertible> {
    void onComplete(DLMServerError error, ArrayList<T> items);
}
