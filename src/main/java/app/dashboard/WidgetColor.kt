package app.dashboard

/** Tint of a widget type's icon in the add-widget sheet. */
enum class WidgetColor { BLUE, ORANGE, PURPLE, GREEN, YELLOW, GRAY }
