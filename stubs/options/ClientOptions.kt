// Stand-ins for the Play services Identity API options and the GetPhoneNumberHintIntentRequest (AAR only), only constructed here.
package options

class ClientOptions

class ResultHolder(val theme: Int)
