// Stand-in for OpenTelemetry API LongCounter and LongCounterBuilder (opentelemetry-api, not on the compile class path).
package metrics

interface Counter {
    fun add(value: Long)
}

interface CounterBuilder {
    fun setDescription(s: String?): CounterBuilder

    fun setUnit(s: String?): CounterBuilder

    fun build(): Counter
}
