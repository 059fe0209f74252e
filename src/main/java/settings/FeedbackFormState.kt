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
