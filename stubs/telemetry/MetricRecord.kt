// Stand-in for OpenTelemetry SDK metric internals (InstrumentBuilder, InstrumentType, SdkDoubleHistogram, MeterSharedState) under shrinker names.
package telemetry

import advice.AdviceBuilder
import functions.InstrumentFactory
import java.util.logging.Logger

class MetricOptions

enum class MetricType { HISTOGRAM }

class MetricRecord(val name: String, val type: MetricType, val valueType: Int, val options: MetricOptions) {
    @JvmField var description: String = ""
    @JvmField var unit: String = ""
    @JvmField var adviceBuilder: Any = AdviceBuilder()

    fun buildInstrument(factory: InstrumentFactory): Any = factory.create(this)

    fun toStringHelper(className: String): String =
        "$className{descriptor=InstrumentDescriptor{name=$name, description=$description, unit=$unit, type=$type, valueType=$valueType, advice=$adviceBuilder}}"
}

open class Span(@JvmField val record: MetricRecord) : metrics.Metric {
    private val recorded = ArrayList<Double>()

    /**
     * Keeps every value, negatives included; the SDK histogram logs a warning and drops negative
     * values.
     */
    override fun record(value: Double) {
        synchronized(recorded) { recorded.add(value) }
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(Span::class.java.name)
    }
}
