/*
 * Callback that hands over one Google Fit Session when its work completes.
 */
package app.dorvatia.data;

import com.google.android.gms.fitness.data.Session;

public interface DLMFitActivityDelegate {
    void onComplete(Session thisSession);
}
