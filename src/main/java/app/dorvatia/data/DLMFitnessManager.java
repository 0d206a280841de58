/*
 * Owns one GoogleApiClient with the History, Recording, Goals, Sessions and Sensors fitness APIs,
 * bound to one Activity, and starts connecting it in the constructor. On each connect, onConnected
 * subscribes the Recording API to steps, distance and calories unless a saved flag says that
 * subscription already succeeded. A failed connection with a resolution launches the sign-in flow,
 * and handleActivityResult reconnects after it returns OK. Most public operations wrap one
 * background task and either run it at once or defer it to a one-shot connection callback. The
 * rest start and stop fitness sessions and attach live step listeners that feed StartFitActivity
 * until unregisterSensors removes them.
 */
package app.dorvatia.data;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import app.dorvatia.classes.FitSession;
import app.dorvatia.ui.activities.StartFitActivity;
import app.dorvatia.utils.DLMPrefs;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.fitness.result.SessionStopResult;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import uu.toolbox.core.UUDate;
import uu.toolbox.logging.UULog;

public class DLMFitnessManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
	/**
	 * The request code passed to startResolutionForResult. The activity must forward its
	 * onActivityResult to handleActivityResult for this code to be recognized.
	 */
	private static final short REQUEST_SIGN_IN_RESULT_CODE = 1234;
	
	private final Activity 								activity;
	private final GoogleApiClient 						googleApiClient;
	private final ResultCallback<Status> 				stepSubscribeResultCallback;
	private final ResultCallback<Status> 				distanceSubscribeResultCallback;
	private final ResultCallback<Status> 				calorieSubscribeResultCallback;
	private 	  ConnectionResult 						lastConnectionResult;
	/**
	 * Each listener that registerFitnessDataListener adds is kept here, so unregisterSensors can
	 * remove it later.
	 */
	private final ArrayList<OnDataPointListener>		sensorListeners = new ArrayList<>();
	
	/**
	 * The subscribe callbacks are built before the client because onConnected may use them once
	 * connect() at the end takes effect.
	 */
	public DLMFitnessManager(Activity forActivity)
	{
		activity = forActivity;
		
		// On success this stores true under RECORD_API_STEPS. A failed subscribe stores nothing,
		// so the steps branch in onConnected is not skipped and tries again on the next connect.
		stepSubscribeResultCallback = new ResultCallback<Status>() 
		{
			@Override
			public void onResult( Status of_status ) 
			{
				if(of_status.isSuccess())
				{
					UULog.debug(getClass(), "onConnected", "Google Fit steps API connected");
					
					SharedPreferences.Editor ll_editor = DLMPrefs.getInstance().edit();
					ll_editor.putBoolean("RECORD_API_STEPS", true).apply();
				}
			}
		};
		
		distanceSubscribeResultCallback = new ResultCallback<Status>() 
		{
			@Override
			public void onResult( Status of_status ) 
			{
				if(of_status.isSuccess())
				{
					UULog.debug(getClass(), "onConnected", "Google Fit distance API connected");
					
					SharedPreferences.Editor ll_editor = DLMPrefs.getInstance().edit();
					ll_editor.putBoolean("RECORD_API_DISTANCE", true).apply();
				}
			}
		};
		
		calorieSubscribeResultCallback = new ResultCallback<Status>() 
		{
			@Override
			public void onResult( Status of_status ) 
			{
				if(of_status.isSuccess())
				{
					UULog.debug(getClass(), "onConnected", "Google Fit calorie API connected");
					
					SharedPreferences.Editor ll_editor = DLMPrefs.getInstance().edit();
					ll_editor.putBoolean("RECORD_API_CALORIE", true).apply();
				}
			}
		};
		
		// Registers this object as both the connection and the failure listener, so onConnected
		// and onConnectionFailed below receive the outcome of connect().
		googleApiClient = new GoogleApiClient.Builder(forActivity)
        .addApi(Fitness.HISTORY_API)
        .addApi(Fitness.RECORDING_API)
        .addApi(Fitness.GOALS_API)
        .addApi(Fitness.SESSIONS_API)
        .addApi(Fitness.SENSORS_API)
        .addScope(Fitness.SCOPE_ACTIVITY_READ_WRITE)
        .addScope(Fitness.SCOPE_LOCATION_READ_WRITE)
        .addScope(Fitness.SCOPE_BODY_READ_WRITE)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .build();
		
		googleApiClient.connect();
	}
	
	@Override
	public void onConnected( Bundle connectionHint ) 
	{
		try
		{
			UULog.debug(getClass(), "onConnected", "Google Fit API connected");
		
	        // Runs on every connect, including the reconnect after sign-in. Each subscribe is
	        // skipped when its DLMPrefs check returns true.
	        if(!DLMPrefs.recordAPISTepsConnected())
	        {
		        Fitness.RecordingApi.subscribe(googleApiClient, DataType.TYPE_STEP_COUNT_DELTA)
	            .setResultCallback(stepSubscribeResultCallback);
	        }
	        
	        if(!DLMPrefs.recordAPIDistanceConnected())
	        {
		        Fitness.RecordingApi.subscribe(googleApiClient, DataType.TYPE_DISTANCE_DELTA)
	            .setResultCallback(distanceSubscribeResultCallback);	
	        }
	        
	        if(!DLMPrefs.recordAPICalorieConnected())
	        {
		        Fitness.RecordingApi.subscribe(googleApiClient, DataType.TYPE_CALORIES_EXPENDED)
	            .setResultCallback(calorieSubscribeResultCallback);
	        }
		}
        catch(Exception ioe)
        {
        	UULog.error(getClass(), "onConnected", ioe);
        }
    }
	
	@Override
	public void onConnectionSuspended( int i ) 
	{
		UULog.debug(getClass(), "onConnected", "Google Fit API connection suspended, i: " + i);
	}
	
	@Override
	public void onConnectionFailed( ConnectionResult connectionResult ) 
	{
		UULog.debug(getClass(), "onConnectionFailed", "Google Fit API connection failed, connectionResult:  " + connectionResult);
		
		this.lastConnectionResult = connectionResult;
		// Without a resolution the failure is only logged and stored, and nothing here tries to
		// reconnect.
		if(connectionResult.hasResolution())
		{
			try
			{
            	// Opens the resolution UI; its outcome comes back through the activity's
            	// onActivityResult with REQUEST_SIGN_IN_RESULT_CODE.
            	connectionResult.startResolutionForResult(activity , REQUEST_SIGN_IN_RESULT_CODE);
            }
        	catch(Exception ioe)
        	{
				UULog.debug(getClass(), "onConnectionFailed", ioe);
			}
        }
	}
	
	/**
	 * Returns true for this class's request code even when the user cancels, telling the caller
	 * the result was consumed. It reconnects only on RESULT_OK.
	 */
	public boolean handleActivityResult( int requestCode, int resultCode, Intent data )
	{
		if(requestCode == REQUEST_SIGN_IN_RESULT_CODE) 
		{
            if(resultCode == Activity.RESULT_OK) 
            {
				googleApiClient.connect();
            }
            
            return true;
		}
		
		return false;
	}
	
	/**
	 * Builds the task first, then runs it at once if connected. Otherwise it registers a callback
	 * that runs the task on the next connect and then unregisters itself. A suspension unregisters
	 * the callback without running the task, so the task is dropped. A failed connect leaves the
	 * callback registered, so a reconnect after handleActivityResult still runs it. Each AsyncTask
	 * instance executes once, which this one-shot callback respects.
	 */
	public void readAndUploadFitnessActivity()
	{
		final DLMReadFitnessDataTask readFitnessDataTask = new DLMReadFitnessDataTask(googleApiClient);
		
		if(!googleApiClient.isConnected())
		{
			UULog.debug(getClass(), "readAndUploadFitnessActivity", "Google API is not connected, wait for it...");
			
			googleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() 
			{
				@Override
				public void onConnected( Bundle connectionHint ) 
				{
					readFitnessDataTask.execute();
					
					googleApiClient.unregisterConnectionCallbacks(this);
				}
				
				@Override
				public void onConnectionSuspended( int i ) 
				{
					googleApiClient.unregisterConnectionCallbacks(this);
				}
			});
			
		}else readFitnessDataTask.execute();
	}
	
	/**
	 * Same deferred-run pattern as readAndUploadFitnessActivity, here for DLMFitnessEsosTask.
	 */
	public void checkForEsos()
	{
		final DLMFitnessEsosTask checkEsosTask = new DLMFitnessEsosTask(googleApiClient);
		
		if(!googleApiClient.isConnected())
		{
			UULog.debug(getClass(), "checkForEsos", "Google API is not connected, wait for it...");
			
			googleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() 
			{
				@Override
				public void onConnected( Bundle connectionHint ) 
				{
					checkEsosTask.execute();
					
					googleApiClient.unregisterConnectionCallbacks(this);
				}
				
				@Override
				public void onConnectionSuspended( int i ) 
				{
					googleApiClient.unregisterConnectionCallbacks(this);
				}
			});
			
		}else checkEsosTask.execute();
	}
	
	/**
	 * Same deferred-run pattern, for the DLMFitnessGoalsTask that copies Fit goals into the user
	 * profile.
	 */
	public void getUserFitnessGoals()
	{
		final DLMFitnessGoalsTask readGoalsTask = new DLMFitnessGoalsTask(googleApiClient);
		
		if(!googleApiClient.isConnected())
		{
			UULog.debug(getClass(), "getUserFitnessGoals", "Google API is not connected, wait for it...");
			
			googleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() 
			{
				@Override
				public void onConnected( Bundle connectionHint ) 
				{
					readGoalsTask.execute();
					
					googleApiClient.unregisterConnectionCallbacks(this);
				}
				
				@Override
				public void onConnectionSuspended( int i ) 
				{
					googleApiClient.unregisterConnectionCallbacks(this);
				}
			});
			
		}else readGoalsTask.execute();
	}
	
	/**
	 * Same deferred-run pattern, for DLMReadWeightDataTask.
	 */
	public void readAndUploadWeight()
	{
		final DLMReadWeightDataTask logWeightTask = new DLMReadWeightDataTask(googleApiClient);
		
		if(!googleApiClient.isConnected())
		{
			UULog.debug(getClass(), "readAndUploadFitnessActivity", "Google API is not connected, wait for it...");
			
			googleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() 
			{
				@Override
				public void onConnected( Bundle connectionHint ) 
				{
					logWeightTask.execute();
					
					googleApiClient.unregisterConnectionCallbacks(this);
				}
				
				@Override
				public void onConnectionSuspended( int i ) 
				{
					googleApiClient.unregisterConnectionCallbacks(this);
				}
			});
			
		}else logWeightTask.execute();
	}
	
	/**
	 * The task gets a delegate that forwards its list to the caller's delegate. Execution is
	 * deferred like the other tasks until the client connects.
	 */
	public void getFitActivities(final DLMFitDelegate delegate)
	{
		final DLMFitActivities fitActivitiesTask = new DLMFitActivities(googleApiClient, new DLMFitDelegate()
		{
			@Override
			public void onComplete( ArrayList<String> fitActivities )
			{
				delegate.onComplete(fitActivities);
			}
		});
		
		if(!googleApiClient.isConnected())
		{
			UULog.debug(getClass(), "getListOfFitActivities", "Google API is not connected, wait for it...");
			
			googleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() 
			{
				@Override
				public void onConnected( Bundle connectionHint ) 
				{
					fitActivitiesTask.execute();
					
					googleApiClient.unregisterConnectionCallbacks(this);
				}
				
				@Override
				public void onConnectionSuspended( int i ) 
				{
					googleApiClient.unregisterConnectionCallbacks(this);
				}
			});
			
		}else fitActivitiesTask.execute();
	}
	
	/**
	 * Same deferred-run pattern, passing fitSession to DLMLogFitSession.
	 */
	public void insertFitActivity(final FitSession fitSession)
	{
		final DLMLogFitSession fitSessionTask = new DLMLogFitSession(googleApiClient, fitSession);
		
		if(!googleApiClient.isConnected())
		{
			UULog.debug(getClass(), "insertFitActivity", "Google API is not connected, wait for it...");
			
			googleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() 
			{
				@Override
				public void onConnected( Bundle connectionHint ) 
				{
					fitSessionTask.execute();
					
					googleApiClient.unregisterConnectionCallbacks(this);
				}
				
				@Override
				public void onConnectionSuspended( int i ) 
				{
					googleApiClient.unregisterConnectionCallbacks(this);
				}
			});
			
		}else fitSessionTask.execute();
	}
	
	/**
	 * Same deferred-run pattern, passing time and weight unchanged to DLMLogWeight.
	 */
	public void insertWeightLog(final long time, final int weight)
	{
		final DLMLogWeight weightLogTask = new DLMLogWeight(googleApiClient, time, weight);
		
		if(!googleApiClient.isConnected())
		{
			UULog.debug(getClass(), "insertWeightActivity", "Google API is not connected, wait for it...");
			
			googleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() 
			{
				@Override
				public void onConnected( Bundle connectionHint ) 
				{
					weightLogTask.execute();
					
					googleApiClient.unregisterConnectionCallbacks(this);
				}
				
				@Override
				public void onConnectionSuspended( int i ) 
				{
					googleApiClient.unregisterConnectionCallbacks(this);
				}
			});
			
		}else weightLogTask.execute();
	}
	
	/**
	 * Defers start until the client connects, like the task methods. The wrapping delegate just
	 * forwards the Session, or null, to the caller's delegate.
	 */
	public void startFitActivity(final FitSession fitSession, final DLMFitActivityDelegate delegate)
	{
		if(!googleApiClient.isConnected())
		{
			UULog.debug(getClass(), "startFitActivity", "Google API is not connected, wait for it...");
			
			googleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() 
			{
				@Override
				public void onConnected( Bundle connectionHint ) 
				{
					start(fitSession, new DLMFitActivityDelegate() 
					{
						@Override
						public void onComplete( Session activitySession ) 
						{
							delegate.onComplete(activitySession);
						}
					});
					
					googleApiClient.unregisterConnectionCallbacks(this);
				}
				
				@Override
				public void onConnectionSuspended( int i ) 
				{
					googleApiClient.unregisterConnectionCallbacks(this);
				}
			});
			
		}else start(fitSession, new DLMFitActivityDelegate() 
		{
			@Override
			public void onComplete( Session activitySession ) 
			{
				delegate.onComplete(activitySession);
			}
		});
	}
	
	/**
	 * The Session passed to the delegate is the one whose identifier stopSession needs. The caller
	 * must keep it to stop the session later.
	 */
	public void start(final FitSession fitSession, final DLMFitActivityDelegate delegate)
	{
		// The identifier is "DLM  " plus the current time in milliseconds, so two sessions started
		// in the same millisecond would share one.
		final Session session = 
			new Session.Builder()
				.setName("DLM " + fitSession.getActivity())
				.setIdentifier("DLM  " + System.currentTimeMillis())
				.setDescription(fitSession.getDescription())
				.setStartTime(UUDate.now(), TimeUnit.MILLISECONDS)
				.setActivity(fitSession.getActivity())
				.build();
		
		Fitness.SessionsApi.startSession(googleApiClient, session).setResultCallback(new ResultCallback<Status>() 
		{
			@Override
			public void onResult( Status status ) 
			{
				// The delegate gets the Session on success and null on failure, so every delegate
				// must handle null.
				if(status.isSuccess())
				{
					UULog.debug(getClass(), "startFitSession", "Successfully started fit session..");
					
					delegate.onComplete(session);
					
				}else
				{
					UULog.debug(getClass(), "startFitSession", "Failed to start session.");
					
					delegate.onComplete(null);
				}
			}
		});
	}
	
	/**
	 * Stops the session by its identifier. The outcome is only logged, and the caller is not told.
	 */
	public void stopSession(final Session session)
	{
		Fitness.SessionsApi.stopSession(googleApiClient, session.getIdentifier())
		.setResultCallback(new ResultCallback<SessionStopResult>() 
		{
			@Override
			public void onResult( SessionStopResult result ) 
			{
				if(result.getStatus().isSuccess())
				{
					UULog.debug(getClass(), "startFitSession", "Successfully stopped fit session..");
					
				}else
				{
					UULog.debug(getClass(), "startFitSession", "Fit session failed to stop");
				}
			}
		});
	}
	
	/**
	 * Finds raw and derived step-count data sources and attaches a live listener to each one.
	 * StartFitActivity receives each reading through stepsChanged. When both a raw and a derived
	 * source exist, only the first source found gets a listener.
	 */
	public void registerSensors(final StartFitActivity activity)
	{
		// Asks for step-count delta sources of both derived and raw types.
		DataSourcesRequest dataSourceRequest = new DataSourcesRequest.Builder()
	    .setDataTypes( DataType.TYPE_STEP_COUNT_DELTA )
	    .setDataSourceTypes( DataSource.TYPE_DERIVED, DataSource.TYPE_RAW )
	    .build();
		
		ResultCallback<DataSourcesResult> dataSourcesResultCallback = new ResultCallback<DataSourcesResult>() 
		{
		    @Override
		    public void onResult(DataSourcesResult dataSourcesResult) {
		        for( DataSource dataSource : dataSourcesResult.getDataSources() ) {
		        	System.out.println("datasources::: " + dataSourcesResult.getDataSources().toString());
		            if( DataType.TYPE_STEP_COUNT_DELTA.equals( dataSource.getDataType() ) ) {
		                registerFitnessDataListener( dataSource,DataType.TYPE_STEP_COUNT_DELTA, activity);
		                break;
		            }
		        }
		    }
		};
		
		// findDataSources answers through the callback, so no listener exists yet when
		// registerSensors returns. An unregisterSensors call made before the callback runs removes
		// nothing that this call adds.
		Fitness.SensorsApi.findDataSources(googleApiClient, dataSourceRequest)
	    .setResultCallback(dataSourcesResultCallback);
	}
	
	/**
	 * Removes the step listeners that registerSensors added, so they no longer call the activity.
	 * StartFitActivity calls it when it is destroyed.
	 */
	public void unregisterSensors()
	{
		// Clearing the list afterwards keeps a second call from removing the same listeners again.
		for(OnDataPointListener listener : sensorListeners)
		{
			Fitness.SensorsApi.remove(googleApiClient, listener);
		}
		sensorListeners.clear();
	}
	
	private void registerFitnessDataListener(DataSource dataSource, DataType dataType, final StartFitActivity activity) 
	{
	    
	    // Asks for readings from this one source every 3 seconds.
	    SensorRequest request = new SensorRequest.Builder()
	        .setDataSource( dataSource )
	        .setDataType( dataType )
	        .setSamplingRate( 3, TimeUnit.SECONDS )
	        .build();
	
	    OnDataPointListener listener = new OnDataPointListener()
		{
		    @Override
		    public void onDataPoint( DataPoint dataPoint ) 
		    {
		        // Every field of the point is passed to the activity as an int. A step-count delta
		        // point has a single steps field, so each point gives one stepsChanged call.
		        for( Field field : dataPoint.getDataType().getFields() ) 
		        {
		            Value val = dataPoint.getValue( field );
		            
		            activity.stepsChanged(val.asInt());
		        }
		    }
		};
	    // The listener is recorded before the add request finishes, so unregisterSensors also
	    // removes one whose add is still pending.
	    sensorListeners.add(listener);
	
	    Fitness.SensorsApi.add(googleApiClient, request, listener)
	        .setResultCallback(new ResultCallback<Status>() 
	        {
	            @Override
	            public void onResult( Status status ) 
	            {
	                // Only success is logged; a failed add leaves the listener in sensorListeners
	                // without reporting anything.
	                if(status.isSuccess()) 
	                {
	                	Log.e("GoogleFit", "SensorApi successfully added");
	                }
	            }
	        });
	}
}
