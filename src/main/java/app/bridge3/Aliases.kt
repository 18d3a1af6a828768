package app.bridge3

/** The page's JavaScript bridge; BridgeTask, WebActionTask and StatusBarTask call it the host. */
typealias ActionHost = WebAppInterface

/** The web screen's state, as the bridge names it. */
typealias DataObject = WebScreenState

/** The push holder kept in the screen's messaging delegate. */
typealias MessagingHolder = push.PushManager

/** The live-preview widget state kept in the screen's widget delegate. */
typealias WidgetController = preview.PreviewState
