// Stand-in for PreferenceDataStore.updateData's suspend lambda (datastore-preferences AAR only): runs the caller's transform.
package storeupdate

class UpdateTransform(private val transform: (Any?, Any?) -> Any?, completion: kotlin.coroutines.Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(preferences: Any?, continuation: Any?): Any? = transform(preferences, continuation)
}
