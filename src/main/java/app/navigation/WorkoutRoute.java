/*
 * Defines the workout entry among the navigation items as a shared singleton with a default-style
 * icon, the "workout" route and a display label; equality is decided by type alone.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FitnessCenterKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class WorkoutRoute extends NavItem {
    /**
     * Created once when the class loads, and used as the canonical workout item.
     */
    public static final WorkoutRoute INSTANCE = new WorkoutRoute(FitnessCenterKt.getFitnessCenter(Icons.INSTANCE.getDefault()), "workout", "锻炼");

    public WorkoutRoute(ImageVector icon, String route, String label) {
        super(icon, route, label);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any WorkoutRoute equals any other, because the inherited icon, route and label are never
        // compared.
        if (!(other instanceof WorkoutRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since all instances are equal.
        return 2121008739;
    }

    @Override
    public String toString() {
        // Returns a fixed name, not the route or the label.
        return "Workout";
    }
}
