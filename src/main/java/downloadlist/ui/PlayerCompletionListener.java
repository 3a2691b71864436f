/*
 * When playback finishes, stops the shared RingtonePlayer, clears its current ringtone, then
 * invokes the supplied callback.
 */
package downloadlist.ui;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Function0 listener;

    public PlayerCompletionListener(Function0 callback) {
        this.listener = callback;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Function0 callback = this.listener;
        RingtonePlayer.stop();
        // Cleared before the callback runs, so the callback already sees no current ringtone.
        RingtonePlayer.currentRingtone = null;
        callback.invoke();
    }
}
