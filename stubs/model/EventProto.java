// Stand-in for crash reporting's report model (not served): a session event with its time and type.
package model;

public final class EventProto {
    public static final class Session {
        public static final class Event {
            public final long timestamp;
            public final String type;

            public Event(long timestamp, String type) {
                this.timestamp = timestamp;
                this.type = type;
            }
        }
    }
}
