/*
 * Wraps a CountlyStore as a queue of analytics events. recordEvent stamps each event with
 * Countly's current timestamp and adds it to the store. events() drains everything stored into one
 * URL-encoded JSON array string. size() and getCountlyStore() read the same shared store.
 */
package count.ly.messaging;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class EventQueue {

    private final CountlyStore countlyStore_;

    EventQueue(CountlyStore countlyStore) {
        countlyStore_ = countlyStore;
    }

    int size() {
        return countlyStore_.events().length;
    }

    String events() {

        List<Event> events = countlyStore_.eventsList();

        JSONArray eventArray = new JSONArray();
        for (Event e : events) {
            eventArray.put(e.toJSON());
        }

        String result = eventArray.toString();
        // Events are removed right after being serialized, so the returned string is their only
        // remaining copy; a caller that fails to send it loses them.
        countlyStore_.removeEvents(events);

        try {
            // If the encoding call throws, the raw JSON text is returned unencoded.
            result = URLEncoder.encode(result, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        return result;
    }

    void recordEvent(final String key, final Map<String, String> segmentation, final int count, final double sum) {
        final int timestamp = Countly.currentTimestamp();
        countlyStore_.addEvent(key, segmentation, timestamp, count, sum);
    }

    CountlyStore getCountlyStore() {
        return countlyStore_;
    }

}
