/*
 * Awards and lists esos, the achievement records sorted by DLMEsoGroupType. Event methods for
 * steps, water, veggies, sharing, invites and activity uploads build a DLMEso. Where a
 * once-per-day or per-date rule applies, they check the local DLMDatabase first, then send the eso
 * through DLMServer and, on success, show a popup when DLMPrefs allows it. Read methods answer
 * from the local database and sync from the server only when that copy is empty. Activity uploads
 * lead into a sequential five-day check that keeps its work list in a field between asynchronous
 * callbacks, and most results reach callers through safeNotifyDelegate.
 */
package app.dorvatia.data;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import app.dorvatia.R;
import app.dorvatia.ui.activities.EsoEarnedPopup;
import app.dorvatia.core.DLMDate;
import app.dorvatia.data.models.DLMActivityLogDay;
import app.dorvatia.data.models.DLMActivityLogEntry;
import app.dorvatia.data.models.DLMEso;
import app.dorvatia.data.models.DLMEsoGroup;
import app.dorvatia.data.models.DLMEsoGroupType;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMObjectDelegate;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.logging.UULog;

public class DLMEsoManager {
    
    /**
     * Holds the one shared manager; the private constructor leaves sharedInstance as the only way
     * to get it.
     */
    private static DLMEsoManager theSharedInstance;

    /**
     * Synchronized so that concurrent first calls still create just one instance, since
     * DLMFitnessEsosTask calls this from a background thread.
     */
    public static synchronized DLMEsoManager sharedInstance() {
        if (theSharedInstance == null) {
            theSharedInstance = new DLMEsoManager();
        }
        
        return theSharedInstance;
    }
    
    private DLMEsoManager() {

    }

    /**
     * Fetches the named user's esos from the server, not the local database, and groups them; on
     * error the delegate gets the error with a null list, never a partial grouping.
     */
    public void getUserEsosInGroups(Context context, String username, DLMListDelegate<DLMEsoGroup> delegate) {
        DLMServer.sharedInstance().getUserEsos(context, username, (error, entries) -> {
            if (error != null)
                safeNotifyDelegate(delegate, error, null);
            else
                safeNotifyDelegate(delegate, error, groupEsos(entries));
        });
    }

    /**
     * Records an eso of the given type without the popup path of userEarnedEso. The caller's
     * delegate goes straight to DLMServer, so it is not wrapped by safeNotifyDelegate, and no
     * recordedAt is set here.
     */
    public void userEarnedEsoNoNotify(Context context, DLMEsoGroupType esoType, DLMObjectDelegate<DLMEso> delegate) {
        DLMEso eso = new DLMEso();
        eso.setGroupName(esoType.nameOfGroup());
        eso.setGroupType(esoType.stringValue());
        DLMServer.sharedInstance().addEso(context, eso, delegate);
    }

    /**
     * Answers from the cache first: when the local database holds any esos they are grouped and
     * returned without a server call. Only an empty or null local list triggers syncUserEsos,
     * after which the database is read again, so a user with no esos reaches the server on each
     * call.
     */
    public void currentUserEsosInGroups(Context context, DLMListDelegate<DLMEsoGroup> delegate) {
        ArrayList<DLMEso> esos = DLMDatabase.sharedInstance().listEsos();
        
        if (esos != null && esos.size() > 0) {
            safeNotifyDelegate(delegate, null, groupEsos(esos));
        } else {
            DLMServer.sharedInstance().syncUserEsos(context, error -> {
                if (error != null)
                    safeNotifyDelegate(delegate, error, null);
                else
                    safeNotifyDelegate(delegate, null, groupEsos(DLMDatabase.sharedInstance().listEsos()));
            });
        }
    }

