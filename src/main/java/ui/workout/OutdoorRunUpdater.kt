/*
 * Writes location stream values into OutdoorRunViewModel's uiState, with the constructor mode
 * choosing how each emitted value is read. Every branch runs a read, copy and compareAndSet loop,
 * so a concurrent writer's change is not overwritten: after a lost race the state is read again
 * and the copy is rebuilt. Each mode replaces only its own fields and leaves the rest of the state
 * as it found it.
 */
package ui.workout

import android.location.Location
import com.ixtevel.android.model.GpsRoutePoint
import com.ixtevel.android.ui.workout.OutdoorRunViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按 [mode] 把位置（0）、距离米数（1）或轨迹点列表（其他）写入 [OutdoorRunUiState]。
 */
internal class OutdoorRunUpdater(
    private val mode: Int,
    private val viewModel: OutdoorRunViewModel,
) : FlowCollector<Any?> {
    /**
     * Each value is cast to the type its mode expects; a value of another type, or null, makes the
     * cast throw instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        val uiState = viewModel.uiState
        when (mode) {
            0 -> {
                val location = value as Location
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(currentLocation = location))) break
                }
            }
            1 -> {
                val elapsed = value as Number
                // The input is metres: 2500 becomes 2.5 km.
                val distKm = elapsed.toDouble() / 1000.0
                while (true) {
                    val current = uiState.value
                    val duration = current.durationSeconds
                    // Pace needs more than 10 m and a positive duration, else it is null; with 2.5
                    // km and 900 s it is 900 / 2.5 = 360 s per km. The duration comes from the
                    // state just read, so a retry uses the newest value.
                    val pace =
                        if (distKm > 0.01 && duration > 0) {
                            duration.toDouble() / distKm
                        } else {
                            null
                        }
                    // Calories are durationSeconds in hours times gravityMps2 times bodyWeightKg;
                    // for example, 1800 s gives 0.5 × gravityMps2 × bodyWeightKg.
                    val calFactor = viewModel.gravityMps2 * viewModel.bodyWeightKg
                    val updated =
                        current.copy(
                            distanceKm = distKm,
                            paceSecondsPerKm = pace,
                            caloriesKcal = (current.durationSeconds / 3600.0) * calFactor,
                        )
                    if (uiState.compareAndSet(current, updated)) break
                }
            }
            else -> {
                // Each Location becomes a GpsRoutePoint with its millisecond time turned into
                // seconds; the whole list replaces routePoints and is not appended.
                val points =
                    (value as List<Location>).map {
                        GpsRoutePoint(
                            lat = it.latitude,
                            lon = it.longitude,
                            ele = it.altitude,
                            time = it.time / 1000.0,
                            hAcc = it.accuracy.toDouble(),
                            vAcc = 0.0,
                        )
                    }
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(routePoints = points))) break
                }
            }
        }
    }
}
