/*
 * Plain JVM tests of model rules: session duration and formatting, strength statistics from logged
 * sets, ExerciseLibrary lookups, muscle mapping from tags, age and maximum heart rate in
 * AppSettings, filtering of enabled activities, and parsing of raw values. Two helpers build
 * segments and sessions in which only the fields under test vary.
 */
package com.ixtevel.android.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {

    /**
     * A WORKING segment of 30 s whose SetLogEntry carries the exercise, weight and reps.
     */
    private fun set(exerciseId: String, name: String, kg: Double, reps: Int, start: Long) =
        WorkoutPhaseSegment(phase = WorkoutPhase.WORKING, startTime = start, durationSeconds = 30.0,
            setLog = SetLogEntry(exerciseId, name, weightKg = kg, reps = reps))

    /**
     * startedAt 0 and endedAt 1 are fixed; the duration checks show it comes from work plus rest,
     * not from these timestamps.
     */
    private fun session(activity: WorkoutActivity, work: Double, rest: Double, segments: List<WorkoutPhaseSegment>) =
        WorkoutSession(activity = activity, startedAt = 0, endedAt = 1, totalWorkSeconds = work,
            totalRestSeconds = rest, activeCaloriesKcal = 0.0, segments = segments)

    @Test
    fun durationIsWorkPlusRestAndFormatted() {
        val short = session(WorkoutActivity.YOGA, 100.0, 25.9, emptyList())
        assertEquals(125.9, short.totalDurationSeconds, 1e-9)
        // 125.9 s formats as 02:05, so fractional seconds are dropped, not rounded; 3725.9 s is 1
        // h 2 min 5 s and gains an hours field.
        assertEquals("02:05", short.formattedDuration)
        assertEquals("01:02:05", session(WorkoutActivity.YOGA, 3725.9, 0.0, emptyList()).formattedDuration)
    }

    @Test
    fun strengthStatsCountSetsVolumeExercisesAndMuscles() {
        val rest = WorkoutPhaseSegment(phase = WorkoutPhase.RESTING, startTime = 40, durationSeconds = 60.0)
        val segments = listOf(
            set("barbell_bench_press", "卧推", 60.0, 10, 0),
            rest,
            set("barbell_bench_press", "卧推", 62.5, 8, 100),
            set("unknown_move", "自定义", 10.0, 5, 200),
        )
        // Three WORKING segments count as three sets. Volume is kg × reps summed: 60 × 10 = 600,
        // 62.5 × 8 = 500 and 10 × 5 = 50. Two distinct exercise ids give exerciseCount 2.
        val stats = session(WorkoutActivity.STRENGTH_TRAINING, 90.0, 60.0, segments).strengthStats!!
        assertEquals(3, stats.totalSets)
        assertEquals(600.0 + 500.0 + 50.0, stats.totalVolume, 1e-9)
        assertEquals(2, stats.exerciseCount)
        // The muscles equal the bench press's alone, so the id missing from the library adds none.
        assertEquals(ExerciseLibrary.findById("barbell_bench_press")!!.allMuscles, stats.musclesWorked)

        val strength = session(WorkoutActivity.STRENGTH_TRAINING, 90.0, 60.0, segments)
        // Segments are split by phase: all three sets are working, and the single rest is the only
        // resting segment.
        assertEquals(3, strength.workingSegments.size)
        assertEquals(listOf(rest), strength.restingSegments)
        // not strength based, or no set logged: no stats
        assertNull(session(WorkoutActivity.YOGA, 1.0, 0.0, segments).strengthStats)
        // A strength-based activity with only a rest segment has no set logged, so its stats are
        // null too.
        assertNull(session(WorkoutActivity.CORE_TRAINING, 1.0, 0.0, listOf(rest)).strengthStats)
    }

    @Test
    fun exerciseLibraryLookups() {
        assertEquals("barbell_bench_press", ExerciseLibrary.findById("barbell_bench_press")!!.id)
        assertNull(ExerciseLibrary.findById("nope"))
        assertTrue(ExerciseLibrary.filterByCategory(BodyPart.CORE).all { it.category == BodyPart.CORE })
        // The counts 16 and 6 depend on the built-in library's contents and change whenever
        // exercises are added or removed.
        assertEquals(16, ExerciseLibrary.filterByTag(ExerciseTag.BODYWEIGHT).size)
        val curls = ExerciseLibrary.searchByName("Curl")
        assertEquals(6, curls.size)
        // The search ignores case, but the trailing space below is not trimmed, and an empty query
        // matches every built-in exercise.
        assertEquals(curls, ExerciseLibrary.searchByName("curl"))
        assertTrue(ExerciseLibrary.searchByName("curl ").isEmpty())
        assertEquals(ExerciseLibrary.builtInExercises.size, ExerciseLibrary.searchByName("").size)
    }

    @Test
    fun muscleInfoFromFocusTagsElseCategory() {
        val chestAndFront = ExerciseDefinition("x", "x", "x", BodyPart.CHEST, ExerciseInputType.WEIGHT_AND_REPS,
            setOf(ExerciseTag.CHEST_FOCUS, ExerciseTag.FRONT_DELTS_FOCUS))
        val info = ExerciseMuscleMapper.muscleInfo(chestAndFront)
        // Each focus tag maps to its primary muscle, and the triceps come out as the secondary.
        assertEquals(setOf(MuscleGroup.PECTORALIS_MAJOR, MuscleGroup.ANTERIOR_DELTOID), info.primary)
        assertEquals(setOf(MuscleGroup.TRICEPS_BRACHII), info.secondary)

        // only a pattern tag: the category fills primary, the pattern's secondaries stay
        val squat = ExerciseDefinition("y", "y", "y", BodyPart.LEGS, ExerciseInputType.WEIGHT_AND_REPS,
            setOf(ExerciseTag.SQUAT_PATTERN))
        val fallback = ExerciseMuscleMapper.muscleInfo(squat)
        // With no focus tag, the LEGS category alone fills primary with the quadriceps.
        assertEquals(setOf(MuscleGroup.QUADRICEPS), fallback.primary)
        assertEquals(setOf(MuscleGroup.TRANSVERSE_ABDOMINIS, MuscleGroup.GLUTE_MAXIMUS), fallback.secondary)
    }

    @Test
    fun settingsAgeAndMaxHeartRate() {
        // A year taken as 365.25 days in ms; a birth date 40.5 years back gives age 40 on any day
        // of the year.
        val year = 365.25 * 24 * 60 * 60 * 1000
        val forty = System.currentTimeMillis() - (40.5 * year).toLong()
        // With no birth date, age is 0 and the maximum is 208. At age 40 it is 180, which matches
        // 208 − 0.7 × 40.
        assertEquals(0, AppSettings().age)
        assertEquals(208, AppSettings().effectiveMaxHeartRate)
        assertEquals(40, AppSettings(birthDate = forty).age)
        assertEquals(180, AppSettings(birthDate = forty).effectiveMaxHeartRate)
        // a recorded maximum drops 0.7 a year since it was recorded, within 80..230
        assertEquals(183, AppSettings(birthDate = forty, userMaxHeartRate = 190, userMaxHeartRateAge = 30).effectiveMaxHeartRate)
        // 250 recorded at age 45 is above the ceiling, so the result is capped at 230.
        assertEquals(230, AppSettings(birthDate = forty, userMaxHeartRate = 250, userMaxHeartRateAge = 45).effectiveMaxHeartRate)
    }

    @Test
    fun enabledActivitiesDropUnknownAndDeprecated() {
        val settings = AppSettings(activityConfigs = listOf(
            ActivityConfig("yoga", true), ActivityConfig("squat", true),
            ActivityConfig("bogus", true), ActivityConfig("hiking", false), ActivityConfig("poolSwimming", true)))
        // "squat" is deprecated, "bogus" is unknown and "hiking" is disabled, so only YOGA and
        // POOL_SWIMMING remain, in their listed order.
        assertEquals(listOf(WorkoutActivity.YOGA, WorkoutActivity.POOL_SWIMMING), settings.enabledActivities)
        // A Gson round trip through fromJsonString returns an equal list of configs.
        assertEquals(settings.activityConfigs, ActivityConfig.fromJsonString(com.google.gson.Gson().toJson(settings.activityConfigs)))
    }

    @Test
    fun parsingRawValuesAndGender() {
        assertEquals(WorkoutActivity.JUMP_ROPE, WorkoutActivity.fromRawValue("jumpRope"))
        // Activity raw values match case-sensitively, while UserGender.fromString ignores case and
        // maps null or unknown text to OTHER.
        assertNull(WorkoutActivity.fromRawValue("JumpRope"))
        assertEquals(WorkoutActivity.SQUAT, WorkoutActivity.fromRawValue("squat"))
        assertEquals(UserGender.FEMALE, UserGender.fromString("FeMale"))
        assertEquals(UserGender.OTHER, UserGender.fromString(null))
        assertEquals(UserGender.OTHER, UserGender.fromString("unknown"))
    }
}
