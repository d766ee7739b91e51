/*
 * Keeps every recorded event as one SharedPreferences string, with the JSON text of each Event
 * (from toJSON) on its own line. Each change reads the whole list, edits it, and writes it all
 * back. Reading parses each line again with Event.fromJSON. Removal matches events by their exact
 * JSON text, so it depends on toJSON giving the same text for equal events, which the sorted
 * segmentation provides.
 */
package count.ly.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the recorded events in the app's SharedPreferences, one JSON text a line, so that they
 * outlive a restart.
 */
public class CountlyStore {

    private static final String TAG = "CountlyStore";
    private static final String PREFERENCES = "COUNTLY_STORE";
    private static final String EVENTS = "EVENTS";

    private final SharedPreferences preferences_;

    CountlyStore(Context context) {
        preferences_ = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    String[] events() {
        // When nothing has been stored yet, this gives the empty string.
        String joined = preferences_.getString(EVENTS, "");
        // The empty check is needed because "".split("\n") gives one empty element, which would
        // then be read as a broken event.
        return joined.isEmpty() ? new String[0] : joined.split("\n");
    }

    List<Event> eventsList() {
        List<Event> events = new ArrayList<>();
        for (String json : events()) {
            try {
                // An unparsable line, or one lacking key, count or timestamp, throws here. It is
                // logged and dropped from the result, but it stays in storage.
                events.add(Event.fromJSON(new JSONObject(json)));
            } catch (JSONException e) {
                Log.w(TAG, "unreadable event skipped: " + json);
            }
        }
        return events;
    }

    void addEvent(String key, Map<String, String> segmentation, int timestamp, int count, double sum) {
        Event event = new Event();
        event.key = key;
        event.segmentation = segmentation;
        event.timestamp = timestamp;
        event.count = count;
        event.sum = sum;
        // Arrays.asList has a fixed size, so the list is copied before adding.
        List<String> events = new ArrayList<>(Arrays.asList(events()));
        // toJSON text has no raw line breaks, because JSON escapes them inside strings. A key
        // holding a newline therefore still takes one line.
        events.add(event.toJSON().toString());
        store(events);
    }

    /** Removes one stored copy of each given event; events recorded since stay. */
    void removeEvents(Collection<Event> eventsToRemove) {
        List<String> events = new ArrayList<>(Arrays.asList(events()));
        for (Event event : eventsToRemove) {
            // remove(Object) drops only the first equal text. If the store holds two identical
            // lines and the batch holds one event, one line is left.
            events.remove(event.toJSON().toString());
        }
        store(events);
    }

    private void store(List<String> events) {
        // Joining an empty list gives "", which events() reads back as no events. commit writes
        // synchronously, and its result is not checked.
        preferences_.edit().putString(EVENTS, TextUtils.join("\n", events)).commit();
    }

}
