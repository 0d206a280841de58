/*
 * Reads the user's current Google Fit goals on a background thread and copies them into the user's
 * server profile. doInBackground blocks on a goals read for steps, distance, calories and activity
 * summary, logs the result through logDataReadResult, and folds the goals into four numbers. It
 * then fetches the current user's profile from DLMServer, sets each goal that came back above
 * zero, and sends the profile back with updateCurrentUser. The reads await directly on the
 * GoogleApiClient given to the constructor, and DLMFitnessManager executes this task only once
 * that client is connected.
 */
package app.dorvatia.data;

import android.content.Context;
import android.os.AsyncTask;

import app.dorvatia.data.models.DLMUser;
import app.dorvatia.server.DLMObjectDelegate;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.utils.DLMPrefs;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Goal;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.GoalsReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.GoalsResult;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import uu.toolbox.core.UUMath;
import uu.toolbox.logging.UULog;

public class DLMFitnessGoalsTask extends AsyncTask<Void, Void, Void>
{
	/**
	 * Shared by doInBackground and checkGoalsAccomplished for their Fitness API calls, and the
	 * source of the Context handed to DLMServer.
	 */
	private final GoogleApiClient googleApiClient;
	
	public DLMFitnessGoalsTask(GoogleApiClient apiClient) 
	{
		googleApiClient = apiClient;
	}
	
	@Override
	protected Void doInBackground( Void... of_voids ) 
	{
		try
		{
			GoalsReadRequest request = new GoalsReadRequest.Builder()
					.addDataType(DataType.TYPE_STEP_COUNT_DELTA)
					.addDataType(DataType.TYPE_DISTANCE_DELTA)
					.addDataType(DataType.TYPE_CALORIES_EXPENDED)
					.addDataType(DataType.AGGREGATE_ACTIVITY_SUMMARY)
					.build();

			// await() blocks until the goals arrive, which is allowed here because doInBackground
			// runs off the main thread. Any exception from this read or from the loop below lands
			// in the catch at the end, and the profile is then left untouched.
			GoalsResult dataReadResult = Fitness.GoalsApi.readCurrentGoals(googleApiClient, request).await();

			// logDataReadResult catches its own exceptions, so a failure while logging cannot stop
			// the goals from being applied.
			logDataReadResult(dataReadResult);
			
			// Zero means no goal of that kind was found. The callback below relies on this,
			// writing only values above zero.
			double stepsGoal = 0;
			double caloriesGoal = 0;
			double durationGoal = 0;
			double milesGoal = 0;
		
			for(Goal goal: dataReadResult.getGoals())
			{
				// A duration goal gives the duration goal in minutes. Only metric goals carry a
				// data type name and a value; frequency goals are skipped here and only logged.
				if(goal.getObjectiveType() == Goal.OBJECTIVE_TYPE_DURATION)
				{
					// Both this branch and the activity-summary branch below write durationGoal,
					// so whichever such goal comes later in the list wins.
					durationGoal = goal.getDurationObjective().getDuration(TimeUnit.MINUTES);
					continue;
				}
				if(goal.getObjectiveType() != Goal.OBJECTIVE_TYPE_METRIC) continue;
				
				Goal.MetricObjective metricObjective = goal.getMetricObjective();
				
				if(DataType.TYPE_STEP_COUNT_DELTA.getName().equals(metricObjective.getDataTypeName()))
				{
					stepsGoal = metricObjective.getValue();
					
					UULog.debug(getClass(), "doInBackground", "StepsGoal: " + stepsGoal);
					
				}else if(DataType.TYPE_CALORIES_EXPENDED.getName().equals(metricObjective.getDataTypeName()))
				{
					caloriesGoal = metricObjective.getValue();
					
					UULog.debug(getClass(), "doInBackground", "Calories Goal: " + caloriesGoal);
					
				}else if(DataType.TYPE_DISTANCE_DELTA.getName().equals(metricObjective.getDataTypeName()))
				{
					double meters = metricObjective.getValue();
					// Distance goals arrive in meters and are stored in miles, converted by
					// UUMath.metersToMiles.
					milesGoal = UUMath.metersToMiles(meters);
					
					UULog.debug(getClass(), "doInBackground", "Distance Goal: " + meters + " meters, miles: " + milesGoal);
					
				}else if(DataType.AGGREGATE_ACTIVITY_SUMMARY.getName().equals(metricObjective.getDataTypeName()))
				{
					durationGoal = metricObjective.getValue();
					
					UULog.debug(getClass(), "doInBackground", "Duration Goal: " + durationGoal);
				}
			}
			
			// Final copies are needed because the anonymous delegate below can only capture final
			// locals, and the loop variables are reassigned.
			final double userStepsGoal = stepsGoal;
			final double userCaloriesGoal = caloriesGoal;
			final double userDurationGoal = durationGoal;
			final double userMilesGoal = milesGoal;
			
			final Context context = googleApiClient.getContext();
			long userId = DLMPrefs.currentUserId();
			
			// doInBackground returns right after handing off this request. It does not itself wait
			// for the delegate to run.
			DLMServer.sharedInstance().getUserProfile(context, userId, new DLMObjectDelegate<DLMUser>() 
			{
				@Override
				public void onComplete( DLMServerError il_error, DLMUser currentUser ) 
				{
					// On a server error or a null user, nothing is written and nothing is logged.
					if(il_error == null && currentUser != null)
					{
						// A steps goal of 10000 replaces the profile's value, while a steps goal
						// that was never found stays at 0 and leaves the profile's value as it is.
						if(userStepsGoal > 0) currentUser.setStepsGoal(userStepsGoal);
						if(userCaloriesGoal > 0) currentUser.setCaloriesGoal(userCaloriesGoal);
						if(userDurationGoal > 0) currentUser.setDurationGoal(userDurationGoal);
						// Like the other goals, distance is written only when it is above zero. A
						// missing distance goal therefore keeps the profile's distance goal.
						if(userMilesGoal > 0) currentUser.setDistanceGoal(userMilesGoal);
						
						// The completion only logs, and it logs the same message whatever il_error
						// holds.
						DLMServer.sharedInstance().updateCurrentUser(context, currentUser, new DLMObjectDelegate<DLMUser>() 
						{
							@Override
							public void onComplete( DLMServerError il_error, DLMUser user ) 
							{
								UULog.debug(getClass(), "doInBackground", "User profile updated");
							}
						});
					}
				}
			});
	    }
		catch(Exception e)
		{
			UULog.error(getClass(), "doInBackground", e);
		}
		
		return null;
	}
	
