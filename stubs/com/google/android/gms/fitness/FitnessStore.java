// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** What the app wrote to the stand-in: data points and sessions, kept for this process. */
public class FitnessStore {
    /**
     * Points and sessions live only in these static lists, so they start empty on each launch and
     * are lost when the process ends, unlike Google Fit's stored history.
     */
    static final List<DataPoint> points = new ArrayList<>();
    static final List<Session> sessions = new ArrayList<>();

    static Api<Api.ApiOptions.NoOptions> api(String name) {
        return new Api<>(name, new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            @Override
            public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                    com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks,
                    com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener) {
                return new FitnessClient(looper, callbacks);
            }
        }, new Api.ClientKey<>());
    }

    /** The stand-in's client: it needs no Play services and connects at once. */
    private static class FitnessClient implements Api.Client {
        private final Looper looper;
        private final com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks;
        private boolean connected;

        FitnessClient(Looper looper, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            this.looper = looper;
            this.connectionCallbacks = connectionCallbacks;
        }

        @Override public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            connected = true;
            // Every client reports its binding before any reports itself connected, as the API
            // client expects.
            android.os.Handler handler = new android.os.Handler(looper);
            handler.post(() -> {
                callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                handler.post(() -> connectionCallbacks.onConnected(null));
            });
        }
        @Override public void disconnect() { connected = false; }
        @Override public void disconnect(String reason) { connected = false; }
        @Override public boolean isConnected() { return connected; }
        @Override public boolean isConnecting() { return false; }
        @Override public int getMinApkVersion() { return 0; }
        @Override public Intent getSignInIntent() { return null; }
        @Override public IBinder getServiceBrokerBinder() { return null; }
        @Override public String getEndpointPackageName() { return "app.dorvatia"; }
        @Override public String getLastDisconnectMessage() { return null; }
        @Override public Set<Scope> getScopesForConnectionlessNonSignIn() { return Collections.emptySet(); }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
        @Override public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) { }
        @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) { }
        @Override public boolean providesSignIn() { return false; }
        @Override public boolean requiresAccount() { return false; }
        @Override public boolean requiresGooglePlayServices() { return false; }
        @Override public boolean requiresSignIn() { return false; }
        @Override public Feature[] getAvailableFeatures() { return new Feature[0]; }
        @Override public Feature[] getRequiredFeatures() { return new Feature[0]; }
    }

    static synchronized void insert(DataSet dataSet) {
        points.addAll(dataSet.getDataPoints());
    }

    static synchronized void insert(Session session) {
        sessions.add(session);
    }

    /** The stored points of the type, or the activity segments of the stored sessions, inside the range. */
    public static synchronized List<DataPoint> read(DataType type, long start, long end) {
        List<DataPoint> found = new ArrayList<>();
        // Activity segments are built here from the stored sessions, one per session that overlaps
        // the range, keeping the session's full span rather than clipping it to the range; Google
        // Fit stores segments as data of their own.
        if (type.equals(DataType.TYPE_ACTIVITY_SEGMENT)) {
            for (Session session : sessions) {
                long s = session.getStartTime(TimeUnit.MILLISECONDS), e = session.getEndTime(TimeUnit.MILLISECONDS);
                if (e > s && s < end && e > start) {
                    DataPoint point = new DataPoint(type);
                    point.setTimeInterval(s, e, TimeUnit.MILLISECONDS);
                    point.getValue(Field.FIELD_DURATION).setInt((int) (e - s));
                    point.setActivity(session.getActivity());
                    found.add(point);
                }
            }
            return found;
        }
        for (DataPoint point : points) {
            long t = point.getStartTime(TimeUnit.MILLISECONDS);
            if (point.getDataType().equals(type) && t >= start && t < end) {
                found.add(point);
            }
        }
        return found;
    }

    /** One point of the output type summing, field by field, the points of the input type in the range. */
    public static DataSet aggregate(DataType input, DataType output, long start, long end) {
        DataSet set = new DataSet(output);
        List<DataPoint> found = read(input, start, end);
        if (!found.isEmpty()) {
            DataPoint sum = new DataPoint(output);
            sum.setTimeInterval(start, end, TimeUnit.MILLISECONDS);
            for (DataPoint point : found) {
                for (Field field : output.getFields()) {
                    if (point.getDataType().getFields().contains(field)) {
                        sum.getValue(field).add(point.getValue(field));
                    } else if (field.equals(Field.FIELD_NUM_SEGMENTS)) {
                        sum.getValue(field).setInt(sum.getValue(field).asInt() + 1);
                    }
                }
            }
            set.add(sum);
        }
        return set;
    }
}
