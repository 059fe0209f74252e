/*
 * Defines the dashboard entry among the navigation items as a shared singleton. It carries a
 * default-style icon, the "dashboard" route and a display label, and its equality is decided by
 * type alone.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DashboardKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DashboardRoute extends NavItem {
    /**
     * Created once when the class loads, and used as the canonical dashboard item.
     */
    public static final DashboardRoute INSTANCE = new DashboardRoute(DashboardKt.getDashboard(Icons.INSTANCE.getDefault()), "dashboard", "看板");

    public DashboardRoute(ImageVector icon, String route, String label) {
        super(icon, route, label);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any DashboardRoute equals any other, because the inherited icon, route and label are
        // never compared.
        if (!(other instanceof DashboardRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since all instances are equal.
        return 321705178;
    }

    @Override
    public String toString() {
        // Returns a fixed name, not the route or the label.
        return "Dashboard";
    }
}
