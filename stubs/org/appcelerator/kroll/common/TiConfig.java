// Plain stand-in for the Titanium runtime class of this name.
package org.appcelerator.kroll.common;

public class TiConfig {
	public static final boolean LOGD = false;
}
