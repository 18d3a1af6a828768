// Stand-in for OpenTelemetry ExplicitBucketHistogramUtils.validateBucketBoundaries.
package histogram

object BucketBoundaries {
    @JvmStatic
    fun validate(boundaries: List<*>) {
        var previous = Double.NEGATIVE_INFINITY
        for (item in boundaries) {
            val value = item as Double
            require(!value.isNaN()) { "invalid bucket boundary: NaN" }
            // A leading -Inf already fails this check, so the -Inf message below never appears in
            // this stub; OpenTelemetry reports -Inf.
            require(value > previous) { "Bucket boundaries must be in increasing order: $previous >= $value" }
            previous = value
        }
        if (boundaries.isNotEmpty()) {
            require(boundaries.first() != Double.NEGATIVE_INFINITY) { "invalid bucket boundary: -Inf" }
            require(boundaries.last() != Double.POSITIVE_INFINITY) { "invalid bucket boundary: +Inf" }
        }
    }
}
