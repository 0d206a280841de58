/*
 * Static getters and setters over the app's default SharedPreferences hold the signed-in user,
 * notification choices, today's activity totals, checklist flags and last-sync times, alongside
 * fixed refresh intervals. Every write takes a fresh Editor and ends with apply(), so new values
 * are seen at once by readers in the process while the disk write happens later. The user, app
 * config and first invite are stored as JSON strings and rebuilt with fillFromJson on each read.
 * Timestamp keys read as 0 when absent, so every elapsed-time check passes on a fresh install or
 * after logout.
 */
package app.dorvatia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import app.dorvatia.DLMApp;
import app.dorvatia.core.DLMDate;
import app.dorvatia.data.models.DLMAppConfig;
import app.dorvatia.data.models.DLMConversation;
import app.dorvatia.data.models.DLMInvitation;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.ui.DLMConstants;

import java.util.TimeZone;

import org.json.JSONObject;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUString;

public class DLMPrefs
{
  /**
   * Today's totals, each replaced as a whole by its setter and read as 0 until first set.
   */
  public static final String KEY_STEPS_TODAY = "KEY_STEPS_TODAY";
  public static final String KEY_CALORIES_TODAY = "KEY_CALORIES_TODAY";
  public static final String KEY_DURATION_TODAY = "KEY_DURATION_TODAY";

  public static final String KEY_STEPS_GOALS = "KEY_STEPS_GOALS";
  public static final String KEY_DURATION_GOALS = "KEY_DURATION_GOALS";

  /**
   * Checklist completion flags, each read below with a default of false.
   */
  public static final String KEY_CHECKLIST_FRUIT = "KEY_CHECKLIST_FRUIT";
  public static final String KEY_CHECKLIST_VEGETABLE = "KEY_CHECKLIST_VEGETABLE";
  public static final String KEY_CHECKLIST_VEGETABLE_FRUIT = "KEY_CHECKLIST_VEGETABLE_FRUIT";
  public static final String KEY_DRINK_WATER = "KEY_DRINK_WATER";
  public static final String KEY_CHECKLIST_BAM = "KEY_CHECKLIST_BAM";
  public static final String KEY_CHECKLIST_EVERYTHING = "KEY_CHECKLIST_EVERYTHING";
  public static final String KEY_FIRST_LAUNCH = "KEY_FIRST_LAUNCH";
  /**
   * Whether this key exists, not its value, records that a checklist choice was made; while
   * absent, getUseSimpleCheckList reads true.
   */
  public static final String KEY_USE_SIMPLE_CHECKLIST = "KEY_USE_SIMPLE_CHECKLIST";

  /**
   * Epoch-millisecond times compared against UUDate.now() by the shouldSync methods; an absent key
   * reads as 0.
   */
  public static final String KEY_LAST_SYNC_EVERYTHING_TIME = "KEY_LAST_SYNC_EVERYTHING_TIME";
  public static final String KEY_LAST_CHECKLIST_OPEN_TIME = "KEY_LAST_CHECKLIST_OPEN_TIME";
  public static final String KEY_LAST_SYNC_GOOGLE_FIT_TIME = "KEY_LAST_SYNC_GOOGLE_FIT_TIME";
  public static final String KEY_LAST_SYNC_GOOGLE_FIT_STEPS_TIME = "KEY_LAST_SYNC_GOOGLE_FIT_STEPS_TIME";

  public static final String KEY_SHOULD_DOWNLOAD_ACTIVITY = "KEY_SHOULD_DOWNLOAD_ACTIVITY";

  /**
   * Connection flags read by the recordAPI methods, false until something stores true.
   */
  public static final String KEY_RECORDAPI_STEPS = "RECORD_API_STEPS";
  public static final String KEY_RECORDAPI_DISTANCE = "RECORD_API_DISTANCE";
  public static final String KEY_RECORDAPI_CALORIE = "RECORD_API_CALORIE";

  public static final String KEY_LAST_SYNC_ANALYTICS = "KEY_LAST_SYNC_ANALYTICS";
  public static final String KEY_TEST_DATA = "TEST_DATA";
  public static final String DLM_WEB_URL = "https://app.example/splash/";
  public static final String DLM_INSTAGRAM_URL = "https://www.instagram.com/exampleaccount/";

