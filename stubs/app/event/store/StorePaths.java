// Stand-in for crash reporting's file-store paths (not served): the report and session folders
// under the app's files folder, with the helpers EventFileStore calls.
package app.event.store;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StorePaths {
    public final File sessionsDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public StorePaths(Context context) {
        File root = new File(context.getFilesDir(), "event-store");
        sessionsDir = makeDir(new File(root, "sessions"));
        reportsDir = makeDir(new File(root, "reports"));
        priorityReportsDir = makeDir(new File(root, "priority-reports"));
        nativeReportsDir = makeDir(new File(root, "native-reports"));
    }

    private static File makeDir(File dir) {
        dir.mkdirs();
        return dir;
    }

    public File getSessionFile(String sessionId, String fileName) {
        return new File(new File(sessionsDir, sessionId), fileName);
    }

    public static <T> List<T> toList(T[] items) {
        return items == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(items));
    }

    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
