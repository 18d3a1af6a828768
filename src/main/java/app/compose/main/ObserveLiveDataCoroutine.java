/*
 * Coroutine body that registers an observer on a LiveData, using the activity as lifecycle owner.
 * The observer forwards each update to a StateUpdater built over vwidth. The body does not
 * suspend, so it finishes at once. The observation then belongs to the LiveData, which removes the
 * observer when the activity's lifecycle is destroyed.
 */
package app.compose.main;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.LiveData;

import callbacks.StateUpdater;

import com.evrodex.MainActivity;

import observers.ObserverAdapter;

import kotlin.Unit;

public final class ObserveLiveDataCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LiveData liveData;
    public final MainActivity activity;
    public final MutableState vwidth;

    public ObserveLiveDataCoroutine(LiveData liveData, MainActivity activity, MutableState valueHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.liveData = liveData;
        this.activity = activity;
        this.vwidth = valueHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is not read; the new instance keeps the same LiveData, activity and
        // state.
        return new ObserveLiveDataCoroutine(this.liveData, this.activity, this.vwidth, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made for every call, so each run gets its own continuation. The
        // invokeSuspend result is dropped and Unit.INSTANCE is returned.
        ObserveLiveDataCoroutine coroutine = (ObserveLiveDataCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // A null LiveData skips registration, and the coroutine just returns.
        if (this.liveData != null) {
            StateUpdater listener = new StateUpdater(this.vwidth, 5);
            ObserverAdapter observer = new ObserverAdapter(9, listener);
            // LiveData.observe must be called on the main thread, so this coroutine has to run on
            // a main-thread dispatcher. Each run adds one more observer.
            this.liveData.observe(this.activity, observer);
        }
        return Unit.INSTANCE;
    }
}
