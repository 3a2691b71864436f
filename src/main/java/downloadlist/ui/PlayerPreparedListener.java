/*
 * Starts playback as soon as the MediaPlayer finishes preparing, then invokes the callback. The
 * callback therefore runs with the player already started.
 */
package downloadlist.ui;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Function0 listener;

    public PlayerPreparedListener(Function0 callback) {
        this.listener = callback;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Function0 callback = this.listener;
        mediaPlayer.start();
        callback.invoke();
    }
}
