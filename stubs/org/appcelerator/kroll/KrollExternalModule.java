// Plain stand-in for the Titanium runtime class of this name.
package org.appcelerator.kroll;

public interface KrollExternalModule {
	void bootstrap();
}
