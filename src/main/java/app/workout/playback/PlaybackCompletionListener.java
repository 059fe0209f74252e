/*
 * Bridges MediaPlayer's completion callback to a suspended coroutine by resuming the continuation
 * given at construction.
 */
package app.workout.playback;

import android.media.MediaPlayer;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;

// Resumes the waiting caller once playback has finished.
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CancellableContinuation callback;

    public PlaybackCompletionListener(CancellableContinuation callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Unit is the only result, so nothing about the player is passed on.
        this.callback.resumeWith(Unit.INSTANCE);
    }
}
