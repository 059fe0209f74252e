package app.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import ui.knowledge.KnowledgeBackIcon

/** The detail screen's fixed slot contents that ComposableSingletonsDetail registers: the delete dialog's buttons. */
class HistoryLambdas private constructor() {
    companion object {
        @JvmField val DETAIL_LAMBDA_1: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("删除", fontWeight = FontWeight.Bold) }
        @JvmField val DETAIL_LAMBDA_2: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("取消") }
    }
}

/** The delete dialog's title and question, and the top bar's title. */
class SharedLambdas private constructor() {
    companion object {
        @JvmField val DETAIL_LAMBDA_4: @Composable () -> Unit = { DetailDialogTitle() }
        @JvmField val DETAIL_LAMBDA_5: @Composable () -> Unit = { DetailDialogText() }
        @JvmField val DETAIL_LAMBDA_6: @Composable () -> Unit = { Text("训练详情") }
    }
}

/** The top bar's back arrow. */
class AvatarContent private constructor() {
    companion object {
        @JvmField val INSTANCE: Any = KnowledgeBackIcon
    }
}

/** The placeholder of a strength session without working sets. */
class LoginFieldCallbackLambda private constructor() {
    companion object {
        @JvmField val INSTANCE: @Composable LazyItemScope.() -> Unit = {
            Text("Missing segment data.", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
