// Stand-in for androidx.lifecycle.MutableLiveData (lifecycle-livedata-core AAR only).
package androidx.lifecycle

open class MutableLiveData<T> : LiveData<T> {
    constructor() : super()

    constructor(value: T) : super() {
        setValue(value)
    }

    /**
     * This can be called from any thread here; MutableLiveData.setValue throws off the main
     * thread.
     */
    public override fun setValue(value: T) = super.setValue(value)

    public override fun postValue(value: T) = super.postValue(value)
}
