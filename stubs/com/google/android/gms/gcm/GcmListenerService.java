// Plain stand-in for Google Play services' GCM listener (not on Maven Central): a Service whose
// onMessageReceived a subclass overrides; whatever delivers a push calls it.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
	public void onMessageReceived(String from, Bundle data) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
