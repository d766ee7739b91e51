/*
 * Exposes a Titanium module whose exampleProp getter, besides returning a fixed string, records
 * the module as the shared static instance and opens the scanner activity. qrCodeResult hands a
 * scanned value to JavaScript listeners as a qrCodeValue event.
 */
package io.velsalio.qrcode;

import android.content.Intent;

import java.util.HashMap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name = "Loqrqrcode", id = "io.velsalio.qrcode")
public class LoqrqrcodeModule extends KrollModule {

	// Standard Debugging variables
	private static final String LCAT = "LoqrqrcodeModule";
	private static final boolean DBG = TiConfig.LOGD;

	/**
	 * Stays null until exampleProp is first read, so getInstance returns null before then.
	 */
	public static LoqrqrcodeModule _instance;

	public static LoqrqrcodeModule getInstance() {
		return _instance;
	}

	public LoqrqrcodeModule() {
		super();
	}

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}

	@Kroll.method
	public String example() {
		Log.d(LCAT, "example called");
		return "hello world";
	}

	// Properties
	@Kroll.getProperty
	public String getExampleProp() {
		Log.d(LCAT, "get example property");
		// Recorded before the activity starts, so getInstance already returns this module while
		// the scanner is showing.
		_instance = this;
		
		// Opens the QR code scanner
		Intent intent=new Intent(getActivity(),CaptureActivity.class);
		getActivity().startActivity(intent);
		return "hello world";
	}

	@Kroll.setProperty
	public void setExampleProp(String value) {
		Log.d(LCAT, "set example property: " + value);
	}
	
	public void qrCodeResult(String qrCodeValue){
		Log.d("qrdebugger", "qrCodeValue-> "+qrCodeValue);
	    HashMap<String, Object> forAppcelerator = new HashMap<String, Object>();
		forAppcelerator.put("result", qrCodeValue);
		// JavaScript listeners find the scanned value under the result key of the event object.
		fireEvent("qrCodeValue", forAppcelerator);
	}

}
