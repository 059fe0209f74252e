/*
 * Holds the icon, route string and display label shared by the navigation route singletons; these
 * values are set once in the constructor.
 */
package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class NavItem {
    public final ImageVector icon;
    public final String label;
    public final String route;

    public NavItem(ImageVector icon, String route, String label) {
        this.route = route;
        this.label = label;
        this.icon = icon;
    }
}
