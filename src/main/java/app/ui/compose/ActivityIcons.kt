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

/** The material icon each activity's iconName names (the branches of WorkoutActivityMapping). */
fun WorkoutActivity.getActivityIcon(): ImageVector = when (iconName) {
    "pedal_bike" -> Icons.Filled.PedalBike
    "directions_bike" -> Icons.Filled.DirectionsBike
    "directions_run" -> Icons.Filled.DirectionsRun
    "terrain" -> Icons.Filled.Terrain
    "directions_walk" -> Icons.Filled.DirectionsWalk
    "pool" -> Icons.Filled.Pool
    "water" -> Icons.Filled.Water
    "surfing" -> Icons.Filled.Surfing
    "snowboarding" -> Icons.Filled.Snowboarding
    "downhill_skiing" -> Icons.Filled.DownhillSkiing
    "self_improvement" -> Icons.Filled.SelfImprovement
    "spa" -> Icons.Filled.Spa
    "stairs" -> Icons.Filled.Stairs
    "sports_basketball" -> Icons.Filled.SportsBasketball
    "sports_soccer" -> Icons.Filled.SportsSoccer
    "sports_tennis" -> Icons.Filled.SportsTennis
    "sports_mma" -> Icons.Filled.SportsMma
    "celebration" -> Icons.Filled.Celebration
    "phishing" -> Icons.Filled.Phishing
    "sports" -> Icons.Filled.Sports
    else -> Icons.Filled.FitnessCenter
}
