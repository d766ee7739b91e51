/*
 * Titanium view proxy, creatable from LoqrnaclModule, whose view is an empty composite layout.
 * createView builds the inner ExampleView, which picks a horizontal, vertical or default
 * arrangement from the proxy's "layout" property and stretches to fill its parent. The "message"
 * property is only logged on creation and on set. Its getter returns a fixed string, so values
 * that are set are never read back.
 */
package io.velsalio.loqrnacl;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiC;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule = LoqrnaclModule.class, propertyAccessors = {
        TiC.PROPERTY_MESSAGE
})
public class ExampleProxy extends TiViewProxy {
    // Standard Debugging variables
    private static final String LCAT = "ExampleProxy";
    private static final boolean DBG = TiConfig.LOGD;

    @Override
    public TiUIView createView(Activity activity) {
        TiUIView view = new ExampleView(this);
        // Both autoFills flags make the view stretch to its parent's height and width.
        view.getLayoutParams().autoFillsHeight = true;
        view.getLayoutParams().autoFillsWidth = true;
        return view;
    }

    @Override
    public void handleCreationDict(KrollDict options) {
        super.handleCreationDict(options);

        // The superclass call has already processed the options; this only logs the message.
        if (options.containsKey("message")) {
            Log.d(LCAT, "example created with message: " + options.get("message"));
        }
    }

    @Kroll.method
    public void printMessage(String message) {
        Log.d(LCAT, "printing message: " + message);
    }

    @Kroll.getProperty
    public String getMessage() {
        return "Hello World from my module";
    }

    @Kroll.setProperty
    public void setMessage(String message) {
        // The value is logged and dropped, so getMessage still returns its fixed text.
        Log.d(LCAT, "Tried setting module message to: " + message);
    }

    private class ExampleView extends TiUIView {

        public ExampleView(TiViewProxy proxy) {
            super(proxy);

            LayoutArrangement arrangement = LayoutArrangement.DEFAULT;
            // A missing property, or any value other than exactly "horizontal" or "vertical"
            // (case-sensitive), keeps DEFAULT.
            if (proxy.hasProperty("layout")) {
                String layoutProperty = TiConvert.toString(proxy.getProperty("layout"));
                if (layoutProperty.equals("horizontal")) {
                    arrangement = LayoutArrangement.HORIZONTAL;
                } else if (layoutProperty.equals("vertical")) {
                    arrangement = LayoutArrangement.VERTICAL;
                }
            }

            // The composite layout becomes the native Android view behind this TiUIView.
            setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
        }

        @Override
        public void processProperties(KrollDict d) {
            super.processProperties(d);
        }
    }
}
