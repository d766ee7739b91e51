/*
 * Sends two pushes to MyPushService. Only one notification is active afterwards, with id 27, fixed
 * title and text, the default notification sound, and a tap intent that reopens LoqrActivity with
 * CLEAR_TOP.
 */
package io.velsalio.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;

import io.velsalio.mobile.app.LoqrActivity;
import io.velsalio.mobile.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPushServiceTest {

    @Test
    public void pushBecomesNotification27ThatReopensTheApp() {
        // setupService creates the service and runs its onCreate. Because GcmListenerService is
        // stubbed, pushes are delivered by calling onMessageReceived directly.
        MyPushService service = Robolectric.setupService(MyPushService.class);
        Bundle data = new Bundle();
        data.putString("message", "new device");
        service.onMessageReceived("sender-1", data);
        // The second push carries no "message" key.
        service.onMessageReceived("sender-2", new Bundle());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(27);
        assertEquals(R.drawable.loqr_icon, notification.getSmallIcon().getResId());
        assertEquals("My notification", shadowOf(notification).getContentTitle());
        // The text is fixed, not the pushed "new device".
        assertEquals("Hello World!", shadowOf(notification).getContentText());
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoqrActivity.class.getName(), tap.getComponent().getClassName());
        // Masking leaves room for other flags on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