    /**
     * Builds all 13 groups up front, so the result always has 13 entries in a fixed order, empty
     * groups included. Each eso is matched by its group type string, and an unknown string is
     * logged and dropped. Example: esos of types DRINK_WATER, INVITE_COMADRE and an unrecognised
     * "x" give 13 groups, with one eso each in the first and last groups and "x" only in the log.
     */
    public ArrayList<DLMEsoGroup> groupEsos(ArrayList<DLMEso> esos) {
        ArrayList<DLMEsoGroup> groups = new ArrayList<>();
        DLMEsoGroup groupComadrados = new DLMEsoGroup(DLMEsoGroupType.INVITE_COMADRE);
        DLMEsoGroup groupFiveDayFood = new DLMEsoGroup(DLMEsoGroupType.LOG_ACTIVITY_5_DAY);
        DLMEsoGroup groupOneDayFood = new DLMEsoGroup(DLMEsoGroupType.LOG_ACTIVITY_1_DAY);
        DLMEsoGroup groupTenKSteps = new DLMEsoGroup(DLMEsoGroupType.TAKE_10K_STEPS);
        DLMEsoGroup groupFiveKSteps = new DLMEsoGroup(DLMEsoGroupType.TAKE_5K_STEPS);
        DLMEsoGroup groupRecipes = new DLMEsoGroup(DLMEsoGroupType.SHARE_RECIPE);
        DLMEsoGroup groupShare = new DLMEsoGroup(DLMEsoGroupType.SHARE_WITH_COMADRE);
        DLMEsoGroup groupEatVeggies = new DLMEsoGroup(DLMEsoGroupType.EAT_VEGGIES);
        DLMEsoGroup groupEatFruitVeggies = new DLMEsoGroup(DLMEsoGroupType.EAT_FRUIT_AND_VEGGIES);
        DLMEsoGroup groupBam = new DLMEsoGroup(DLMEsoGroupType.BAM_YOU_ON_IT);
        DLMEsoGroup groupAllGoalsMet = new DLMEsoGroup(DLMEsoGroupType.ALL_GOALS_MET);
        DLMEsoGroup groupChecklistsDone = new DLMEsoGroup(DLMEsoGroupType.CHECKLIST_COMPLETE_7_DAY);
        DLMEsoGroup groupDrinkWater = new DLMEsoGroup(DLMEsoGroupType.DRINK_WATER);

        for (DLMEso eso : esos) {
            String groupTypeStr = eso.getGroupType();
            
            if (groupTypeStr.equals(DLMEsoGroupType.INVITE_COMADRE.stringValue())) {
                groupComadrados.safeAddEso(eso);
            } else if (groupTypeStr.equals(DLMEsoGroupType.LOG_ACTIVITY_1_DAY.stringValue())) {
                groupOneDayFood.safeAddEso(eso);
            } else if (groupTypeStr.equals(DLMEsoGroupType.SHARE_WITH_COMADRE.stringValue())) {
                groupShare.safeAddEso(eso);
            } else if (groupTypeStr.equals(DLMEsoGroupType.LOG_ACTIVITY_5_DAY.stringValue())) {
                groupFiveDayFood.safeAddEso(eso);
            } else if (groupTypeStr.equals(DLMEsoGroupType.TAKE_10K_STEPS.stringValue())) {
                groupTenKSteps.safeAddEso(eso);
            } else if (groupTypeStr.equals(DLMEsoGroupType.TAKE_5K_STEPS.stringValue())) {
                groupFiveKSteps.safeAddEso(eso);
            } else if (groupTypeStr.equals(DLMEsoGroupType.SHARE_RECIPE.stringValue())) {
                groupRecipes.safeAddEso(eso);
            } else if (groupTypeStr.equals(DLMEsoGroupType.EAT_VEGGIES.stringValue())) {
                groupEatVeggies.safeAddEso(eso);
            } else if (groupTypeStr.equals(DLMEsoGroupType.EAT_FRUIT_AND_VEGGIES.stringValue())) {
                groupEatFruitVeggies.safeAddEso(eso);
            } else if (groupTypeStr.equals(DLMEsoGroupType.BAM_YOU_ON_IT.stringValue())) {
                groupBam.safeAddEso(eso);
            } else if (groupTypeStr.equals(DLMEsoGroupType.ALL_GOALS_MET.stringValue())) {
                groupAllGoalsMet.safeAddEso(eso);
            } else if (groupTypeStr.equals(DLMEsoGroupType.CHECKLIST_COMPLETE_7_DAY.stringValue())) {
                groupChecklistsDone.safeAddEso(eso);
            } else if (groupTypeStr.equals(DLMEsoGroupType.DRINK_WATER.stringValue())) {
                groupDrinkWater.safeAddEso(eso);
            } else {
                UULog.debug(DLMEsoManager.class, "ESO", "ERROR: GOT UNKNOWN GROUP TYPE STRING            groupType = " + groupTypeStr);
            }
        }
        
        // The output order follows the if-chain above, not the construction order: the one-day log
        // group is second and the sharing group third, ahead of the five-day group. Callers that
        // rely on positions depend on this order.
        groups.add(groupComadrados);
        groups.add(groupOneDayFood);
        groups.add(groupShare);
        groups.add(groupFiveDayFood);
        groups.add(groupTenKSteps);
        groups.add(groupFiveKSteps);
        groups.add(groupRecipes);
        groups.add(groupEatVeggies);
        groups.add(groupEatFruitVeggies);
        groups.add(groupBam);
        groups.add(groupAllGoalsMet);
        groups.add(groupChecklistsDone);
        groups.add(groupDrinkWater);

        return groups;
    }

