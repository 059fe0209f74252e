package app.workout.playback;

import android.media.MediaPlayer;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;

// Resumes the waiting caller when playback fails, so it does not wait forever.
public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final CancellableContinuation callback;

    public PlaybackErrorListener(CancellableContinuation callback) {
        this.callback = callback;
    }

    /**
     * Returning true keeps MediaPlayer from also calling its completion listener after this error.
     */
    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        // The what and extra codes are ignored; every failure signals like a normal completion.
        this.callback.resumeWith(Unit.INSTANCE);
        // The error is treated as handled.
        return true;
    }
}
