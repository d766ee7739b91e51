/*
 * Kroll runtime hook that hands this module's registration to native code.
 */
package count.ly.messaging;

import org.appcelerator.kroll.KrollExternalModule;

public class TitaniumCountlyAndroidMessagingBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