    public void userInvitedComadre(Context context, DLMServerDelegate delegate) {
        userEarnedEso(context, DLMEsoGroupType.INVITE_COMADRE, delegate);
    }

    public void userSharedAnything(Context context, DLMServerDelegate delegate) {
        userEarnedEso(context, DLMEsoGroupType.SHARE_WITH_COMADRE, delegate);
    }

    /**
     * Keeps each day whose log list is non-null, so a day with an empty but non-null list is still
     * kept; the result is never null.
     */
    private ArrayList<DLMActivityLogDay> getDaysWithActivity(Collection<DLMActivityLogDay> fullDayItems) {
        ArrayList<DLMActivityLogDay> daysWithItems = new ArrayList<>();
       
        for (DLMActivityLogDay day : fullDayItems) {
            if (day.getLogs() != null)
                daysWithItems.add(day);
        }
      
        return daysWithItems;
    }

    /**
     * Stores each day's activity count locally, then finds the days that now meet the one-day goal
     * and sends their esos as one batch. Only after that batch succeeds are the same esos checked,
     * oldest first, for the five-day eso.
     */
    public void userUploadedActivityLogs(Context context, ArrayList<DLMActivityLogEntry> activityLogEntries) {
        ArrayList<DLMActivityLogDay> allDayItems = DLMActivityLogDay.groupActivityLogs(activityLogEntries);
        ArrayList<DLMActivityLogDay> daysToCheckForEsos = getDaysWithActivity(allDayItems);
        
        // add the entries to the db for future reference
        
        if (daysToCheckForEsos != null && daysToCheckForEsos.size() > 0) {
            // create entries and save to db
            for (DLMActivityLogDay day : daysToCheckForEsos) {
                // These counts must be written before the check loop below, because
                // hasGivenNumberOfActivitiesInDay reads them back from the database.
                DLMDatabase.sharedInstance().addActivityLogItem(day.getLogs().size(), day.getDate());
            }
            
            // check if any of the days have reached the goal and if one hasn't been awarded yet, we will notify the server
            ArrayList<DLMEso> fullDayEsos = new ArrayList<>();
            
            // Iterates every grouped day, not only those kept by getDaysWithActivity. The 2 is the
            // activity count passed to the database's full-day check, and a date that already has
            // a one-day eso is skipped so it is awarded at most once.
            for (DLMActivityLogDay day : allDayItems) {
                boolean hasFullDayLogged = DLMDatabase.sharedInstance().hasGivenNumberOfActivitiesInDay(day.getDate(), 2);
                boolean hasAlreadyEarnedEso = DLMDatabase.sharedInstance().wasEsoEarnedOnDay(DLMEsoGroupType.LOG_ACTIVITY_1_DAY.stringValue(), day.getDate());
              
                UULog.debug(getClass(), "userUploadedActivityLogs", String.format(Locale.US, "hasFullDayLogged = %b    hasAlreadyEarnedEso = %b", hasFullDayLogged, hasAlreadyEarnedEso));
               
                if (hasFullDayLogged && !hasAlreadyEarnedEso) {
                    DLMEso eso = new DLMEso();
                    eso.setRecordedAt(day.getDate());
                    eso.setGroupName(DLMEsoGroupType.LOG_ACTIVITY_1_DAY.nameOfGroup());
                    eso.setGroupType(DLMEsoGroupType.LOG_ACTIVITY_1_DAY.stringValue());
                    fullDayEsos.add(eso);
                }
            }
            
            // The batch is sent even when no day qualified. The five-day pass runs only on a null
            // error, and it receives the same list instance that was sent.
            userEarnedEsos(context, fullDayEsos, error -> {
                if (error == null)
                    userJustUploadedSingleDayActivityLogEsos(context, fullDayEsos);
            });
        }
    }

