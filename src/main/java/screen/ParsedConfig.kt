package screen

/** DelegateHolder's name for the web screen's state. */
typealias ParsedConfig = app.bridge3.WebScreenState
