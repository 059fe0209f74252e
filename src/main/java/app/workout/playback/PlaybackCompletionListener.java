package app.workout.playback;

import android.media.MediaPlayer;

import f4.o_2;

import kotlin.Unit;

// Resumes the waiting caller once playback has finished.
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Held final so this listener always signals the callback it was built with.
     */
    public final o_2 callback;

    public PlaybackCompletionListener(o_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Completion carries no result, so Unit.INSTANCE is the only value passed.
        this.callback.M(Unit.INSTANCE);
    }
}