    private void userJustUploadedSingleDayActivityLogEsos(Context context, ArrayList<DLMEso> fullDayActivityEsos) {
        // Sorting by recordedAt makes the five-day checks run from the oldest day forward; the
        // sorted list itself becomes the work queue.
        fullDayActivityEsos.sort((o1, o2) -> Long.compare(o1.getRecordedAt(), o2.getRecordedAt()));
        // Shared state for the chain below; a later upload that reaches this point replaces the
        // queue.
        this.fullDayActivityEsosToCheck = fullDayActivityEsos;
        checkForNextFiveDayEso(context, null);
    }
    
    /**
     * Work queue for checkForNextFiveDayEso, emptied from the front as each check completes.
     */
    private ArrayList<DLMEso> fullDayActivityEsosToCheck;
   
    /**
     * Processes the queue one item at a time: it removes the head, checks it, and recurses from
     * that check's callback, so each server call starts only after the previous one answered. The
     * first error stops the chain and is reported, and an empty queue reports null. With three
     * queued days and no errors, three checks run in order and the delegate then gets null once.
     */
    private void checkForNextFiveDayEso(Context context, DLMServerDelegate delegate) {
        if (fullDayActivityEsosToCheck.size() > 0) {
            DLMEso currentItem = fullDayActivityEsosToCheck.get(0);
            fullDayActivityEsosToCheck.remove(currentItem);
            checkFullDayActivityEsoForFiveDayEso(context, currentItem, error -> {
                if (error == null)
                    checkForNextFiveDayEso(context, delegate);
                else
                    safeNotifyDelegate(delegate, error);
            });
        } else {
            safeNotifyDelegate(delegate, null);
        }
    }
    
    /**
     * Awards a five-day eso dated on this full day when the database check, given 5 days and a
     * threshold of 2, passes for this date and no five-day eso is recorded on it. Otherwise it
     * reports a null error so that the chain moves on.
     */
    private void checkFullDayActivityEsoForFiveDayEso(Context context, DLMEso fullDayEso, DLMServerDelegate delegate) {
        boolean hasMadeFiveFullDayActivities = DLMDatabase.sharedInstance().hasMadeConsecutiveFullDaysOfActivityLogging(fullDayEso.getRecordedAt(), 5, 2);
        boolean hasAlreadyEarnedEso = DLMDatabase.sharedInstance().wasEsoEarnedOnDay(DLMEsoGroupType.LOG_ACTIVITY_5_DAY.stringValue(), fullDayEso.getRecordedAt().longValue());
        
        if (hasMadeFiveFullDayActivities && !hasAlreadyEarnedEso) {
            DLMEso newEso = new DLMEso();
            newEso.setGroupName(DLMEsoGroupType.LOG_ACTIVITY_5_DAY.nameOfGroup());
            newEso.setGroupType(DLMEsoGroupType.LOG_ACTIVITY_5_DAY.stringValue());
            newEso.setRecordedAt(fullDayEso.getRecordedAt());
            userEarnedEso(context, newEso, delegate);   
        } else {
            safeNotifyDelegate(delegate, null);
        }
    }

