/*
 * Holds one permission name as a static string constant nested under permission.
 */
package ti.modules.titanium.ui;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "io.velsalio.mobile.app.permission.C2D_MESSAGE";
	}
}
