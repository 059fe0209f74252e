package ui.workout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Bodies the workout screens' composable holders wrap with their keys (OutdoorRunComposables...).

object DialogLambdas {
    /** The location permission dialog's dismiss label. */
    @JvmField val dialogHeaderLambda: @Composable RowScope.() -> Unit = { Text("暂不") }
    /** The outdoor exit dialog's confirm label. */
    @JvmField val dialogBodyLambda: @Composable RowScope.() -> Unit = { Text("结束") }
    /** The outdoor exit dialog's dismiss label. */
    @JvmField val dialogFooterLambda: @Composable RowScope.() -> Unit = { Text("继续") }
}

object ActivityCardComposables {
    /** The outdoor exit dialog's title. */
    @JvmField val cardHeaderLambda: @Composable () -> Unit = { Text("结束运动？") }
    /** The outdoor exit dialog's text. */
    @JvmField val cardBodyLambda: @Composable () -> Unit = { Text("结束后将保存本次记录") }
}

class WorkoutListItemContent {
    companion object {
        /** The outdoor top bar's back arrow. */
        @JvmField val INSTANCE: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
    }
}
