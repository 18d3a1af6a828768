package app.compose.main;

import Z.i0_2;

import java.util.List;

import model.ItemList;

import rc.B_2;

public final class HasItemsCollector extends yc.i_2 implements Hc.e_2 {
    public Object result;
    public final MainViewModel viewModel;

    public HasItemsCollector(MainViewModel mainViewModel, wc.c_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final wc.c_2 create(Object obj, wc.c_2 continuation) {
        HasItemsCollector hasItemsCollector = new HasItemsCollector(this.viewModel, continuation);
        // The emitted ItemList is kept so that invokeSuspend can read it.
        hasItemsCollector.result = obj;
        return hasItemsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HasItemsCollector collector = (HasItemsCollector) create((ItemList) obj, (wc.c_2) obj2);
        B_2 unit = B_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ItemList result = (ItemList) this.result;
        t2.g_2.I(obj);
        i0_2 isLoading = this.viewModel.isLoading;
        // A null list or null items counts as 0.
        List b = result != null ? result.items : null;
        int count = b != null ? b.size() : 0;
        // This is TRUE only when at least one item exists. For example, 3 items give TRUE, and 0
        // items or null give FALSE.
        isLoading.setValue(count > 0 ? Boolean.TRUE : Boolean.FALSE);
        return B_2.a;
    }
}
