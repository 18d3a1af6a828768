// Stand-in for a shrinker-merged constructor reference; kind 24 is OpenTelemetry SdkLongCounter::new.
package factories

import metricsdk.CounterInstrument
import metricsdk.InstrumentSpecBuilder

class TaggedFactory(val kind: Int) {
    fun create(spec: InstrumentSpecBuilder): Any = CounterInstrument(spec.name, spec.description, spec.unit)
}
