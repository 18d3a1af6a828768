// Stand-in for OpenTelemetry Advice.AdviceBuilder.
package advice

/**
 * Unlike OpenTelemetry's builder, a public field stands in for its setter and build().
 */
class AdviceBuilder {
    @JvmField var explicitBucketBoundaries: List<*>? = null

    override fun toString(): String = "Advice{explicitBucketBoundaries=$explicitBucketBoundaries}"
}
