package ui.workout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Bodies the workout screens' composable holders wrap with their keys (OutdoorRunComposables...).

/**
 * A button label as a plain three-argument function: the holders' composableLambdaInstance calls
 * its block by arity, which a compiled composable lambda of a RowScope doesn't pass.
 */
class RowLabel(private val label: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeWith(composer) { Text(label) }
}

object DialogLambdas {
    /** The location permission dialog's dismiss label. */
    @JvmField val dialogHeaderLambda = RowLabel("暂不")
    /** The outdoor exit dialog's confirm label. */
    @JvmField val dialogBodyLambda = RowLabel("结束")
    /** The outdoor exit dialog's dismiss label. */
    @JvmField val dialogFooterLambda = RowLabel("继续")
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
