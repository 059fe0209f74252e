/*
 * A Parcelable request that carries an IntentSender, an optional fill-in Intent and two flag ints,
 * written and read in that order.
 */
package app.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest(
    val sender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagValues: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(sender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagValues)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntentSenderRequest> {
            // Arguments are evaluated left to right, which matches the write order; a parcel whose
            // sender is null throws a NullPointerException at the !! assertion.
            override fun createFromParcel(parcel: Parcel) = IntentSenderRequest(
                parcel.readParcelable(IntentSender::class.java.classLoader)!!,
                parcel.readParcelable(Intent::class.java.classLoader), parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<IntentSenderRequest>(size)
        }
    }
}
