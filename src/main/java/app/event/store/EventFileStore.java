/*
 * Stores serialized events as UTF-8 text files in one directory per session and caps how many
 * event files each session keeps. saveEvent encodes an event, names the file from an atomic
 * counter, writes it, then deletes the lowest-named files beyond the configured maximum.
 * listEventFiles collects report files from three directories in a fixed order, and
 * listSessionDirs returns session directory names in descending order. The static readFile and
 * writeFile helpers move whole files to and from strings.
 */
package app.event.store;

import common.DirectoryLayout;
import common.FileTimeComparator;

import model.EventProto;

import settings.EventSettings;
import settings.SettingsSource;

import serialization.EventSerializer;

import text.Strings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventFileStore
{
    public static final Charset CHARSET;
    public static final int PREFIX_LENGTH;
    public static final EventSerializer serializer;
    public static final OrderComparator NAME_COMPARATOR;
    public static final FileTimeComparator FILE_TIME_COMPARATOR;

    static {
        CHARSET = Charset.forName("UTF-8");
        // 15 matches the length of "event" plus the ten zero-padded digits that saveEvent puts in
        // each name.
        PREFIX_LENGTH = 15;
        serializer = new EventSerializer();
        NAME_COMPARATOR = new OrderComparator(0);
        FILE_TIME_COMPARATOR = new FileTimeComparator(1);
    }

    public final SettingsSource settings;
    public final StorePaths paths;
    public final DirectoryLayout directories;
    /**
     * Starts at 0 for each store instance. getAndIncrement gives every saveEvent call on this
     * instance its own sequence number, even across threads.
     */
    public final AtomicInteger counter;

    public EventFileStore(final StorePaths paths, final EventSettings settings, final DirectoryLayout directories) {
        this.counter = new AtomicInteger(0);
        this.paths = paths;
        this.settings = settings;
        this.directories = directories;
    }

    /**
     * Each element must be a File, or the cast throws ClassCastException.
     */
    public static void deleteFiles(final List list) {
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((File)iterator.next()).delete();
        }
    }

    /**
     * Reads in 8 KB chunks until read returns 0 or less, then decodes all the bytes at once.
     * Decoding once means a multi-byte UTF-8 character split across two chunks is still decoded
     * correctly.
     */
    public static String readFile(final File file) throws IOException {
        final byte[] b = new byte[8192];
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (final FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                final int read = fileInputStream.read(b);
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), EventFileStore.CHARSET);
                }
                byteArrayOutputStream.write(b, 0, read);
            }
        }
    }

    /**
     * FileOutputStream replaces any existing content. Try-with-resources closes the writer, which
     * flushes the text before the method returns.
     */
    public static void writeFile(final File file, final String s) throws IOException {
        try (final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), EventFileStore.CHARSET)) {
            outputStreamWriter.write(s);
        }
    }

    /**
     * Priority and native report files are merged and sorted together by name in descending order.
     * Files from reportsDir are sorted separately and appended, so they always come after both
     * other groups.
     */
    public final ArrayList listEventFiles() {
        final ArrayList list = new ArrayList();
        final StorePaths paths = this.paths;
        list.addAll(StorePaths.toList(paths.priorityReportsDir.listFiles()));
        list.addAll(StorePaths.toList(paths.nativeReportsDir.listFiles()));
        final OrderComparator nameComparator = EventFileStore.NAME_COMPARATOR;
        Collections.sort(list, nameComparator);
        final List reports = StorePaths.toList(paths.reportsDir.listFiles());
        Collections.sort(reports, nameComparator);
        list.addAll(reports);
        return list;
    }

    /**
     * The TreeSet sorts names ascending and removes duplicates. descendingSet then gives a view in
     * which the largest name comes first.
     */
    public final NavigableSet listSessionDirs() {
        return new TreeSet<Object>(StorePaths.toList(this.paths.sessionsDir.list())).descendingSet();
    }

    public final void saveEvent(final EventProto.Session.Event eventPayload, final String sessionId, final boolean b) {
        final StorePaths paths = this.paths;
        // The maximum is read from the settings on every call, so a settings change applies to the
        // next save.
        final int maxSessionFileCount = ((EventSettings) this.settings).getSettings().session.maxFileCount;
        final String json = EventSerializer.ENCODER.encode(eventPayload);
        final int sequence = this.counter.getAndIncrement();
        // Example: sequence 42 yields "event0000000042", and "event0000000042_" when b is true.
        // The zero padding makes name order match sequence order.
        final String fileName = Strings.concat("event", String.format(Locale.US, "%010d", sequence), b ? "_" : "");
        final File file = new File(paths.sessionsDir, sessionId);
        // Creates the session directory, with any missing parents, before the write so the file
        // can be opened inside it.
        file.mkdirs();
        try {
            writeFile(paths.getSessionFile(sessionId, fileName), json);
        }
        catch (IOException ex) {}
        final EventFileFilter eventFileFilter = new EventFileFilter();
        final List files = StorePaths.toList(file.listFiles(eventFileFilter));
        // Sorting by the 15-character prefix puts the lowest sequence numbers first, so those are
        // the files deleted.
        Collections.sort(files, new FilePrefixComparator());
        // Deletes from the front of the sorted list until no more than the allowed count remain
        int remaining = files.size();
        for (final File eventFile : (List<File>) files) {
            if (remaining <= maxSessionFileCount) {
                break;
            }
            StorePaths.delete(eventFile);
            --remaining;
        }
    }
}
