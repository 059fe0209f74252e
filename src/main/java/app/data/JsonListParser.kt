package app.data

import com.google.gson.Gson
import com.ixtevel.android.model.HeartRateSample
import com.ixtevel.android.model.WorkoutPhaseSegment

class JsonListParser {

    val gson = Gson()

    /**
     * A new token on each call; its type comes from the subclass's generic parameter.
     */
    private fun heartRateListType() = HeartRateSampleListToken().type
    private fun segmentListType() = WorkoutPhaseSegmentListToken().type

    /** Parses heart rate samples from JSON; an empty list when Gson yields null */
    fun parseHeartRateSamples(value: String): List<HeartRateSample> {
        // Gson yields null for empty input; malformed JSON throws JsonSyntaxException.
        return gson.fromJson<List<HeartRateSample>>(value, heartRateListType()) ?: emptyList()
    }

    /** Parses workout phase segments from JSON; an empty list when Gson yields null */
    fun parseWorkoutPhaseSegments(value: String): List<WorkoutPhaseSegment> {
        return gson.fromJson<List<WorkoutPhaseSegment>>(value, segmentListType()) ?: emptyList()
    }

}
