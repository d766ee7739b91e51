/*
 * Holds the app-specific C2D_MESSAGE permission name as a string constant.
 */
package io.velsalio.mobile.app;

public final class Manifest
{
	public static final class permission {
		public static final java.lang.String C2D_MESSAGE = "io.velsalio.mobile.app.permission.C2D_MESSAGE";
	}
}
