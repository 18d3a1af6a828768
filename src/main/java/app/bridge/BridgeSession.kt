package app.bridge

/** The callbacks' name for DelegateHolder: screen is its primary, subject its secondary. */
typealias BridgeSession = DelegateHolder
