// Plain stand-in for the Titanium runtime class of this name.
package org.appcelerator.kroll;

import java.util.Map;
import java.util.TreeMap;

public class KrollModule extends KrollProxy {
	private static final Map<String, KrollModuleInfo> customModuleInfo = new TreeMap<>();

	public KrollModule() {
	}

	/** Kept by module id, so a second start replaces the first start's infos. */
	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfo.put(info.id, info);
	}

	public static Map<String, KrollModuleInfo> getCustomModuleInfo() {
		return customModuleInfo;
	}
}
