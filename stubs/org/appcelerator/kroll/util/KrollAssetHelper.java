// Plain stand-in for the Titanium runtime class of this name.
package org.appcelerator.kroll.util;

public class KrollAssetHelper {
	public interface AssetCrypt {
		/** The asset's text, or null when the asset is to be read as it stands. */
		String readAsset(String path);
	}

	/**
	 * Never read here, unlike Titanium, which reads assets through it.
	 */
	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
	}
}
