package model

import kotlinx.coroutines.flow.MutableStateFlow

/** A list of items shown on the main screen. */
class ItemList(@JvmField val items: List<Any?>?) {
    companion object {
        /** The latest list; MainViewModel follows it. */
        val updates = MutableStateFlow<ItemList?>(null)
    }
}

/** An entry of the main screen's menu list. */
class MenuItem

/** An action button entry. */
class ActionItem
