/*
 * Callback for a paged list request, receiving an error, page, total page count and items.
 */
package app.dorvatia.server;

import java.util.ArrayList;

import uu.toolbox.core.UUJsonConvertible;

public interface DLMPagedListDelegate<T extends UUJsonConvertible> {
    void onComplete(DLMServerError error, int page, int totalPages, ArrayList<T> items);
}
