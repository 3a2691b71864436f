/*
 * Declares the operations on the ringtone table: single and bulk writes, an update, deletes by
 * entity or content URI, lookups by id or URI, a one-time list and an observable LiveData list.
 * RingtoneDao_Impl runs each of them against the database.
 */
package app.ringtone;

import androidx.lifecycle.LiveData;

import app.download.Ringtone;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the `ringtone` table; RingtoneDao_Impl is its implementation.
 */
public interface RingtoneDao {
    void deleteByContentUri(String contentUri);

    LiveData<List<Ringtone>> getAllFlow();

    long insert(Ringtone ringtone);

    Ringtone findByContentUri(String contentUri);

    Ringtone findById(int id);

    void delete(Ringtone ringtone);

    ArrayList<Ringtone> getAllList();

    void upsertAll(ArrayList<Ringtone> ringtones);

    int update(Ringtone ringtone);
}
