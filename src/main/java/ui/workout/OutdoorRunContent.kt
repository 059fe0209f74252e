/*
 * Draws the body of a workout screen in a column of up to three parts: an optional map section, a
 * metrics panel and the control buttons. The map section appears only when
 * activity.isOutdoorDefault is true. Every displayed value is read from state.value during
 * composition. Button actions are forwarded to the view model. The stop action also handles the
 * finish summary: it either discards a short session or shows a toast, and then calls onFinish.
 */
package ui.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.ui.workout.OutdoorRunViewModel
import app.maps.AMapView

/**
 * Scaffold 的内容区：地图（户外默认时显示）、指标区和控制按钮。
 */
class OutdoorRunContent(
    private val activity: WorkoutActivity,
    private val containerColor: androidx.compose.ui.graphics.Color,
    private val state: androidx.compose.runtime.State<OutdoorRunUiState>,
    private val viewModel: OutdoorRunViewModel,
    private val context: android.content.Context,
    private val onFinish: () -> Unit,
) {

    /**
     * Takes the scaffold's inner padding. Because it reads state.value, it recomposes whenever the
     * UI state changes, so it redraws the map, metrics and buttons from that snapshot.
     */
    @Composable
    fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 地图区（户外默认时显示）
            val isOutdoorDefault = activity.isOutdoorDefault

            // With the map shown, the map and the metrics each get weight 0.5 and share the height
            // the control buttons leave. Without the map, the metrics get weight 1 and take all of
            // it.
            if (isOutdoorDefault) {
                Box(
                    modifier = Modifier.fillMaxWidth().weight(0.5f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // 地图就绪后保存引用，供定位按钮使用
                    var mapViewHolder by remember { mutableStateOf<app.maps.CameraRecenterAction?>(null) }

                    // The my-location layer is on only while recording and not paused. The route
                    // points come from state, and the camera follows the newest point at zoom 16.
                    AMapView(
                        modifier = Modifier.fillMaxSize(),
                        points = state.value.routePoints,
                        myLocationEnabled = state.value.isRecording && !state.value.isPaused,
                        followLatest = true,
                        zoom = 16f,
                        onMapReady = { mapViewHolder = it },
                    )

                    // GPS 状态指示器 —— 左上角
                    Box(
                        modifier = Modifier.align(Alignment.TopStart).padding(16.dp),
                    ) {
                        // The searching flag is driven by whether location permission is held.
                        // Connected is true as soon as a current location exists.
                        GpsStatusIndicator(
                            searching = state.value.hasLocationPermission,
                            connected = state.value.currentLocation != null,
                        )
                    }

                    // 返回当前位置按钮 —— 右下角
                    FilledIconButton(
                        onClick = { mapViewHolder?.invoke() },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(16.dp)
                            .size(44.dp),
                        colors = IconButtonDefaults.filledIconButtonColors(
                            containerColor = androidx.compose.ui.graphics.Color.White,
                        ),
                        content = {
                            Icon(
                                imageVector = Icons.Filled.LocationOn,
                                contentDescription = "定位到当前位置",
                                tint = containerColor,
                                modifier = Modifier.size(24.dp),
                            )
                        },
                    )
                }
            }

            // 群指标区
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(if (isOutdoorDefault) 0.5f else 1f)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                containerColor,
                                containerColor.copy(alpha = 0.7f),
                            ),
                        ),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // 大时间显示
                    val durationSeconds = state.value.durationSeconds
                    // Example: 3725 s gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05. A
                    // value of 125 s has zero hours, so it is shown as 02:05.
                    val hours = durationSeconds / 3600
                    val minutes = durationSeconds % 3600 / 60
                    val seconds = durationSeconds % 60
                    Text(
                        text = if (hours > 0) {
                            // The hours field only appears once the duration reaches 3600 s, which
                            // keeps the usual display at minutes and seconds.
                            String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        } else {
                            String.format("%02d:%02d", minutes, seconds)
                        },
                        color = androidx.compose.ui.graphics.Color.White,
                        fontSize = 64.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    // 3 列指标
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // 距离
                        MetricItem(
                            value = String.format("%.2f", state.value.distanceKm),
                            unit = "公里",
                            label = "距离",
                        )
                        // 配速
                        val paceText = state.value.paceSecondsPerKm?.let { pace ->
                            if (!(pace <= 0.0) && !(pace > 3600.0)) {
                                // Only paces in the range (0, 3600] seconds per km reach here.
                                // Null paces and paces outside that range show the --'--"
                                // placeholder. Example: 330.0 gives 5 minutes and 30 seconds,
                                // written as 5'30".
                                val min = (pace / 60).toInt()
                                val sec = (pace % 60).toInt()
                                String.format("%d'%02d\"", min, sec)
                            } else "--'--\""
                        } ?: "--'--\""
                        // Calories are truncated by toInt before display, so 87.9 kcal shows as
                        // 87.
                        MetricItem(value = paceText, unit = "/公里", label = "配速")
                        // 卡路里
                        MetricItem(
                            value = state.value.caloriesKcal.toInt().toString(),
                            unit = "千卡",
                            label = "卡路里",
                        )
                    }
                }
            }

            // The enabled flag follows isRecording and the visible flag follows isPaused. Start
            // needs the Android context, while pause, resume and stop only call the view model.
            ControlButtons(
                enabled = state.value.isRecording,
                visible = state.value.isPaused,
                containerColor = containerColor,
                onStart = { viewModel.startRecording(context) },
                onPause = { viewModel.pauseRecording() },
                onResume = { viewModel.resumeRecording() },
                onStop = {
                    var finished = false
                    viewModel.finishRecording { summary ->
                        if (finished) return@finishRecording
                        // Each press of stop creates its own finished flag. The flag lets only the
                        // first summary delivered to this callback act, so a repeated delivery
                        // cannot reset the session or call onFinish twice.
                        finished = true
                        val distance = summary.distanceKm
                        // Sessions shorter than 0.05 km or 60 s are discarded. For example, 0.04
                        // km over 300 s resets the view model to idle and leaves without a toast.
                        if (distance < 0.05 || summary.durationSeconds < 60) {
                            viewModel.resetToIdle()
                            onFinish()
                            return@finishRecording
                        }
                        // The toast pace uses minutes and zero-padded seconds, so 305.0 s/km reads
                        // 5'05. A null pace reads --.
                        android.widget.Toast.makeText(
                            context,
                            "运动已完成！配速 ${summary.paceSecondsPerKm?.let { val m = (it / 60).toInt(); val s = (it % 60).toInt(); "$m\'${s.toString().padStart(2, '0')}" } ?: "--"}",
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                        // Both the short-session path and the normal path end by calling onFinish,
                        // so the caller leaves the screen either way.
                        onFinish()
                    }
                }
            )
        }
    }
}
