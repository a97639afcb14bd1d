package com.bratanex.box.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calrobex.R;
import com.bratanex.box.ui.activities.ActivityMain;

/**
 * Implementation of {@link FirebaseMessagingService} to manage
 * notifications from Firebase and deploy them.
 */
public class BoxFirebaseMessagingService extends FirebaseMessagingService {

    // Log tags
    public static final String TAG = "BOX";

    // Id counter
    public int canal = 0;

    /**
     * Overriding default method to catch a notification received.
     *
     * @param remoteMessage The {@link RemoteMessage} object.
     *                      It contains all info of the notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){
        super.onMessageReceived(remoteMessage);

        // Only messages with a notification payload are displayed. Data-only messages reach super
        // and nothing is shown.
        if (remoteMessage != null && remoteMessage.getNotification() != null ){
            sendNotification(remoteMessage);
        }
    }

    /**
     * Deploy a notification built from the received message.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        Intent intent = new Intent(this, ActivityMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Uses request code 0 and the same target intent on every call. FLAG_ONE_SHOT lets the
        // intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        // Every message uses the same channel id ("0").
        String channelId = "0";
        canal++;

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_flag_san_marino)
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only on API 26 and later. On earlier versions the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The id is always 0, so a new message replaces the notification that is still shown.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
