// Plain stand-in for the Titanium runtime class of this name.
package org.appcelerator.titanium.util;

public class TiConvert {
	public static String toString(Object value) {
		return value == null ? null : value.toString();
	}
}