    /**
     * Uses the same cache-then-sync pattern as currentUserEsosInGroups, but returns the flat,
     * ungrouped list from listYesterdaysEsos.
     */
    public void yesterdayEsos(Context context, DLMListDelegate<DLMEso> delegate) {
        ArrayList<DLMEso> esos = DLMDatabase.sharedInstance().listYesterdaysEsos();
        
        if (esos != null && esos.size() > 0) {
            safeNotifyDelegate(delegate, null, esos);
        } else {
            DLMServer.sharedInstance().syncUserEsos(context, error -> {
                if (error != null)
                    safeNotifyDelegate(delegate, error, null);
                else
                    safeNotifyDelegate(delegate, null, DLMDatabase.sharedInstance().listYesterdaysEsos());
            });

        }
    }

    public void userTookTenKSteps(Context context, DLMServerDelegate delegate) {
        userEarnedOncePerDayEso(context, DLMEsoGroupType.TAKE_10K_STEPS, delegate);
    }

    public void userTookFiveKSteps(Context context, DLMServerDelegate delegate) {
        userEarnedOncePerDayEso(context, DLMEsoGroupType.TAKE_5K_STEPS, delegate);
    }

    public void userSharedARecipe(Context context, DLMServerDelegate delegate) {
        userEarnedEso(context, DLMEsoGroupType.SHARE_RECIPE, delegate);
    }


    public void userDrinkWater(Context context, DLMServerDelegate delegate) {
        userEarnedOncePerDayEso(context, DLMEsoGroupType.DRINK_WATER, delegate);
    }

    public void userEatVeggies(Context context, DLMServerDelegate delegate) {
        userEarnedOncePerDayEso(context, DLMEsoGroupType.EAT_VEGGIES, delegate);
    }

    
    public void userEatFruitVeggies(Context context, DLMServerDelegate delegate) {
        userEarnedOncePerDayEso(context, DLMEsoGroupType.EAT_FRUIT_AND_VEGGIES, delegate);
    }
    
    /**
     * Limits these types to one per calendar day by checking the database against today's
     * year-month-day string before sending. A second call on a day that already has a matching eso
     * sends nothing and still reports a null error. The new eso is stamped with the same now used
     * for the date check.
     */
    private void userEarnedOncePerDayEso(Context context, DLMEsoGroupType type, DLMServerDelegate delegate) {
        long now = System.currentTimeMillis();
        
        String nowYearMonthDay = DLMDate.formatYearMonthDay(now);
        boolean alreadyEarnedEsoToday = DLMDatabase.sharedInstance().wasEsoEarnedOnDay(type.stringValue(), nowYearMonthDay);
        
        if (!alreadyEarnedEsoToday) {
            DLMEso eso = new DLMEso();
            eso.setGroupName(type.nameOfGroup());
            eso.setGroupType(type.stringValue());
            eso.setRecordedAt(now);
            userEarnedEso(context, eso, delegate);
        } else {
            safeNotifyDelegate(delegate, null);
        }
    }
    
    /**
     * Only stores the meal in the local database; no eso is awarded here, and the delegate always
     * gets a null error.
     */
    public void userAddedFoodLogItem(Context context, DLMFoodLogMeal meal, DLMServerDelegate delegate) {
        DLMDatabase.sharedInstance().addFoodLogItem(meal.getMeal(), meal.getEatenOn());
        safeNotifyDelegate(delegate, null);
    }
    
    private void showEsoAlert(Context context, DLMEso eso) {
        Intent intent = new Intent(context, EsoEarnedPopup.class);
        // The popup receives the eso under the key "eso_object" and must read it with the same
        // key.
        intent.putExtra("eso_object", eso);
        // The context may be the application's, when the server answers after the screen closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    public void userAskedMadrinaAQuestion(Context context, DLMServerDelegate delegate) {
 
    }
    
    public void userBurnedThreeHundredCalories(Context context, DLMServerDelegate delegate) {
    
    }
    