  /**
   * Key under which setKeyServerAuthToken stores the token and getServerAuthToken reads it back.
   */
  private static final String KEY_SERVER_AUTH_TOKEN = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
  private static final String KEY_FOOD_LOG_REMINDER_NOTIFY = "KEY_FOOD_LOG_REMINDER_NOTIFY";
  private static final String KEY_HEALTHY_GOALS_NOTIFY = "KEY_HEALTHY_GOALS_NOTIFY";
  private static final String KEY_ESO_NOTIFY = "KEY_ESO_NOTIFY";

  private static final String KEY_CURRENT_USER = "CURRENT_USER";

  private static final String KEY_CURRENT_USER_ID = "CURRENT_USER_ID";
  /**
   * Suffix joined to a conversation id with an underscore so each conversation gets its own long,
   * e.g. id 42 gives "42_KEY_CONVERSATION_TIMESTAMPS".
   */
  private static final String KEY_CONVERSATION_TIMESTAMPS = "KEY_CONVERSATION_TIMESTAMPS";

  private static final String KEY_LAST_RECIPE_SYNC_TIME = "LAST_RECIPE_SYNC_TIME";
  private static final String KEY_LAST_RECIPE_FILTER_SYNC_TIME = "LAST_RECIPE_FILTER_SYNC_TIME";

  private static final String KEY_LAST_INSTAGRAM_UPDATE_TIME = "KEY_LAST_INSTAGRAM_UPDATE_TIME";
  private static final String KEY_LAST_BLOG_UPDATE_TIME = "KEY_LAST_BLOG_UPDATE_TIME";

  private static final String KEY_LAST_GOOGLE_FIT_QUERY_TIME = "KEY_LAST_GOOGLE_FIT_QUERY_TIME";

  private static final String KEY_LAST_CHECKLIST_UPDATE_TIME = "KEY_LAST_CHECKLIST_UPDATE_TIME";

  private static final String KEY_LAST_FIT_DATA_UPDATE_TIME = "KEY_LAST_FIT_DATA_UPDATE_TIME";

  private static final String KEY_APP_CONFIG = "APP_CONFIG";

  private static final String PUSH_TOKEN_KEY = "dlm_push_token";
  private static final String KEY_FIRST_INVITE = "FIRST_INVITE";

  /**
   * One hour is 3,600,000 ms and one minute 60,000 ms; the getters below return these unchanged.
   */
  private static final long DEFAULT_RECIPE_REFRESH_FREQUENCY = DateUtils.HOUR_IN_MILLIS;
  private static final long DEFAULT_RECIPE_FILTER_REFRESH_FREQUENCY = DateUtils.HOUR_IN_MILLIS;
  private static final long DEFAULT_INSTAGRAM_REFRESH_FREQUENCY = DateUtils.MINUTE_IN_MILLIS;
  private static final long DEFAULT_BLOG_REFRESH_FREQUENCY = DateUtils.MINUTE_IN_MILLIS;
  private static final long DEFAULT_GOOGLE_FIT_QUERY_FREQUENCY = DateUtils.HOUR_IN_MILLIS;
  private static final long DEFAULT_ANALYTIC_UPLOAD_FREQUENCY = DateUtils.MINUTE_IN_MILLIS;

  private static final int ACTIVITY_QUERY_DAYS = 7;

  /**
   * Private so the class is used only through its static members.
   */
  private DLMPrefs()
  {
  }

  /**
   * Android caches the default preferences object, so repeated calls share one instance and see
   * each other's applied writes.
   */
  public static SharedPreferences getInstance()
  {
    return PreferenceManager.getDefaultSharedPreferences(DLMApp.getInstance());
  }

  /**
   * Each call returns a new Editor; its changes take effect only when apply() or commit() is
   * called on it.
   */
  public static SharedPreferences.Editor getEditor()
  {
    return PreferenceManager.getDefaultSharedPreferences( DLMApp.getInstance() ).edit();
  }

  /**
   * Boxed Boolean result, false while the key is unset.
   */
  public static Boolean recordAPISTepsConnected()
  {
    return getInstance().getBoolean(KEY_RECORDAPI_STEPS, false);
  }

  public static Boolean recordAPIDistanceConnected()
  {
    return getInstance().getBoolean(KEY_RECORDAPI_DISTANCE, false);
  }
  public static Boolean recordAPICalorieConnected()
  {
    return getInstance().getBoolean(KEY_RECORDAPI_CALORIE, false);
  }

