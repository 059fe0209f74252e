/*
 * A one-argument function object that writes each received value into a MutableState, with the
 * kind fixed at construction picking the cast and any transform. Most kinds store the value after
 * a cast; kind 5 toggles a tag, kind 6 keeps only a height and kind 12 subtracts one. A value of
 * the wrong type, or null where the cast is non-nullable, throws instead of writing.
 */
package app.history

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize

import com.ixtevel.android.model.BodyPart
import com.ixtevel.android.model.ExerciseTag

/** 把回调收到的值写入 [state]；[kind] 决定值的类型与写入方式。*/
class StateSetter(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as String
            1 -> state.value = value as Double
            2 -> state.value = value as Int
            // This nullable cast lets null clear the stored body part.
            3 -> state.value = value as BodyPart?
            4 -> state.value = value as String
            5 -> {
                // The new tag must be non-null, while the current state may be null or an earlier
                // tag.
                val tag = value as ExerciseTag
                // 再次选中同一标签时取消选择
                state.value = if (state.value as ExerciseTag? == tag) null else tag
            }
            // Only the height is kept, as a Float, e.g. IntSize(320, 48) stores 48.0.
            6 -> state.value = (value as IntSize).height.toFloat()
            7 -> state.value = value as String
            8 -> state.value = value as TextFieldValue
            9 -> state.value = value as TextFieldValue
            10 -> state.value = value as TextFieldValue
            11 -> state.value = value as Int
            // The stored value is one less than received, e.g. 3 stores 2.
            12 -> state.value = (value as Int) - 1
            13 -> state.value = value as Int
            14 -> state.value = value as String
            15 -> state.value = value as String
            16 -> state.value = value as String
            else -> state.value = value as Function0<*>
        }
    }
}