	public void checkGoalsAccomplished(Goal stepsGoal)
	{
		Calendar calendar = Calendar.getInstance();
		DataReadRequest readRequest = new DataReadRequest.Builder()
	        .read(DataType.TYPE_STEP_COUNT_DELTA)
	        .setTimeRange(stepsGoal.getStartTime(calendar, TimeUnit.NANOSECONDS),
	        		stepsGoal.getEndTime(calendar, TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS)
	        .build();
		
		// Like the goals read, this await blocks its thread, so it must be called off the main
		// thread.
		DataReadResult dataReadResult = Fitness.HistoryApi.readData(googleApiClient, readRequest).await();
		 
		DataSet stepData = dataReadResult.getDataSet(DataType.TYPE_STEP_COUNT_DELTA);
		 
		for (DataPoint dp : stepData.getDataPoints()) 
		{
		}
		 
		Goal.MetricObjective metricObjective = stepsGoal.getMetricObjective();
		 
		metricObjective.getValue();
	}
	
	/**
	 * Writes the goals result to the debug log one goal at a time, numbering each goal with idx by
	 * its position in the list. The null check on goalList keeps an empty result from throwing
	 * here.
	 */
	private void logDataReadResult(GoalsResult dataReadResult)
	{
		try
		{
			UULog.debug(getClass(), "logDataReadResult", " +++++ Begin Log DataReadResult +++++ ");
			
			com.google.android.gms.common.api.Status status = dataReadResult.getStatus();
			
			UULog.debug(getClass(), "logDataReadResult", "Status: " + status);
	
			List<Goal> goalList = dataReadResult.getGoals();
	
			if( goalList != null)
			{
				UULog.debug(getClass(), "logDataReadResult", "GoalsCount: " + goalList.size());
	
				int idx = 0;
				for(Goal goal: goalList)
				{
					UULog.debug(getClass(), "logDataReadResult", idx + ":, ActivityName: " + goal.getActivityName());
					UULog.debug(getClass(), "logDataReadResult", idx + ":, CreateTime: " + goal.getCreateTime(TimeUnit.MILLISECONDS));
					UULog.debug(getClass(), "logDataReadResult", idx + ":, ObjectiveType: " + goal.getObjectiveType());
			
					// Objective types other than these three get only the three common lines
					// above.
					switch(goal.getObjectiveType())
					{
						case Goal.OBJECTIVE_TYPE_METRIC: 
						{
							Goal.MetricObjective metricObjective = goal.getMetricObjective();
							
							UULog.debug(getClass(), "logDataReadResult", idx + ":, dataType: " + metricObjective.getDataTypeName());
							UULog.debug(getClass(), "logDataReadResult", idx + ":, value: " + metricObjective.getValue());
							break;
						}
						case Goal.OBJECTIVE_TYPE_DURATION: 
						{
							Goal.DurationObjective durationObjective = goal.getDurationObjective();

							UULog.debug(getClass(), "logDataReadResult", idx + ":, duration: " + durationObjective.getDuration(TimeUnit.MINUTES));
							break;
						}
						case Goal.OBJECTIVE_TYPE_FREQUENCY: 
						{
							Goal.FrequencyObjective frequencyObjective = goal.getFrequencyObjective();

							UULog.debug(getClass(), "logDataReadResult", idx + ":, frequency: " + frequencyObjective.getFrequency());
							break;
						}
					}
					idx++;
				}
			}
			
			UULog.debug(getClass(), "logDataReadResult", " ----- End Log DataReadResult ----- ");
		}
		catch(Exception e)
		{
			// Exceptions are logged at debug level and swallowed, so the caller carries on.
			UULog.debug(getClass(), "logDataReadResult", e);
		}
	}
}
