/*
 * Defines the history entry among the navigation items as a shared singleton with a default-style
 * icon, the "history" route and a display label; equality is decided by type alone.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HistoryKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class HistoryRoute extends NavItem {
    /**
     * Created once when the class loads, and used as the canonical history item.
     */
    public static final HistoryRoute INSTANCE = new HistoryRoute(HistoryKt.getHistory(Icons.INSTANCE.getDefault()), "history", "记录");

    public HistoryRoute(ImageVector icon, String route, String label) {
        super(icon, route, label);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any HistoryRoute equals any other, because the inherited fields are not compared.
        if (!(other instanceof HistoryRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash matches the type-only equality.
        return 1522772058;
    }

    @Override
    public String toString() {
        // Returns a fixed name rather than the route or label.
        return "History";
    }
}
