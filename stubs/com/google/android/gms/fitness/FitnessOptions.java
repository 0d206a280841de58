// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;

    private final List<Scope> scopes = new ArrayList<>();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final FitnessOptions options = new FitnessOptions();

        public Builder addDataType(DataType type, int access) {
            Scope scope = new Scope("https://www.googleapis.com/auth/fitness.activity.read");
            if (!options.scopes.contains(scope)) {
                options.scopes.add(scope);
            }
            return this;
        }

        public FitnessOptions build() {
            return options;
        }
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        return scopes;
    }
}
