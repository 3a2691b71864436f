/*
 * Runs the download as a cold flow, so nothing happens until it is collected and each collection
 * starts a fresh request and entry. The steps go fetch, create the entry, copy with progress,
 * publish, then insert the row; anything thrown once the entry exists deletes it before
 * rethrowing. The catch operator turns every upstream error into one Failure, so collectors see no
 * exception.
 */
package app.membership

import app.download.DownloadRingtoneModel
import app.download.DownloadState
import app.download.FailureReason
import app.download.Ringtone
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * The download of one ringtone: InProgress with each new whole percentage, then Success with the
 * stored row, or Failure (network for the API, storage for MediaStore and the database).
 */
fun downloadRingtoneFlow(useCase: DownloadRingtoneUseCase, model: DownloadRingtoneModel): Flow<DownloadState> = flow {
    // Fetched before the entry is created, so a network failure here leaves no entry to delete.
    val body = useCase.repository.api.download(model.filename)
    val uri = try {
        useCase.createEntry(model)
    } catch (e: SecurityException) {
        throw DownloadRingtoneUseCase.StorageException(e)
    }
    val ringtone = Ringtone(
        id = 0, rid = model.rid, title = model.title, titleKana = model.title_kana, artist = model.artist,
        artistKana = model.artist_kana, tieup = model.tieup, contentUri = uri.toString(),
        createdAt = model.created_at, updatedAt = model.updated_at
    )
    try {
        body.use { response ->
            val total = response.contentLength()
            val output = try {
                useCase.openOutput(uri, model)
            } catch (e: IOException) {
                throw DownloadRingtoneUseCase.StorageException(e)
            }
            output.use { out ->
                val input = response.byteStream()
                val buffer = ByteArray(8192)
                var done = 0L
                // -1 differs from every computed value, so the first chunk always emits.
                var percentage = -1
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    try {
                        out.write(buffer, 0, n)
                    } catch (e: IOException) {
                        throw DownloadRingtoneUseCase.StorageException(e)
                    }
                    done += n
                    // Example: 4096 of 16384 bytes gives 25. An unknown length (-1) or 0 keeps
                    // every step at 0, so only one InProgress is sent.
                    val now = if (total > 0) (done * 100 / total).toInt() else 0
                    if (now != percentage) {
                        percentage = now
                        emit(DownloadState.InProgress(ringtone, percentage))
                    }
                }
            }
        }
        // Runs only after both streams are closed, so the entry becomes visible with its full
        // contents.
        useCase.publish(uri)
        val id = try {
            useCase.repository.dao.insert(ringtone)
        } catch (e: RuntimeException) {
            throw DownloadRingtoneUseCase.StorageException(e)
        }
        // insert returns the new row id as a Long; only this copy carries it, while the progress
        // states keep id 0.
        emit(DownloadState.Success(ringtone.copy(id = id.toInt())))
    } catch (e: Exception) {
        useCase.discard(uri)
        throw e
    }
}.catch { cause ->
    emit(
        DownloadState.Failure(
            when (cause) {
                is DownloadRingtoneUseCase.StorageException -> FailureReason.StorageFailure
                is IOException, is HttpException -> FailureReason.NetworkFailure
                else -> FailureReason.UnknownFailure
            }
        )
    )
}
