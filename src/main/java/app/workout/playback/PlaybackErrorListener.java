package app.workout.playback;

import android.media.MediaPlayer;

import f4.o_2;

import kotlin.Unit;

// Resumes the waiting caller when playback fails, so it does not wait forever.
public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final o_2 callback;

    public PlaybackErrorListener(o_2 callback) {
        this.callback = callback;
    }

    /**
     * Returning true keeps MediaPlayer from also calling its completion listener after this error.
     */
    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        // The what and extra codes are ignored; every failure signals like a normal completion.
        this.callback.M(Unit.INSTANCE);
        // The error is treated as handled.
        return true;
    }
}
