// Plain stand-in for the Titanium runtime class of this name.
package org.appcelerator.titanium;

public class TiC {
	public static final String PROPERTY_MESSAGE = "message";
}
