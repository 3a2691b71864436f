/*
 * Holds one process-wide MediaPlayer and the ringtone it is playing. Each call to play releases
 * any earlier player before building a fresh one, and stop releases the player and clears both
 * fields.
 */
package downloadlist.ui

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import app.download.Ringtone

/**
 * One player for the whole process. Starting a ringtone creates this MediaPlayer or replaces it.
 */
object RingtonePlayer {
    var mediaPlayer: MediaPlayer? = null
        private set
    @JvmField
    var currentRingtone: Ringtone? = null

    fun play(
        context: Context,
        ringtone: Ringtone,
        onPrepared: () -> Unit,
        onCompletion: () -> Unit,
        onError: () -> Unit
    ){
        if(mediaPlayer == null){
            mediaPlayer = MediaPlayer()
        }
        else {
            stop()
            mediaPlayer = MediaPlayer()
        }
        if(mediaPlayer!!.isPlaying){
            stop()
            mediaPlayer = MediaPlayer()
        }
        currentRingtone = ringtone
        // A failure thrown while setting the source or preparing is not passed on: the player is
        // released, currentRingtone is cleared and onError is called instead.
        try {
            mediaPlayer!!.setDataSource(context, Uri.parse(ringtone.contentUri))
            mediaPlayer!!.prepareAsync()
            mediaPlayer!!.setOnPreparedListener(PlayerPreparedListener(onPrepared))
            mediaPlayer!!.setOnCompletionListener(PlayerCompletionListener(onCompletion))
            mediaPlayer!!.setOnErrorListener(PlayerErrorListener(onError))
        } catch (e: Throwable) {
            stop()
            onError()
        }
    }

    @JvmStatic
    fun stop(){
        // With no player there is nothing to release, but both fields are still cleared.
        if(mediaPlayer != null) {
            // Only a playing player may be stopped; reset and release take any state.
            if (mediaPlayer!!.isPlaying) mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
        }
        // Nulling the field lets the next play build a new player, because a released MediaPlayer
        // cannot be reused.
        mediaPlayer = null
        currentRingtone = null
    }

}
