// Stand-in for a navigation-compose exit-transition lambda (animation AAR only): kind 3 fades out over [duration] ms.
package transitions

class IndexedTransition(val duration: Int, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = "fadeOut($duration)"
}
