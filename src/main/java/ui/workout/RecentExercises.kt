/*
 * Keeps exercise ids, newest first, in memory. They are loaded lazily from SharedPreferences once,
 * and the whole list is saved back as one comma-joined string after each addition.
 */
package ui.workout

import android.content.Context

/** 最近使用的动作（SharedPreferences持久化，最多5个） */
object RecentExercises {
    var recentIds: MutableList<String> = mutableListOf()
        private set
    private var loaded = false

    fun loadRecent(context: Context) {
        // After the first load, later calls keep the in-memory list even if the stored value
        // changes.
        if (loaded) return
        val prefs = context.getSharedPreferences("recent_exercises", Context.MODE_PRIVATE)
        val saved = prefs.getString("recent_ids", "") ?: ""
        // The blank filter turns an empty stored string into an empty list.
        recentIds = saved.split(",").filter { it.isNotBlank() }.toMutableList()
        loaded = true
    }

    @JvmStatic fun addRecent(context: Context, exerciseId: String) {
        loadRecent(context)
        // Removing before inserting keeps ids unique. Adding c to a,b,c,d,e gives c,a,b,d,e, and
        // adding f gives six items, trimmed to f,a,b,c,d.
        recentIds.remove(exerciseId)
        recentIds.add(0, exerciseId)
        if (recentIds.size > 5) recentIds = recentIds.take(5).toMutableList()
        context.getSharedPreferences("recent_exercises", Context.MODE_PRIVATE)
            .edit().putString("recent_ids", recentIds.joinToString(",")).apply()
    }
}
