/*
 * Groups the ringtone API, the MediaStore access and the DAO for downloaded ringtones.
 */
package repository

import android.net.Uri
import api.RingtoneApi
import app.download.Ringtone
import app.ringtone.RingtoneDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import media.MediaStoreAccess

/**
 * Downloaded ringtones: the API that serves the files, their MediaStore entries and their rows.
 */
class RingtoneRepository(val api: RingtoneApi, val mediaStore: MediaStoreAccess, val dao: RingtoneDao) {

    /**
     * The DAO is queried on the IO dispatcher, and only when the flow is collected. It emits
     * exactly once, whatever findById returns.
     */
    fun getRingtoneById(id: Int): Flow<Ringtone?> = flow { emit(dao.findById(id)) }.flowOn(Dispatchers.IO)

    fun deleteFile(uri: Uri) {
        // Runs on the caller's thread and discards the deleted row count.
        mediaStore.resolver.delete(uri, null, null)
    }
}
