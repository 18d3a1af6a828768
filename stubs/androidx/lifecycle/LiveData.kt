// Stand-in for androidx.lifecycle.LiveData (lifecycle-livedata-core AAR only).
package androidx.lifecycle

import android.os.Handler
import android.os.Looper

abstract class LiveData<T> {
    private val observers = LinkedHashMap<Observer<in T>, LifecycleOwner?>()
    private var data: Any? = NOT_SET
    private var version = 0
    private val lastVersion = HashMap<Observer<in T>, Int>()

    @Suppress("UNCHECKED_CAST")
    open fun getValue(): T? = if (data === NOT_SET) null else data as T?

    protected open fun setValue(value: T) {
        data = value
        version++
        for ((observer, owner) in observers.entries.toList()) considerNotify(observer, owner)
    }

    protected open fun postValue(value: T) {
        // Each post is delivered here. LiveData keeps only the last value posted before the main
        // thread runs.
        Handler(Looper.getMainLooper()).post { setValue(value) }
    }

    open fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // This skips the main-thread and other-owner checks that LiveData makes. A repeated call
        // also adds another lifecycle observer.
        observers[observer] = owner
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) removeObserver(observer) else considerNotify(observer, owner)
        })
    }

    open fun observeForever(observer: Observer<in T>) {
        observers[observer] = null
        considerNotify(observer, null)
    }

    open fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
        lastVersion.remove(observer)
    }

    fun hasObservers(): Boolean = observers.isNotEmpty()

    /** An observer gets each new value once, and only while its owner is at least STARTED. */
    @Suppress("UNCHECKED_CAST")
    private fun considerNotify(observer: Observer<in T>, owner: LifecycleOwner?) {
        if (data === NOT_SET || !observers.containsKey(observer)) return
        if (owner != null && !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        if ((lastVersion[observer] ?: -1) >= version) return
        lastVersion[observer] = version
        observer.onChanged(data as T)
    }

    private companion object {
        val NOT_SET = Any()
    }
}

fun interface Observer<T> {
    fun onChanged(value: T)
}
