// Stand-in for crash reporting's file-time comparator (not served): orders files by last
// modification time, newest first in mode 1, oldest first otherwise.
package common;

import java.io.File;
import java.util.Comparator;

public final class FileTimeComparator implements Comparator<File> {
    public final int mode;

    public FileTimeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(File a, File b) {
        int order = Long.compare(a.lastModified(), b.lastModified());
        return mode == 1 ? -order : order;
    }
}
