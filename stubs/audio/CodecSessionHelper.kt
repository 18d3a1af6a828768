// Stand-in name: the phone-number request helper that DelegateHolder keeps is app.bridge2.TransportRequest.
package audio

typealias CodecSessionHelper = app.bridge2.TransportRequest
