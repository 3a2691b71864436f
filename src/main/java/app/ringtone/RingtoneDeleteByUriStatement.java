package app.ringtone;

import x0.j_2;
import x0.p_2;

/**
 * Removes every row with the given content_uri; findByContentUri returns at most one.
 */
public final class RingtoneDeleteByUriStatement extends p_2 {
    public RingtoneDeleteByUriStatement(final j_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `ringtone` WHERE `content_uri` = ?";
    }
}