  public static int getActivityQueryDays()
  {
    return ACTIVITY_QUERY_DAYS;
  }

  /**
   * Fixed intervals: nothing in the store can change them.
   */
  public static long getInstagramRefreshFrequency()
  {
    return DEFAULT_INSTAGRAM_REFRESH_FREQUENCY;
  }

  public static long getBlogRefreshFrequency()
  {
    return DEFAULT_BLOG_REFRESH_FREQUENCY;
  }

  public static long getRecipeFilterRefreshFrequency()
  {
    return DEFAULT_RECIPE_FILTER_REFRESH_FREQUENCY;
  }

  public static long getRecipeRefreshFrequency()
  {
    return DEFAULT_RECIPE_REFRESH_FREQUENCY;
  }

  public static long getAnalyticUploadFrequency()
  {
    return DEFAULT_ANALYTIC_UPLOAD_FREQUENCY;
  }

  public static long getGoogleFitQueryFrequency()
  {
    return DEFAULT_GOOGLE_FIT_QUERY_FREQUENCY;
  }

  /**
   * Null until a token has been stored.
   */
  public static String getServerAuthToken()
  {
    return getInstance().getString( KEY_SERVER_AUTH_TOKEN, null );
  }

  public static String getTestData()
  {
    // Null until setKeyTestData has stored something.
    return getInstance().getString( KEY_TEST_DATA, null );
  }

  public static void setKeyTestData( String data )
  {
    putString( KEY_TEST_DATA, data );
  }


  public static void setKeyServerAuthToken( String authToken )
  {
    putString( KEY_SERVER_AUTH_TOKEN, authToken );
  }

  /**
   * Builds a new DLMUser from the stored JSON on every call, so edits to the result persist only
   * if passed back to setCurrentUser. Returns null when the string is empty or absent, does not
   * parse, or parses to something other than a JSON object such as an array.
   */
  public static DLMUser currentUser()
  {
    String jsonString = getInstance().getString( KEY_CURRENT_USER, null );

    if ( UUString.isEmpty( jsonString ) )
      return null;

    Object object = UUJson.toJson(jsonString);

    if ( object == null )
      return null;

    if ( !(object instanceof JSONObject) )
      return null;

    DLMUser user = new DLMUser();
    user.fillFromJson( DLMApp.getInstance().getApplicationContext(), (JSONObject)object );
    return user;
  }

  public static void setConversationTimestamp( DLMConversation conversation )
  {
    SharedPreferences.Editor editor = getEditor();
    // The key is built from the conversation id, so getConversationTimestamp must be given that
    // same id value to read it back.
    editor.putLong( conversation.getId() + "_" + KEY_CONVERSATION_TIMESTAMPS, conversation.getUpdatedAt() );
    editor.apply();
  }

  public static Long getConversationTimestamp( Long timestamp )
  {
    // The argument becomes the key prefix; a null argument yields the key
    // "null_KEY_CONVERSATION_TIMESTAMPS". Returns 0 for a conversation never stored.
    return getInstance().getLong( timestamp + "_" + KEY_CONVERSATION_TIMESTAMPS, 0 );
  }

  /**
   * The JSON and the id go into one Editor, so a single apply() stores them together and
   * currentUserId can read the id without parsing JSON.
   */
  public static void setCurrentUser( DLMUser user )
  {
    String jsonString = user.toJsonObject().toString();

    SharedPreferences.Editor editor = getEditor();
    editor.putString( KEY_CURRENT_USER, jsonString );
    editor.putLong( KEY_CURRENT_USER_ID, user.getId() );

    editor.apply();
  }

  public static long currentUserId()
  {
    // INVALID_USER_ID is returned as is when neither this key nor the stored user supplies an id.
    long id = getInstance().getLong( KEY_CURRENT_USER_ID, DLMConstants.INVALID_USER_ID );

    // Fall back to the stored user object and cache its id
    if ( id == DLMConstants.INVALID_USER_ID )
    {
      DLMUser user = currentUser();

      if ( user != null && user.getId() != null )
      {
        id = user.getId();
        // Caching the id means later calls return at the first read without rebuilding the user.
        getEditor().putLong( KEY_CURRENT_USER_ID, id ).apply();
      }
    }

    return id;
  }
  /**
   * Per the Android API, a null value removes the key instead of storing null.
   */
  private static void putString( String key, String value )
  {
    SharedPreferences.Editor editor = getEditor();
    editor.putString( key, value );
    editor.apply();
  }

