// Stand-in for crash reporting's directory layout (not served): EventFileStore only keeps it.
package common;

public final class DirectoryLayout {
}
