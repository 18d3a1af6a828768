// Stand-in for com.google.android.gms.common.api.internal.TaskApiCall and its Builder (Play services AAR only).
package apiclient

import com.google.android.gms.common.Feature

class CallBuilder() {
    var autoResolve = true
    var features: Array<Feature>? = null
    var call: Any? = null
    var methodKey = 0

    /** The built call: the builder's remote call with the given features, auto-resolve flag and method key. */
    constructor(builder: CallBuilder, features: Array<Feature>, autoResolve: Boolean, methodKey: Int) : this() {
        this.call = builder.call
        this.features = features
        this.autoResolve = autoResolve
        this.methodKey = methodKey
    }
}
