/*
 * Suspend lambda that receives an ItemList and writes to the view model's isLoading state whether
 * that list holds any items. create builds a fresh instance that carries the list in result, and
 * invoke runs that instance's body once with Unit.
 */
package app.compose.main;

import androidx.compose.runtime.MutableState;

import java.util.List;

import model.ItemList;

import kotlin.Unit;

public final class HasItemsCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public HasItemsCollector(MainViewModel mainViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        HasItemsCollector hasItemsCollector = new HasItemsCollector(this.viewModel, continuation);
        // The list has to travel in result, because invokeSuspend reads it from there and not from
        // its own argument.
        hasItemsCollector.result = obj;
        return hasItemsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HasItemsCollector collector = (HasItemsCollector) create((ItemList) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ItemList result = (ItemList) this.result;
        // The argument is only checked for a failure, which is rethrown before any state is
        // written.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState isLoading = this.viewModel.isLoading;
        List b = result != null ? result.items : null;
        int count = b != null ? b.size() : 0;
        // A null list or a null items field counts as zero and gives false. A list of three items
        // gives true.
        isLoading.setValue(count > 0 ? Boolean.TRUE : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
