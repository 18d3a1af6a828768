package app.compose.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import model.ItemList

/**
 * Launched by [MainViewModel]: every published item list updates the view model's
 * has-items flag through [HasItemsCollector].
 */
class StartupCoroutine(private val viewModel: MainViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        ItemList.updates.collectLatest(HasItemsCollector(viewModel, null) as suspend (ItemList?) -> Unit)
    }
}
