// Stand-in for a library unary operator merged into TaggedHolder's supertypes (apply).
package producers

interface Disposable {
    fun apply(obj: Any?): Any?
}
