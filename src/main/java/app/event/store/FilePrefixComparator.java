/*
 * Orders files by the first PREFIX_LENGTH characters of their names, so zero-padded sequence names
 * sort numerically; a name shorter than that makes substring throw.
 */
package app.event.store;

import java.io.File;
import java.util.Comparator;

public final class FilePrefixComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        final File file = (File) o;
        final File file2 = (File) o2;
        final String name = file.getName();
        final int prefixLength = EventFileStore.PREFIX_LENGTH;
        return name.substring(0, prefixLength).compareTo(file2.getName().substring(0, prefixLength));
    }
}
