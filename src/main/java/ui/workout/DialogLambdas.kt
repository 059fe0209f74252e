package ui.workout

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.ixtevel.android.model.WorkoutActivity
import ui.knowledge.ButtonLabel
import ui.knowledge.KnowledgeBackIcon

// Bodies the workout screens' composable holders wrap with their keys (OutdoorRunComposables...).

object DialogLambdas {
    /** The location permission dialog's dismiss label. */
    @JvmField val dialogHeaderLambda = ButtonLabel("暂不")
    /** The outdoor exit dialog's confirm label. */
    @JvmField val dialogBodyLambda = ButtonLabel("结束")
    /** The outdoor exit dialog's dismiss label. */
    @JvmField val dialogFooterLambda = ButtonLabel("继续")
    /** The indoor exit dialog's confirm and dismiss labels. */
    @JvmField val lambda1 = ButtonLabel("结束")
    @JvmField val lambda2 = ButtonLabel("继续")
    /** The core stop dialog's confirm and dismiss labels; dialogLambda4 the completion's confirm. */
    @JvmField val dialogLambda2 = ButtonLabel("确定")
    @JvmField val dialogLambda3 = ButtonLabel("取消")
    @JvmField val dialogLambda4 = ButtonLabel("完成")
}

object ActivityCardComposables {
    /** The outdoor exit dialog's title. */
    @JvmField val cardHeaderLambda: @Composable () -> Unit = { Text("结束运动？") }
    /** The outdoor exit dialog's text. */
    @JvmField val cardBodyLambda: @Composable () -> Unit = { Text("结束后将保存本次记录") }
    /** The indoor top bar's title, then the exit dialog's title and text. */
    @JvmField val lambda1: @Composable () -> Unit = { Text(WorkoutActivity.RUNNING_INDOOR.displayName, fontWeight = FontWeight.Bold) }
    @JvmField val lambda2: @Composable () -> Unit = { Text("结束跑步？") }
    @JvmField val lambda3: @Composable () -> Unit = { Text("结束后将保存本次记录") }
    /** The core top bar's title (one for both core routes), then the stop dialog's title and text. */
    @JvmField val activityLambda2: @Composable () -> Unit = { Text(WorkoutActivity.CORE_TRAINING.displayName, fontWeight = FontWeight.Bold) }
    @JvmField val activityLambda3: @Composable () -> Unit = { Text("停止训练") }
    @JvmField val activityLambda4: @Composable () -> Unit = { Text("确定要停止当前训练吗？") }
    /** Read by no file here; it stands between the stop dialog and the completion header. */
    @JvmField val activityLambda5: @Composable () -> Unit = { Text("训练完成") }
    /** The generic exit dialog's title and text. */
    @JvmField val genericWorkoutLambda6: @Composable () -> Unit = { Text("确认退出") }
    @JvmField val genericWorkoutLambda7: @Composable () -> Unit = { Text("您当前正在训练中，退出将结束本次记录。训练数据将不会被保存。") }
}

class WorkoutListItemContent {
    companion object {
        /** The outdoor top bar's back arrow. */
        @JvmField val INSTANCE: Any = KnowledgeBackIcon
    }
}

// The other bodies of the indoor run, core and generic workout and activity selection holders
// (WorkoutComposables, CoreWorkoutComposables, GenericWorkoutComposables,
// ActivitySelectionComposables): field N of a holder is its screen's singleton lambda N, in the
// order the screen shows them (top bar, then the exit dialog's confirm, dismiss, title and text).

class SummaryLambda {
    companion object {
        /** The indoor top bar's back arrow. */
        @JvmField val INSTANCE = WorkoutListItemContent.INSTANCE
    }
}

class AccountSettingsListContent {
    companion object {
        /** Read by no file here; the completion's second label beside DialogLambdas.dialogLambda4. */
        @JvmField val instance = ButtonLabel("查看详情")
    }
}

class RunLambdas {
    companion object {
        /** The generic workout top bar's back arrow. */
        @JvmField val INSTANCE = WorkoutListItemContent.INSTANCE
    }
}

object SharedComposableLambdas {
    /** The generic exit dialog's confirm and dismiss labels. */
    @JvmField val genericWorkoutLambda4 = ButtonLabel("退出")
    @JvmField val genericWorkoutLambda5 = ButtonLabel("取消")
}

class ActivityPickerContent {
    companion object {
        /** The activity selection top bar's back arrow. */
        @JvmField val INSTANCE = WorkoutListItemContent.INSTANCE
    }
}
