package settings

/** Where the feedback form stands: being filled in, being submitted, or sent. */
sealed class FeedbackFormState {
    companion object {
        val initial: FeedbackFormState = FeedbackState
    }
}

/** Being filled in. */
object FeedbackState : FeedbackFormState()

object SubmittingStatus : FeedbackFormState()

object SentStatus : FeedbackFormState()

/** The state the feedback submit button (SubmitButtonContent) shows its spinner in. */
object ActivityCardContent {
    val submittingState: FeedbackFormState = SubmittingStatus
}
