// Stand-in for kotlinx-serialization-json's private defer{} descriptor (renamed by the shrinker).
package json

class LazyDescriptor(private val compute: () -> Any?) {
    val original: Any? by lazy(compute)
}
