package count.ly.messaging;

/**
 * The clock that the event queue stamps events with.
 */
class Countly {

    static int currentTimestamp() {
        // Whole seconds since the epoch, rounded down, to fit the event's int timestamp.
        return (int) (System.currentTimeMillis() / 1000L);
    }

}