  private static void putBool( String key, boolean value )
  {
    SharedPreferences.Editor editor = getEditor();
    editor.putBoolean( key, value );
    editor.apply();
  }

  private static void putFloat( String key, float value )
  {
    SharedPreferences.Editor editor = getEditor();
    editor.putFloat( key, value );
    editor.apply();
  }

  // Doubles are stored as their raw long bits
  private static void putDouble( String key, double value )
  {
    SharedPreferences.Editor editor = getEditor();
    editor.putLong( key, Double.doubleToRawLongBits( value ) );
    editor.apply();
  }

  /**
   * The default is turned into bits first so an absent key gives back exactly defaultValue, e.g.
   * 1.5 in, 1.5 out. A key holding a non-long value makes getLong throw ClassCastException, so
   * only keys written by putDouble should be read here.
   */
  private static double getDouble( String key, double defaultValue )
  {
    return Double.longBitsToDouble( getInstance().getLong( key, Double.doubleToRawLongBits( defaultValue ) ) );
  }

  /**
   * All three notification choices default to true, so the user is opted in until a setter stores
   * false.
   */
  public static boolean userWantsHealthyGoalsNotifications()
  {
    return getInstance().getBoolean( KEY_HEALTHY_GOALS_NOTIFY, true );
  }

  public static void setUserWantsHealthyGoalsNotifications( boolean value )
  {
    putBool( KEY_HEALTHY_GOALS_NOTIFY, value );
  }

  public static boolean userWantsEsoNotifications()
  {
    return getInstance().getBoolean( KEY_ESO_NOTIFY, true );
  }

  public static void setUserWantsEsoNotifications( boolean value )
  {
    putBool( KEY_ESO_NOTIFY, value );
  }

  public static boolean userWantsFoodLogReminderNotifications()
  {
    return getInstance().getBoolean( KEY_FOOD_LOG_REMINDER_NOTIFY, true );
  }

  public static void setUserWantsFoodLogReminderNotifications( boolean value )
  {
    putBool( KEY_FOOD_LOG_REMINDER_NOTIFY, value );
  }

  public static long getLastActivityQueryTime()
  {
    // Reads the same key that setLastGoogleFitQueryTime writes, 0 before the first query.
    return getInstance().getLong( KEY_LAST_GOOGLE_FIT_QUERY_TIME, 0 );
  }

  public static void setLastGoogleFitQueryTime( long queryTime )
  {
    getEditor().putLong( KEY_LAST_GOOGLE_FIT_QUERY_TIME, queryTime ).apply();
  }

  public static long getLastAnalyticUploadTime()
  {
    return getInstance().getLong( KEY_LAST_SYNC_ANALYTICS, 0 );
  }

  public static void setLastAnalyticUploadTime( long queryTime )
  {
    getEditor().putLong( KEY_LAST_SYNC_ANALYTICS, queryTime ).apply();
  }

  public static long getLastFitDataUpdateTime()
  {
    return getInstance().getLong( KEY_LAST_FIT_DATA_UPDATE_TIME, 0 );
  }

  public static boolean hasMadeChecklistChoice() {
    // A stored false also counts as a choice, since only the key's presence is tested.
    return getInstance().contains(KEY_USE_SIMPLE_CHECKLIST);
  }

  public static boolean getUseSimpleCheckList() {
    return getInstance().getBoolean(KEY_USE_SIMPLE_CHECKLIST, true);
  }

  public static void setLastFitDataUpdateTime( long queryTime )
  {
    getEditor().putLong( KEY_LAST_FIT_DATA_UPDATE_TIME, queryTime ).apply();
  }

  public static void setStepsToday( int value )
  {
    // Overwrites the stored value; callers pass the full total, not an increment.
    getEditor().putInt( KEY_STEPS_TODAY, value ).apply();
  }

  public static int getStepsToday()
  {
    return getInstance().getInt( KEY_STEPS_TODAY, 0 );
  }

  public static void setCaloriesToday( int value )
  {
    getEditor().putInt( KEY_CALORIES_TODAY, value ).apply();
  }

  public static int getCaloriesToday()
  {
    return getInstance().getInt( KEY_CALORIES_TODAY, 0 );
  }

