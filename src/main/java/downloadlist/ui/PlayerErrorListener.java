/*
 * On a MediaPlayer error, stops the shared RingtonePlayer and invokes the callback. Unlike the
 * completion path, it leaves currentRingtone as it is.
 */
package downloadlist.ui;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final Function0 listener;

    public PlayerErrorListener(Function0 callback) {
        this.listener = callback;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Function0 callback = this.listener;
        RingtonePlayer.stop();
        callback.invoke();
        // Returning true tells MediaPlayer the error was handled, so its completion listener is
        // not called afterwards.
        return true;
    }
}
