// Stand-in for OpenTelemetry DoubleHistogramBuilder / DoubleHistogram (arguments folded by the shrinker).
package metrics

interface MetricBuilder {
    fun setDescription(): MetricBuilder
    fun setUnitSeconds(): MetricBuilder
    fun setBucketBoundariesAdvice(): MetricBuilder
    fun build(): Metric
}

interface Metric {
    fun record(value: Double)
}
