package app.food

/**
 * The food capture's processing state. The Java states (CompressingState, UploadingState,
 * FinishedState, FailedState, CancelledState) and the Kotlin results (SuccessState,
 * LowConfidenceState, ErrorState) extend it; it is open to Java, so it is abstract, not sealed.
 */
abstract class ProcessingState

typealias FoodAnalysis = ProcessingState

/** Before a photo: FinishedState is the view model's first state. */
typealias IdleState = FinishedState

/** "正在压缩图片..." */
typealias CompressStatus = CompressingState

/** "识别中..." */
typealias RecognizingState = FailedState
typealias EmptyState = FailedState

/** "估算" */
typealias ConfirmingState = CancelledState
