// Stand-in for PreferenceDataStore.updateData's suspend lambda (datastore-preferences AAR only): runs the caller's transform.
package storeupdate

import functions.Callback2

class UpdateTransform(private val transform: Callback2, completion: kotlin.coroutines.Continuation<*>?) : Callback2 {
    override fun invoke(preferences: Any?, continuation: Any?): Any? = transform(preferences, continuation)
}
