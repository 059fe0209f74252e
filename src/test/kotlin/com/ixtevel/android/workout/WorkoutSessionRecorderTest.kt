/*
 * Replays a strength session through WorkoutSessionRecorder without waiting in real time. The
 * recorder measures phases against the wall clock, so the test shifts both start times back to
 * simulate elapsed seconds. It then checks how stop() turns the phase history into segments and
 * totals.
 */
package com.ixtevel.android.workout

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutPhase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutSessionRecorderTest {

    @Test
    fun startSetsRestAndStopBecomeTheSession() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val recorder = WorkoutSessionRecorder(VoiceAnnouncer(app, UserPreferences(app)))
        // The recorder reads the wall clock: moving the starts back stands for time passing.
        val wait = { seconds: Long -> recorder.phaseStartMillis -= seconds * 1000; recorder.sessionStartMillis -= seconds * 1000 }
        val squat = SetLogEntry("squat", "深蹲", weightKg = 60.0, reps = 8)

        // Timeline: work 30 s, rest 60 s, work 20 s, rest 45 s, for 155 s in all.
        recorder.start(WorkoutActivity.CORE_TRAINING, WorkoutPhase.WORKING)
        // The set log is set while the first working phase is running and ends up on segment 0.
        wait(30); recorder.currentSetLog = squat
        // switchPhase is called on the companion with the recorder passed in.
        WorkoutSessionRecorder.switchPhase(recorder, WorkoutPhase.RESTING)
        wait(60); WorkoutSessionRecorder.switchPhase(recorder, WorkoutPhase.WORKING)
        wait(20); WorkoutSessionRecorder.switchPhase(recorder, WorkoutPhase.RESTING)
        wait(45)
        val session = recorder.stop(null, 12.5)!!

        // The trailing rest is dropped from the segments and from the resting total.
        assertEquals(listOf(WorkoutPhase.WORKING to 30.0, WorkoutPhase.RESTING to 60.0, WorkoutPhase.WORKING to 20.0),
            session.segments.map { it.phase to Math.round(it.durationSeconds).toDouble() })
        assertEquals(squat, session.segments[0].setLog)
        // The third segment (working, 20 s) has no set log, so the squat entry is not carried into
        // later working phases.
        assertNull(session.segments[2].setLog)
        // Work is 30 + 20 = 50 s. Rest is only the 60 s in the middle, because the trailing 45 s
        // rest is dropped.
        assertEquals(listOf(50L, 60L), listOf(session.totalWorkSeconds, session.totalRestSeconds).map { Math.round(it) })
        assertEquals(12.5, session.activeCaloriesKcal, 0.0)
        assertEquals(WorkoutActivity.CORE_TRAINING, session.activity)
        // The session start was moved back by every wait, so the span is the full 30 + 60 + 20 +
        // 45 = 155 s, including the dropped rest.
        assertEquals(155L, (session.endedAt - session.startedAt) / 1000)
        // Stopping again yields nothing.
        assertNull(recorder.stop(null, 0.0))
    }
}
