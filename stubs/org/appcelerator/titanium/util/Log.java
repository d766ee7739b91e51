// Plain stand-in for the Titanium runtime class of this name (the older name of the kroll one).
package org.appcelerator.titanium.util;

public class Log extends org.appcelerator.kroll.common.Log {
}
