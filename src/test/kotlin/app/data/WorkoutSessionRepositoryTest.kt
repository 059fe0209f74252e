/*
 * Runs WorkoutSessionRepository on a Room database built by AppDatabase.create. It checks that a
 * session comes back equal from getSessionById, from UserPreferences.workoutSessionsFlow and from
 * a time-range query, and that deleting one session leaves the other in place. The session fills
 * nested fields: a segment with a set log, heart-rate samples, a running extra with a route, and a
 * null step count. Because the checks compare whole sessions for equality, each of these fields
 * must survive storage.
 */
package app.data

import androidx.test.core.app.ApplicationProvider
import com.ixtevel.android.model.GpsRoutePoint
import com.ixtevel.android.model.HeartRateSample
import com.ixtevel.android.model.RunningExtra
import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.storage.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorkoutSessionRepositoryTest {
    @Test
    fun sessionIsSavedReadObservedQueriedByTimeAndDeleted() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val repository = WorkoutSessionRepository(AppDatabase.create(context).workoutSessionDao())
        val session = WorkoutSession(
            activity = WorkoutActivity.CORE_TRAINING, startedAt = 1_000, endedAt = 61_000,
            totalWorkSeconds = 45.5, totalRestSeconds = 14.5, activeCaloriesKcal = 12.25, avgHeartRate = 120, stepCount = null,
            segments = listOf(WorkoutPhaseSegment(phase = WorkoutPhase.WORKING, startTime = 1_000, durationSeconds = 45.5,
                setLog = SetLogEntry("barbell_bench_press", "卧推", weightKg = 60.0, reps = 10))),
            heartRateSamples = listOf(HeartRateSample(2_000, 118), HeartRateSample(3_000, 125)),
            runningExtra = RunningExtra(1234.5, avgPaceSecondsPerKm = 300.0, route = listOf(GpsRoutePoint(30.1, 120.2, null, 1.0, 5.0, 3.0))),
        )
        // The copy gets its own id and starts at 100_000, past the range 0..99_999 queried below.
        // It drops the running extra, so a session with a null extra is stored as well.
        val other = session.copy(id = "later", startedAt = 100_000, endedAt = 160_000, runningExtra = null)
        repository.saveSession(session)
        repository.saveSession(other)

        assertEquals(session, repository.getSessionById(session.id))
        // A fresh UserPreferences must see the repository's writes, listed by newest start first:
        // other at 100_000 comes before session at 1_000.
        assertEquals(listOf(other, session), UserPreferences(context).workoutSessionsFlow.first())
        // Only session starts inside 0..99_999. The other session starts at 100_000 and is left
        // out.
        assertEquals(listOf(session), repository.getSessionsBetween(0, 99_999))

        repository.deleteSessionById(session.id)
        assertNull(repository.getSessionById(session.id))
        // After the delete, the flow must list only the remaining session.
        assertEquals(listOf(other), UserPreferences(context).workoutSessionsFlow.first())
    }
}
