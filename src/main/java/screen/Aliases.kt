package screen

/** DelegateHolder's name for the web screen's LiveData observer. */
typealias ObserverAdapter = app.bridge3.ObserverAdapter
