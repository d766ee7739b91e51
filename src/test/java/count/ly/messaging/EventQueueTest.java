/*
 * Drives the event queue end to end under Robolectric: through the script module, through a
 * recreated EventQueue, and through CountlyStore directly. events() returns a URL-encoded JSON
 * array of what was recorded, and it empties the queue, so a second call returns "%5B%5D", the
 * encoding of "[]". SharedPreferences carry events across a new queue and store.
 */
package count.ly.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventQueueTest {

    /**
     * events() output is URL-encoded UTF-8, so it is decoded before JSON parsing.
     */
    private static JSONArray decode(String events) throws Exception {
        return new JSONArray(URLDecoder.decode(events, "UTF-8"));
    }

    @Test
    public void scriptRecordsEventsAndDrainsThemOnce() throws Exception {
        TitaniumCountlyAndroidMessagingModule module = new TitaniumCountlyAndroidMessagingModule();
        HashMap<String, String> segmentation = new HashMap<>();
        segmentation.put("method", "otp");
        module.recordEvent("login", segmentation, 1, 0);
        module.recordEvent("scan", null, 2, 1.5);

        JSONArray events = decode(module.events());
        assertEquals(2, events.length());
        JSONObject login = events.getJSONObject(0);
        assertEquals("login", login.getString("key"));
        assertEquals("otp", login.getJSONObject("segmentation").getString("method"));
        assertEquals(1, login.getInt("count"));
        assertEquals(0, login.getDouble("sum"), 0);
        // Timestamps are in seconds, checked against the test's own clock within one minute.
        assertTrue(Math.abs(login.getInt("timestamp") - System.currentTimeMillis() / 1000) < 60);
        JSONObject scan = events.getJSONObject(1);
        assertEquals("scan", scan.getString("key"));
        // A null segmentation leaves the key out of the JSON.
        assertFalse(scan.has("segmentation"));
        assertEquals(2, scan.getInt("count"));
        assertEquals(1.5, scan.getDouble("sum"), 0);
        assertTrue(scan.has("timestamp"));
        assertEquals("%5B%5D", module.events());
    }

    @Test
    public void eventsRecordedBeforeARestartDrainOnce() throws Exception {
        // This queue is discarded at once, so only the stored preferences can pass the event to
        // the next one.
        new EventQueue(new CountlyStore(RuntimeEnvironment.getApplication())).recordEvent("login", null, 1, 0);

        EventQueue restarted = new EventQueue(new CountlyStore(RuntimeEnvironment.getApplication()));
        assertEquals("login", decode(restarted.events()).getJSONObject(0).getString("key"));
        assertEquals("%5B%5D", restarted.events());
    }

    @Test
    public void removingABatchKeepsEventsRecordedSince() {
        CountlyStore store = new CountlyStore(RuntimeEnvironment.getApplication());
        HashMap<String, String> segmentation = new HashMap<>();
        segmentation.put("method", "otp");
        segmentation.put("device", "phone");
        // Two segmentation keys make the sorted JSON text matter, because HashMap order alone need
        // not repeat.
        store.addEvent("login", segmentation, 100, 1, 0);
        List<Event> batch = store.eventsList();
        // This second add stores text identical to the first, so the store now holds two equal
        // lines while the batch holds one event.
        store.addEvent("login", segmentation, 100, 1, 0);

        store.removeEvents(batch);
        // Only one copy is removed, so the event recorded after the batch was read survives.
        assertEquals(1, store.events().length);
    }
}
