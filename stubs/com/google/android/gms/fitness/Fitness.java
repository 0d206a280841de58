// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public class Fitness {
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = FitnessStore.api("Fitness.HISTORY_API");
    public static final Api<Api.ApiOptions.NoOptions> RECORDING_API = FitnessStore.api("Fitness.RECORDING_API");
    public static final Api<Api.ApiOptions.NoOptions> GOALS_API = FitnessStore.api("Fitness.GOALS_API");
    public static final Api<Api.ApiOptions.NoOptions> SESSIONS_API = FitnessStore.api("Fitness.SESSIONS_API");
    public static final Api<Api.ApiOptions.NoOptions> SENSORS_API = FitnessStore.api("Fitness.SENSORS_API");

    public static final Scope SCOPE_ACTIVITY_READ_WRITE = new Scope("https://www.googleapis.com/auth/fitness.activity.write");
    public static final Scope SCOPE_LOCATION_READ_WRITE = new Scope("https://www.googleapis.com/auth/fitness.location.write");
    public static final Scope SCOPE_BODY_READ_WRITE = new Scope("https://www.googleapis.com/auth/fitness.body.write");

    public static final HistoryApi HistoryApi = new HistoryApi();
    public static final RecordingApi RecordingApi = new RecordingApi();
    public static final GoalsApi GoalsApi = new GoalsApi();
    public static final SessionsApi SessionsApi = new SessionsApi();
    public static final SensorsApi SensorsApi = new SensorsApi();

    /**
     * The context and account are ignored and each call makes a new client, whereas the library
     * binds its client to that account's Google Fit data.
     */
    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient();
    }
}
