/*
 * Renders a profile settings card as a composable column body: a header with an icon and two
 * texts, then rows for gender, birthday, age, height, weight and maximum heart rate, separated by
 * faint dividers. Every value shown comes from the constructor, and every edit is reported back
 * through the matching callback rather than stored here. The birthday dialog is driven by a flag
 * this card remembers itself. The height and weight sliders are driven by MutableState flags the
 * caller owns, so their expanded state survives outside this card.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.ui.ValueFilterCallback
import app.food.StateUpdateAction
import com.ixtevel.android.model.UserGender
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds one snapshot of the profile values together with their change callbacks; the caller builds
 * a new instance with fresh values so the card can show an edit.
 */
internal class ProfileSettingsCardContent(
    private val birthDate: Date?,
    private val onBirthDateChange: (Date?) -> Unit,
    private val gender: UserGender?,
    private val onGenderChange: (UserGender?) -> Unit,
    private val dateFormat: SimpleDateFormat,
    private val age: Int?,
    private val height: Double,
    private val onHeightChange: (Double) -> Unit,
    private val heightExpanded: MutableState<Boolean>,
    private val weight: Double,
    private val onWeightChange: (Double) -> Unit,
    private val weightExpanded: MutableState<Boolean>,
    private val maxHeartRate: Int?,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Row(
                modifier = Modifier.padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 44dp circle uses the same blue as the icon tint at 10% alpha, giving a pale
                // disc behind a 24dp glyph.
                Box(
                    modifier =
                        Modifier
                            .size(44.dp)
                            .clip(CircleShape)
                            .background(Color(0xFF2196F3).copy(alpha = 0.1f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it and read only the title texts.
                    Icon(
                        imageVector = Icons.Default.Description,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF2196F3),
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "基础参数",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The subtitle says that accurate body data improves the algorithm's
                    // precision.
                    Text(
                        text = "准确的身体数据有助于提升算法精度",
                        color = Color.Gray,
                        fontSize = 12.sp,
                    )
                }
            }

            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.3f))

            // Gender gets no onClick; GenderChipRowContent receives both the value and
            // onGenderChange, so any change is made inside the row's content.
            SettingsRow(
                title = "性别",
                content = GenderChipRowContent(gender, onGenderChange),
            )

            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.3f))
            // This flag is local and remembered, so it resets to closed whenever the card leaves
            // composition.
            val birthdayExpanded = remember { mutableStateOf(false) }
            SettingsRow(
                title = "生日",
                onClick = remember { StateUpdateAction(birthdayExpanded, 23) },
                content = BirthdayTextContent(birthDate, dateFormat),
            )
            if (birthdayExpanded.value) {
                // The dialog is composed only while birthdayExpanded is true; onConfirm is keyed
                // on onBirthDateChange so that a new callback from the caller replaces the
                // remembered wrapper.
                BirthdayPickerDialog(
                    date = birthDate,
                    onDismiss = remember { StateUpdateAction(birthdayExpanded, 24) },
                    onConfirm = remember(onBirthDateChange) { DismissingCallback(onBirthDateChange, birthdayExpanded, 0) },
                )
            }

            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.3f))
            // Age gets no onClick or callback and only displays the value passed in.
            SettingsRow(
                title = "年龄",
                content = AgeRowContent(age),
            )

            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.3f))

            // Grouping the row with its slider in one Column places the slider directly under its
            // row, above the next divider.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SettingsRow(
                    title = "身高",
                    onClick = remember { StateUpdateAction(heightExpanded, 25) },
                    content = HeightSettingsRowContent(height),
                )

                if (heightExpanded.value) {
                    // steps = 119 adds 119 stops between the two ends, giving 121 positions across
                    // 120 units, so height snaps to whole values: 100, 101, … 220.
                    Slider(
                        value = height.toFloat(),
                        onValueChange = remember(onHeightChange) { ValueFilterCallback(onHeightChange, 5) },
                        modifier = Modifier.padding(horizontal = 8.dp),
                        valueRange = 100f..220f,
                        steps = 119,
                    )
                }
            }

            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.3f))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SettingsRow(
                    title = "体重",
                    onClick = remember { StateUpdateAction(weightExpanded, 26) },
                    content = WeightSettingsRowContent(weight),
                )
                if (weightExpanded.value) {
                    // Weight has no steps, so this slider moves continuously across 30 to 150.
                    Slider(
                        value = weight.toFloat(),
                        onValueChange = remember(onWeightChange) { ValueFilterCallback(onWeightChange, 6) },
                        modifier = Modifier.padding(horizontal = 8.dp),
                        valueRange = 30f..150f,
                    )
                }
            }

            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.3f))

            // Maximum heart rate is nullable and gets no onClick or callback here.
            SettingsRow(
                title = "最大心率",
                content = NumericSettingsRowContent(maxHeartRate),
            )
        }
    }
}
