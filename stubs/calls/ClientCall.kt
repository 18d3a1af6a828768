// Stand-in for a Play services RemoteCall lambda (AAR only): the request a client sends to Google Play services.
package calls

import clients.ApiClient

class ClientCall(val kind: Int, val client: ApiClient, val request: Any?)
