package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Celebration
import androidx.compose.material.icons.filled.DirectionsBike
import androidx.compose.material.icons.filled.DirectionsRun
import androidx.compose.material.icons.filled.DirectionsWalk
import androidx.compose.material.icons.filled.DownhillSkiing
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.PedalBike
import androidx.compose.material.icons.filled.Phishing
import androidx.compose.material.icons.filled.Pool
import androidx.compose.material.icons.filled.SelfImprovement
import androidx.compose.material.icons.filled.Snowboarding
import androidx.compose.material.icons.filled.Spa
import androidx.compose.material.icons.filled.Sports
import androidx.compose.material.icons.filled.SportsBasketball
import androidx.compose.material.icons.filled.SportsMma
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material.icons.filled.SportsTennis
import androidx.compose.material.icons.filled.Stairs
import androidx.compose.material.icons.filled.Surfing
import androidx.compose.material.icons.filled.Terrain
import androidx.compose.material.icons.filled.Water
import androidx.compose.ui.graphics.vector.ImageVector
import com.ixtevel.android.model.WorkoutActivity

/** The material icon an activity's iconName names. */
fun getActivityIcon(activity: WorkoutActivity): ImageVector = when (activity.iconName) {
    "pedal_bike" -> Icons.Default.PedalBike
    "directions_bike" -> Icons.Default.DirectionsBike
    "directions_run" -> Icons.Default.DirectionsRun
    "terrain" -> Icons.Default.Terrain
    "directions_walk" -> Icons.Default.DirectionsWalk
    "pool" -> Icons.Default.Pool
    "water" -> Icons.Default.Water
    "surfing" -> Icons.Default.Surfing
    "snowboarding" -> Icons.Default.Snowboarding
    "downhill_skiing" -> Icons.Default.DownhillSkiing
    "self_improvement" -> Icons.Default.SelfImprovement
    "spa" -> Icons.Default.Spa
    "sports" -> Icons.Default.Sports
    "stairs" -> Icons.Default.Stairs
    "sports_basketball" -> Icons.Default.SportsBasketball
    "sports_soccer" -> Icons.Default.SportsSoccer
    "sports_tennis" -> Icons.Default.SportsTennis
    "sports_mma" -> Icons.Default.SportsMma
    "celebration" -> Icons.Default.Celebration
    "phishing" -> Icons.Default.Phishing
    else -> Icons.Default.FitnessCenter
}
