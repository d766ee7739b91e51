/*
 * Exposes one event queue to Titanium scripts. The queue is static and created once in onAppCreate
 * over a CountlyStore on the application. Every module instance shares it, and recordEvent and
 * events only forward to it.
 */
package count.ly.messaging;

import java.util.HashMap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.TiApplication;

/**
 * Joins the event queue to the app's scripts.
 */
@Kroll.module(name = "TitaniumCountlyAndroidMessaging", id = "count.ly.messaging")
public class TitaniumCountlyAndroidMessagingModule extends KrollModule {

    private static EventQueue eventQueue_;

    @Kroll.onAppCreate
    public static void onAppCreate(TiApplication app) {
        // The application context is used, so the store is not tied to any activity.
        eventQueue_ = new EventQueue(new CountlyStore(app));
    }

    @Kroll.method
    public void recordEvent(String key, HashMap<String, String> segmentation, int count, double sum) {
        eventQueue_.recordEvent(key, segmentation, count, sum);
    }

    @Kroll.method
    public String events() {
        return eventQueue_.events();
    }

}
