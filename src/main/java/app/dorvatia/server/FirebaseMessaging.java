/*
 * Receives Firebase Cloud Messaging pushes and token changes. Each incoming message is logged and
 * then turned into a local notification whose tap opens MainActivity with the push data as extras.
 * An "open-conversation" push also broadcasts a badge count and a conversation refresh within the
 * process. Token changes from Firebase or from forceRefreshPushToken both end in
 * handlePushTokenRegistered, which stores the token and sends it to the server.
 */
package app.dorvatia.server;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dorvatia.DLMApp;
import app.dorvatia.R;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.utils.DLMPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import uu.toolbox.logging.UULog;

public class FirebaseMessaging extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "DLMPushChannel";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // logRemoteMessage catches its own exceptions, so an exception while logging does not stop
        // the notification from being posted.
        logRemoteMessage(message);
        handleRemoteMessage(message);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        handlePushTokenRegistered(token);
    }

    /**
     * Fetches the current instance ID asynchronously and, on success with a non-null result, sends
     * its token down the same path as onNewToken; failures are only logged.
     */
    public static void forceRefreshPushToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (task.isSuccessful()) {
                            InstanceIdResult result = task.getResult();
                            if (result != null) {
                                FirebaseMessaging.handlePushTokenRegistered(result.getToken());
                            }
                        }
                        else {
                            Exception e = task.getException();
                            // Inside the anonymous listener, getClass() is the listener's class,
                            // so the log is tagged with it rather than with FirebaseMessaging.
                            UULog.debug(getClass(), "forceRefreshPushToken", "Failed to refresh push token", e);
                        }
                    }
                });
    }

    /**
     * Static and using the application context, so it works from forceRefreshPushToken, where
     * there is no service instance; the token is saved locally before the server update.
     */
    public static void handlePushTokenRegistered(String token) {
        DLMPrefs.savePushToken(token);
        DLMServer.sharedInstance().updatePushToken(DLMApp.getInstance().getApplicationContext(), token);
    }

    private void handleRemoteMessage(RemoteMessage message) {
        try {
            if (message == null) {
                UULog.debug(getClass(), "handleRemoteMessage", "Remote message is null, nothing to do.");
                return;
            }

            RemoteMessage.Notification notification = message.getNotification();
            // Messages without a notification payload return here, before processPushIntent, so
            // data-only pushes post nothing and broadcast nothing.
            if (notification == null) {
                UULog.debug(getClass(), "handleRemoteMessage", "Remote message notification is null, nothing to do.");
                return;
            }

            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                UULog.debug(getClass(), "handleRemoteMessage", "Notification Manager is null, unable to post a local notification.");
                return;
            }

            Context context = getApplicationContext();
            Resources resources = getResources();

            Intent intent = new Intent(context, MainActivity.class);
            // Each data entry becomes a string extra, so MainActivity and processPushIntent read
            // the same fields.
            for (Map.Entry<String, String> entry : message.getData().entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }

            // NEW_TASK is required to start an activity from a service context; CLEAR_TOP closes
            // activities above an existing MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 10000, intent, PendingIntent.FLAG_ONE_SHOT);

            // Notification channels exist only from Android O; creating a channel with an ID that
            // already exists does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = resources.getString(R.string.android_notification_channel_name);
                int notificationImportance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, notificationImportance);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLightColor(resources.getColor(R.color.dlmPink));
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
            notificationBuilder.setSmallIcon(R.drawable.ic_notification_small)
                    .setColor(resources.getColor(R.color.dlmPink))
                    .setContentText(notification.getBody())
                    .setContentIntent(pendingIntent);

            // The badge is optional; for example, " 3 " is trimmed to 3 and set as the
            // notification number, while a non-numeric value is logged and skipped.
            String badgeCount = message.getData().get("badge");
            if (badgeCount != null) {
                try {
                    int newMessageNumber = Integer.parseInt(badgeCount.trim());
                    notificationBuilder.setNumber(newMessageNumber);
                }
                catch (NumberFormatException e) {
                    UULog.debug(getClass(), "handleRemoteMessage", e);
                }
            }
            notificationBuilder.setAutoCancel(true);

            // Notification ID 0 is fixed, so each push replaces the previous notification instead
            // of stacking.
            notificationManager.notify(0, notificationBuilder.build());
            // Uses the same intent that was built for the notification, so its extras are the raw
            // push data.
            processPushIntent(intent);
        }
        catch (Exception e) {
            UULog.debug(getClass(), "handleRemoteMessage", e);
        }
    }

    /**
     * Broadcasts only for the action "open-conversation" (in any letter case) with an item_id. The
     * badge is forwarded as the raw string, and the refresh broadcast carries the conversation ID.
     */
    private void processPushIntent(Intent pushIntent) {
        String action = pushIntent.getStringExtra("action");
        if ("open-conversation".equalsIgnoreCase(action)) {
            String conversationItemId = pushIntent.getStringExtra("item_id");
            if (conversationItemId != null) {
                String badgeCount = pushIntent.getStringExtra("badge");
                if (badgeCount != null) {
                    Intent badgeIntent = new Intent("app.dorvatia.MESSAGE_COUNT");
                    badgeIntent.putExtra("app.dorvatia.EXTRA_MESSAGE_COUNT", badgeCount);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(badgeIntent);
                }

                Intent refreshIntent = new Intent("app.dorvatia.ACTION_REFRESH_CONVERSATION");
                refreshIntent.putExtra("app.dorvatia.EXTRA_CONVERSATION_ID", conversationItemId);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(refreshIntent);
            }
        }
    }

    /**
     * Writes every data entry to the debug log; exceptions are caught so that logging cannot
     * interrupt message handling.
     */
    private void logRemoteMessage(RemoteMessage message) {
        try {
            if (message == null) {
                UULog.debug(getClass(), "onMessageReceived", "Remote message is null");
                return;
            }

            UULog.debug(getClass(), "onMessageReceived", "Got a push");
            if (message.getData() != null) {
                for (String key : message.getData().keySet()) {
                    Object value = message.getData().get(key);
                    UULog.debug(getClass(), "onMessageReceived", key + ": " + value);
                }
            }
            else {
                UULog.debug(getClass(), "onMessageReceived", "Remote message data is null");
            }
        }
        catch (Exception e) {
            UULog.debug(getClass(), "onMessageReceived", e);
        }
    }
}
