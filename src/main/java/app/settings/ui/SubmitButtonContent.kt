/*
 * Fills the feedback submit button's row. While the form state equals
 * ActivityCardContent.submittingState, it shows a 24dp white progress spinner in place of the
 * dark-gray 16sp "提交" label. The state is read through State.value, so a change to it recomposes
 * this content and switches between the two.
 */
package app.settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import settings.ActivityCardContent
import settings.FeedbackFormState

class SubmitButtonContent(
    val submitting: State<FeedbackFormState>,
) {
    @Composable
    operator fun RowScope.invoke() {
        if (submitting.value == ActivityCardContent.submittingState) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White
            )
        } else {
            Text("提交", color = Color.DarkGray, fontSize = 16.sp)
        }
    }
}
