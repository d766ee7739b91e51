/*
 * Checks ExampleProxy as a script would create it. The layout value "horizontal" or "vertical"
 * sets the arrangement of the view's TiCompositeLayout. Any other value, or none, gives DEFAULT,
 * and the view always fills its parent. The message property ignores its setter, and printMessage
 * writes to the log under the "ExampleProxy" tag.
 */
package io.velsalio.loqrnacl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.velsalio.mobile.app.LoqrActivity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiUIView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExampleProxyTest {

    /** As a script's createExample({message, layout}) would make it. */
    private ExampleProxy createExample(Object layout) {
        ExampleProxy proxy = new ExampleProxy();
        // createView needs an activity, and a set-up LoqrActivity gives a real one.
        proxy.setActivity(Robolectric.buildActivity(LoqrActivity.class).setup().get());
        KrollDict options = new KrollDict();
        options.put("message", "hi");
        // A null layout leaves the key out entirely, so the absent case can be tested.
        if (layout != null) {
            options.put("layout", layout);
        }
        proxy.handleCreationDict(options);
        return proxy;
    }

    private LayoutArrangement arrangement(Object layout) {
        ExampleProxy proxy = createExample(layout);
        TiUIView view = proxy.createView(proxy.getActivity());
        // Every arrangement case also requires the view to fill both width and height.
        assertTrue(view.getLayoutParams().autoFillsWidth && view.getLayoutParams().autoFillsHeight);
        return ((TiCompositeLayout) view.getNativeView()).getArrangement();
    }

    @Test
    public void layoutPropertyArrangesTheView() {
        assertEquals(LayoutArrangement.HORIZONTAL, arrangement("horizontal"));
        assertEquals(LayoutArrangement.VERTICAL, arrangement("vertical"));
        // An unknown layout string falls back to DEFAULT, the same as no layout.
        assertEquals(LayoutArrangement.DEFAULT, arrangement("grid"));
        assertEquals(LayoutArrangement.DEFAULT, arrangement(null));
    }

    @Test
    public void messagePropertyIsFixedAndPrintMessageLogs() {
        ExampleProxy proxy = createExample(null);
        proxy.setMessage("changed");
        // The set value is ignored, and the getter keeps returning the fixed text.
        assertEquals("Hello World from my module", proxy.getMessage());
        proxy.printMessage("ping");
        // Index 2 expects exactly two earlier log entries under this tag in this test.
        assertEquals("printing message: ping", ShadowLog.getLogsForTag("ExampleProxy").get(2).msg);
    }
}
