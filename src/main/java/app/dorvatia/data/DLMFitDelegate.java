/*
 * Callback that receives the activity name list built by DLMFitActivities.
 */
package app.dorvatia.data;

import java.util.ArrayList;

public interface DLMFitDelegate {
    void onComplete(ArrayList<String> activities);
}
