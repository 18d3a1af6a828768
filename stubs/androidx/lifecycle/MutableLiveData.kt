// Stand-in for androidx.lifecycle.MutableLiveData (lifecycle-livedata-core AAR only); J_2 is its shrinker name, `l` = setValue.
package androidx.lifecycle

open class MutableLiveData<T> : G_2<T> {
    constructor() : super()

    constructor(value: T) : super() {
        setValue(value)
    }

    public override fun setValue(value: T) = super.setValue(value)

    public override fun postValue(value: T) = super.postValue(value)

    fun l(value: T) = setValue(value)
}

open class J_2<T> : MutableLiveData<T>()
