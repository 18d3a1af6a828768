// Stand-in for a Compose MutableState<String> (Compose runtime AAR only).
package app.state

class ValueHolder(private var value: String) {
    fun getValue(): String = value

    fun setValue(value: String) {
        this.value = value
    }
}