  public static void setDurationToday( int value )
  {
    getEditor().putInt( KEY_DURATION_TODAY, value ).apply();
  }

  public static int getDurationToday()
  {
    return getInstance().getInt( KEY_DURATION_TODAY, 0 );
  }




  public static long getLastRecipeSyncTime()
  {
    return getInstance().getLong( KEY_LAST_RECIPE_SYNC_TIME, 0 );
  }

  public static void setLastRecipeSyncTime( long lastSyncTime )
  {
    getEditor().putLong( KEY_LAST_RECIPE_SYNC_TIME, lastSyncTime ).apply();
  }


  public static long getLastInstagramSyncTime()
  {
    // Each last-sync getter returns 0 until its setter runs, which makes any refresh interval
    // count as elapsed.
    return getInstance().getLong( KEY_LAST_INSTAGRAM_UPDATE_TIME, 0 );
  }

  public static void setLastInstagramSyncTime( long lastSyncTime )
  {
    getEditor().putLong( KEY_LAST_INSTAGRAM_UPDATE_TIME, lastSyncTime ).apply();
  }

  public static long getLastBlogSyncTime()
  {
    return getInstance().getLong( KEY_LAST_BLOG_UPDATE_TIME, 0 );
  }


  public static void setLastBlogSyncTime( long lastSyncTime )
  {
    getEditor().putLong( KEY_LAST_BLOG_UPDATE_TIME, lastSyncTime ).apply();
  }

  public static long getLastRecipeFilterSyncTime()
  {
    return getInstance().getLong( KEY_LAST_RECIPE_FILTER_SYNC_TIME, 0 );
  }


  public static void setLastRecipeFilterSyncTime( long lastSyncTime )
  {
    getEditor().putLong( KEY_LAST_RECIPE_FILTER_SYNC_TIME, lastSyncTime ).apply();
  }

  /**
   * Always returns a non-null config: when the stored value is missing or not a JSON object, it
   * keeps the state a new DLMAppConfig starts in. The given context is what fillFromJson receives.
   */
  public static DLMAppConfig getAppConfig( Context context )
  {
    DLMAppConfig config = new DLMAppConfig();
    Object object = UUJson.toJson(getInstance().getString( KEY_APP_CONFIG, "" ));
    if ( object != null && object instanceof JSONObject )
      config.fillFromJson(context, (JSONObject)object);

    return config;
  }

  public static void updateAppConfig( DLMAppConfig config )
  {
    // Replaces the whole stored config with this object's JSON; fields are not merged.
    String jsonString = config.toJsonObject().toString();

    SharedPreferences.Editor editor = getEditor();
    editor.putString( KEY_APP_CONFIG, jsonString );
    editor.apply();
  }

  /**
   * Clears every key in the default preferences, including the app config, push token,
   * notification choices, first-launch flag and sync times, so afterwards each getter returns its
   * default and each shouldSync method returns true.
   */
  public static void logout()
  {
    SharedPreferences.Editor editor = getEditor();
    editor.clear();
    editor.apply();
  }

  public static long getLastCheckListUpdateTime()
  {
    return getInstance().getLong( KEY_LAST_CHECKLIST_UPDATE_TIME, 0 );
  }


  public static void setLastCheckListUpdateTime( long lastCheckListUpdateTime )
  {
    getEditor().putLong( KEY_LAST_CHECKLIST_UPDATE_TIME, lastCheckListUpdateTime ).apply();
  }

  public static Boolean fruitCheckListCompleted()
  {

    // Each checklist getter returns false until its key is stored as true.
    return getInstance().getBoolean( KEY_CHECKLIST_FRUIT, false );
  }

  public static Boolean vegetableCheckListCompleted()
  {
    return getInstance().getBoolean( KEY_CHECKLIST_VEGETABLE, false );
  }

  public static Boolean vegetableFruitCheckListCompleted()
  {
    return getInstance().getBoolean( KEY_CHECKLIST_VEGETABLE_FRUIT, false );
  }

  public static Boolean drinkWaterCheckListCompleted()
  {
    return getInstance().getBoolean( KEY_DRINK_WATER, false );
  }

  public static Boolean bamCheckListCompleted()
  {
    return getInstance().getBoolean( KEY_CHECKLIST_BAM, false );
  }

