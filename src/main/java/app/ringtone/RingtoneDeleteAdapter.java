package app.ringtone;

import B0.f;

import app.download.Ringtone;

import x0.d_2;
import x0.j_2;

/**
 * Only the id is bound, so the row is chosen by id whatever the other fields hold.
 */
public final class RingtoneDeleteAdapter extends d_2 {
    public RingtoneDeleteAdapter(final j_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `ringtone` WHERE `id` = ?";
    }

    @Override
    public final void e(final f stmt, final Object o) {
        stmt.a0(1, ((Ringtone) o).id);
    }
}
