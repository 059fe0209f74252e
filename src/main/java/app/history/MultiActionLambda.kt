/*
 * Packs many unrelated UI actions into one function object that takes no arguments, chosen by an
 * integer kind. Each call casts target and payload to the types its branch expects and then acts
 * on them: it invokes a callback, clears a Boolean state, navigates, updates view model state or
 * launches coroutines in the view model's scope. Every branch returns Unit except kind 11, which
 * returns a map from alternative JSON names to element indices. Target and payload are read again
 * on each call, so a state captured in the payload is seen as it is at invocation, as in kind 1.
 */
package app.history

import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.support.CoroutineTask
import app.food.LambdaDispatcher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import metadata.FileKind
import metadata.MemberDescriptor
import app.navigation.DashboardRoute
import app.navigation.NavItem
import app.navigation.NavRouteHandler
import androidx.navigation.NavController
import kotlinx.serialization.SerializationException
import app.serial.inspectDescriptor
import app.settings.ui.BindWeChatAction
import ui.workout.GenericWorkoutUiState
import ui.workout.copy
import ui.workout.WorkoutStateCollector
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.ixtevel.android.location.LocationFixListener
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.ui.history.WorkoutDetailViewModel
import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import com.ixtevel.android.ui.workout.GenericWorkoutViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Kinds 0 to 15 are matched explicitly, and any other value falls to the final branch. A target or
 * payload of the wrong type throws ClassCastException only when the instance is invoked, not when
 * it is constructed.
 */
