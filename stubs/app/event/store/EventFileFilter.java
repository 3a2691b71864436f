// Stand-in for crash reporting's event-file filter (not served): accepts names starting with "event".
package app.event.store;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
