package io.velsalio.qrcode;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

import org.appcelerator.titanium.util.TiRHelper;

/**
 * Turns every incoming GCM message into one fixed notification; the sender and the data bundle are
 * not read.
 */
public class MyPushService extends GcmListenerService {
    /**
     * Called when a message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        Log.d("Qrdebugger","PushReceived");

        /**
         * Shows a notification indicating to the user
         * that a message was received.
         */
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Stays 0 when the icon drawable cannot be found, and that 0 is passed as the small icon.
        int result=0;
        try {
             result =TiRHelper.getApplicationResource("drawable.loqr_icon");
            Log.d("Qrdebugger","Image not found");
        } catch (TiRHelper.ResourceNotFoundException e) {
            Log.e("BADSTUFF", "[ERROR] EXCEPTION -- RESOURCE NOT FOUND");
        }

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(result)
                        .setContentTitle("My notification")
                        .setContentText("Hello World!")
                        .setSound(defaultSoundUri);

        // Launch intent of this app's package
        PackageManager pm = this.getPackageManager();
        // Tapping the notification reopens the app through its own launch intent.
        Intent intent = pm.getLaunchIntentForPackage(
                this.getPackageName());
        // Clears activities above the launched one, so the tap goes back to the existing app
        // screen and does not stack a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // Request code 0 with FLAG_ONE_SHOT means the pending intent can be used only once.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, intent,
                        PendingIntent.FLAG_ONE_SHOT);

        mBuilder.setContentIntent(pendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // mId allows you to update the notification later on.
        mNotificationManager.notify(27, mBuilder.build());
    }

}
