/*
 * Acts as a single-argument function object with two behaviours, chosen by which constructor built
 * it. Mode 0 receives a LazyListScope and fills it with the food log: a header, an add button,
 * then entries grouped by calendar day, each day as a date header plus one card, with a footer
 * when the list is empty. Mode 1 receives a permission-result map and calls onGranted, or raises
 * the rationale flag, or calls onDenied. The same untyped fields hold different things in each
 * mode, so invoke casts them back according to mode.
 */
package app.food

import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import x3.CameraPermission
import androidx.core.content.ContextCompat
import java.lang.reflect.InvocationTargetException
import java.util.Calendar

class FoodLogLambda : (Any?) -> Unit {
    /**
     * Set to 0 or 1 by the constructors, and any value other than 0 takes the permission branch.
     */
    val mode: Int
    /**
     * In mode 0 this holds the header State, and in mode 1 it holds the Context.
     */
    val source: Any?
    val callback: () -> Unit
    /**
     * In mode 0 this holds the State read as the entry list, and in mode 1 it holds the
     * CameraPermission.
     */
    val payload: Any?
    val flagState: MutableState<*>
    /**
     * In mode 0 this is the delete-dialog target, and in mode 1 it is the onDenied callback.
     */
    val extra: Any?

    constructor(
        foodEntries: State<*>,
        onShoot: () -> Unit,
        sizeDp: State<List<FoodEntry>>,
        hasPermission: MutableState<*>,
        validator: MutableState<*>
    ) {
        mode = 0
        source = foodEntries
        callback = onShoot
        // The sizeDp parameter is stored as payload, which invoke reads as the list of FoodEntry.
        payload = sizeDp
        flagState = hasPermission
        extra = validator
    }

    constructor(
        onGranted: () -> Unit,
        context: Context,
        cameraPermission: CameraPermission,
        onDenied: () -> Unit,
        showRationale: MutableState<Boolean>
    ) {
        mode = 1
        callback = onGranted
        source = context
        payload = cameraPermission
        extra = onDenied
        flagState = showRationale
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // If arg is not a LazyListScope, this cast throws a ClassCastException.
                val lazyList = arg as LazyListScope
                val headerState = source as State<*>
                val showSettings = (payload as State<List<FoodEntry>>).value
                val expandedState = flagState
                val parentId = extra as MutableState<*>
                val maxVerticalSpan = callback
                // The header and add-button items always come first, before any day groups.
                lazyList.item {
                    FoodLogStateItem(headerState as State<Any?>)(this)
                }
                lazyList.item {
                    FoodLogAddButtonItem(maxVerticalSpan)(this)
                }
                // Keys are the millis of each day's start. Within a day, entries keep the order
                // they had in the source list.
                val grouped = java.util.LinkedHashMap<Long, MutableList<FoodEntry>>()
                for (element in showSettings) {
                    // truncate the entry time to the start of its day
                    val dateStr = Calendar.getInstance()
                    dateStr.timeInMillis = element.timestamp
                    // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, cleared in
                    // the default time zone, so an entry at 14:35 maps to 00:00 of the same day.
                    dateStr.set(11, 0)
                    dateStr.set(12, 0)
                    dateStr.set(13, 0)
                    dateStr.set(14, 0)
                    val timestamp = dateStr.timeInMillis
                    val countTypeCount = grouped.getOrPut(key = timestamp, defaultValue = { ArrayList<FoodEntry>() })
                    countTypeCount.add(element)
                }
                // The order of the days on screen comes from SortComparator(1), not from the order
                // of the input.
                val sortedGrouped = grouped.toSortedMap(SortComparator(1))
                for (item in sortedGrouped.entries) {
                    val dateStr2 = item.key
                    val value = item.value
                    // Each day adds exactly two items: its date header, then one card holding all
                    // of that day's entries.
                    lazyList.item {
                        FoodLogDateHeader(timeMillis = dateStr2)
                    }
                    lazyList.item {
                        FoodItemCard(entries = value, showEditDialog = expandedState as MutableState<FoodEntry?>, showDeleteDialog = parentId as MutableState<FoodEntry?>)
                    }
                }
                // With no entries there are no day items, so the footer offers manual adding in
                // their place.
                if (showSettings.isEmpty()) {
                    lazyList.item {
                        FoodLogFooterItem(onManualAdd = maxVerticalSpan)
                    }
                }
                // A 16 dp spacer is always the last item.
                lazyList.item { androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(16.dp)) }
            }
            else -> {
                val context = source as Context
                val cameraPermission = payload as CameraPermission
                val onDenied = extra as () -> Unit
                // The map goes from permission name to whether it was granted.
                val results = arg as Map<String, Boolean>
                // all returns true on an empty map, so an empty result also counts as granted.
                if (results.values.all { it }) {
                    callback.invoke()
                    return
                }
                // If the Context is not an Activity, permanentlyDenied stays false and the denial
                // goes to onDenied.
                val activity = context as? Activity
                var permanentlyDenied = false
                if (activity != null) {
                    // a permission that shows no rationale and is still not granted was denied for good
                    permanentlyDenied = cameraPermission.permissions.any { name ->
                        val sdk = Build.VERSION.SDK_INT
                        // Below API 33 a notification permission is treated as showing no
                        // rationale.
                        val showRationale = if (sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", name)) {
                            false
                        } else if (sdk >= 32) {
                            activity.shouldShowRequestPermissionRationale(name)
                        } else if (sdk == 31) {
                            // on API 31 the check is looked up on PackageManager by reflection
                            try {
                                val packageManager = activity.application.packageManager
                                PackageManager::class.java
                                    .getMethod("shouldShowRequestPermissionRationale", String::class.java)
                                    .invoke(packageManager, name) as Boolean
                            } catch (e: NoSuchMethodException) {
                                activity.shouldShowRequestPermissionRationale(name)
                            } catch (e: InvocationTargetException) {
                                activity.shouldShowRequestPermissionRationale(name)
                            } catch (e: IllegalAccessException) {
                                activity.shouldShowRequestPermissionRationale(name)
                            }
                        } else {
                            activity.shouldShowRequestPermissionRationale(name)
                        }
                        // Example: a permission that is not granted and shows no rationale makes
                        // any return true.
                        !showRationale && ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED
                    }
                }
                // A permanent denial only raises the flag and skips onDenied.
                if (permanentlyDenied) {
                    (flagState as MutableState<Boolean>).value = true
                    return
                }
                onDenied.invoke()
            }
        }
    }
}
