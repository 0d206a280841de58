// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Goal;

import java.util.List;

public class GoalsResult implements Result {
    private final List<Goal> goals;

    public GoalsResult(List<Goal> goals) {
        this.goals = goals;
    }

    @Override
    public Status getStatus() {
        return Status.RESULT_SUCCESS;
    }

    public List<Goal> getGoals() {
        return goals;
    }
}