class MultiActionLambda(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : kotlin.Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // The Boolean flag is cleared at once, while the load launched next runs later in
                // viewModelScope.
                val viewModel = target as WorkoutDetailViewModel
                (payload as MutableState<Boolean>).value = false
                viewModel.viewModelScope.launch(block = LoadSessionCoroutine(viewModel, 0))
                Unit
            }
            1 -> {
                // The callback may be null, in which case nothing is sent. The state, however,
                // must hold a SessionSuccess at click time, or the cast fails.
                val onAction = target
                        as kotlin.jvm.functions.Function1<kotlin.String, kotlin.Unit>?
                val current = (payload as androidx.compose.runtime.State<*>).value
                val session = (current as SessionSuccess).session
                onAction?.invoke(session.id)
                Unit
            }
            2 -> {
                // Kinds 2, 3, 9 and 10 only forward the payload to the target callback; kind 9
                // forwards the current text held in its payload state.
                val onAction = target as kotlin.jvm.functions.Function1<com.ixtevel.android.model.ExerciseTag, kotlin.Unit>
                onAction.invoke(payload as com.ixtevel.android.model.ExerciseTag)
                Unit
            }
            3 -> {
                val onAction = target as kotlin.jvm.functions.Function1<com.ixtevel.android.model.BodyPart, kotlin.Unit>
                onAction.invoke(payload as com.ixtevel.android.model.BodyPart)
                Unit
            }
            4 -> {
                val navController = target as NavController
                val item = payload as NavItem
                // Navigates to the item's route with options built by NavRouteHandler around the
                // same controller.
                navController.navigate(item.route, NavRouteHandler(navController, 0))
                Unit
            }
            5 -> {
                val mivaTroManager = target as com.ixtevel.android.legal.MivaTroManager
                val navController = payload as NavController
                // The acceptance is saved with apply before the app moves to the dashboard route;
                // apply updates the preferences in memory at once and writes them to disk in the
                // background.
                mivaTroManager.prefs.edit().putInt("accepted_legal_version", 2).apply()
                navController.navigate(
                    DashboardRoute.INSTANCE.route,
                    { LambdaDispatcher(19)(this) },
                )
                Unit
            }
            // Reloads the profile, then clears the Boolean flag.
            6 -> {
                (target as AccountSettingsViewModel).loadProfile()
                (payload as androidx.compose.runtime.MutableState<Boolean>).value = false
                Unit
            }
            7 -> {
                // An existing WeChat identity is handed to the view model; otherwise binding starts if WeChat is installed.
                val viewModel = target as AccountSettingsViewModel
                val settingsState = payload as androidx.compose.runtime.State<app.settings.ui.AccountSettingsUiState>
                // The match is on the exact provider string "wechat", and one such identity is
                // enough to trigger unlinking.
                val hasWachatIdentity = settingsState.value.identities.any { it.provider == "wechat" }
                if (hasWachatIdentity) {
                    viewModel.unlinkProvider("wechat")
                } else if (!viewModel.weChatLoginManager.isWeChatInstalled()) {
                    // When the app is not installed, an error message is written into the UI state
                    // and no coroutine is started.
                    viewModel.mutableUiState.update { state -> state.copy(errorMessage = "未安装微信") }
                } else {
                    viewModel.viewModelScope.launch { BindWeChatAction(viewModel).run() }
                }
                Unit
            }
            8 -> {
                val viewModel = target as AccountSettingsViewModel
                val onLogout = payload as kotlin.jvm.functions.Function0<kotlin.Unit>
                // Logout on the auth manager runs before the caller's callback is invoked.
                viewModel.authManager.logout()
                onLogout()
                Unit
            }
            9 -> {
                val onAction = target as kotlin.jvm.functions.Function1<kotlin.String, kotlin.Unit>
                onAction.invoke((payload as MutableState<kotlin.String>).value)
                Unit
            }
            10 -> {
                (target as kotlin.jvm.functions.Function1<com.ixtevel.android.model.UserGender, kotlin.Unit>).invoke(payload as com.ixtevel.android.model.UserGender)
                Unit
            }
            11 -> {
                // Maps every alternative JSON name of the descriptor's elements to the element's index.
                val memberDescriptor = target as MemberDescriptor
                val queueValidator = payload as Json
                // The LinkedHashMap keeps names in the order that elements and their names are
                // visited.
                val mutableHashMap = LinkedHashMap<kotlin.String, kotlin.Int>()
                val verificationConfig = queueValidator.configuration
                // inspectDescriptor runs before any names are collected. An element's own name is
                // never added; only names from a JsonNames annotation are.
                inspectDescriptor(memberDescriptor, queueValidator)
                for (i in 0 until memberDescriptor.size()) {
                    // singleOrNull yields null for zero or for several JsonNames annotations, so
                    // both kinds of element are skipped.
                    val ann = memberDescriptor.getList(i).filterIsInstance<JsonNames>().singleOrNull()
                    val alternativeNames = ann?.names ?: continue
                    for (name in alternativeNames) {
                        // Only the wording of the error message depends on the descriptor kind:
                        // "enum value" or "property".
                        val memberType = if (memberDescriptor.kind == FileKind.INSTANCE) "enum value" else "property"
                        // A name that is already taken, by another element or earlier in the same
                        // element's list, aborts with an exception that names both owners. For
                        // example, if element 0 offers [a, b] and element 2 offers [b], the call
                        // fails on b for element 2 and cites element 0.
                        if (name in mutableHashMap) {
                            throw SerializationException(
                                "The suggested name '$name' for $memberType ${memberDescriptor.getString(i)} is already one of the names for $memberType " +
                                        "${memberDescriptor.getString(mutableHashMap.getValue(name))} in $memberDescriptor",
                            )
                        }
                        mutableHashMap[name] = i
                    }
                }
                val built = mutableHashMap
                // An empty result is replaced by emptyMap(), so the mutable instance is returned
                // only when it has entries.
                if (built.isEmpty()) emptyMap<kotlin.String, kotlin.Int>() else built
            }
            12 -> {
                // Clears the Boolean flag before stopping the workout.
                val viewModel = target as com.ixtevel.android.ui.workout.CoreWorkoutViewModel
                (payload as androidx.compose.runtime.MutableState<kotlin.Boolean>).value = false
                viewModel.stopWorkout()
                Unit
            }
            13 -> {
                val viewModel = target as GenericWorkoutViewModel
                val onBack = payload as kotlin.jvm.functions.Function0<kotlin.Unit>
                val uiState = viewModel.uiState
                // The recording job is cancelled before the recorder is stopped. The calories
                // read from the current state are passed to stop as a Double.
                viewModel.recordingJob?.cancel()
                // The calories are read here, before the state is replaced below. A null event
                // from stop means no coroutine is launched.
                val event = viewModel.sessionRecorder.stop(null, uiState.value.calories.toDouble())
                if (event != null) {
                    viewModel.viewModelScope.launch(block = CoroutineTask(viewModel, event, null, 24))
                }
                // The whole state is replaced with a fresh instance rather than copied, so every
                // field returns to the constructor values before onBack runs.
                uiState.update { GenericWorkoutUiState(0, 0, false, false) }
                onBack()
                Unit
            }
            14 -> {
                val viewModel = target as GenericWorkoutViewModel
                val activityType = payload as kotlin.String
                // An unrecognised raw value falls back to YOGA instead of failing.
                val resolvedType = WorkoutActivity.fromRawValue(activityType) ?: WorkoutActivity.YOGA
                viewModel.sessionRecorder.start(resolvedType, WorkoutPhase.WORKING)
                // The start time is taken after the recorder starts, and lastTickMillis is reset
                // to 0 along with it.
                viewModel.sessionStartMillis = System.currentTimeMillis()
                viewModel.lastTickMillis = 0L
                val ui = viewModel.uiState
                ui.update { state ->
                    state.copy(isRecording = true, elapsedSeconds = 0)
                }
                // The job is stored in recordingJob, which kind 13 cancels before it stops the
                // recorder.
                viewModel.recordingJob = viewModel.viewModelScope.launch(block = CoroutineTask(viewModel, resolvedType, null, 23))
                Unit
            }
            15 -> {
                // Clears the Boolean flag and zeroes only durationSeconds; copy keeps every other
                // field of the state.
                val viewModel = target as com.ixtevel.android.ui.workout.OutdoorRunViewModel
                (payload as androidx.compose.runtime.MutableState<kotlin.Boolean>).value = false
                viewModel.uiState.update { state ->
                    state.copy(durationSeconds = 0L)
                }
                Unit
            }
            else -> {
                val viewModel = target as com.ixtevel.android.ui.workout.OutdoorRunViewModel
                val context = payload as android.content.Context
                // Permission is checked against the view model's context, while the service is
                // started with the payload context. Without the fine location permission this
                // branch does nothing and returns Unit.
                val hasPermission = ContextCompat.checkSelfPermission(viewModel.context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (hasPermission) {
                    // The foreground service receives a start action and the activity's display
                    // name as an extra.
                    val intent = android.content.Intent(context, com.ixtevel.android.workout.WorkoutForegroundService::class.java).apply { action = "com.ixtevel.android.ACTION_START_WORKOUT"
                        putExtra("activity_name", viewModel.activity.displayName)
                    }
                    context.startForegroundService(intent)

                    // Tunes the location filter for the activity type, then starts AMap location updates.
                    run {
                        val m = viewModel.locationManager
                        val activity = viewModel.activity
                        // These defaults cover every activity. The when below overrides all ten
                        // values for walking, hiking, running and cycling, and any other activity
                        // keeps the defaults. For example, hiking ends with maxSpeed 6.0, and
                        // cycling ends with maxJumpDistance 200.
                        m.highAccuracy = 12f; m.midAccuracy = 10f; m.smoothingFactor = 0.35; m.maxSpeedKmh = 110.0; m.maxSpeed = 15.0; m.goodAccuracy = 50f; m.minMoveDistance = 3f; m.minTimeDelta = 1000; m.maxJumpDistance = 80f; m.lowAccuracy = 20f
                        when (activity) {
                            WorkoutActivity.OUTDOOR_WALK, WorkoutActivity.HIKING -> {
                                m.highAccuracy = 8f; m.midAccuracy = 10f; m.smoothingFactor = 0.45; m.maxSpeedKmh = 95.0; m.maxSpeed = 6.0; m.goodAccuracy = 25f; m.minMoveDistance = 4f; m.minTimeDelta = 1200L; m.maxJumpDistance = 60f; m.lowAccuracy = 15f
                            }
                            WorkoutActivity.RUNNING_OUTDOOR, WorkoutActivity.RUNNING_INDOOR -> {
                                m.highAccuracy = 12f; m.midAccuracy = 10f; m.smoothingFactor = 0.38; m.maxSpeedKmh = 110.0; m.maxSpeed = 12.0; m.goodAccuracy = 35f; m.minMoveDistance = 3f; m.minTimeDelta = 1000L; m.maxJumpDistance = 90f; m.lowAccuracy = 20f
                            }
                            WorkoutActivity.OUTDOOR_CYCLE, WorkoutActivity.INDOOR_CYCLE -> {
                                m.highAccuracy = 18f; m.midAccuracy = 12f; m.smoothingFactor = 0.32; m.maxSpeedKmh = 125.0; m.maxSpeed = 25.0; m.goodAccuracy = 50f; m.minMoveDistance = 5f; m.minTimeDelta = 800L; m.maxJumpDistance = 200f; m.lowAccuracy = 25f
                            }
                            else -> {}
                        }
                        // Tracking state is reset before the client is created, so distance, speed
                        // and history start from zero and no earlier last or pending fix carries
                        // over.
                        m.runningFlag.value = true
                        m.tracking = true
                        m.recentLocations.clear()
                        m.locationHistory.value = emptyList()
                        m.totalDistance.value = 0.0
                        m.speed.value = null
                        m.lastFixTime = System.currentTimeMillis()
                        m.lastLocation = null
                        m.pendingLocation = null
                        // A failure to create or start the AMap client is only logged, so the
                        // recorder, UI state and collector below still start.
                        try {
                            m.locationClient = AMapLocationClient(m.context)
                            // Requests continuous fixes every 1000 ms in high-accuracy mode with
                            // GPS first, and turns off address lookup and the location cache.
                            val amapOptions = AMapLocationClientOption().apply {
                                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                                isOnceLocation = false
                                interval = 1000L
                                isNeedAddress = false
                                isLocationCacheEnable = false
                                isGpsFirst = true
                            }
                            m.locationClient?.setLocationOption(amapOptions)
                            // Each fix goes to a LocationFixListener that holds the same manager,
                            // so updates land in the fields that were just reset.
                            m.locationClient?.setLocationListener(LocationFixListener(m))
                            m.locationClient?.startLocation()
                            android.util.Log.d("AMapLocation", "AMap location started")
                        } catch (e: Exception) { android.util.Log.e("AMapLocation", "Failed to start location", e) }
                    }

                    // Recording starts after location setup, using the view model's own activity
                    // rather than a payload value.
                    viewModel.sessionRecorder.start(viewModel.activity, WorkoutPhase.WORKING)
                    viewModel.sessionStartMillis = System.currentTimeMillis()
                    viewModel.lastTickMillis = 0L

                    // The current location is cleared along with setting the recording flag, so
                    // the earlier position is not shown.
                    viewModel.uiState.update { uiState ->
                        uiState.copy(isRecording = true, currentLocation = null)
                    }

                    // The collector job is kept in recordingJob, as in kind 14.
                    viewModel.recordingJob = viewModel.viewModelScope.launch(block = WorkoutStateCollector(viewModel, null, 3))
                }
                Unit
            }
        }
}
