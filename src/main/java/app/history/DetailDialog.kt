package app.history

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The delete confirmation's icon (the red bin), title and question. */
@Composable
internal fun DetailDialogIcon() {
    DeleteIconLambda.INSTANCE.invoke(currentComposer, 0)
}

@Composable
internal fun DetailDialogTitle() {
    Text("删除训练记录")
}

@Composable
internal fun DetailDialogText() {
    Text("确定删除这次训练吗？删除后无法恢复。")
}
