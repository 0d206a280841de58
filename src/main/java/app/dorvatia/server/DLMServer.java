/*
 * Wraps the app's REST backend in one lazily created shared client. Each public method builds a
 * URL under baseUrl, adds the auth and language headers from commonHeaders, and hands the request
 * to UUHttp; the completion callback then parses the body and reports to a delegate. The generic
 * helpers (getObject, getList, postJsonObject, putObject, deleteJsonObject) send HTTP 401 to a
 * local logout broadcast instead of calling the delegate. Many methods also write results into
 * DLMDatabase and DLMPrefs, which hold the auth token, the current user and the last-sync
 * timestamps that later calls read. The list methods answer first from the database and then sync
 * from the server, and syncEverything runs its syncs strictly one after another.
 */
package app.dorvatia.server;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dorvatia.classes.WeeksDate;
import app.dorvatia.core.DLMJson;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.data.models.DLMActionTracking;
import app.dorvatia.data.models.DLMActivityLogDay;
import app.dorvatia.data.models.DLMActivityLogEntry;
import app.dorvatia.data.models.DLMActivityLogTotals;
import app.dorvatia.data.models.DLMAppConfig;
import app.dorvatia.data.models.DLMBlog;
import app.dorvatia.data.models.DLMConversation;
import app.dorvatia.data.models.DLMDailyLogs;
import app.dorvatia.data.models.DLMEso;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.data.models.DLMInstagram;
import app.dorvatia.data.models.DLMInvitation;
import app.dorvatia.data.models.DLMMessage;
import app.dorvatia.data.models.DLMMessageCount;
import app.dorvatia.data.models.DLMNotification;
import app.dorvatia.data.models.DLMNutritionInfo;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.data.models.DLMRecipeCategory;
import app.dorvatia.data.models.DLMRecipeFilter;
import app.dorvatia.data.models.DLMRecipeReview;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.ui.DLMConstants;
import app.dorvatia.utils.DLMPrefs;
import app.dorvatia.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.core.UUString;
import uu.toolbox.http.UUContentEncoding;
import uu.toolbox.http.UUHttp;
import uu.toolbox.http.UUHttpDelegate;
import uu.toolbox.http.UUHttpForm;
import uu.toolbox.http.UUHttpMethod;
import uu.toolbox.http.UUHttpRequest;
import uu.toolbox.http.UUHttpResponse;
import uu.toolbox.logging.UULog;

/**
 * Callers reach the class only through sharedInstance, because the constructor is private; baseUrl
 * is its only instance field.
 */
public class DLMServer {
    /**
     * Prefix of every request URL, read once at construction, so changing the system property
     * later has no effect on the shared instance.
     */
    private final String baseUrl;

    /**
     * Created on the first sharedInstance call and then reused for the life of the process.
     */
    private static DLMServer theSharedInstance;
    /**
     * 60 * 1000 = 60000, the value passed to setTimeout. It is set on every GET built by
     * getRequest and on some hand-built posts; requests from postJsonObject, putObject,
     * postObject, postJson and deleteJsonObject keep the library's default.
     */
    private static final int DEFAULT_TIMEOUT = 60 * 1000;

    /**
     * synchronized on the class, so two threads calling at once cannot each create an instance.
     */
    public synchronized static DLMServer sharedInstance() {
        if (theSharedInstance == null) {
            theSharedInstance = new DLMServer();
        }

        return theSharedInstance;
    }

    /**
     * Private, so sharedInstance is the only way to obtain an instance.
     */
    private DLMServer() {
        // The setting app.dorvatia.server_url points the app at another server, such as the
        // replacement on this machine's loopback.
        baseUrl = System.getProperty("app.dorvatia.server_url", "https://api.server.example");
    }

