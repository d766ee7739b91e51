package io.velsalio.mobile.app;

import org.appcelerator.titanium.TiRootActivity;

/**
 * The root activity; all of its behavior comes from TiRootActivity.
 */
public final class LoqrActivity extends TiRootActivity
{
	// you can extend or modify this class if we need to provide more
	// advanced functionality on your activity
}
