package app.compose.main

import app.config.AppConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of a mapped flow: passes each value on to [downstream] after the mapping of
 * [mode]; mode 1 takes the screen settings of a config.
 */
class MappedFlowCollector(private val downstream: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(if (mode == 1) (value as AppConfig?)?.screenConfig else value)
    }
}
