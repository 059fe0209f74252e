/*
 * Four unrelated coroutine bodies share one SuspendLambda class, and kind picks the body. Kind 0
 * copies a content Uri into the repository's photo directory as "<name>.jpg" and returns that
 * name, or null on failure. Kind 1 runs two callbacks when the change-phone state reports success.
 * Kind 2 completes dialog back-stack transitions. Any other kind plays an asset through the
 * announcer's MediaPlayer. The three untyped fields hold each body's inputs; invoke calls create
 * to copy them into a fresh instance bound to the caller's continuation, then runs invokeSuspend
 * once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.food

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.settings.ui.ChangePhoneUiState
import app.workout.playback.PlaybackCompletionListener
import app.workout.playback.PlaybackErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellableContinuation
import com.ixtevel.android.food.FoodLogRepository
import com.ixtevel.android.workout.VoiceAnnouncer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The arity 2 passed to super matches the Function2 shape of a coroutine scope plus a
 * continuation.
 */
class SuspendTaskLambda : SuspendLambda, Function2<CoroutineScope, Continuation<Any?>, Any?> {
    // Selects which of the bundled coroutine bodies this instance runs
    val kind: Int
    /**
     * What each field holds depends on kind: for 0 a name, FoodLogRepository and Uri; for 1 two
     * Function0 values and a State; for 2 a State of entries, DialogNavigator and pending list;
     * for any other kind an asset name, VoiceAnnouncer and completion continuation.
     */
    val second: Any?
    val first: Any?
    val third: Any?

    constructor(
        announcer: VoiceAnnouncer,
        assetName: String,
        completion: CancellableContinuation<Unit>,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        // The announcer goes into second and the asset name into first, so the argument order
        // differs from the field order.
        kind = 3
        second = announcer
        first = assetName
        third = completion
    }

    /**
     * Callers must pass values whose types match the casts that invokeSuspend applies for the
     * given kind, or a ClassCastException follows when it runs.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        continuation: Continuation<Any?>?,
        kind: Int
    ) : super(2, continuation) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The scope passed as value is ignored; only the stored fields and the new completion carry
     * over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> SuspendTaskLambda(first as String, second as FoodLogRepository, third as Uri, continuation, 0)
            1 -> SuspendTaskLambda(first as Function0<*>, second as Function0<*>, third as State<*>, continuation, 1)
            2 -> SuspendTaskLambda(first as State<*>, second as DialogNavigator, third as SnapshotStateList<*>, continuation, 2)
            else -> SuspendTaskLambda(second as VoiceAnnouncer, first as String, third as CancellableContinuation<Unit>, continuation)
        } as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val lambda = create(scope, continuation) as SuspendTaskLambda
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                val repository = second as FoodLogRepository
                // getOrThrow rethrows a failed start result; invoke always starts with success.
                result.getOrThrow()
                try {
                    // A name of "abc" gives the file "abc.jpg" inside photoDirectory.
                    val fileName = (first as String) + ".jpg"
                    val file = File(repository.photoDirectory.value, fileName)
                    // If the resolver returns null, nothing is copied, yet fileName is still
                    // returned.
                    val stream = repository.context.contentResolver.openInputStream(third as Uri)
                    stream?.use { input ->
                        FileOutputStream(file).use { output ->
                            input.copyTo(output)
                        }
                    }
                    fileName
                } catch (e: Exception) {
                    // Any exception during open, copy or write is logged, and the body yields null
                    // instead of a name.
                    Log.e("FoodLogRepository", "Failed to save photo", e)
                    null
                }
            }
            1 -> {
                result.getOrThrow()
                // The State must hold a ChangePhoneUiState; on success first runs before second.
                if (((third as State<*>).value as ChangePhoneUiState).isSuccess) {
                    (first as Function0<*>).invoke()
                    (second as Function0<*>).invoke()
                }
                Unit
            }
            2 -> {
                result.getOrThrow()
                val entriesInTransition = (first as State<*>).value as Set<NavBackStackEntry>
                val navigator: DialogNavigator = second as DialogNavigator
                val pendingEntries = third as SnapshotStateList<NavBackStackEntry>
                for (entry in entriesInTransition) {
                    // An entry completes only when the navigator is no longer animating it and it
                    // is not waiting in the pending list.
                    if (!navigator.transitionInProgress.value.contains(entry) &&
                        !pendingEntries.contains(entry)
                    ) {
                        navigator.onTransitionComplete(entry)
                    }
                }
                Unit
            }
            else -> {
                val assetName = first as String
                val completion = third as CancellableContinuation<Unit>
                val announcer = second as VoiceAnnouncer
                result.getOrThrow()
                try {
                    // The previous player is released before it is replaced, so the announcer
                    // holds one player at a time.
                    announcer.mediaPlayer?.release()
                    announcer.mediaPlayer = MediaPlayer()
                    val descriptor: AssetFileDescriptor = announcer.context.assets.openFd(assetName)
                    announcer.mediaPlayer?.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                    // The descriptor is closed once setDataSource has consumed its offset and
                    // length.
                    descriptor.close()
                    // Both listeners hold the completion continuation, so the end of playback or
                    // an error resumes whoever is waiting.
                    announcer.mediaPlayer?.setOnCompletionListener(PlaybackCompletionListener(completion))
                    announcer.mediaPlayer?.setOnErrorListener(PlaybackErrorListener(completion))
                    announcer.mediaPlayer?.prepare()
                    announcer.mediaPlayer?.start()
                } catch (e: IOException) {
                    Log.e("VoiceAnnouncer", "Error playing asset $assetName", e)
                    // On a failure the continuation is resumed here, because no listener will fire
                    // for a player that never started.
                    completion.resume(Unit)
                } catch (e: Exception) {
                    Log.e("VoiceAnnouncer", "Unexpected error playing asset", e)
                    completion.resume(Unit)
                }
            }
        }
    }
}
