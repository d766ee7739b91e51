/*
 * Kroll runtime hook that runs this module's native registration routine.
 */
package io.velsalio.loqrnacl;

import org.appcelerator.kroll.KrollExternalModule;

public class LoqrnaclBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