    ///////////////////
    //  USER STUFF ////
    ///////////////////
    public void loginWithGooglePlus(final Context context, String googleToken, @Nullable final DLMServerDelegate delegate) {
        // Posts the caller's token to the users endpoint. A successful reply carries an auth
        // token, a user object and optional invitations, and all of them are stored in DLMPrefs
        // before the delegate is told.
        JSONObject body = new JSONObject();
        UUJson.safePut(body, "google_token", googleToken);

        String urlPath = String.format(Locale.US, "%s/%s", baseUrl, "users");
        UUHttpRequest req = UUHttpRequest.jsonPost(urlPath, null, body);
        req.setTimeout(DEFAULT_TIMEOUT);
        // The headers are taken at this moment, so any token stored earlier is still sent with the
        // login request.
        req.setHeaderFields(commonHeaders());

        UUHttp.execute(req, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                // Starts null, so a reply with no HTTP error and no JSON body is reported as
                // success with nothing stored.
                DLMServerError errorToReturn = null;

                try {
                    // Unlike the generic helpers, this callback never checks for 401; any HTTP
                    // error, 401 included, goes straight to the delegate.
                    errorToReturn = DLMServerError.fromUUHttpResponse(response);
                    if (errorToReturn == null) {
                        JSONObject json = response.getResponseAsJson();
                        if (json != null) {
                            String token = UUJson.safeGetString(json, "token");

                            // The token is stored before the user is parsed, so it is saved even
                            // if parsing the user later throws; every later request picks it up
                            // through commonHeaders.
                            DLMPrefs.setKeyServerAuthToken(token);

                            JSONObject userJson = UUJson.safeGetJsonObject(json, "user");
                            JSONArray inviteArray = UUJson.safeGetJsonArray(json, "invitations");
                            if (inviteArray != null) {
                                // Only the first parsed invitation is kept. An empty array, or no
                                // invitations key at all, leaves the previously stored first
                                // invite as it was.
                                ArrayList<DLMInvitation> invites = UUJson.parseJsonArray(context, DLMInvitation.class, inviteArray);
                                if (!invites.isEmpty()) {
                                    DLMPrefs.setFirstInvite(invites.get(0));
                                }
                            }

                            // A fresh DLMUser is filled from the nested user object and saved as
                            // the current user, replacing any earlier one.
                            DLMUser user = new DLMUser();
                            user.fillFromJson(context, userJson);

                            DLMPrefs.setCurrentUser(user);
                        }
                    }
                }
                catch (Exception ex) {
                    // Any exception thrown while parsing or storing becomes a parse error, but
                    // writes already made to DLMPrefs, such as the token, are not rolled back.
                    UULog.error(getClass(), "parseObjectResponse", ex);
                    errorToReturn = DLMServerError.fromParseException(ex);
                }
                finally {
                    // Runs on every path, so the delegate is told exactly once whether the request
                    // failed, parsing threw, or everything succeeded.
                    safeNotifyDelegate(delegate, errorToReturn);
                }
            }
        });
    }

    public void getUserProfile(final Context context, final long userId, final DLMObjectDelegate<DLMUser> delegate) {
        // GET users/{userId}, parsed into a DLMUser by getObject and parseObjectResponse.
        getObject(context, DLMUser.class, String.format(Locale.US, "users/%d", userId), null, new DLMObjectDelegate<DLMUser>() {
            @Override
            public void onComplete(DLMServerError error, DLMUser object) {
                if (error == null && object != null) {
                    // The long from DLMPrefs is compared with the object's id by value. Only the
                    // signed-in user's own profile overwrites the stored current user; any other
                    // profile is just passed on.
                    if (DLMPrefs.currentUserId() == object.getId()) {
                        DLMPrefs.setCurrentUser(object);
                    }
                }

                // The caller sees the same error and object, after the prefs update.
                safeNotifyDelegate(delegate, error, object);
            }
        });
    }

    public void updateCurrentUser(final Context context, final DLMUser user, final DLMObjectDelegate<DLMUser> delegate) {
        // PUTs the user's JSON to users, with no id in the path. On success the copy the server
        // returned is stored, not the one that was sent.
        putObject(context, DLMUser.class, "users", null, user, new DLMObjectDelegate<DLMUser>() {
            @Override
            public void onComplete(DLMServerError error, DLMUser object) {
                if (error == null && object != null) {
                    DLMPrefs.setCurrentUser(object);
                }

                safeNotifyDelegate(delegate, error, object);
            }
        });
    }

    public void updateUserProfilePhoto(final Context context, final String photoFileName, final DLMObjectDelegate<DLMUser> delegate) {
        // The whole file is read into memory before anything is sent.
        File inFile = new File(photoFileName);
        byte[] imageData = Utils.readFile(inFile);
        // An unreadable file, where readFile returns null, sends nothing and reports a parse
        // error to the delegate.
        if (imageData != null) {
            UUHttpForm form = new UUHttpForm();
            // Multipart part named file; its file name and content type are fixed strings, not
            // taken from photoFileName.
            form.addFile("file", "temp.png", "image/jpeg", imageData);

            String fullPath = String.format(Locale.US, "%s/%s", baseUrl, "users/photo");

            UUHttpRequest req = UUHttpRequest.post(fullPath, null, form.formData(), form.formContentType());
            req.setTimeout(DEFAULT_TIMEOUT);
            req.setHeaderFields(commonHeaders());

            UUHttp.execute(req, new UUHttpDelegate() {
                @Override
                public void onCompleted(UUHttpResponse response) {
                    // The response is parsed as a DLMUser and handed to the delegate; nothing is
                    // written to DLMPrefs here, unlike updateCurrentUser.
                    parseObjectResponse(context, DLMUser.class, delegate, response);
                }
            });
        }
        else {
            safeNotifyDelegate(delegate, DLMServerError.fromParseException(new Exception("Unable to read photo file")), null);
        }
    }

    public void updatePushToken(Context context, String token) {
        // With no signed-in user nothing is sent and nothing is reported, because this method has
        // no delegate.
        long userId = DLMPrefs.currentUserId();
        if (userId != DLMConstants.INVALID_USER_ID) {
            String urlPath = String.format(Locale.US, "users/%d/devices", userId);

            JSONObject body = new JSONObject();
            UUJson.safePut(body, "token", token);

            // The device's zone id, such as America/New_York, goes alongside the token; the key is
            // simply left out if no zone is available.
            TimeZone zone = TimeZone.getDefault();
            if (zone != null) {
                UUJson.safePut(body, "timezone", zone.getID());
            }

            // The response is ignored: there is no error report and no logout on 401.
            postJson(context, body, urlPath, null, new UUHttpDelegate() {
                @Override
                public void onCompleted(UUHttpResponse response) {

                }
            });
        }
    }

    //////////////////////////////
    //  FAVORITES / CATEGORIES  //
    //////////////////////////////
    public void addFavoriteCategory(final Context context, String category, final DLMObjectDelegate<DLMRecipeCategory> delegate) {
        // Creates a favorite category by name. The DLMRecipeCategory the server returns comes back
        // through parseObjectResponse, which also handles 401.
        JSONObject body = new JSONObject();
        UUJson.safePut(body, "name", category);

        String urlPath = String.format(Locale.US, "%s/%s", baseUrl, "/favorites/categories");

        UUHttpRequest httpRequest = UUHttpRequest.jsonPost(urlPath, null, body);
        httpRequest.setTimeout(DEFAULT_TIMEOUT);
        httpRequest.setHeaderFields(commonHeaders());

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                parseObjectResponse(context, DLMRecipeCategory.class, delegate, response);
            }
        });
    }

    //////////////////////////////
    //  RECIPE FAVORITES        //
    //////////////////////////////

    public void addRecipeFavorite(final Context context, String recipeCategoryId, final Long recipeId, @Nullable final DLMServerDelegate delegate) {
        // Adds a recipe to a favorite category and, only after the server accepts it, marks the
        // recipe as a favorite in the local database.
        JSONObject body = new JSONObject();
        UUJson.safePut(body, "category_id", recipeCategoryId);
        UUJson.safePut(body, "recipe_id", recipeId);

        String urlPath = String.format(Locale.US, "%s/%s", baseUrl, "favorites");

        UUHttpRequest httpRequest = UUHttpRequest.jsonPost(urlPath, null, body);
        httpRequest.setTimeout(DEFAULT_TIMEOUT);
        httpRequest.setHeaderFields(commonHeaders());

        // This callback reports 401 to the delegate like any other error, because it does not go
        // through the logout helpers.
        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                DLMServerError errorToReturn = null;

                try {
                    errorToReturn = DLMServerError.fromUUHttpResponse(response);
                    if (errorToReturn == null) {
                        // Math.toIntExact throws ArithmeticException when recipeId is outside the
                        // int range, and unboxing a null Long throws NullPointerException. Either
                        // is caught below and reported as a parse error, even though the server
                        // has already stored the favorite.
                        DLMDatabase.sharedInstance().updateRecipeFavorite(Math.toIntExact(recipeId), true);
                        JSONObject jsonObject = response.getResponseAsJson();
                    }
                }
                catch (Exception ex) {
                    UULog.error(getClass(), "parseObjectResponse", ex);
                    errorToReturn = DLMServerError.fromParseException(ex);
                }
                finally {
                    safeNotifyDelegate(delegate, errorToReturn);
                }
            }
        });
    }

    public void removeFavoriteRecipe(final Context context, final Long recipeId, String favoriteId, @Nullable final DLMServerDelegate delegate) {
        // DELETE on favorites with a JSON body naming the category and recipe; the favoriteId
        // argument is sent under category_id.
        String urlPath = formatPath("favorites");

        JSONObject body = new JSONObject();
        UUJson.safePut(body, "category_id", favoriteId);
        UUJson.safePut(body, "recipe_id", recipeId);

        // The body is serialized as UTF-8 and attached after the DELETE is built, with a matching
        // content type. No timeout is set, so the library default applies.
        UUHttpRequest httpRequest = UUHttpRequest.delete(urlPath, null);
        httpRequest.setHeaderFields(commonHeaders());
        httpRequest.setBody(UUJson.safeSerializeJson(body, UUContentEncoding.UTF8.toString()));
        httpRequest.setContentType("application/json; charset=utf-8");

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                DLMServerError errorToReturn = null;

                try {
                    errorToReturn = DLMServerError.fromUUHttpResponse(response);
                    if (errorToReturn == null) {
                        // Same int conversion as in addRecipeFavorite; false clears the local
                        // favorite flag only after the server has confirmed.
                        DLMDatabase.sharedInstance().updateRecipeFavorite(Math.toIntExact(recipeId), false);
                    }
                }
                catch (Exception ex) {
                    UULog.error(getClass(), "parseObjectResponse", ex);
                    errorToReturn = DLMServerError.fromParseException(ex);
                }
                finally {
                    safeNotifyDelegate(delegate, errorToReturn);
                }
            }
        });
    }

    /////////////////
    // REVIEWS      //
    ///////////////
    public void addRecipeRating(final Context context, final Long recipeNumericId, int rating, String comment, @Nullable final DLMServerDelegate delegate) {
        // Posts a rating and comment to recipes/{id}/rate. Only success or failure reaches the
        // delegate, never anything from the body.
        JSONObject body = new JSONObject();
        UUJson.safePut(body, "rating", rating);
        UUJson.safePut(body, "comment", comment);

        // A Long formatted with %s appears as its decimal text, for example recipes/42/rate; a
        // null id would put the text null in the path.
        String urlPath = String.format(Locale.US, "%s/%s/%s/%s", baseUrl, "recipes", recipeNumericId, "rate");

        UUHttpRequest httpRequest = UUHttpRequest.jsonPost(urlPath, null, body);
        httpRequest.setTimeout(DEFAULT_TIMEOUT);
        httpRequest.setHeaderFields(commonHeaders());

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                DLMServerError errorToReturn = null;

                try {
                    errorToReturn = DLMServerError.fromUUHttpResponse(response);
                    if (errorToReturn == null) {
                        JSONObject jsonObject = response.getResponseAsJson();
                    }
                }
                catch (Exception ex) {
                    UULog.error(getClass(), "parseObjectResponse", ex);
                    errorToReturn = DLMServerError.fromParseException(ex);
                }
                finally {
                    safeNotifyDelegate(delegate, errorToReturn);
                }
            }
        });
    }

    /////////////////
    // FOOD LOGS   //
    /////////////////
    public void addFoodLogMeal(final Context context, DLMFoodLogMeal foodLogMeal, final DLMServerDelegate delegate) {
        // Posts the meal. On success the server's copy is stored locally and passed, together with
        // the caller's delegate, to DLMEsoManager, so the delegate is not called from here in that
        // case; on error it is called directly.
        postJsonObject(context, DLMFoodLogMeal.class, "food_logs", null, foodLogMeal.toJsonObject(), new DLMObjectDelegate<DLMFoodLogMeal>() {
            @Override
            public void onComplete(DLMServerError error, DLMFoodLogMeal object) {
                if (error == null) {
                    // object can be null when a successful reply had no JSON body, and it is
                    // passed on as it is.
                    DLMDatabase.sharedInstance().replaceFoodLogMeal(object);
                    DLMEsoManager.sharedInstance().userAddedFoodLogItem(context, object, delegate);
                }
                else {
                    safeNotifyDelegate(delegate, error);
                }
            }
        });
    }

    /////////////////
    // ACTIVITY    //
    /////////////////
    public void getActivityLogs(boolean purgeOldRecords, final Context context) {
        // Purging reloads the last 42 days
        final long lastUpdatedTime = purgeOldRecords ? (UUDate.now() - (42L * 24 * 60 * 60 * 1000)) : DLMPrefs.getLastFitDataUpdateTime();

        // Both ends are sent as UTC timestamps with milliseconds and a literal Z. For example, a
        // purge run at 2000000000000 ms starts at 2000000000000 − 42 × 86400000 = 1996371200000.
        String startDate = UUDate.formatDate(lastUpdatedTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UUDate.utcTimeZone());
        String endDate = UUDate.formatDate(UUDate.now(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UUDate.utcTimeZone());

        // The two bounds travel as the query parameters start and end.
        final HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("start", startDate);
        paramMap.put("end", endDate);

        String path = formatPath("activity_logs");
        UUHttpRequest req = getRequest(path, paramMap);
        // getRequest has already set the common headers; this replaces them with a freshly built
        // map holding the same values.
        req.setHeaderFields(commonHeaders());

        UUHttp.execute(req, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                // Stays null after an HTTP error, a body that is not an array, or a parse failure.
                ArrayList<DLMActivityLogEntry> records = null;

                try {
                    DLMServerError error = DLMServerError.fromUUHttpResponse(response);
                    if (error == null) {
                        JSONArray jsonArray = response.getResponseAsJsonArray();
                        if (jsonArray != null) {
                            records = UUJson.parseJsonArray(context, DLMActivityLogEntry.class, jsonArray);
                        }
                    }
                }
                catch (Exception ex) {
                    // Failures are only logged, because this method has no delegate to tell.
                    UULog.error(getClass(), "getActivityLogs", ex);
                }
                finally {
                    // The database write runs in every case, even after an error leaves records
                    // null. A purge replaces the window from lastUpdatedTime to now; a normal run
                    // inserts the records with the current time.
                    UULog.debug(getClass(), "getActivityLogs", "Finished downloading activity logs, saving to database...");
                    if (purgeOldRecords) {
                        DLMDatabase.sharedInstance().replaceActivityLogs(lastUpdatedTime, UUDate.now(), records);
                    }
                    else {
                        DLMDatabase.sharedInstance().insertActivityLogs(UUDate.now(), records);
                    }
                }
            }
        });
    }

    public void uploadSingleActivityLog(Context context, DLMActivityLogEntry logEntry, @Nullable DLMServerDelegate delegate) {
        // Posts one entry with an empty parameter map; postJsonObject reports only the error and
        // turns a 401 into a logout.
        postJsonObject(context, "activity_logs", new HashMap<String, String>(), logEntry.toJsonObject(), delegate);
    }

    /**
     * Wraps every entry in one DLMActivityLogDay and posts it as a single object.
     */
    public void uploadActivityLogs(Context context, long startTime, long endTime, ArrayList<DLMActivityLogEntry> logEntries, @Nullable final DLMServerDelegate delegate) {
        HashMap<String, String> paramMap = new HashMap<>();
        // The range is sent only when startTime is positive, so 0 posts the day with no start or
        // end parameters; endTime is used only together with a positive startTime.
        if (startTime > 0) {
            String startDate = UUDate.formatDate(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UUDate.utcTimeZone());
            String endDate = UUDate.formatDate(endTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UUDate.utcTimeZone());

            paramMap.put("start", startDate);
            paramMap.put("end", endDate);
        }

        DLMActivityLogDay logDay = new DLMActivityLogDay();
        for (DLMActivityLogEntry logEntry : logEntries) {
            logDay.addLogEntry(logEntry);
        }

        postJsonObject(context, "activity_logs", paramMap, logDay.toJsonObject(), delegate);
    }

    public void uploadActivityLogTotals(Context context, long startTime, long endTime, ArrayList<DLMActivityLogTotals> logTotals, final DLMListDelegate<DLMActivityLogTotals> delegate) {
        // No HTTP request is made here: the stored totals for the window are replaced, and the
        // rest runs from the database callback.
        DLMDatabase.sharedInstance().replaceActivityLogTotals(startTime, endTime, logTotals, (error, object) -> {
            // The delegate always gets a null error and a null list, whatever the database
            // callback reported.
            safeNotifyDelegate(delegate, null, null);

            // Element 0 is cached in DLMPrefs as today's calories, steps and duration after the
            // delegate is told; an empty list leaves the cached values unchanged.
            if (logTotals.size() > 0) {
                DLMActivityLogTotals totalsForToday = logTotals.get(0);
                DLMPrefs.setCaloriesToday(totalsForToday.getCalories());
                DLMPrefs.setStepsToday(totalsForToday.getSteps());
                DLMPrefs.setDurationToday(totalsForToday.getDuration());
            }
        });
    }

    ///////////////
    // ESO'S     //
    ///////////////
    public void addEso(final Context context, DLMEso eso, @Nullable final DLMObjectDelegate<DLMEso> delegate) {
        // Posts a single eso under the current user's id and, on success, records the returned eso
        // as earned in the database.
        JSONObject json = new JSONObject();
        UUJson.safePut(json, "kind", eso.getGroupType());
        UUJson.safePut(json, "text", eso.getGroupName());

        // The id comes from DLMPrefs.currentUserId; with no one signed in, the path holds whatever
        // value INVALID_USER_ID has.
        String urlPath = String.format(Locale.US, "%s/%s/%d/%s", baseUrl, "users", DLMPrefs.currentUserId(), "esos");

        // recorded_at is sent only when set, formatted by DLMJson.
        if (eso.getRecordedAt() != null) {
            DLMJson.safePutServerDate(json, "recorded_at", eso.getRecordedAt());
        }

        UUHttpRequest httpRequest = UUHttpRequest.jsonPost(urlPath, null, json);
        httpRequest.setTimeout(DEFAULT_TIMEOUT);
        httpRequest.setHeaderFields(commonHeaders());

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                // An inner delegate wraps the caller's, so the database write finishes before the
                // caller hears of success. On 401, parseObjectResponse broadcasts logout and
                // neither delegate runs.
                parseObjectResponse(context, DLMEso.class, new DLMObjectDelegate<DLMEso>() {
                    @Override
                    public void onComplete(DLMServerError error, DLMEso object) {
                        if (error == null && object != null) {
                            DLMDatabase.sharedInstance().logEsoEarned(object);
                        }

                        safeNotifyDelegate(delegate, error, object);
                    }
                }, response);
            }
        });
    }

    /**
     * Batch form of addEso: posts a JSON array of every eso and records each returned eso as
     * earned.
     */
    public void addEsos(final Context context, ArrayList<DLMEso> esos, final DLMListDelegate<DLMEso> delegate) {
        JSONArray esoJson = new JSONArray();
        for (DLMEso eso : esos) {
            esoJson.put(eso.toJsonObject());
        }

        // currentUser().getId() is called before any request is built, so a null current user
        // throws here; %s formats the id as text.
        String urlPath = String.format(Locale.US, "%s/%s/%s/%s", baseUrl, "users", DLMPrefs.currentUser().getId(), "esos");

        UUHttpRequest httpRequest = UUHttpRequest.jsonPost(urlPath, null, esoJson);
        httpRequest.setTimeout(DEFAULT_TIMEOUT);
        httpRequest.setHeaderFields(commonHeaders());

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                // The reply must be a JSON array; parseListResponse handles errors and 401, and
                // the inner delegate records the esos before passing them on.
                parseListResponse(context, DLMEso.class, new DLMListDelegate<DLMEso>() {
                    @Override
                    public void onComplete(DLMServerError error, ArrayList<DLMEso> objects) {
                        if (error == null && objects != null) {
                            for (DLMEso eso : objects) {
                                DLMDatabase.sharedInstance().logEsoEarned(eso);
                            }
                        }

                        safeNotifyDelegate(delegate, error, objects);
                    }
                }, response);
            }
        });
    }

    public void getUserEsos(final Context context, String userId, final DLMListDelegate<DLMEso> delegate) {
        // Fetches any user's esos by a string id without touching the database, unlike
        // syncUserEsos, which stores the current user's.
        String urlPath = String.format(Locale.US, "%s/%s/%s", "users", userId, "esos");
        getList(context, DLMEso.class, urlPath, null, delegate);
    }

    /////////////////
    // RECIPES     //
    /////////////////

    public void listRecipeFilters(final Context context, final DLMListDelegate<DLMRecipeFilter> delegate) {
        // 1.) Notify delegate with local recipe filters if we have any
        final ArrayList<DLMRecipeFilter> localRecipeFilters = DLMDatabase.sharedInstance().listRecipeFilters();

        // The delegate is called at most once: either now with cached filters, or after the sync
        // with whatever the database then holds.
        boolean didNotify = false;

        if (localRecipeFilters.size() > 0) {
            didNotify = true;
            safeNotifyDelegate(delegate, null, localRecipeFilters);
        }

        // A final copy is needed so the anonymous class can capture it.
        final boolean finalDidNotify = didNotify;
        // The sync runs even when cached data was shown, so the database is refreshed for the next
        // call.
        syncRecipeFilters(context, new DLMServerDelegate() {
            @Override
            public void onComplete(DLMServerError error) {
                // 2.) Download remote recipe filters, and notify delegate again if we didn't
                // before
                if (!finalDidNotify) {
                    ArrayList<DLMRecipeFilter> filters = DLMDatabase.sharedInstance().listRecipeFilters();
                    safeNotifyDelegate(delegate, error, filters);
                }
            }
        });
    }

    public void listRecipes(final Context context, final DLMListDelegate<DLMRecipe> delegate) {
        // 1.) Notify delegate with local recipes if we have any
        final ArrayList<DLMRecipe> localRecipes = DLMDatabase.sharedInstance().listRecipes();

        // Same cache-first pattern as listRecipeFilters, but syncRecipes has no freshness check,
        // so every call downloads the full recipe list.
        boolean didNotify = false;

        if (localRecipes.size() > 0) {
            didNotify = true;
            safeNotifyDelegate(delegate, null, localRecipes);
        }

        // Captured by the callback below, which re-reads the database only if nothing was shown
        // yet.
        final boolean finalDidNotify = didNotify;
        syncRecipes(context, new DLMServerDelegate() {
            @Override
            public void onComplete(DLMServerError error) {
                // 2.) Download remote recipes, and notify delegate again if we didn't
                // before
                if (!finalDidNotify) {
                    ArrayList<DLMRecipe> recipes = DLMDatabase.sharedInstance().listRecipes();
                    safeNotifyDelegate(delegate, error, recipes);
                }
            }
        });
    }

    ////////////
    // LOGS   //
    ////////////
    public void getDailyLogs(final Context context, final long startTime, final long endTime, final DLMListDelegate<DLMDailyLogs> delegate) {
        // Dates are formatted as yyyy-MM-dd in the device's time zone, unlike the UTC timestamps
        // used for activity logs.
        String startDate = UUDate.formatDate(startTime, "yyyy-MM-dd", TimeZone.getDefault());
        String endDate = UUDate.formatDate(endTime, "yyyy-MM-dd", TimeZone.getDefault());

        // The query is written into the path, so the final URL is baseUrl/daily_logs?start=…&end=…
        // once formatPath adds the prefix.
        String url = String.format(Locale.US, "%s?start=%s&end=%s", "daily_logs", startDate, endDate);
        // The wrapper only forwards to the caller; the results are not stored.
        getList(context, DLMDailyLogs.class, url, null, new DLMListDelegate<DLMDailyLogs>() {
            @Override
            public void onComplete(DLMServerError error, final ArrayList<DLMDailyLogs> objects) {
                safeNotifyDelegate(delegate, error, objects);
            }
        });
    }

    public void updateDailyLogs(final DLMDailyLogs logs, @Nullable final DLMServerDelegate delegate) {
        // Posts the logs' JSON to daily_logs and reports only the error; a 401 reaches the
        // delegate like any other error.
        JSONObject json = logs.toJsonObject();

        String urlPath = String.format(Locale.US, "%s/%s", baseUrl, "daily_logs");

        UUHttpRequest httpRequest = UUHttpRequest.jsonPost(urlPath, null, json);
        httpRequest.setTimeout(DEFAULT_TIMEOUT);
        httpRequest.setHeaderFields(commonHeaders());

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                DLMServerError errorToReturn = null;

                try {
                    errorToReturn = DLMServerError.fromUUHttpResponse(response);
                    if (errorToReturn == null) {
                        JSONObject jsonObject = response.getResponseAsJson();
                    }
                }
                catch (Exception ex) {
                    UULog.error(getClass(), "parseObjectResponse", ex);
                    errorToReturn = DLMServerError.fromParseException(ex);
                }
                finally {
                    safeNotifyDelegate(delegate, errorToReturn);
                }
            }
        });
    }

    ///////////////
    // ACTIONS   //
    ///////////////
    public void uploadUserAnalytics() {
        // Uploads only when stored actions exist and the upload interval has passed. Upload
        // failures are only logged.
        if (shouldSyncAnalyticList()) {
            syncUserActions(new DLMServerDelegate() {
                @Override
                public void onComplete(DLMServerError error) {
                    if (error != null) {
                        UULog.debug(getClass(), "uploadUserAnalytics", error.getParseException());
                    }
                    else {
                        UULog.debug(getClass(), "uploadUserAnalytics", "Successfully uploaded analytics");

                        // The time is stamped and the local actions are deleted only after a
                        // successful upload; a failure leaves both untouched, so the next call
                        // tries again.
                        DLMPrefs.setLastAnalyticUploadTime(UUDate.now());
                        DLMDatabase.sharedInstance().deleteAnalyticActions();
                    }
                }
            });
        }
    }

    /**
     * True only when at least one action is stored and now is strictly past last upload plus
     * frequency. For example, with last = 1000 and freq = 500, it is true from 1501 ms on.
     */
    private boolean shouldSyncAnalyticList() {
        boolean shouldSync = false;

        if(DLMDatabase.sharedInstance().analyticCount() > 0) {
            long currentTime = System.currentTimeMillis();
            long lastSyncTime = DLMPrefs.getLastAnalyticUploadTime();
            long freq = DLMPrefs.getAnalyticUploadFrequency();

            if (currentTime > (lastSyncTime + freq)) {
                UULog.debug(getClass(), "shouldSyncAnalyticList", "Time to upload analytics");
                shouldSync = true;
            }
            else {
                UULog.debug(getClass(), "shouldSyncAnalyticList", "Not time to upload analytics");
            }
        }

        return shouldSync;
    }

    private void syncUserActions(@Nullable final DLMServerDelegate delegate) {
        // Sends every stored action as an array of objects holding name and recorded_at.
        ArrayList<DLMActionTracking> actionList = DLMDatabase.sharedInstance().listAnalyticActions();

        JSONArray json = new JSONArray();

        for (DLMActionTracking action : actionList) {
            JSONObject jsonObject = new JSONObject();
            UUJson.safePut(jsonObject, "name", action.getAction());
            // Each action's recorded time is formatted as an ISO-style string in UTC, matching the
            // literal 'Z' suffix.
            UUJson.safePut(jsonObject, "recorded_at", UUDate.formatDate(action.getRecordedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UUDate.utcTimeZone()));
            json.put(jsonObject);
        }

        // Locale.getDefault is used here instead of Locale.US; the two %s arguments are strings,
        // so the resulting path is the same.
        String urlPath = String.format(Locale.getDefault(), "%s/%s", baseUrl, "actions");

        UUHttpRequest httpRequest = UUHttpRequest.jsonPost(urlPath, null, json);
        httpRequest.setTimeout(DEFAULT_TIMEOUT);
        httpRequest.setHeaderFields(commonHeaders());

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                DLMServerError errorToReturn = null;

                try {
                    errorToReturn = DLMServerError.fromUUHttpResponse(response);
                    if (errorToReturn == null) {
                        JSONObject jsonObject = response.getResponseAsJson();
                    }
                }
                catch (Exception ex) {
                    UULog.error(getClass(), "parseObjectResponse", ex);
                    errorToReturn = DLMServerError.fromParseException(ex);
                }
                finally {
                    // Reports only success or error; deleting the uploaded actions is left to
                    // uploadUserAnalytics.
                    safeNotifyDelegate(delegate, errorToReturn);
                }
            }
        });
    }

    ///////////////////////
    // USER STUFF       //
    /////////////////////

    public void syncAppConfig(final Context context, @Nullable final DLMServerDelegate delegate) {
        // Fetches configs and stores it through DLMPrefs.updateAppConfig; the delegate gets only
        // the error, not the config.
        getObject(context, DLMAppConfig.class, "configs", null, new DLMObjectDelegate<DLMAppConfig>() {
            @Override
            public void onComplete(DLMServerError error, DLMAppConfig object) {
                if (error == null && object != null) {
                    DLMPrefs.updateAppConfig(object);
                }

                safeNotifyDelegate(delegate, error);
            }
        });
    }

    /**
     * True when the recipe table is empty, or when the time since the last recipe sync exceeds the
     * recipe refresh frequency.
     */
    private boolean shouldSyncRecipeList() {
        boolean shouldUpdate = false;

        if (DLMDatabase.sharedInstance().recipeCount() <= 0) {
            UULog.debug(getClass(), "shouldSyncRecipeList", "There are no local recipes, so sync now");
            shouldUpdate = true;
        }
        else {
            long currentTime = System.currentTimeMillis();
            long lastSyncTime = DLMPrefs.getLastRecipeSyncTime();
            long freq = DLMPrefs.getRecipeRefreshFrequency();

            if (currentTime > (lastSyncTime + freq)) {
                UULog.debug(getClass(), "shouldSyncRecipeList", "Time to sync recipes");
                shouldUpdate = true;
            }
            else {
                UULog.debug(getClass(), "shouldSyncRecipeList", "Not time to sync recipes");
            }
        }

        return shouldUpdate;
    }

    public void syncRecipes(final Context context, @Nullable final DLMServerDelegate delegate) {
            // Downloads every recipe unconditionally and bulk-replaces the table; the sync time is
            // stamped only on success.
            getList(context, DLMRecipe.class, "recipes", null, new DLMListDelegate<DLMRecipe>() {
                @Override
                public void onComplete(DLMServerError error, ArrayList<DLMRecipe> objects) {
                    if (error == null && objects != null) {
                        DLMDatabase.sharedInstance().bulkReplaceRecipes(objects);
                        DLMPrefs.setLastRecipeSyncTime(System.currentTimeMillis());
                    }

                    // Reached after both success and error; on 401, parseListResponse broadcasts
                    // logout instead and this callback does not run.
                    safeNotifyDelegate(delegate, error);
                }
            });
    }

    /**
     * Same rule as shouldSyncRecipeList, using the filter table and filter timestamp but the
     * shared recipe refresh frequency.
     */
    private boolean shouldSyncRecipeFilterList() {
        boolean shouldUpdate = false;

        if (DLMDatabase.sharedInstance().recipeFilterCount() <= 0) {
            UULog.debug(getClass(), "shouldSyncRecipeFilterList", "There are no local filters, so sync now");
            shouldUpdate = true;
        }
        else {
            long currentTime = System.currentTimeMillis();
            long lastSyncTime = DLMPrefs.getLastRecipeFilterSyncTime();
            long freq = DLMPrefs.getRecipeRefreshFrequency();

            if (currentTime > (lastSyncTime + freq)) {
                UULog.debug(getClass(), "shouldSyncRecipeFilterList", "Time to sync recipe filters");
                shouldUpdate = true;
            }
            else {
                UULog.debug(getClass(), "shouldSyncRecipeFilterList", "Not time to sync recipe filters");
            }
        }

        return shouldUpdate;
    }

    public void syncRecipeFilters(final Context context, @Nullable final DLMServerDelegate delegate) {
        // Downloads only when shouldSyncRecipeFilterList agrees; otherwise success is reported at
        // once, without a request.
        if (shouldSyncRecipeFilterList()) {
            getList(context, DLMRecipeFilter.class, "recipes/filters", null, new DLMListDelegate<DLMRecipeFilter>() {
                @Override
                public void onComplete(DLMServerError error, ArrayList<DLMRecipeFilter> objects) {
                    if (error == null && objects != null) {
                        // The stored filters are replaced and the table is logged; the sync time
                        // is stamped only after a successful replace.
                        DLMDatabase.sharedInstance().bulkReplace(DLMRecipeFilter.class, objects);
                        DLMDatabase.sharedInstance().logTable(DLMRecipeFilter.class);

                        DLMPrefs.setLastRecipeFilterSyncTime(System.currentTimeMillis());
                    }

                    safeNotifyDelegate(delegate, error);
                }
            });
        }
        else {
            safeNotifyDelegate(delegate, null);
        }
    }

    ////////////////////////
    // INSTAGRAM          //
    ////////////////////////
    public void listInstagramPosts(final Context context, final DLMListDelegate<DLMInstagram> delegate) {
        // Cache-first like listRecipes, but syncInstagramPosts skips the request while the data is
        // still fresh.
        final ArrayList<DLMInstagram> instaPosts = DLMDatabase.sharedInstance().listInstagramPosts();

        boolean didNotify = false;

        if (instaPosts.size() > 0) {
            didNotify = true;
            safeNotifyDelegate(delegate, null, instaPosts);
        }

        final boolean finalDidNotify = didNotify;
        syncInstagramPosts(context, new DLMServerDelegate() {
            @Override
            public void onComplete(DLMServerError error) {
                if (!finalDidNotify) {
                    ArrayList<DLMInstagram> posts = DLMDatabase.sharedInstance().listInstagramPosts();
                    safeNotifyDelegate(delegate, error, posts);
                }
            }
        });
    }

    public void syncInstagramPosts(final Context context, @Nullable final DLMServerDelegate delegate) {
        // A fresh cache reports success immediately, which is what lets listInstagramPosts return
        // without a download.
        if (shouldSyncInstagramList()) {
            getList(context, DLMInstagram.class, "instagram_posts", null, new DLMListDelegate<DLMInstagram>() {
                @Override
                public void onComplete(DLMServerError error, ArrayList<DLMInstagram> objects) {
                    if (error == null && objects != null) {
                        DLMDatabase.sharedInstance().bulkReplaceInstagramPosts(objects);
                        DLMPrefs.setLastInstagramSyncTime(System.currentTimeMillis());
                    }

                    safeNotifyDelegate(delegate, error);
                }
            });
        }
        else {
            safeNotifyDelegate(delegate, null);
        }
    }

    /**
     * For example, with the last sync at 10000 and a frequency of 3600000, a sync is allowed once
     * now exceeds 3610000.
     */
    private boolean shouldSyncInstagramList() {
        boolean shouldUpdate = false;

        if (DLMDatabase.sharedInstance().instagramCount() <= 0) {
            UULog.debug(getClass(), "shouldSyncInstagramList", "There are no local instagram posts, so sync now");
            shouldUpdate = true;
        }
        else {
            long currentTime = System.currentTimeMillis();
            long lastSyncTime = DLMPrefs.getLastInstagramSyncTime();
            long freq = DLMPrefs.getInstagramRefreshFrequency();

            if (currentTime > (lastSyncTime + freq)) {
                UULog.debug(getClass(), "shouldSyncInstagramList", "Time to sync instagram posts");
                shouldUpdate = true;
            }
            else {
                UULog.debug(getClass(), "shouldSyncInstagramList", "Not time to sync instagram posts");
            }
        }

        return shouldUpdate;
    }

    ////////////////////////
    // BLOG STUFF         //
    ////////////////////////
    public void listBlogPosts(final Context context, final DLMListDelegate<DLMBlog> delegate) {
        // Cache-first like listRecipes; syncBlogPosts downloads on every call.
        final ArrayList<DLMBlog> blogPosts = DLMDatabase.sharedInstance().listBlogPosts();

        boolean didNotify = false;

        if (blogPosts.size() > 0) {
            didNotify = true;
            safeNotifyDelegate(delegate, null, blogPosts);
        }

        final boolean finalDidNotify = didNotify;
        syncBlogPosts(context, new DLMServerDelegate() {
            @Override
            public void onComplete(DLMServerError error) {
                if (!finalDidNotify) {
                    ArrayList<DLMBlog> posts = DLMDatabase.sharedInstance().listBlogPosts();
                    safeNotifyDelegate(delegate, error, posts);
                }
            }
        });
    }

    public void syncBlogPosts(final Context context, @Nullable final DLMServerDelegate delegate) {
            // Unconditional download like syncRecipes; the blog sync time is stamped only on
            // success.
            getList(context, DLMBlog.class, "blog_posts", null, new DLMListDelegate<DLMBlog>() {
                @Override
                public void onComplete(DLMServerError error, ArrayList<DLMBlog> objects) {
                    if (error == null && objects != null) {
                        DLMDatabase.sharedInstance().bulkReplaceBlogPosts(objects);
                        DLMPrefs.setLastBlogSyncTime(System.currentTimeMillis());
                    }

                    safeNotifyDelegate(delegate, error);
                }
            });
    }

    /**
     * True when no blog posts are stored; otherwise the current time is compared with the sum of
     * lastSyncTime and freq.
     */
    private boolean shouldSyncBlogList() {
        boolean shouldUpdate = false;

        if (DLMDatabase.sharedInstance().blogCount() <= 0) {
            UULog.debug(getClass(), "shouldSyncBlogList", "There are no local blog posts, so sync now");
            shouldUpdate = true;
        }
        else {
            long currentTime = System.currentTimeMillis();
            long lastSyncTime = DLMPrefs.getLastBlogSyncTime();
            long freq = DLMPrefs.getLastBlogSyncTime();

            if (currentTime > (lastSyncTime + freq)) {
                UULog.debug(getClass(), "shouldSyncBlogList", "Time to sync blog posts");
                shouldUpdate = true;
            }
            else {
                UULog.debug(getClass(), "shouldSyncBlogList", "Not time to sync blog posts");
            }
        }

        return shouldUpdate;
    }

    //////////////
    // SYNCING //
    ////////////
    public void syncUser(final Context context, @Nullable final DLMServerDelegate delegate) {
        // Refreshes the signed-in user through getUserProfile, which stores the result; with no
        // user, success is reported at once.
        long userId = DLMPrefs.currentUserId();
        if (userId != DLMConstants.INVALID_USER_ID) {
            getUserProfile(context, userId, new DLMObjectDelegate<DLMUser>() {
                @Override
                public void onComplete(DLMServerError error, DLMUser object) {
                    // Only the error is passed on; the profile itself has already been stored by
                    // getUserProfile.
                    safeNotifyDelegate(delegate, error);
                }
            });
        }
        else {
            UULog.debug(getClass(), "syncUser", "No current user, skipping user sync");
            safeNotifyDelegate(delegate, null);
        }
    }

    public void syncUserEsos(final Context context, @Nullable final DLMServerDelegate delegate) {
        long userId = DLMPrefs.currentUserId();
        if (userId != DLMConstants.INVALID_USER_ID) {
            // %d takes the long id, giving users/{id}/esos.
            String urlPath = String.format(Locale.US, "%s/%d/%s", "users", userId, "esos");
            getList(context, DLMEso.class, urlPath, null, new DLMListDelegate<DLMEso>() {
                @Override
                public void onComplete(DLMServerError error, ArrayList<DLMEso> objects) {
                    if (error == null && objects != null) {
                        // Swaps the whole local eso table for the server's list.
                        DLMDatabase.sharedInstance().bulkReplace(DLMEso.class, objects);
                    }

                    safeNotifyDelegate(delegate, error);
                }
            });
        }
        else {
            UULog.debug(getClass(), "syncUser", "No current user, skipping eso sync");
            safeNotifyDelegate(delegate, null);
        }
    }

    public void syncEverything(final Context context) {
        // Each sync starts from the previous one's callback, and every error is ignored, so one
        // failure does not stop the chain. A 401 in a helper broadcasts logout without calling
        // back, and the chain ends there.
        syncAppConfig(context, new DLMServerDelegate() {
            @Override
            public void onComplete(DLMServerError error) {
                syncUser(context, new DLMServerDelegate() {
                    @Override
                    public void onComplete(DLMServerError error) {
                        syncUserEsos(context, new DLMServerDelegate() {
                            @Override
                            public void onComplete(DLMServerError error) {
                                syncRecipes(context, new DLMServerDelegate() {
                                    @Override
                                    public void onComplete(DLMServerError error) {
                                        syncRecipeFilters(context, new DLMServerDelegate() {
                                            @Override
                                            public void onComplete(DLMServerError error) {
                                                // Activity logs come last and are fetched
                                                // incrementally, without a purge. getActivityLogs
                                                // takes no callback, so Sync complete is logged
                                                // before that download finishes.
                                                DLMServer.this.getActivityLogs(false, context);
                                                UULog.debug(getClass(), "syncEverything", "Sync complete");

                                                FirebaseMessaging.forceRefreshPushToken();
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    public void syncFoodLog(final Context context, final DLMServerDelegate delegate) {
        // Fetches every meal in the food log.
        getList(context, DLMFoodLogMeal.class, "food_logs", null, new DLMListDelegate<DLMFoodLogMeal>() {
            @Override
            public void onComplete(DLMServerError error, ArrayList<DLMFoodLogMeal> items) {
                if (error == null) {
                    if (items != null) {
                        // The range 0 to Long.MAX_VALUE covers every stored meal, so the server's
                        // list replaces the whole local food log.
                        DLMDatabase.sharedInstance().replaceFoodLogs(0, Long.MAX_VALUE, items);
                    }
                }

                safeNotifyDelegate(delegate, error);
            }
        });
    }

    //////////////////
    // ACTIVITY     //
    //////////////////
    public void getActivityLogDays(final Context context, ArrayList<WeeksDate> dates, final DLMListDelegate<DLMActivityLogDay> delegate) {
        // The first and last WeeksDate set the range, so dates must be non-empty and in order; an
        // empty list throws IndexOutOfBoundsException before any request is made.
        final HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("start", dates.get(0).getFull_date());
        paramMap.put("end", dates.get(dates.size() - 1).getFull_date());

        String path = formatPath("activity_logs");
        UUHttpRequest req = getRequest(path, paramMap);
        req.setHeaderFields(commonHeaders());

        UUHttp.execute(req, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                DLMServerError errorToReturn = null;
                ArrayList<DLMActivityLogDay> objects = null;

                try {
                    errorToReturn = DLMServerError.fromUUHttpResponse(response);
                    if (errorToReturn == null) {
                        // The reply is an object keyed by date, not an array, so it is walked key
                        // by key.
                        JSONObject result = response.getResponseAsJson();
                        if (result != null) {
                            objects = new ArrayList<>();

                            // Each key of the response is a date string
                            Iterator<String> iter = result.keys();
                            while (iter.hasNext()) {
                                String key = iter.next();

                                UULog.debug(getClass(), "getActivityLogDays", "Parsing key: " + key);

                                Object next = result.get(key);

                                // Values that are not objects are skipped without an error.
                                if (next instanceof JSONObject) {
                                    DLMActivityLogDay day = UUJson.parseJsonObject(context, DLMActivityLogDay.class, (JSONObject) next);
                                    if (day != null) {
                                        // Each day's date is set from its key.
                                        day.setDateFromString(key);
                                        objects.add(day);
                                    }
                                }
                            }
                        }
                    }
                }
                catch (Exception ex) {
                    UULog.error(getClass(), "getActivityLogDays", ex);
                    errorToReturn = DLMServerError.fromParseException(ex);
                }
                finally {
                    // objects is null after an error or when the body was not a JSON object; a 401
                    // reaches the delegate here like any other error.
                    safeNotifyDelegate(delegate, errorToReturn, objects);
                }
            }
        });
    }

    /////////////////////
    // FAVORITES      //
    ///////////////////
    public void getFavoritesForCategory(final Context context, DLMRecipeCategory category, final DLMListDelegate<DLMRecipe> delegate) {
        // The category id is added to the path as a query parameter, giving
        // recipes?category_id={id}.
        String formatUrl = "recipes?category_id=" + category.getId();

        getList(context, DLMRecipe.class, formatUrl, null, delegate);
    }

    public void getAllFavoriteCategories(final Context context, final DLMListDelegate<DLMRecipeCategory> delegate) {
        // Lists every favorite category of the signed-in account.
        getList(context, DLMRecipeCategory.class, "favorites/categories", null, delegate);
    }

    public void getCategoriesForRecipe(final Context context, Long recipeId, final DLMListDelegate<DLMRecipeCategory> delegate) {
        // Lists the categories holding the given recipe, as favorites/categories?recipe_id={id}.
        String formatUrl = "favorites/categories?recipe_id=" + recipeId;

        getList(context, DLMRecipeCategory.class, formatUrl, null, delegate);
    }

    /////////////////
    // REVIEWS    //
    ///////////////

    public void getReviewsForRecipe(final Context context, Long recipeId, final DLMListDelegate<DLMRecipeReview> delegate) {
        // Reviews come from recipes/{id}/reviews.
        String formatUrl = "recipes/" + recipeId + "/reviews";

        getList(context, DLMRecipeReview.class, formatUrl, null, delegate);
    }

    //////////////////
    // FRIENDS     //
    ////////////////
    public void listFriends(final Context context, final DLMListDelegate<DLMUser> delegate) {
        // The lambda only forwards to the caller's delegate.
        getList(context, DLMUser.class, "friends", null, ((e, o) -> {
            safeNotifyDelegate(delegate, e, o);
        }));
    }

    public void listFriendsAndInvites(final Context context, final DLMListDelegate<DLMUser> delegate) {
        // Two requests in sequence, friends and then notifications. Errors given to both callbacks
        // are dropped, and the delegate gets a null error with whatever list was built.
        listFriends(context, ((e1, o1) -> {
            listNotifications(context, (e2, o2) -> {
                ArrayList<DLMUser> friends = new ArrayList<>();

                // People who sent invites come first, then users with getIsFriend set.
                // appendFriend drops repeats by id, so someone who is both appears once, in the
                // invite position.
                if (o2 != null) {
                    for (DLMNotification notification : o2) {
                        if (notification.isInvite()) {
                            appendFriend(friends, notification.fromUser());
                        }
                    }
                }

                if (o1 != null) {
                    for (DLMUser user : o1) {
                        if (user.getIsFriend()) {
                            appendFriend(friends, user);
                        }
                    }
                }

                safeNotifyDelegate(delegate, null, friends);
            });
        }));
    }

    /**
     * Linear scan per add. If either id is null no match is possible, so a user with a null id is
     * always appended.
     */
    private void appendFriend(ArrayList<DLMUser> to, DLMUser newUser) {
        for (DLMUser user : to) {
            if (user.getId() != null && newUser.getId() != null && user.getId().equals(newUser.getId())) {
                return;
            }
        }

        to.add(newUser);
    }

    public void listFriendsOfFriends(final Context context, Long id, final DLMListDelegate<DLMUser> delegate) {
        // GET friends/{id}, parsed as a list of DLMUser.
        getList(context, DLMUser.class, "friends/" + id, null, delegate);
    }

    public void inviteUser(final Context context, DLMUser user, @Nullable final DLMServerDelegate delegate) {
        // Sends only the user's id; the delegate gets only the error.
        JSONObject body = new JSONObject();
        UUJson.safePut(body, "id", user.getId());
        postJsonObject(context, "friends", null, body, delegate);
    }

    public void inviteFriend(final Context context, String email, String phone, String id, String text, @Nullable final DLMServerDelegate delegate) {
        JSONObject body = new JSONObject();

        // A non-empty id wins, and phone and email are then not sent. id and text must not be
        // null, since isEmpty is called on them directly.
        if (!id.isEmpty()) {
            UUJson.safePut(body, "id", id);
        }
        else {
            if (phone != null && !phone.isEmpty()) {
                UUJson.safePut(body, "phone", phone);
            }

            if (email != null && !email.isEmpty()) {
                UUJson.safePut(body, "email", email);
            }
        }

        if (!text.isEmpty()) {
            UUJson.safePut(body, "text", text);
        }

        postJsonObject(context, "friends", null, body, delegate);
    }

    /**
     * Posts to friends/{id}/accept with no body; the delegate gets only the error.
     */
    public void acceptFriendInvite(final Context context, final Long id, @Nullable final DLMServerDelegate delegate) {
        // Friend accepts friend invite
        String path = String.format(Locale.US, "friends/%d/accept", id);
        postJsonObject(context,
                path,
                null,
                null, // Pass no objects
                delegate);
    }

    /**
     * DELETE on friends with the inviter's id in a JSON body.
     */
    public void rejectFriendInvite(final Context context, final Long id, @Nullable final DLMServerDelegate delegate) {
        // Friend denies friend invite
        JSONObject body = new JSONObject();
        UUJson.safePut(body, "id", id);

        deleteJsonObject(context,
                "friends",
                null,
                body,
                delegate);
    }

    /**
     * Same DELETE as rejectFriendInvite, but the invite is named by email.
     */
    public void rejectFriendInviteByEmail(final Context context, String email, @Nullable final DLMServerDelegate delegate) {
        // Friend denies friend invite
        JSONObject body = new JSONObject();
        UUJson.safePut(body, "email", email);

        deleteJsonObject(context,
                "friends",
                null,
                body,
                delegate);
    }

    /////////////////////
    // NOTIFICATIONS   //
    /////////////////////

    public void listNotifications(final Context context, final DLMListDelegate<DLMNotification> delegate) {
        // Plain list fetch; listFriendsAndInvites picks the invites out of this list.
        getList(context, DLMNotification.class, "notifications", null, delegate);
    }

    /////////////////
    // FAVORITES   //
    ////////////////

    public void removeCategory(final Context context, DLMRecipeCategory category, @Nullable final DLMServerDelegate delegate) {
        // DELETE with the category id in the path. Any error, 401 included, goes to the delegate,
        // because this path does not use the logout helpers.
        String urlPath = formatPath("/favorites/categories/" + category.getId());

        UUHttpRequest httpRequest = UUHttpRequest.delete(urlPath, null);
        httpRequest.setHeaderFields(commonHeaders());

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                DLMServerError errorToReturn = null;

                try {
                    errorToReturn = DLMServerError.fromUUHttpResponse(response);
                }
                catch (Exception ex) {
                    UULog.error(getClass(), "parseObjectResponse", ex);
                    errorToReturn = DLMServerError.fromParseException(ex);
                }
                finally {
                    safeNotifyDelegate(delegate, errorToReturn);
                }
            }
        });
    }

    /////////////////
    // FOOD LOGS   //
    /////////////////
    public void removeFoodLogEntry(final Context context, Long id, @Nullable final DLMServerDelegate delegate) {
        // On success the local meal with the same id is deleted. On 401, deleteJsonObject
        // broadcasts logout and this lambda never runs.
        deleteJsonObject(context, String.format(Locale.US, "food_logs/%d", id), null, null, e -> {
            if (e == null) {
                DLMDatabase.sharedInstance().deleteFoodLogMeal(id);
            }

            safeNotifyDelegate(delegate, e);
        });
    }

    public void listNutritionInfo(final Context context, String query, final DLMListDelegate<DLMNutritionInfo> delegate) {
        final HashMap<String, String> paramMap = new HashMap<>();
        // The search text goes in paramMap as q, so UUHttpRequest builds it into the URL.
        paramMap.put("q", query);

        getList(context, DLMNutritionInfo.class, "food_logs/nutrition", paramMap, delegate);
    }

    ///////////////////
    // CONVERSATIONS //
    ///////////////////

    public void createConversation(final Context context, ArrayList<DLMUser> users, final DLMObjectDelegate<DLMConversation> delegate) {
        // The ids of all users are sent as one array under user_id.
        JSONObject conversationData = new JSONObject();

        JSONArray jsonArray = new JSONArray();

        for (DLMUser user : users) {
            jsonArray.put(user.getId());
        }

        UUJson.safePut(conversationData, "user_id", jsonArray);

        // The created conversation is parsed from the reply by parseObjectResponse.
        postJsonObject(context, DLMConversation.class, "conversations", null, conversationData, delegate);
    }

    public void getRecentConversationMessages(final Context context, final DLMListDelegate<DLMConversation> delegate) {
        // Lists the recent conversations; getConversations sends the same request.
        getList(context, DLMConversation.class, "conversations", null, delegate);
    }

    public void getRecentConversationMessagesById(final Context context, Long id, final DLMListDelegate<DLMMessage> delegate) {
        String path = "conversations/" + id + "/messages";
        // Messages of one conversation, from conversations/{id}/messages.
        getList(context, DLMMessage.class, path, null, delegate);
    }

    public void sendConversationMessage(final Context context, String message, Long id, Long esoId, Long recipeId, @Nullable final DLMServerDelegate delegate) {
        JSONObject messageData = new JSONObject();

        // esoId and recipeId are added only when positive; both must be non-null, because the
        // comparisons unbox them.
        UUJson.safePut(messageData, "text", message);

        if (esoId > 0){
            UUJson.safePut(messageData, "eso_id", esoId);
        }

        if (recipeId > 0) {
            UUJson.safePut(messageData, "recipe_id", recipeId);
        }

        postJsonObject(context, "conversations/" + id + "/messages", null, messageData, delegate);
    }

    private void addUserToConversation(final Context context, Long conversationId, Long userId, @Nullable final DLMServerDelegate delegate) {
        JSONObject conversationData = new JSONObject();

        UUJson.safePut(conversationData, "user_id", userId);

        // Posts the user id to the conversation's join endpoint through postJson, so this callback
        // handles the raw response itself.
        postJson(context, conversationData, "conversations/" + conversationId + "/join", null, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                DLMServerError error = DLMServerError.fromUUHttpResponse(response);
                // On 401 the logout broadcast goes out and the delegate is still told, so callers
                // waiting on it are released.
                if (shouldForceLogout(error)) {
                    forceLogout(context);
                }
                safeNotifyDelegate(delegate, error);
            }
        });
    }

    public void addUsersToConversation(final Context context, Long conversationId, ArrayList<DLMUser> usersToAdd, final DLMServerDelegate delegate) {
        // One join request is started per user, and the calling thread then blocks on the latch
        // until every callback has counted down. An empty list gives a count of 0, so the wait
        // returns at once and the delegate gets null.
        CountDownLatch latch = new CountDownLatch(usersToAdd.size());
        ArrayList<DLMServerError> errors = new ArrayList<>();

        for (DLMUser user : usersToAdd) {
            addUserToConversation(context, conversationId, user.getId(), error -> {
                // Each callback adds one entry, null on success; the order follows the order the
                // callbacks arrive, not usersToAdd.
                errors.add(error);
                latch.countDown();
            });
        }

        try {
            // If the wait is interrupted it is only logged, and the method goes on with the errors
            // gathered so far.
            latch.await();
        } catch (Exception e) {
            UULog.debug(getClass(), "addUsersToConversation", e);
        }

        DLMServerError errorToReturn = null;

        // The first non-null error in arrival order is reported; all successes report null.
        for (DLMServerError error : errors) {
            if (error != null) {
                errorToReturn = error;
                break;
            }
        }

        safeNotifyDelegate(delegate, errorToReturn);
    }

    public void removeUserFromConversation(final Context context, Long id, Long userId, @Nullable final DLMServerDelegate delegate) {
        // Posts user_id to the conversation's leave endpoint.
        JSONObject json = new JSONObject();
        UUJson.safePut(json, "user_id", userId);
        postJsonObject(context, "/conversations/" + id + "/leave" , null, json, delegate);
    }

    public void searchUsers(final Context context, String keyword, final DLMListDelegate<DLMUser> delegate) {
        // The keyword goes in paramMap as q.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("q", keyword);
        getList(context, DLMUser.class, "users/search", paramMap, delegate);
    }

    public void getConversations(final Context context, final DLMListDelegate<DLMConversation> delegate) {
        getList(context, DLMConversation.class, "conversations", null, delegate);
    }

    public void getConversation(final Context context, final Long id, final DLMObjectDelegate<DLMConversation> delegate) {
        String formatPath = "conversations/" + id;
        // GET conversations/{id}, parsed into a single DLMConversation.
        getObject(context, DLMConversation.class, formatPath, null, delegate);
    }

    public void disableConversationPushNotification(final Context context, final long conversationId, final DLMServerDelegate delegate) {
        // Muting is a POST with an empty body; enableConversationPushNotification undoes it with a
        // DELETE on the same path.
        String formatPath = "/conversations/" + conversationId + "/mute";
        JSONObject json = new JSONObject();
        postJsonObject(context, formatPath, null, json, delegate);
    }

    public void markConversationRead(final Context context, final long conversationId, final DLMServerDelegate delegate) {
        // An empty JSON body posted to the conversation's read endpoint.
        String formatPath = "/conversations/" + conversationId + "/read";
        JSONObject json = new JSONObject();
        postJsonObject(context, formatPath, null, json, delegate);
    }

    public void enableConversationPushNotification(final Context context, final long conversationId, final DLMServerDelegate delegate) {
        // DELETE on the same mute path that disableConversationPushNotification posts to.
        String formatPath = "/conversations/" + conversationId + "/mute";
        JSONObject json = new JSONObject();
        deleteJsonObject(context, formatPath, null, json, delegate);
    }

    public void getUnreadMessageCount(final Context context, final DLMObjectDelegate<DLMMessageCount> delegate) {
        // Reads a single DLMMessageCount from conversations/messages/status.
        String formatPath = "conversations/messages/status";
        getObject(context, DLMMessageCount.class, formatPath, null, delegate);
    }

    ///////////////////////////////
    // PRIVATE HELPER METHODS   //
    /////////////////////////////
    private <T extends UUJsonConvertible> void getObject(final Context context,
                                                         final Class<T> objectClass,
                                                         String path,
                                                         HashMap<String, String> paramMap,
                                                         final DLMObjectDelegate<T> delegate) {
        // GET on baseUrl/path with optional query parameters; the reply is parsed into one
        // objectClass instance.
        String urlPath = formatPath(path);

        UUHttpRequest req = getRequest(urlPath, paramMap);
        req.setHeaderFields(commonHeaders());

        UUHttp.execute(req, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                parseObjectResponse(context, objectClass, delegate, response);
            }
        });
    }

    private <T extends UUJsonConvertible> void getList(final Context context,
                                                       final Class<T> objectClass,
                                                       String path,
                                                       HashMap<String, String> paramMap,
                                                       final DLMListDelegate<T> delegate) {
        // GET on baseUrl/path; the reply must be a JSON array, parsed into objectClass instances.
        String urlPath = formatPath(path);

        UUHttpRequest req = getRequest(urlPath, paramMap);
        req.setHeaderFields(commonHeaders());

        UUHttp.execute(req, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                parseListResponse(context, objectClass, delegate, response);
            }
        });
    }

    private <T extends UUJsonConvertible> void getPagedList(final Context context,
                                                       final Class<T> objectClass,
                                                       String path,
                                                       HashMap<String, String> paramMap,
                                                       int offset, int limit,
                                                       final DLMPagedListDelegate<T> delegate) {
        // Paging travels in the request headers offset and limit, not in the query string. The
        // page and totalRecords headers of the reply come back through parsePagedListResponse.
        String urlPath = formatPath(path);

        UUHttpRequest req = getRequest(urlPath, paramMap);
        req.setHeaderFields(commonHeaders());

        // Add offset and limit headers
        HashMap<String, String> headerFields = req.getHeaderFields();

        headerFields.put("offset", String.valueOf(offset));
        headerFields.put("limit", String.valueOf(limit));

        req.setHeaderFields(headerFields);

        UUHttp.execute(req, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                parsePagedListResponse(context, objectClass, delegate, response);
            }
        });
    }

    /**
     * Only HTTP 401 triggers a logout; a null error gives false.
     */
    private boolean shouldForceLogout(DLMServerError error) {
        return (error != null && error.getHttpCode() == 401);
    }

    private void forceLogout(Context context) {
        // LocalBroadcastManager delivers the intent only to receivers registered within this app's
        // process.
        Intent lBroadcast = new Intent("app.dorvatia.ACTION_FORCE_LOGOUT");
        LocalBroadcastManager.getInstance(context).sendBroadcast(lBroadcast);
    }

    /**
     * Called from the HTTP completion callback. Builds objectClass through its no-argument
     * constructor and fills it from the reply's JSON object.
     */
    @WorkerThread
    private <T extends UUJsonConvertible> void parseObjectResponse(final Context context, Class<T> objectClass, final DLMObjectDelegate<T> delegate, UUHttpResponse response) {
        DLMServerError errorToReturn = null;
        T objectToReturn = null;

        try {
            errorToReturn = DLMServerError.fromUUHttpResponse(response);
            if (errorToReturn == null) {
                JSONObject jsonObject = response.getResponseAsJson();
                if (jsonObject != null) {
                    // newInstance throws when objectClass has no accessible no-argument
                    // constructor; the catch turns that into a parse error.
                    objectToReturn = objectClass.newInstance();
                    objectToReturn.fillFromJson(context, jsonObject);
                }
            }
        }
        catch (Exception ex) {
            UULog.error(getClass(), "parseObjectResponse", ex);
            errorToReturn = DLMServerError.fromParseException(ex);
        }
        finally {
            // On 401 the delegate is never called, so a caller waiting on it hears nothing and
            // only the logout broadcast follows.
            if (shouldForceLogout(errorToReturn)) {
                forceLogout(context);
            }
            else {
                // A success with an empty or non-object body gives a null error and a null object.
                safeNotifyDelegate(delegate, errorToReturn, objectToReturn);
            }
        }
    }

    /**
     * Same flow as parseObjectResponse, but the body must be a JSON array; if it is not,
     * objectsToReturn stays null.
     */
    @WorkerThread
    private <T extends UUJsonConvertible> void parseListResponse(final Context context, Class<T> objectClass, final DLMListDelegate<T> delegate, UUHttpResponse response) {
        DLMServerError errorToReturn = null;

        ArrayList<T> objectsToReturn = null;

        try {
            errorToReturn = DLMServerError.fromUUHttpResponse(response);
            if (errorToReturn == null) {
                JSONArray jsonArray = response.getResponseAsJsonArray();
                if (jsonArray != null) {
                    objectsToReturn = UUJson.parseJsonArray(context, objectClass, jsonArray);
                }
            }
        }
        catch (Exception ex) {
            UULog.error(getClass(), "parseListResponse", ex);
            errorToReturn = DLMServerError.fromParseException(ex);
        }
        finally {
            if (shouldForceLogout(errorToReturn)) {
                forceLogout(context);
            }
            else {
                safeNotifyDelegate(delegate, errorToReturn, objectsToReturn);
            }
        }
    }

    /**
     * Same flow as parseListResponse, with page and totalRecords read from the response headers.
     */
    @WorkerThread
    private <T extends UUJsonConvertible> void parsePagedListResponse(final Context context, Class<T> objectClass, final DLMPagedListDelegate<T> delegate, UUHttpResponse response) {
        DLMServerError errorToReturn = null;

        ArrayList<T> objectsToReturn = null;
        int page = 0;
        int totalRecords = 0;

        try {
            errorToReturn = DLMServerError.fromUUHttpResponse(response);
            if (errorToReturn == null) {
                JSONArray jsonArray = response.getResponseAsJsonArray();

                if (jsonArray != null) {
                    // Integer.valueOf throws NumberFormatException on a missing or non-numeric
                    // header, so the catch reports a parse error even when the body itself parsed.
                    page = Integer.valueOf(response.getResponseHeader("page"));
                    totalRecords = Integer.valueOf(response.getResponseHeader("totalRecords"));
                    objectsToReturn = UUJson.parseJsonArray(context, objectClass, jsonArray);
                }
            }
        }
        catch (Exception ex) {
            UULog.error(getClass(), "parsePagedListResponse", ex);
            errorToReturn = DLMServerError.fromParseException(ex);
        }
        finally {
            if (shouldForceLogout(errorToReturn)) {
                forceLogout(context);
            }
            else {
                safeNotifyDelegate(delegate, errorToReturn, page, totalRecords, objectsToReturn);
            }
        }
    }

    /**
     * Posts a JSON object and reports only the error; the reply body is not parsed.
     */
    private void postJsonObject(final Context context, final String urlPath, HashMap<String, String> paramMap, JSONObject json, final DLMServerDelegate delegate) {
        String fullPath = String.format(Locale.US, "%s/%s", baseUrl, urlPath);

        UUHttpRequest httpRequest = UUHttpRequest.jsonPost(fullPath, paramMap, json);
        httpRequest.setHeaderFields(commonHeaders());

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                DLMServerError error = DLMServerError.fromUUHttpResponse(response);
                if (shouldForceLogout(error)) {
                    forceLogout(context);
                }
                else {
                    safeNotifyDelegate(delegate, error);
                }
            }
        });
    }

    /**
     * Array-body twin of the untyped postJsonObject.
     */
    private void postJsonArray(final Context context, final String urlPath, HashMap<String, String> paramMap, JSONArray json, final DLMServerDelegate delegate) {
        String fullPath = String.format(Locale.US, "%s/%s", baseUrl, urlPath);

        UUHttpRequest httpRequest = UUHttpRequest.jsonPost(fullPath, paramMap, json);
        httpRequest.setHeaderFields(commonHeaders());

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                DLMServerError error = DLMServerError.fromUUHttpResponse(response);
                if (shouldForceLogout(error)) {
                    forceLogout(context);
                }
                else {
                    safeNotifyDelegate(delegate, error);
                }
            }
        });
    }

    /**
     * Posts a JSON object and parses the reply into one objectClass instance.
     */
    private <T extends UUJsonConvertible> void postJsonObject(final Context context, final Class<T> objectClass,
                                                              final String urlPath, HashMap<String, String> paramMap,
                                                              JSONObject json, final DLMObjectDelegate<T> delegate) {
        String fullPath = String.format(Locale.US, "%s/%s", baseUrl, urlPath);

        UUHttpRequest httpRequest = UUHttpRequest.jsonPost(fullPath, paramMap, json);
        httpRequest.setHeaderFields(commonHeaders());

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                parseObjectResponse(context, objectClass, delegate, response);
            }
        });
    }

    /**
     * Posts a JSON array and parses the reply as a list of objectClass.
     */
    private <T extends UUJsonConvertible> void postJsonArray(final Context context, final Class<T> objectClass,
                                                              final String urlPath, HashMap<String, String> paramMap,
                                                              JSONArray json, final DLMListDelegate<T> delegate) {
        String fullPath = String.format(Locale.US, "%s/%s", baseUrl, urlPath);

        UUHttpRequest httpRequest = UUHttpRequest.jsonPost(fullPath, paramMap, json);
        httpRequest.setHeaderFields(commonHeaders());

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                parseListResponse(context, objectClass, delegate, response);
            }
        });
    }

    /**
     * Serializes object with toJsonObject and sends it as a PUT; the reply is parsed like a GET.
     */
    private <T extends UUJsonConvertible> void putObject(final Context context,
                                                         final Class<T> objectClass,
                                                         String path,
                                                         HashMap<String, String> paramMap,
                                                         final T object,
                                                         final DLMObjectDelegate<T> delegate) {
        String urlPath = formatPath(path);

        UUHttpRequest req = UUHttpRequest.jsonPut(urlPath, paramMap, object.toJsonObject());
        req.setHeaderFields(commonHeaders());

        UUHttp.execute(req, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                parseObjectResponse(context, objectClass, delegate, response);
            }
        });
    }

    /**
     * Same as putObject, but sent as a POST.
     */
    private <T extends UUJsonConvertible> void postObject(final Context context,
                                                         final Class<T> objectClass,
                                                         String path,
                                                         HashMap<String, String> paramMap,
                                                         final T object,
                                                         final DLMObjectDelegate<T> delegate) {
        String urlPath = formatPath(path);

        UUHttpRequest req = UUHttpRequest.jsonPost(urlPath, paramMap, object.toJsonObject());
        req.setHeaderFields(commonHeaders());

        UUHttp.execute(req, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                parseObjectResponse(context, objectClass, delegate, response);
            }
        });
    }

    /**
     * All response handling, including 401, is left to the caller's UUHttpDelegate.
     */
    private void postJson(Context context, JSONObject json, String urlPath, HashMap<String, String> paramMap, final UUHttpDelegate delegate) {
        String fullPath = formatPath(urlPath);

        UUHttpRequest req = UUHttpRequest.jsonPost(fullPath, paramMap, json);
        req.setHeaderFields(commonHeaders());

        UUHttp.execute(req, delegate);
    }

    private void deleteJsonObject(final Context context, final String urlPath, HashMap<String, String> paramMap, JSONObject json, final DLMServerDelegate delegate) {
        String fullPath = String.format(Locale.US, "%s/%s", baseUrl, urlPath);

        // Built with jsonPost so the request carries the JSON body, then switched to DELETE below.
        UUHttpRequest httpRequest = UUHttpRequest.jsonPost(fullPath, paramMap, json);
        httpRequest.setHeaderFields(commonHeaders());
        httpRequest.setHttpMethod(UUHttpMethod.DELETE);

        UUHttp.execute(httpRequest, new UUHttpDelegate() {
            @Override
            public void onCompleted(UUHttpResponse response) {
                DLMServerError error = DLMServerError.fromUUHttpResponse(response);
                if (shouldForceLogout(error)) {
                    forceLogout(context);
                }
                else {
                    safeNotifyDelegate(delegate, error);
                }
            }
        });
    }

    /**
     * Joins with one slash and trims nothing: recipes becomes baseUrl/recipes.
     */
    private String formatPath(String path) {
        return String.format(Locale.US, "%s/%s", baseUrl, path);
    }

    /**
     * Every GET built here gets DEFAULT_TIMEOUT and the common headers.
     */
    private UUHttpRequest getRequest(String path, HashMap<String, String> paramMap) {
        UUHttpRequest req = UUHttpRequest.get(path, paramMap);
        req.setTimeout(DEFAULT_TIMEOUT);
        req.setHeaderFields(commonHeaders());

        return req;
    }

    /**
     * Built fresh for each request, so a token stored or cleared in DLMPrefs applies to the very
     * next call. A token abc is sent as Authorization: Token token="abc".
     */
    private HashMap<String, String> commonHeaders() {
        HashMap<String, String> map = new HashMap<>();

        String currentToken = DLMPrefs.getServerAuthToken();
        if (UUString.isNotEmpty(currentToken)) {
            String auth = String.format(Locale.US, "Token token=\"%s\"", currentToken);
            map.put("Authorization", auth);
        }

        // The locale's language code, such as en, is sent as Accept-Language when it is non-empty.
        String lang = getLanguageCode();
        if (lang != null && lang.length() > 0) {
            map.put("Accept-Language", lang);
        }

        return map;
    }

    /**
     * Any exception is swallowed and gives null, which commonHeaders then skips.
     */
    private String getLanguageCode() {
        String lang = null;

        try {
            Locale current = Locale.getDefault();
            if (current != null) {
                lang = current.getLanguage();
            }
        } catch (Exception ex) { }

        return lang;
    }

    /**
     * A null delegate is allowed. An exception thrown by the delegate is logged and swallowed, so
     * it never escapes into the HTTP callback.
     */
    private void safeNotifyDelegate(final DLMServerDelegate delegate, DLMServerError error) {
        if (delegate != null) {
            try {
                delegate.onComplete(error);
            }
            catch (Exception ex) {
                UULog.debug(getClass(), "safeNotifyDelegate", ex);
            }
        }
    }

    /**
     * Object variant of the same guard; both values are passed on as they are.
     */
    private <T extends UUJsonConvertible> void safeNotifyDelegate(final DLMObjectDelegate<T> delegate, DLMServerError error, T object) {
        if (delegate != null) {
            try {
                delegate.onComplete(error, object);
            }
            catch (Exception ex) {
                UULog.debug(getClass(), "safeNotifyDelegate", ex);
            }
        }
    }

    /**
     * List variant; a null list is passed on as it is.
     */
    private <T extends UUJsonConvertible> void safeNotifyDelegate(final DLMListDelegate<T> delegate, DLMServerError error, ArrayList<T> objects) {
        if (delegate != null) {
            try {
                delegate.onComplete(error, objects);
            }
            catch (Exception ex) {
                UULog.debug(getClass(), "safeNotifyDelegate", ex);
            }
        }
    }

    /**
     * Paged variant; page and totalRecords stay 0 when parsing did not reach the headers.
     */
    private <T extends UUJsonConvertible> void safeNotifyDelegate(final DLMPagedListDelegate<T> delegate, DLMServerError error, int page, int totalRecords, ArrayList<T> objects) {
        if (delegate != null) {
            try {
                delegate.onComplete(error, page, totalRecords, objects);
            }
            catch (Exception ex) {
                UULog.debug(getClass(), "safeNotifyDelegate", ex);
            }
        }
    }
}
