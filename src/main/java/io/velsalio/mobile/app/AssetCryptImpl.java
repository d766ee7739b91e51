package io.velsalio.mobile.app;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's asset holder. This build keeps no assets hidden, so the runtime reads each asset as it
 * stands.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	@Override
	public String readAsset(String path)
	{
		// Null for every path, whatever it names.
		return null;
	}
}
