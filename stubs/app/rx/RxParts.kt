// Stand-in for RxJava2 Consumer and FlowableEmitter (not on the compile class path).
package app.rx

interface ValueConsumer {
    fun accept(obj: Any?)
}

interface ValueEmitter {
    fun onNext(value: Any?)
}
