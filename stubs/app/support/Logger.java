// Stand-in for the analytics SDK's logger (obfuscated in play-services-measurement-impl): four
// levels, each writing to logcat and keeping its last message.
package app.support;

import android.util.Log;

public final class Logger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        private final int priority;
        public volatile String last;

        Channel(int priority) {
            this.priority = priority;
        }

        public void logMessage(String message) {
            last = message;
            Log.println(priority, "FA", message);
        }

        public void logWithArg(Object arg, String message) {
            logMessage(message + ", " + arg);
        }

        public void logWithArgs(Object arg1, Object arg2, String message) {
            logMessage(message + ", " + arg1 + ", " + arg2);
        }
    }
}
