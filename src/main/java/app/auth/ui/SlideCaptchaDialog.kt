/*
 * Shows a slider captcha inside a dialog: a loading text while loading is true, otherwise a puzzle
 * drawn from the challenge's two Base64 images. The puzzle piece and the round track button both
 * move by one remembered offset in pixels, so dragging either moves both and stretches the track's
 * fill. Both pointer handlers share the same trail list, touch-up timestamp, offset and width
 * state. They finish through one callback that passes the trail and the measured width in dp to
 * onVerify. The close button and the dialog's dismiss request both call onDismiss.
 */
package app.auth.ui

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/**
 * 滑块验证码弹窗
 */


@Composable
fun SlideCaptchaDialog(
    challenge: CaptchaChallenge?,
    loading: Boolean,
    onVerify: (trail: List<CaptchaPoint>, width: Float) -> Unit,
    onRefresh: () -> Unit,
    onDismiss: () -> Unit
) {
    // Nothing is drawn, not even the dialog, when there is no challenge and no load is running; a
    // null challenge with loading true still opens the dialog to show the loading text.
    if (challenge == null && !loading) return

    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(horizontal = 22.dp, vertical = 14.dp)
        ) {
            // 标题行
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                // The close box is aligned to the row's end over this title, and any tap on it
                // calls onDismiss.
                Text("请完成验证", color = Color.DarkGray, fontSize = 14.sp)
                // 右上角关闭按钮
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(36.dp)
                        .background(Color.Transparent, CircleShape)
                        .pointerInput(Unit) { detectTapGestures { onDismiss() } },
                    contentAlignment = Alignment.Center
                ) { Text("✕", color = Color.Gray, fontSize = 12.sp) }
            }
            Spacer(Modifier.height(6.dp))

            // Loading is tested first, so a challenge that is present while loading is still true
            // stays hidden until loading turns false.
            when {
                loading -> Box(Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                    Text("加载中...", color = Color.Gray)
                }
                challenge != null -> SliderPuzzle(
                    challenge = challenge,
                    onVerify = onVerify
                )
            }
        }
    }
}

/**
 * Needs a non-null challenge; decodes its images, keeps the drag state and lays out the picture
 * area above the track.
 */
@Composable
fun SliderPuzzle(
    challenge: CaptchaChallenge,
    onVerify: (trail: List<CaptchaPoint>, width: Float) -> Unit
) {
    val density = LocalDensity.current

    // Base64 → Bitmap
    val bgBitmap = remember(challenge.backgroundBase64) {
        // Malformed Base64 throws and is caught as null, and bytes that are not an image make
        // decodeByteArray return null; either way the failure box is shown. Keyed on the string,
        // so decoding reruns only when the image data changes.
        try {
            val bytes = Base64.decode(challenge.backgroundBase64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
        } catch (_: Exception) { null }
    }
    val sliderBitmap = remember(challenge.sliderBase64) {
        try {
            val bytes = Base64.decode(challenge.sliderBase64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
        } catch (_: Exception) { null }
    }

    // 拖动状态
    val offset = remember { mutableFloatStateOf(0f) }
    // currPosX is in pixels: both offset lambdas use it unchanged, while the track fill divides it
    // by density to get dp.
    var currPosX by offset
    // 300f holds only until the puzzle box reports its measured width in dp.
    val sliderViewWidth = remember { mutableFloatStateOf(300f) }
    // A plain list, not snapshot state, so adding points causes no recomposition. These holders
    // are remembered without keys, so a new challenge does not reset them.
    val trackData = remember { mutableListOf<CaptchaPoint>() }
    val lastTouchUpTs = remember { mutableLongStateOf(0L) }
    // A drag ends by sending its trail (x in dp) with the width in dp.
    val onDragFinished: (Any?, Any?) -> Unit = { _, trail -> @Suppress("UNCHECKED_CAST") onVerify(trail as List<CaptchaPoint>, sliderViewWidth.floatValue) }

    // Shown when either decode gave null, at the same 150dp height the background image uses;
    // neither the piece nor the track is drawn then.
    if (bgBitmap == null || sliderBitmap == null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .background(Color.LightGray, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text("加载失败", color = Color.Gray)
        }
        return
    }

    // 拼图区域
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coords ->
                sliderViewWidth.floatValue = coords.size.width / density.density
            }
    ) {
        // The enclosing box stores its width in dp through onGloballyPositioned: 600 px at density
        // 2.0 gives 300 dp, replacing the 300f start value. FillBounds stretches the bitmap to
        // that width and 150dp without keeping its aspect ratio.
        Image(
            bitmap = bgBitmap,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.FillBounds
        )
        // 拼图块
        Image(
            bitmap = sliderBitmap,
            contentDescription = null,
            modifier = Modifier
                .offset {
                    // sliderY is applied in dp, converted to pixels.
                    IntOffset(currPosX.toInt(), challenge.sliderY.dp.roundToPx())
                }
                .size(50.dp)
                .pointerInput(Unit, HorizontalDragSuspend(trackData, lastTouchUpTs, onDragFinished, density, offset, sliderViewWidth, 0))
        )
    }

    // Track below: its fill is currPosX / density + 44 dp wide, so at density 2.0 and currPosX 100
    // px it is 50 + 44 = 94 dp, always covering the 44dp button that sits at the same offset.
    Spacer(Modifier.height(12.dp))

    // 滑动条 + 滑块按钮
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(Color(0xFFE8E8E8), RoundedCornerShape(22.dp))
    ) {
        // 进度背景
        Box(
            modifier = Modifier
                .width((currPosX / density.density + 44).dp)
                .fillMaxHeight()
                .background(Color(0xFF0099FF).copy(alpha = 0.3f), RoundedCornerShape(22.dp))
        )
        // 滑块按钮
        Box(
            modifier = Modifier
                .offset { IntOffset(currPosX.toInt(), 0) }
                .size(44.dp)
                .background(Color(0xFF0099FF), RoundedCornerShape(22.dp))
                // Same drag as the puzzle piece; both move the shared offset.
                .pointerInput(Unit, HorizontalDragSuspend(trackData, lastTouchUpTs, onDragFinished, density, offset, sliderViewWidth, 1)),
            contentAlignment = Alignment.Center
        ) {
            // Only a label; the drag handler belongs to the enclosing 44dp box, which passes 1 as
            // its last argument where the puzzle piece passes 0.
            Text("→", color = Color.White, fontWeight = FontWeight.Bold)
        }
    }

}
