// Plain stand-in for the Titanium runtime class of this name.
package org.appcelerator.kroll;

import java.util.HashMap;

public class KrollDict extends HashMap<String, Object> {
}
