/*
 * Picks the view to show for the current ProcessingState inside an AnimatedContentScope. The five
 * in-progress states share one loading view built from the placeholder. Success, low confidence
 * and error each get their own view, wired to the stored callbacks.
 */
package app.food

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

/**
 * 食物分析内容：按当前处理状态显示对应视图
 */
internal class FoodAnalyzeStateContent(
    private val placeholder: String,
    private val onTextChanged: (String) -> Unit,
    private val onCapture: () -> Unit,
    private val onRetry: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, currentState: ProcessingState) {
        scope.apply {
            // Only SuccessState receives onTextChanged. SuccessState and LowConfidenceState both
            // use onCapture, and only ErrorState uses onRetry.
            when (currentState) {
                is CompressingState,
                is UploadingState,
                is RecognizingState,
                is ConfirmingState,
                is FinishedState,
                -> LoadingStateContent(placeholder)
                is SuccessState -> SuccessStateView(currentState.result, onTextChanged, onCapture)
                is LowConfidenceState -> LowConfidenceStateView(currentState.message, onCapture)
                is ErrorState -> ErrorStateView(currentState.message, onRetry)
            }
        }

    }
}
