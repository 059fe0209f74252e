/*
 * Keeps two untyped slots, state and holder, that each constructor fills differently, and methods
 * read them back through casts. As a component builder, service stores the Service in holder, and
 * build then checks it and creates a ServiceCImpl from state, so service must be called first.
 * When built from a g5_2 message, it walks the entries of message.a, keeping the current entry in
 * holder for writeUntil. Other instances query dependent work ids through a WorkDatabase_Impl in
 * state, or post a StartWorkRunnable to the executor in holder.
 */
package app.enummap

import android.app.Service
import androidx.work.impl.WorkDatabase_Impl
import com.google.protobuf.g5_2
import com.google.protobuf.h8
import com.google.protobuf.i6
import com.google.protobuf.u_2
import com.google.protobuf.w4_2
import com.google.protobuf.z3_2
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import exercise.ExerciseSections
import exercise.SectionData
import java.io.IOException
import java.util.Collections
import roomdb.RoomSqlQuery
import workexec.BackgroundTaskExecutor
import workrunners.StartWorkRunnable
import workstate.LegalConsentScreen
import worktasks.BackgroundLayerUpdater
import worktasks.FontProviderHelper
import worktasks.TaskScheduler

class ServiceBuilder : com.ixtevel.android.ServiceBuilder {
    var state: Any? = null
    var holder: Any? = null

    constructor() {
        state = Collections.EMPTY_LIST
        holder = Collections.EMPTY_LIST
    }

    constructor(sections: ExerciseSections, data: SectionData) {
        state = sections
        holder = data
    }

    constructor(i: Int)

    constructor(processor: TaskScheduler, workTaskExecutor: BackgroundTaskExecutor) {
        state = processor
        holder = workTaskExecutor
    }

    constructor(message: g5_2) {
        val fieldSet: w4_2 = message.a
        val iterator: Iterator<*>
        if (fieldSet.c) {
            // Lazy fields are wrapped so that they are resolved while iterating.
            val inner = (fieldSet.a.entries as h8).iterator()
            val lazyIterator = i6(0)
            lazyIterator.b = inner
            iterator = lazyIterator
        } else {
            iterator = (fieldSet.a.entries as h8).iterator()
        }
        state = iterator
        // The first entry is loaded into holder ahead of time; an empty map leaves holder null, so
        // writeUntil then writes nothing.
        if (iterator.hasNext()) {
            holder = iterator.next() as Map.Entry<*, *>
        }
    }

    override fun build(): ServiceComponent {
        LegalConsentScreen.checkRequirement(Service::class.java, holder as Service)
        return com.ixtevel.android.ServiceCImpl(
            state as com.ixtevel.android.AppSingletonComponentImpl
        )
    }

    // Writes the pending entries whose field number is below the given limit.
    @Throws(IOException::class)
    fun writeUntil(i: Int, output: u_2) {
        val iterator = state as Iterator<*>
        // Stops at the first entry whose key's b.c is not below i and keeps it in holder for the
        // next call: with keys 1, 3 and 7, writeUntil(5) writes 1 and 3, and a later
        // writeUntil(10) writes 7 and leaves holder null.
        while (holder != null &&
                ((holder as Map.Entry<*, *>).key as z3_2).b.c < i
        ) {
            val descriptor = (holder as Map.Entry<*, *>).key as z3_2
            val value = (holder as Map.Entry<*, *>).value
            w4_2.s(descriptor, value, output)
            holder =
                if (iterator.hasNext()) iterator.next() as Map.Entry<*, *> else null
        }
    }

    fun getDependentWorkIds(str: String?): ArrayList<String?> {
        val acquire = RoomSqlQuery.create(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        // A null id binds SQL NULL, which prerequisite_id=? never equals, so the result is then an
        // empty list.
        if (str == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, str)
        }
        val hide = state as WorkDatabase_Impl
        hide.assertNotSuspendingTransaction()
        val query = FontProviderHelper.query(hide, acquire)
        return try {
            val arrayList = ArrayList<String?>(
                query.count
            )
            while (query.moveToNext()) {
                // Each row adds one entry in cursor order, and a NULL work_spec_id is kept as
                // null.
                arrayList.add(if (query.isNull(0)) null else query.getString(0))
            }
            arrayList
        } finally {
            query.close()
            acquire.release()
        }
    }

    fun startWork(workSpecId: BackgroundLayerUpdater, i: Int) {
        (holder as BackgroundTaskExecutor).execute(StartWorkRunnable(state as TaskScheduler, workSpecId, false, i))
    }

    override fun service(service: Service): ServiceComponentBuilder {
        holder = service
        return this
    }
}
