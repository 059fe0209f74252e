/*
 * Records one workout at a time: startSession resets all state and marks the recorder active,
 * switchPhase closes the running phase into a segment and adds its seconds to the working or
 * resting total, and endSession closes the last phase, builds a WorkoutSession and resets
 * everything. Live state is published through MutableStateFlows (active flag, phase, work and rest
 * seconds, segments), backed by the mutable phaseSegments, heartRateSamples and currentSetLog.
 * Calls must go start, then any number of switches, then end; switchPhase does nothing and
 * endSession returns null while inactive. The start, the end and phase changes speak through
 * voiceAnnouncer.
 */
package com.ixtevel.android.workout

import android.util.Log
import com.ixtevel.android.model.HeartRateSample
import com.ixtevel.android.model.RunningExtra
import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.model.WorkoutSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkoutSessionRecorder @Inject constructor(
    val voiceAnnouncer: VoiceAnnouncer,
) {
    /**
     * _active gates switchPhase and endSession; it is true only between startSession and
     * resetState.
     */
    val _active = MutableStateFlow(false)
    val _phase = MutableStateFlow<WorkoutPhase>(WorkoutPhase.IDLE)
    /**
     * Totals grow only when a phase is closed, so while a phase runs they lag real time by that
     * phase's length.
     */
    val _workingSeconds = MutableStateFlow(0.0)
    val _restingSeconds = MutableStateFlow(0.0)
    val _segments = MutableStateFlow<List<WorkoutPhaseSegment>>(emptyList())

    // Read-only view of the recorded phase segments
    val segments = _segments.asStateFlow()
    // Names callers use: the recorder itself holds the progress, and elapsed time is work plus rest.
    val progress get() = this
    /**
     * Total seconds truncated to Long, e.g. 12.6 work plus 3.7 rest gives 16; it changes only when
     * a phase is closed, not every second.
     */
    val elapsedSeconds = combine(_workingSeconds, _restingSeconds) { work, rest -> (work + rest).toLong() }

    companion object {
        /**
         * Static entry point that forwards to the instance switchPhase of the given recorder.
         */
        @JvmStatic
        fun switchPhase(recorder: WorkoutSessionRecorder, phase: WorkoutPhase) = recorder.switchPhase(phase)
    }

    fun start(workoutActivity: WorkoutActivity, initialPhase: WorkoutPhase) = startSession(workoutActivity, initialPhase)

    /**
     * Returns endSession's result, so stop gives the finished session or null.
     */
    fun stop(extra: RunningExtra?, caloriesKcal: Double) = endSession(extra, caloriesKcal)

    var sessionId: String = ""
    var activity: WorkoutActivity? = null
    var sessionStartMillis: Long = 0L
    /**
     * Wall-clock millis when the current phase began; 0 means no session, and both closing blocks
     * check it before measuring a duration.
     */
    var phaseStartMillis: Long = 0L
    val phaseSegments = mutableListOf<WorkoutPhaseSegment>()
    val heartRateSamples = mutableListOf<HeartRateSample>()
    /**
     * Attached to the WORKING segment when that phase is closed; cleared on start, on every phase
     * switch and on reset.
     */
    var currentSetLog: SetLogEntry? = null

    fun startSession(
        workoutActivity: WorkoutActivity,
        initialPhase: WorkoutPhase,
    ) {
        // One timestamp starts both the session and the first phase, so the first closed segment
        // begins at the session start.
        val now = System.currentTimeMillis()
        sessionId = UUID.randomUUID().toString()
        activity = workoutActivity
        sessionStartMillis = now
        phaseStartMillis = now
        phaseSegments.clear()
        heartRateSamples.clear()
        currentSetLog = null
        _workingSeconds.value = 0.0
        _restingSeconds.value = 0.0
        _phase.value = initialPhase
        _segments.value = emptyList()
        _active.value = true
        Log.d("WorkoutSessionRecorder", "Starting session, announcing activity start")
        voiceAnnouncer.speak("活动已开始")
    }

    fun switchPhase(newPhase: WorkoutPhase) {
        // Ignored when no session is running, so phase changes before start or after end leave no
        // segment.
        if (!_active.value) return
        val now = System.currentTimeMillis()
        val oldPhase = _phase.value

        if (phaseStartMillis > 0) {
            // Fractional seconds, e.g. a phase begun 90500 ms ago gives 90.5.
            val dur = (now - phaseStartMillis) / 1000.0
            when (oldPhase) {
                WorkoutPhase.WORKING -> {
                    _workingSeconds.value += dur
                    phaseSegments.add(
                        WorkoutPhaseSegment(
                            phase = WorkoutPhase.WORKING,
                            startTime = phaseStartMillis,
                            durationSeconds = dur,
                            setLog = currentSetLog,
                        ),
                    )
                }

                WorkoutPhase.RESTING -> {
                    _restingSeconds.value += dur
                    phaseSegments.add(
                        WorkoutPhaseSegment(
                            phase = WorkoutPhase.RESTING,
                            startTime = phaseStartMillis,
                            durationSeconds = dur,
                        ),
                    )
                }

                // IDLE time counts in neither total and leaves no segment.
                WorkoutPhase.IDLE -> {}
            }
            // Publishes a new list copy, so collectors hold a snapshot that later adds do not
            // change.
            _segments.value = phaseSegments.toList()
        }

        _phase.value = newPhase
        phaseStartMillis = now
        // Each new phase starts without a set log.
        currentSetLog = null

        Log.d("WorkoutSessionRecorder", "Switching phase from $oldPhase to $newPhase")
        when (newPhase) {
            WorkoutPhase.WORKING -> {
                // WORKING to WORKING still closes a segment but skips the resume announcement.
                if (oldPhase == WorkoutPhase.RESTING || oldPhase == WorkoutPhase.IDLE) {
                    Log.d("WorkoutSessionRecorder", "Announcing rest end / resume")
                    voiceAnnouncer.speak("休息结束，继续")
                }
            }

            WorkoutPhase.RESTING -> {
                Log.d("WorkoutSessionRecorder", "Announcing rest start")
                voiceAnnouncer.speak("休息开始")
            }

            WorkoutPhase.IDLE -> {
                Log.d("WorkoutSessionRecorder", "Announcing pause")
                voiceAnnouncer.speak("活动已暂停")
            }
        }
    }

    fun updateSetLog(
        segmentIndex: Int,
        setLog: SetLogEntry,
    ) {
        // Out-of-range indices are ignored; indices refer to closed segments only, so the open
        // phase cannot be updated here.
        if (segmentIndex in phaseSegments.indices) {
            phaseSegments[segmentIndex] =
                phaseSegments[segmentIndex].copy(setLog = setLog)
            _segments.value = phaseSegments.toList()
        }
    }

    fun endSession(
        extra: RunningExtra?,
        caloriesKcal: Double,
    ): WorkoutSession? {
        // Returns null without announcing or resetting when no session is active.
        if (!_active.value || sessionStartMillis == 0L) return null

        val now = System.currentTimeMillis()

        // Closes the open phase as switchPhase does, but skips republishing _segments, since
        // resetState clears it.
        if (phaseStartMillis > 0) {
            val dur = (now - phaseStartMillis) / 1000.0
            when (_phase.value) {
                WorkoutPhase.WORKING -> {
                    _workingSeconds.value += dur
                    phaseSegments.add(
                        WorkoutPhaseSegment(
                            phase = WorkoutPhase.WORKING,
                            startTime = phaseStartMillis,
                            durationSeconds = dur,
                            setLog = currentSetLog,
                        ),
                    )
                }

                WorkoutPhase.RESTING -> {
                    _restingSeconds.value += dur
                    phaseSegments.add(
                        WorkoutPhaseSegment(
                            phase = WorkoutPhase.RESTING,
                            startTime = phaseStartMillis,
                            durationSeconds = dur,
                        ),
                    )
                }

                WorkoutPhase.IDLE -> {}
            }
        }

        // Drop a trailing resting segment and take its seconds off the resting total
        val lastSeg = phaseSegments.lastOrNull()
        // Because IDLE adds no segment, a rest followed by a pause is dropped too; e.g. work 60 s
        // then rest 30 s ends with totals 60 and 0.
        if (lastSeg?.phase == WorkoutPhase.RESTING) {
            val removed = phaseSegments.removeAt(phaseSegments.size - 1)
            _restingSeconds.value -= removed.durationSeconds
        }

        val workSec = _workingSeconds.value
        val restSec = _restingSeconds.value
        val segs = phaseSegments.toList()
        val act = activity

        val session =
            if (act == null) {
                null
            } else {
                val calcAvg =
                    if (heartRateSamples.isNotEmpty()) {
                        // Average bpm is truncated, e.g. samples 120 and 131 give 125.5, then 125.
                        heartRateSamples.map { it.bpm }.average().toInt()
                    } else {
                        null
                    }
                val calcMax = heartRateSamples.maxOfOrNull { it.bpm }

                WorkoutSession(
                    id = sessionId,
                    activity = act,
                    activityName = act.displayName,
                    startedAt = sessionStartMillis,
                    endedAt = now,
                    totalWorkSeconds = workSec,
                    totalRestSeconds = restSec,
                    activeCaloriesKcal = caloriesKcal,
                    avgHeartRate = extra?.avgHeartRate ?: calcAvg,
                    maxHeartRate = extra?.maxHeartRate ?: calcMax,
                    null,
                    null,
                    null,
                    segments = segs,
                    heartRateSamples = heartRateSamples.toList(),
                    runningExtra = extra,
                )
            }

        voiceAnnouncer.speak("活动已结束")
        // Runs after segs and the heart-rate list were copied with toList, so clearing does not
        // empty the lists in the returned session.
        resetState()
        return session
    }

    /**
     * Returns every field to its initial value; with _active false, later switchPhase and
     * endSession calls do nothing until the next start.
     */
    private fun resetState() {
        _active.value = false
        _phase.value = WorkoutPhase.IDLE
        _workingSeconds.value = 0.0
        _restingSeconds.value = 0.0
        _segments.value = emptyList()
        sessionId = ""
        activity = null
        sessionStartMillis = 0L
        phaseStartMillis = 0L
        currentSetLog = null
        phaseSegments.clear()
        heartRateSamples.clear()
    }
}
