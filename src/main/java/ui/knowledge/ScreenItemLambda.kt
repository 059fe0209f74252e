/*
 * Draws one of three bodies chosen by kind, and primary and secondary hold different objects for
 * each. Kind 0 shows a related exercises card from an ExerciseDetail with secondary as its click
 * handler. Kind 1 shows a scan button from a State, a BluetoothDevicesViewModel and a permission
 * request passed in as p1. Any other kind shows the profile settings card from a SettingsViewModel
 * and its State<SettingsUiState>.
 */
package ui.knowledge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import app.food.ActionLambda
import app.settings.ui.ProfileSettingsCard
import app.settings.ui.ScanButtonContent
import app.settings.ui.SettingsActionCallback
import app.settings.ui.SettingsUiState
import com.ixtevel.android.model.ExerciseDetail
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel
import com.ixtevel.android.ui.settings.SettingsViewModel

internal class ScreenItemLambda(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 is the composer that draws the item.
        composeWith(p2) { when (kind) {
            0 -> {
                val detail = primary as ExerciseDetail
                relatedExercisesCard(detail.relatedExercises, secondary as Function1<Any?, Unit>)
            }
            1 -> {
                // p1 is read only in this branch; the other kinds leave it unused.
                val requestPermission = p1 as () -> Unit
                val viewModel = secondary as BluetoothDevicesViewModel
                val uiState = primary as State<*>
                // Keyed on all three inputs, so a new click action is built only when one of them
                // changes.
                val onClick = remember(requestPermission, uiState, viewModel) {
                    ActionLambda(viewModel, requestPermission, uiState, 6)
                }
                Button(
                    onClick = onClick,
                    content = { ScanButtonContent(uiState as State<Boolean>) }
                )
            }
            else -> {
                val uiState = secondary as State<SettingsUiState>
                val viewModel = primary as SettingsViewModel
                // Each read of uiState.value ties this row to the state, so a change to the
                // settings draws it again.
                val gender = uiState.value.gender
                // The action codes don't follow field order: height uses 1 and weight uses 2. Each
                // callback is remembered on the view model alone.
                val onGenderChange = remember(viewModel) { SettingsActionCallback(viewModel, 0) }
                val weight = uiState.value.weightKg
                val onWeightChange = remember(viewModel) { SettingsActionCallback(viewModel, 2) }
                val height = uiState.value.heightCm
                val onHeightChange = remember(viewModel) { SettingsActionCallback(viewModel, 1) }
                val birthDate = uiState.value.birthDate
                val onBirthDateChange = remember(viewModel) { SettingsActionCallback(viewModel, 3) }
                val age = uiState.value.age
                // Age is read a second time only to feed the heart rate value below.
                val ageForHeartRate = uiState.value.age
                // The last argument is null when age is null; otherwise age 30 gives 220 - 30 =
                // 190.
                ProfileSettingsCard(
                    gender,
                    onGenderChange,
                    height,
                    onHeightChange,
                    weight,
                    onWeightChange,
                    birthDate,
                    onBirthDateChange,
                    age,
                    // Estimated maximum heart rate: 220 minus age
                    ageForHeartRate?.let { 220 - it }
                )
            }
        } }
        return Unit
    }
}
