/*
 * Callback that writes one fixed FoodEntry into a MutableState. Both branches do the same thing,
 * so classId does not change the behaviour.
 */
package app.food;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    public final int classId;
    public final FoodEntry selected;
    public final MutableState<FoodEntry> selectedEntry;

    public StateSetter(FoodEntry foodEntry, MutableState mutableState, int classId) {
        this.classId = classId;
        this.selected = foodEntry;
        this.selectedEntry = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                MutableState<FoodEntry> state = this.selectedEntry;
                FoodEntry entry = this.selected;
                // Each invoke repeats the same write, so calling it twice leaves the same entry
                // selected, and composables that read this state see that entry.
                state.setValue(entry);
                return Unit.INSTANCE;
            }
            default: {
                MutableState<FoodEntry> state = this.selectedEntry;
                FoodEntry entry = this.selected;
                state.setValue(entry);
                return Unit.INSTANCE;
            }
        }
    }
}
