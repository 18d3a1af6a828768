// Stand-in for the shrinker-merged OpenTelemetry instrument constructor references (kind 23 = SdkDoubleHistogram::new).
package functions

import telemetry.MetricRecord
import telemetry.Span

class InstrumentFactory(val kind: Int) {
    fun create(record: MetricRecord): Any = Span(record)
}
