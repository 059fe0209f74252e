/*
 * Backs the food log list: it shares FoodLogRepository's entries flow and derives today's
 * nutrition totals from it. load reads the stored entries and then starts a collector that
 * recomputes the totals on each change. updateEntry and deleteEntry pass changes to the
 * repository, whose entries flow then triggers that collector.
 */
package com.ixtevel.android.food

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.food.FoodEntry
import app.food.NutritionTotals
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FoodLogListViewModel @Inject constructor(
    val repository: FoodLogRepository
) : ViewModel() {

    val entries = repository.entries

    private val _summary = MutableStateFlow(NutritionTotals())
    val summary = _summary.asStateFlow()

    // Sums the nutrition values of the entries logged today.
    private fun updateSummary() {
        val calendar = Calendar.getInstance()
        // An entry counts as today when its year and day of year match the current time's in the
        // default time zone; an entry from 23:30 yesterday is left out.
        val todayEntries = repository.entries.value.filter {
            val cal = Calendar.getInstance()
            cal.timeInMillis = it.timestamp
            cal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            cal.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
        }
        // Missing values count as 0.0, so entries with 300 kcal and null kcal sum to 300.
        _summary.value = todayEntries.fold(NutritionTotals()) { acc, e ->
            NutritionTotals(
                acc.kcal + (e.caloriesKcal ?: 0.0),
                acc.protein + (e.protein ?: 0.0),
                acc.fat + (e.fat ?: 0.0),
                acc.carbs + (e.carbs ?: 0.0)
            )
        }
    }

    /** Reads the stored entries, then keeps today's totals in step with them. */
    fun load() {
        viewModelScope.launch {
            // initialize finishes before the collector starts, so the first summary already covers
            // the stored entries. Each call to load starts one more collector.
            repository.initialize()
            observeQueueState(this@FoodLogListViewModel)
        }
    }

    /** Stores an entry already rescaled to its new portion. */
    fun updateEntry(entry: FoodEntry) {
        viewModelScope.launch { repository.updateEntry(entry) }
    }

    fun deleteEntry(entry: FoodEntry) {
        viewModelScope.launch { repository.deleteEntry(entry.id) }
    }

    companion object {
        /** Recomputes the summary each time the entries change. */
        fun observeQueueState(viewModel: FoodLogListViewModel) {
            // Runs until the view model is cleared; a StateFlow delivers its current value on
            // subscription, so the summary is computed at once.
            viewModel.viewModelScope.launch { viewModel.entries.collect { viewModel.updateSummary() } }
        }
    }
}
