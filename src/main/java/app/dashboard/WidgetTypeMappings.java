/*
 * Builds a table sized to the number of DashboardWidgetType constants that gives eight of them the
 * numbers 1 to 8 for switch use. Slots for any other constants stay 0.
 */
package app.dashboard;

// Switch indices for DashboardWidgetType, looked up by ordinal
public abstract class WidgetTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DashboardWidgetType.values().length];
        // Each store sits in its own try, so a constant that cannot be resolved at run time throws
        // NoSuchFieldError only for that entry. Its slot stays 0 while the rest of the table still
        // fills.
        try {
            mapping[DashboardWidgetType.LAST_ACTIVITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DashboardWidgetType.FOOD_LOG_ENTRY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DashboardWidgetType.MUSCLE_KNOWLEDGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DashboardWidgetType.EXERCISE_LIBRARY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DashboardWidgetType.TODAY_STEPS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DashboardWidgetType.TODAY_CALORIES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DashboardWidgetType.TODAY_ACTIVE_TIME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DashboardWidgetType.HEART_RATE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
