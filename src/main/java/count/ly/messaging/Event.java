package count.ly.messaging;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One recorded event.
 */
class Event {

    String key;
    /**
     * Null means no segmentation; toJSON then leaves the key out.
     */
    Map<String, String> segmentation;
    int timestamp;
    int count;
    double sum;

    JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.put("count", count);
            json.put("timestamp", timestamp);
            if (segmentation != null) {
                // Sorted, so that the same event always gives the same text.
                json.put("segmentation", new JSONObject(new TreeMap<>(segmentation)));
            }
            json.put("sum", sum);
        } catch (JSONException e) {
            // Only a sum that is not a finite number is refused, and it is put last: the event
            // is kept without it, and reads back as NaN.
        }
        return json;
    }

    /**
     * A missing key, count or timestamp throws; a missing sum reads as NaN and a missing
     * segmentation as null.
     */
    static Event fromJSON(JSONObject json) throws JSONException {
        Event event = new Event();
        event.key = json.getString("key");
        event.count = json.getInt("count");
        event.sum = json.optDouble("sum");
        event.timestamp = json.getInt("timestamp");
        JSONObject segmentation = json.optJSONObject("segmentation");
        if (segmentation != null) {
            // Any map will do here, since toJSON sorts the names again.
            event.segmentation = new HashMap<>();
            for (Iterator<String> keys = segmentation.keys(); keys.hasNext(); ) {
                String name = keys.next();
                event.segmentation.put(name, segmentation.getString(name));
            }
        }
        return event;
    }

}
