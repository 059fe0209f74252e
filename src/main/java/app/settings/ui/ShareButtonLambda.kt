/*
 * Supplies the composable content for one of six buttons, chosen by the fixed id given at
 * construction, and draws it into the Composer passed as the second argument. Id 0 draws a text
 * button whose body is ChangePhoneComposables.changePhoneBody. Ids 1 to 4, and every other id,
 * draw a share button from WorkoutSharePreviewUi with a different icon resource and label. Every
 * branch has the same shape: skip the group when allowed, otherwise draw the button between
 * optional trace events. The same onClick goes to whichever button is drawn.
 */
package app.settings.ui

import Lei.Fitness.R
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.share.ui.WorkoutSharePreviewUi
import kotlin.jvm.functions.Function3
import ui.knowledge.composeWith

/**
 * id is not range-checked. Any value outside 0 to 4, including negatives, falls to the last
 * branch.
 */
class ShareButtonLambda(val id: Int, val onClick: () -> Unit) :
    Function3<Any, Any, Int, Unit> {

    /**
     * p1 is never read. p2 must be a Composer, or the cast on the next line throws
     * ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any, changed: Int) {
        val composer = p2 as Composer
        when (id) {
            // Skip test: with changed = 16, 16 and 0x11 gives 16, so if the composer reports
            // skipping, the group is jumped and nothing is drawn. With changed = 17 the masked
            // value is 17, so the button is always drawn.
            0 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Trace calls run only while a trace is being recorded. The start event carries a
                // fixed key and changed, and it is paired with traceEventEnd after drawing.
                if (isTraceInProgress()) {
                    traceEventStart(
                        907107422, changed, -1,
                        "com.ixtevel.android.ui.settings.ChangePhoneSheet.<anonymous>.<anonymous>.<anonymous> (ChangePhoneSheet.kt:89)"
                    )
                }
                // The block builds a TextButton that fires onClick, with content taken from
                // ChangePhoneComposables.changePhoneBody through composableAs, and hands it to
                // composeWith together with this composer.
                composeWith(composer) { TextButton(
                    onClick, content = ui.knowledge.composableAs(ChangePhoneComposables.changePhoneBody)
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            1 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1845112925, changed, -1,
                        "com.ixtevel.android.ui.share.BottomControlPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorkoutSharePreviewScreen.kt:381)"
                    )
                }
                // The first argument is passed as null. The other three are the icon resource, the
                // label and the shared onClick, and branches 2 to 4 follow the same pattern.
                composeWith(composer) { WorkoutSharePreviewUi.socialShareButton(
                    null,
                    R.mipmap.share_wx_foreground,
                    "微信",
                    onClick
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            2 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -702765340, changed, -1,
                        "com.ixtevel.android.ui.share.BottomControlPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorkoutSharePreviewScreen.kt:391)"
                    )
                }
                composeWith(composer) { WorkoutSharePreviewUi.socialShareButton(
                    null,
                    R.mipmap.share_friend_zone_foreground,
                    "朋友圈",
                    onClick
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            3 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        439582245, changed, -1,
                        "com.ixtevel.android.ui.share.BottomControlPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorkoutSharePreviewScreen.kt:401)"
                    )
                }
                composeWith(composer) { WorkoutSharePreviewUi.socialShareButton(
                    null,
                    R.mipmap.share_qq_foreground,
                    "QQ",
                    onClick
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            4 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1581929830, changed, -1,
                        "com.ixtevel.android.ui.share.BottomControlPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorkoutSharePreviewScreen.kt:411)"
                    )
                }
                composeWith(composer) { WorkoutSharePreviewUi.socialShareButton(
                    null,
                    R.mipmap.share_qzone_foreground,
                    "QQ空间",
                    onClick
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            else -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1570689881, changed, -1,
                        "com.ixtevel.android.ui.share.BottomControlPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorkoutSharePreviewScreen.kt:421)"
                    )
                }
                // This fallback branch draws the button with the share_weibo_foreground icon, so
                // an unexpected id shows this button instead of failing.
                composeWith(composer) { WorkoutSharePreviewUi.socialShareButton(
                    null,
                    R.mipmap.share_weibo_foreground,
                    "微博",
                    onClick
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
