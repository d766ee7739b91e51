// Plain stand-in for the Titanium runtime class of this name.
package org.appcelerator.titanium.util;

import android.content.Context;

import org.appcelerator.titanium.TiApplication;

public class TiRHelper {
	public static class ResourceNotFoundException extends Exception {
		public ResourceNotFoundException(String resource) {
			super("resource not found: " + resource);
		}
	}

	/** The app's id for a resource named "type.name", such as "layout.activity_main". */
	public static int getApplicationResource(String path) throws ResourceNotFoundException {
		Context app = TiApplication.getInstance();
		int dot = path.indexOf('.');
		int id = dot < 0 ? 0 : app.getResources().getIdentifier(path.substring(dot + 1), path.substring(0, dot), app.getPackageName());
		if (id == 0) {
			throw new ResourceNotFoundException(path);
		}
		return id;
	}
}
