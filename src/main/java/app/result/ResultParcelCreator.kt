/*
 * A single Parcelable.Creator that serves several types, chosen by kind: 0 ActivityResult, 1
 * IntentSenderRequest, 2 ParcelImpl, 3 ParcelEntry, 4 ParcelEntryList, 5 NamedCount, 6
 * ParcelListState, 7 ParcelRecord, and any other value ParcelHolder. createFromParcel and newArray
 * use the same mapping, so the two must change together.
 */
package app.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import holders.ParcelHolder
import parcels.NamedCount
import parcels.ParcelEntry
import parcels.ParcelEntryList
import parcels.ParcelListState
import parcels.ParcelRecord

class ResultParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Kinds 0 and 1 repeat the reads of those classes' own CREATORs, so they must follow any
        // change to their writeToParcel.
        0 -> {
            val resultCode = parcel.readInt()
            val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
            ActivityResult(data, resultCode)
        }
        1 -> {
            val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
            val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
            val flagsMask = parcel.readInt()
            val flagValues = parcel.readInt()
            IntentSenderRequest(sender, fillInIntent, flagsMask, flagValues)
        }
        2 -> ParcelImpl(parcel)
        3 -> ParcelEntry(parcel)
        4 -> ParcelEntryList(parcel)
        // Reads the name, then the count; for example, a parcel holding "a" and 3 yields name "a"
        // and count 3.
        5 -> NamedCount().apply {
            name = parcel.readString()
            count = parcel.readInt()
        }
        // The defaults set first are replaced by the reads below. Those reads run in a fixed order
        // from primaryKeys to namedCounts and must match the order in which the parcel was
        // written.
        6 -> ParcelListState().apply {
            selectedKey = null
            listKeys = ArrayList()
            entryLists = ArrayList()
            primaryKeys = parcel.createStringArrayList()
            secondaryKeys = parcel.createStringArrayList()
            entries = parcel.createTypedArray(ParcelEntry.CREATOR)
            entryIndex = parcel.readInt()
            selectedKey = parcel.readString()
            listKeys = parcel.createStringArrayList()
            entryLists = parcel.createTypedArrayList(ParcelEntryList.CREATOR)
            namedCounts = parcel.createTypedArrayList(NamedCount.CREATOR)
        }
        7 -> ParcelRecord(parcel)
        else -> ParcelHolder(parcel)
    }

    /**
     * For example, kind 9 returns an array of nullable ParcelHolder of the given size.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ActivityResult>(size)
        1 -> arrayOfNulls<IntentSenderRequest>(size)
        2 -> arrayOfNulls<ParcelImpl>(size)
        3 -> arrayOfNulls<ParcelEntry>(size)
        4 -> arrayOfNulls<ParcelEntryList>(size)
        5 -> arrayOfNulls<NamedCount>(size)
        6 -> arrayOfNulls<ParcelListState>(size)
        7 -> arrayOfNulls<ParcelRecord>(size)
        else -> arrayOfNulls<ParcelHolder>(size)
    }
}
