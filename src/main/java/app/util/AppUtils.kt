/*
 * Standalone helpers with no shared state. Some build strings by appending to caller-supplied
 * builders. Others do small integer arithmetic, or null-check parameters before returning a length
 * or an iterator. Some apply a transform to one indexed element of a sequence or an unsigned
 * array. The rest adapt values into a remote exception wrapper, a provider, a UI error callback or
 * a composition-scoped canceller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.os.RemoteException
import android.util.Base64
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import async.CoroutineScopeHolder
import com.amap.api.mapcore2d.cm
import com.amap.api.maps2d.model.RuntimeRemoteException
import com.google.crypto.tink.shaded.protobuf.o_2
import com.ixtevel.android.AppSingletonComponent
import com.ixtevel.android.SwitchingProvider
import com.tencent.mm.opensdk.utils.Log
import com.tencent.open.utils.p
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import inject.Provider2
import inject.ProviderWrappers
import kotlin.jvm.internal.Intrinsics

fun appendBase64(str: String, flags: Int, sb: StringBuilder, buffer: StringBuffer) {
    // p.j turns the text into the bytes that are Base64-encoded with the given flags.
    sb.append(Base64.encodeToString(p.j(str), flags))
    // The whole builder content is copied to buffer, including anything sb held before this call.
    buffer.append(sb.toString())
}

fun appendBoolean(str: String, sb: StringBuilder, flag: Boolean) {
    // Gives true and "x" the result "truex".
    sb.append(flag.toString())
    sb.append(str)
}

fun appendFourStrings(sb: StringBuilder, first: String, second: String, third: String, fourth: String) {
    sb.append(first)
    sb.append(second)
    sb.append(third)
    sb.append(fourth)
}

// States 2 and 3 are active, 1 and 4 are not; any other value is rejected
fun isActiveState(state: Int): Boolean {
    if (state == 1) {
        return false
    }
    if (state == 2 || state == 3) {
        return true
    }
    // Rejection is a thrown NullPointerException, for example for 0 or 5.
    if (state != 4) {
        throw NullPointerException()
    }
    return false
}

fun sumThree(a: Int, b: Int, c: Int): Int {
    // Only the first argument passes through o_2.c0 before the other two are added.
    return o_2.c0(a) + b + c
}

fun sumFour(a: Int, b: Int, c: Int, d: Int): Int {
    return o_2.d0(a) + b + c + d
}

fun addRangeEnd(value: Int, range: IntRange): Int {
    // The range start is ignored; 3 with 1..10 gives 13.
    return range.endInclusive + value
}

fun checkedLength(charSequence: CharSequence?, sequenceName: String, transform: Function1<Any?, Any?>?, transformName: String): Int {
    // The given names are the parameter names reported if a check fails; the result is only the
    // length.
    Intrinsics.checkNotNullParameter(charSequence, sequenceName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return charSequence!!.length
}

fun addUnsigned(value: UInt, increment: Int): UInt {
    // Uses Int arithmetic and reinterprets the bits, so 0u with an increment of -1 wraps to
    // 4294967295u.
    return (value.toInt() + increment).toUInt()
}

fun rememberCanceller(scope: CoroutineScopeHolder, composer: Composer): CompositionScopedCoroutineScopeCanceller {
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    // Storing the canceller in the composer's remembered slot lets later recompositions retrieve
    // the same instance.
    composer.updateRememberedValue(canceller)
    return canceller
}

fun wrapRemoteException(remoteException: RemoteException, tag: String, detail: String, cause: RemoteException): RuntimeRemoteException {
    // The exception passed to cm.a and the one wrapped as the cause may be different objects.
    cm.a(remoteException, tag, detail)
    return RuntimeRemoteException(cause)
}

fun wrapListener(component: AppSingletonComponent, id: Int): Provider2 {
    // The id picks which binding SwitchingProvider supplies from the component.
    return ProviderWrappers.wrap(SwitchingProvider(component, id))
}

fun mapChar(charSequence: CharSequence, index: Int, transform: Function1<Any?, Any?>): Any? {
    // An index outside the sequence throws before transform runs.
    return transform.invoke(charSequence[index])
}

@OptIn(ExperimentalUnsignedTypes::class)
fun mapByte(bytes: UByteArray, index: Int, transform: Function1<Any?, Any?>): Any? {
    return transform.invoke(bytes[index])
}

@OptIn(ExperimentalUnsignedTypes::class)
fun mapUInt(ints: UIntArray, index: Int, transform: Function1<Any?, Any?>): Any? {
    return transform.invoke(ints[index])
}

@OptIn(ExperimentalUnsignedTypes::class)
fun mapULong(longs: ULongArray, index: Int, transform: Function1<Any?, Any?>): Any? {
    return transform.invoke(longs[index])
}

@OptIn(ExperimentalUnsignedTypes::class)
fun mapUShort(shorts: UShortArray, index: Int, transform: Function1<Any?, Any?>): Any? {
    return transform.invoke(shorts[index])
}

fun concatIntString(value: Int, str: String): String {
    // Gives 5 and "kg" the result "5kg".
    return value.toString() + str
}

fun concatStringInt(str: String, value: Int): String {
    // Gives "x" and 5 the result "x5".
    return StringBuilder(str).append(value).toString()
}

fun appendIntChar(sb: StringBuilder, value: Int, ch: Char): String {
    sb.append(value)
    // Returns the builder's whole content, not just the two appended values.
    sb.append(ch)
    return sb.toString()
}

fun appendTwoStrings(sb: StringBuilder, first: String, second: String): String {
    sb.append(first)
    sb.append(second)
    return sb.toString()
}

fun newBuilderIntStrings(value: Int, prefix: String, suffix: String): StringBuilder {
    // Gives 3, "[" and "]" the result "[3]".
    return StringBuilder(prefix).append(value).append(suffix)
}

fun newBuilderThreeStrings(first: String, second: String, third: String): StringBuilder {
    return StringBuilder(first).append(second).append(third)
}

fun newBuilderFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
    return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
}

fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    // Any list already stored under key is replaced; the returned list is the stored one, so
    // adding to it updates the map.
    map.put(key, list)
    return list
}

fun iteratorOf(iterable: Iterable<*>?, iterableName: String, transform: Function1<Any?, Any?>?, transformName: String): Iterator<*> {
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return iterable!!.iterator()
}

fun sequenceIteratorOf(sequence: Sequence<*>?, sequenceName: String, transform: Function1<Any?, Any?>?, transformName: String): Iterator<*> {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return sequence!!.iterator()
}

fun notifyUiError(code: Int, message: String, detail: String, listener: IUiListener) {
    // Packs the code, message and detail into a UiError and passes it to the listener's onError.
    listener.onError(UiError(code, message, detail))
}

fun logErrorMessage(exc: Exception, sb: StringBuilder, tag: String) {
    // A null message is appended as the text "null".
    sb.append(exc.message)
    Log.e(tag, sb.toString())
}
