/*
 * Hands Titanium's external-module bootstrap call straight to a native method.
 */
package io.velsalio.qrcode;

import org.appcelerator.kroll.KrollExternalModule;

public class LoqrqrcodeBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
