// Plain stand-in for the Titanium runtime class of this name.
package org.appcelerator.kroll;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class KrollProxy {
	private final KrollDict properties = new KrollDict();
	private final Map<String, List<Consumer<Object>>> listeners = new HashMap<>();
	private Activity activity;

	/** The host hands a script's creation dictionary here. */
	public void handleCreationDict(KrollDict options) {
		properties.putAll(options);
	}

	public boolean hasProperty(String name) {
		return properties.containsKey(name);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public Activity getActivity() {
		return activity;
	}

	/** The host sets the activity that the proxy's script runs in. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** The host adds a script's listener for an event. */
	public void addEventListener(String event, Consumer<Object> listener) {
		listeners.computeIfAbsent(event, name -> new ArrayList<>()).add(listener);
	}

	public boolean fireEvent(String event, Object data) {
		List<Consumer<Object>> eventListeners = listeners.getOrDefault(event, new ArrayList<>());
		for (Consumer<Object> listener : eventListeners) {
			listener.accept(data);
		}
		return !eventListeners.isEmpty();
	}
}
