// Stand-in for OkHttp Http2Connection.ReaderRunnable: the connection it reads for.
package readers

class SettingsReader(val owner: Any?)
