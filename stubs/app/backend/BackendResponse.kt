// Stand-in for CCT CctTransportBackend.HttpResponse (AAR only).
package app.backend

import java.net.URL

class BackendResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
