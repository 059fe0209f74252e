/*
 * Builds the content of the add-widget sheet. It shows a bold "添加组件" title, then one row per entry
 * of the given widget-type list, or a gray "所有组件已添加" message when that list is empty. Each row's
 * leading badge comes from WidgetTypeIcon, which looks up its vector through getIconForType and
 * tints it with the type's color. The selection and dismiss callbacks are handed unchanged to each
 * row's trailing DialogButtonLambda, so this code never calls them itself.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.DirectionsWalk
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.food.GenderChipLabel
import app.food.DialogButtonLambda

/**
 * Rows appear in list order, and a type listed twice gives two rows. The list is only read here,
 * never changed.
 */
@Composable
fun ColumnScope.AddWidgetSheetContent(
    widgets: ArrayList<WidgetType>,
    onWidgetClick: (WidgetType) -> Unit,
    onDismiss: () -> Unit
) {
        // Uses fillMaxWidth with 16dp padding on every side, and children are stacked from the top
        // and aligned to the start edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 16dp bottom padding keeps the title apart from the first row or from the empty
            // message.
            Text(
                text = "添加组件",
                modifier = Modifier.padding(bottom = 16.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )

            // With no types left, a single gray message replaces all rows. Its 32dp vertical
            // padding gives the sheet some height even though it holds no rows.
            if (widgets.isEmpty()) {
                // Only text is shown here, so with an empty list the user has nothing to tap in
                // this content.
                Text(
                    text = "所有组件已添加",
                    modifier = Modifier.padding(vertical = 32.dp),
                    color = Color.Gray
                )
            } else {
                // This is a plain forEach rather than a lazy list, so every row is composed at
                // once. That suits the small, fixed set of widget types.
                widgets.forEach { type ->
                    ListItem(
                        headlineContent = { GenderChipLabel(type, 1) },
                        leadingContent = { WidgetTypeIcon(type) },
                        trailingContent = {
                            DialogButtonLambda(onWidgetClick, type,
                                onDismiss, 2)
                        },
                        modifier = Modifier.padding(vertical = 4.dp)
                    )
                }
            }

            // Leaves 32dp of empty space below the last row or the empty message.
            Spacer(Modifier.height(32.dp))
        }
}

// Round tinted badge showing the icon of a widget type
@Composable
private fun WidgetTypeIcon(type: WidgetType) {
    // The circle is 40dp across and filled with the type's color at 15% alpha, while the icon on
    // top uses the same color at full strength.
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(type.color.copy(alpha = 0.15f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The description is null, so screen readers skip the icon and rely on the row's headline
        // text.
        Icon(
            imageVector = getIconForType(type),
            contentDescription = null,
            tint = type.color
        )
    }
}

/**
 * The when is an exhaustive expression over WidgetType, so any new constant fails to compile until
 * a branch is added here. LAST_ACTIVITY and EXERCISE_LIBRARY share the FitnessCenter icon.
 */
@Composable
private fun getIconForType(type: WidgetType): ImageVector = when (type) {
    WidgetType.LAST_ACTIVITY -> Icons.Default.FitnessCenter
    WidgetType.FOOD_LOG_ENTRY -> Icons.Default.CameraAlt
    WidgetType.MUSCLE_KNOWLEDGE -> Icons.Default.MenuBook
    WidgetType.EXERCISE_LIBRARY -> Icons.Default.FitnessCenter
    WidgetType.TODAY_STEPS -> Icons.Default.DirectionsWalk
    WidgetType.TODAY_CALORIES -> Icons.Default.LocalFireDepartment
    WidgetType.TODAY_ACTIVE_TIME -> Icons.Default.Timer
    WidgetType.HEART_RATE -> Icons.Default.Favorite
}
