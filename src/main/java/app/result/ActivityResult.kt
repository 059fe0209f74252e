/*
 * A Parcelable pair of a result code and an optional Intent. The parcel holds the code, then a 1/0
 * flag for whether an Intent follows, then the Intent only when present. CREATOR reads in the same
 * order, so the writer and reader must change together.
 */
package app.result

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ActivityResult(val data: Intent?, val resultCode: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = buildString {
        append("ActivityResult{")
        append("resultCode=")
        append(
            when (resultCode) {
                RESULT_OK -> "RESULT_OK"
                RESULT_CANCELED -> "RESULT_CANCELED"
                else -> resultCode.toString()
            }
        )
        append(", data=")
        append(data)
        append('}')
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // With null data, the parcel holds just the code and 0.
        dest.writeInt(if (data != null) 1 else 0)
        if (data != null) {
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(parcel: Parcel): ActivityResult {
                val resultCode = parcel.readInt()
                return ActivityResult(if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel), resultCode)
            }
            override fun newArray(size: Int) = arrayOfNulls<ActivityResult>(size)
        }
    }
}
