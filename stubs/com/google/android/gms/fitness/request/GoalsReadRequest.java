// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public class GoalsReadRequest {
    public static class Builder {
        public Builder addDataType(DataType type) {
            return this;
        }

        public GoalsReadRequest build() {
            return new GoalsReadRequest();
        }
    }
}
