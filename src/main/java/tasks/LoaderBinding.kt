package tasks

/** What the loader rule check needs: the web screen and its loader model. */
class LoaderBinding(val screen: Any?, val loader: Any?)