    /**
     * Shows a message dialog that back presses and outside touches cannot cancel, so the close
     * button is the only way out, and the delegate's onComplete runs before the dismiss. As with
     * any Dialog, c must be able to host a window, such as an activity.
     */
    public void showAlertMessage(Context c, String message, DLMEsoManagerDelegate delegate) {
        LayoutInflater layoutInflater = LayoutInflater.from(c);
        View promptView = layoutInflater.inflate(R.layout.alert_message_popup, null);
        final Dialog builder = new Dialog(c);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setContentView(promptView);

        TextView desc = builder.findViewById(R.id.desc);
        desc.setText(message);
        desc.setTypeface(DLMFont.bitterRegular(c));
        Button close_btn = builder.findViewById(R.id.close_btn);
        close_btn.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onComplete();
            }
            builder.dismiss();
        });

        builder.show();


    }

    /**
     * Builds an eso with no recordedAt and hands it to the popup-aware overload below.
     */
    private void userEarnedEso(Context context, DLMEsoGroupType esoType, DLMServerDelegate delegate) {
        DLMEso eso = new DLMEso();
        eso.setGroupName(esoType.nameOfGroup());
        eso.setGroupType(esoType.stringValue());
        userEarnedEso(context, eso, delegate);
    }

    /**
     * The popup shows the eso built locally, not the object the server returns, and only after a
     * successful add with notifications enabled. The delegate hears the outcome either way.
     */
    private void userEarnedEso(Context context, DLMEso eso, DLMServerDelegate delegate) {
        DLMServer.sharedInstance().addEso(context, eso, (error, object) -> {
            if (error == null) {
                if (DLMPrefs.userWantsEsoNotifications())
                    showEsoAlert(context, eso);
            }

            safeNotifyDelegate(delegate, error);
        });
    }

    private void userEarnedEsos(Context context, ArrayList<DLMEso> esos, DLMServerDelegate delegate) {
        // The callback's list parameter shadows the outer esos, so popups are shown for the list
        // the server returns, one popup per eso in that list.
        DLMServer.sharedInstance().addEsos(context, esos, new DLMListDelegate<DLMEso>() {
            @Override
            public void onComplete(DLMServerError error, ArrayList<DLMEso> esos) {
                if (error == null) {
                    if (DLMPrefs.userWantsEsoNotifications()) {
                        for (DLMEso eso : esos) {
                            showEsoAlert(context, eso);
                        }
                    }
                }

                safeNotifyDelegate(delegate, error);
            }
        });
    }
    
    /**
     * The pending intent request code and the notification id are both 0, so each call replaces
     * the previous notification instead of adding one. The empty intent is used as the full-screen
     * intent.
     */
    private void showNotification(Context context, String title, String content) {
        PendingIntent intent = PendingIntent.getBroadcast(context, 0 , new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        Resources res = context.getResources();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        
        builder.setSmallIcon(R.drawable.eso_icon)
               .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.eso_icon))
               .setColor(Color.BLACK)
               .setContentTitle(title)
               .setContentText(content)
               .setFullScreenIntent(intent , true);
        
        builder.setAutoCancel(true);
       
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, builder.build());
    }
    
    /**
     * Skips null delegates and logs and swallows any exception the delegate throws, so it cannot
     * escape into the server's callback.
     */
    private void safeNotifyDelegate(DLMServerDelegate delegate, DLMServerError error) {
        if (delegate != null) {
            try {
                delegate.onComplete(error);
            } catch (Exception e) {
                UULog.debug(getClass(), "safeNotifyDelegate", e);
            }
        }
    }
    
    /**
     * Applies the same rule to list delegates; on error the null list is passed through as given.
     */
    private <T extends UUJsonConvertible> void safeNotifyDelegate(DLMListDelegate<T> delegate, DLMServerError error, ArrayList<T> objects) {
        if (delegate != null) {
            try {
                delegate.onComplete(error, objects);
            } catch (Exception e) {
                UULog.debug(getClass(), "safeNotifyDelegate", e);
            }
        }
    }

}