  public static Boolean everythingCheckListCompleted()
  {
    return getInstance().getBoolean( KEY_CHECKLIST_EVERYTHING, false );
  }

  public static Boolean firstLaunchofApp()
  {
    // True until something stores false under KEY_FIRST_LAUNCH, and true again after logout.
    return getInstance().getBoolean( KEY_FIRST_LAUNCH, true );
  }

  // True when the checklist has not been opened today and DLMDate.isPastOne() holds
  public static Boolean firstLaunch()
  {

    // Reads the checklist open time, 0 when never recorded; only a time falling today under the
    // device's default time zone returns false without asking DLMDate.
    long lastCheckListUpdate = getInstance().getLong( KEY_LAST_CHECKLIST_OPEN_TIME, 0);
    if (!UUDate.isToday( lastCheckListUpdate, TimeZone.getDefault() ) )
    {
      return DLMDate.isPastOne();
    }

    return false;
  }

  public static Boolean shouldSyncEverything()
  {
    // Strictly more than one hour must pass: with a last sync at now minus 3,600,000 ms this
    // returns false. An absent key gives now minus 0, so true; a stored time in the future gives a
    // negative gap and false.
    long lastSync = getInstance().getLong( KEY_LAST_SYNC_EVERYTHING_TIME, 0);
    long now = UUDate.now();

    if ((now - lastSync) > DateUtils.HOUR_IN_MILLIS) {
      return true;
    }
    return false;
  }

  public static Boolean shouldSyncGoogleFit()
  {
    // The limit is 5 times 60,000 = 300,000 ms; a last sync 200,000 ms ago returns false, one
    // 300,001 ms ago returns true.
    long lastSync = getInstance().getLong( KEY_LAST_SYNC_GOOGLE_FIT_TIME, 0);
    long now = UUDate.now();

    if ((now - lastSync) > 5* DateUtils.MINUTE_IN_MILLIS) {
      return true;
    }
    return false;
  }

  public static Boolean shouldSyncGoogleFitSteps()
  {

    // Same one-hour rule as shouldSyncEverything, applied to the steps sync time that
    // getLastGoogleFitStepsSyncTime also reads.
    long lastSync = getInstance().getLong( KEY_LAST_SYNC_GOOGLE_FIT_STEPS_TIME, 0);
    long now = UUDate.now();

    if ((now - lastSync) > DateUtils.HOUR_IN_MILLIS) {
      return true;
    }
    return false;
  }

  public static long getLastGoogleFitStepsSyncTime() {
    return getInstance().getLong( KEY_LAST_SYNC_GOOGLE_FIT_STEPS_TIME, 0);
  }

  public static void savePushToken( String pushToken )
  {
    // Per the Android API, a null token removes the key, after which getPushToken returns null.
    getEditor().putString( PUSH_TOKEN_KEY, pushToken ).apply();
  }

  public static String getPushToken()
  {
    return getInstance().getString( PUSH_TOKEN_KEY, null );
  }

  public static void setFirstInvite( DLMInvitation invite )
  {
    // With a null invite, putString(null) removes the key, so getFirstInvite then returns null.
    String jsonString = null;

    if ( invite != null )
      jsonString = invite.toJsonObject().toString();

    SharedPreferences.Editor editor = getEditor();
    editor.putString( KEY_FIRST_INVITE, jsonString );
    editor.apply();
  }

  public static DLMInvitation getFirstInvite()
  {
    // Same rebuild rules as currentUser: empty, unparseable or non-object JSON gives null,
    // otherwise a new DLMInvitation on each call.
    String jsonString = getInstance().getString( KEY_FIRST_INVITE, null );

    if ( UUString.isEmpty( jsonString ) )
      return null;

    Object object = UUJson.toJson(jsonString);

    if ( object == null )
      return null;

    if ( !(object instanceof JSONObject) )
      return null;

    DLMInvitation invite = new DLMInvitation();
    invite.fillFromJson( DLMApp.getInstance().getApplicationContext(), (JSONObject)object );
    return invite;
  }


  public static boolean hasDownloadedActivityHistory()
  {
    // Reads KEY_SHOULD_DOWNLOAD_ACTIVITY with a default of true, so it returns true until
    // something stores false under that key, and again after logout.
    return getInstance().getBoolean( KEY_SHOULD_DOWNLOAD_ACTIVITY, true );
  }

}
