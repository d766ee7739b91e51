// Plain stand-in for the Titanium runtime class of this name.
package org.appcelerator.titanium;

import android.app.Application;

public abstract class TiApplication extends Application {
	private static TiApplication instance;
	protected ITiAppInfo appInfo;
	private ITiAppInfo postedAppInfo;

	public static TiApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public ITiAppInfo getAppInfo() {
		return postedAppInfo;
	}

	/** Publishes the app info that the subclass has assigned. */
	protected void postAppInfo() {
		postedAppInfo = appInfo;
	}

	protected void postOnCreate() {
	}

	/** The root activity calls this when it is created. */
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
