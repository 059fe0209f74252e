/*
 * Builds the muscle knowledge list screen and the pieces it uses: a category header with an emoji
 * and display name, a clickable card row per muscle, and a selectable sidebar entry. The screen
 * takes the grouped muscles from MuscleRegistry once per composition and hands them, with the
 * click callback and the scaffold's padding, to MuscleListLambda. Each muscle card delegates its
 * row layout to MuscleListItemContent.
 */
@file:JvmName("MuscleKnowledgeScreens")

package ui.knowledge

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.food.ComposableScreenLambda
import com.ixtevel.android.model.MuscleCategory
import com.ixtevel.android.model.MuscleMetadata
import com.ixtevel.android.model.MuscleRegistry

// Muscle knowledge list screen with its category headers and muscle list items.

@Composable
fun muscleKnowledgeListScreen(
    onBack: () -> Unit,
    onMuscleClick: (String) -> Unit,
) {
    // remember keeps the first map read from the registry across recompositions, so later changes
    // to the registry are not picked up while this screen stays in composition.
    val musclesByCategory = remember { MuscleRegistry.musclesByCategory }
    // The top bar comes from ComposableScreenLambda(12, onBack), cast by composableAs to a
    // no-argument composable and called immediately. The body then passes the inner padding to
    // MuscleListLambda, which receives onMuscleClick cast to (Any?) -> Unit.
    Scaffold(topBar = { composableAs<@Composable () -> Unit>(ComposableScreenLambda(12, onBack))() }) { padding ->
        MuscleListLambda(musclesByCategory, onMuscleClick as (Any?) -> Unit)(padding)
    }
}

@Composable
fun categoryHeader(category: MuscleCategory) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = when (category) {
                MuscleCategory.CHEST -> "💪"
                MuscleCategory.BACK -> "🦴"
                MuscleCategory.SHOULDERS -> "🎯"
                MuscleCategory.ARMS -> "💪"
                MuscleCategory.CORE -> "🔥"
                MuscleCategory.LEGS -> "🦵"
            },
            fontSize = 16.sp,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The name is drawn in onSurface at 70% alpha, dimmer than the full-strength muscle names
        // in the rows below it.
        Text(
            text = category.displayName,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

@Composable
fun muscleListItem(metadata: MuscleMetadata, onClick: () -> Unit) {
    // clickable comes after padding, so the 4dp vertical gap between cards stays outside the tap
    // and ripple area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        MuscleListItemContent(metadata)
    }
}

/** A muscle row: its name over its English name, and an arrow. */
@Composable
fun MuscleListItemContent(metadata: MuscleMetadata) {
    // weight(1f) gives the text column all the width left after the arrow, which keeps the arrow
    // pinned to the right edge however long the names are.
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = metadata.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Medium)
            Text(
                text = metadata.englishName,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            )
        }
        Text(text = "→", color = MaterialTheme.colorScheme.primary)
    }
}

/** A body-part sidebar entry: its title over its subtitle, highlighted when selected. */
@Composable
fun sidebarItem(title: String, subtitle: String, selected: Boolean, onClick: () -> Unit) {
    // The background and clickable come before padding, so the highlight colour and the tap area
    // both cover the full padded entry. A selected entry uses surface, and others use
    // surfaceVariant.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 14.dp),
    ) {
        // Selection also switches the title to bold primary text. The subtitle keeps the same
        // style in both states.
        Text(
            title,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(subtitle, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
