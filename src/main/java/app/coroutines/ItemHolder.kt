package app.coroutines

import app.settings.ui.ActivityManageItem

/** A list item's key; kind 8 keys an activity management row by its activity's raw value, kind 9 an activity config row by its id. */
class ItemHolder(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = if (kind == 9) (p1 as app.settings.ui.ActivityConfigUi).id else (p1 as ActivityManageItem).activity.rawValue
}
