// Plain stand-in for the Titanium runtime class of this name.
package org.appcelerator.kroll.common;

public class Log {
	public static void d(String tag, String message) {
		android.util.Log.d(tag, message);
	}
}
