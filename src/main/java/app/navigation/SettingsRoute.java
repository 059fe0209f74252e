/*
 * Defines the settings entry among the navigation items as a shared singleton with a default-style
 * icon, the "settings" route and a display label; equality is decided by type alone.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SettingsRoute extends NavItem {
    /**
     * Created once when the class loads, and used as the canonical settings item.
     */
    public static final SettingsRoute INSTANCE = new SettingsRoute(SettingsKt.getSettings(Icons.INSTANCE.getDefault()), "settings", "设置");

    public SettingsRoute(ImageVector icon, String route, String label) {
        super(icon, route, label);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any SettingsRoute equals any other, because the inherited icon, route and label are
        // never compared.
        if (!(other instanceof SettingsRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since all instances are equal.
        return -1569230563;
    }

    @Override
    public String toString() {
        // Returns a fixed name, not the route or the label.
        return "Settings";
    }
}
