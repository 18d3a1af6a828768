// Stand-in for OpenTelemetry SDK InstrumentBuilder, InstrumentType, SdkLongCounter and MeterSharedState (package-private in the jar).
package metricsdk

import factories.TaggedFactory
import metrics.Counter

enum class InstrumentKind { COUNTER }

class MeterState {
    val instruments = ArrayList<CounterInstrument>()
}

class InstrumentSpecBuilder(val name: String?, val kind: InstrumentKind, val valueType: Int, val meterState: MeterState?) {
    var description: String? = ""
    var unit: String? = ""

    fun describe(className: String): String =
        "$className{descriptor=InstrumentDescriptor{name=$name, description=$description, unit=$unit, type=$kind}}"

    fun buildSynchronous(factory: TaggedFactory): Any {
        val instrument = factory.create(this) as CounterInstrument
        meterState?.instruments?.add(instrument)
        return instrument
    }
}

class CounterInstrument(val name: String?, val description: String?, val unit: String?) : Counter {
    var sum = 0L

    /**
     * Negative values are dropped silently here; the OpenTelemetry SDK drops them too but logs a
     * warning.
     */
    override fun add(value: Long) {
        if (value >= 0) sum += value
    }
}
