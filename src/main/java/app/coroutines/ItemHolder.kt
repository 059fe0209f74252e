package app.coroutines

import app.settings.ui.ActivityManageItem

/** A list item's key; kind 8 keys an activity management row by its activity's raw value. */
class ItemHolder(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as ActivityManageItem).activity.rawValue
}
