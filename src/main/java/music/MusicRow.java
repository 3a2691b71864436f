/*
 * Immutable holder for one legacy music_list row as read by MusicDbHelper.readRow. Its fields keep
 * the order in which readRow passes the columns.
 */
package music;

/**
 * One row of the legacy `music_list` table; any column may be null.
 */
public final class MusicRow {
    public final long id;
    public final String rid;
    public final String filepath;
    /**
     * The content_uri column, held as text rather than parsed.
     */
    public final String contentUri;
    public final String title;
    public final String titleKana;
    public final String artist;
    public final String artistKana;
    public final String tieup;
    /**
     * The update_at column, kept as the stored text with no date parsing.
     */
    public final String updateAt;

    public MusicRow(long id, String rid, String filepath, String contentUri, String title, String titleKana,
                    String artist, String artistKana, String tieup, String updateAt) {
        this.id = id;
        this.rid = rid;
        this.filepath = filepath;
        this.contentUri = contentUri;
        this.title = title;
        this.titleKana = titleKana;
        this.artist = artist;
        this.artistKana = artistKana;
        this.tieup = tieup;
        this.updateAt = updateAt;
    }
}
