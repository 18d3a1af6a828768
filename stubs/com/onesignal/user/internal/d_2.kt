// Stand-in for shrunk OneSignal user internals (AAR only): d_2.a_2 and e_2.a_2 are the model types handed to com.onesignal.internal.c_2.
package com.onesignal.user.internal

class d_2 {
    class a_2(@JvmField val properties: Map<String, Any?>)
}

class e_2 {
    class a_2(@JvmField val aliases: Map<String, String>)
}
