// Plain stand-in for the Titanium runtime class of this name.
// It never calls bootstrap(): each bootstrap's native half is the real runtime's generated code.
package org.appcelerator.kroll.runtime.v8;

import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime {
	private final Map<String, Class<? extends KrollExternalModule>> externalModules = new LinkedHashMap<>();

	public void addExternalModule(String libName, Class<? extends KrollExternalModule> moduleClass) {
		externalModules.put(libName, moduleClass);
	}

	public Map<String, Class<? extends KrollExternalModule>> getExternalModules() {
		return externalModules;
	}
}
