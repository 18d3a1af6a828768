// Stand-in for androidx.work.Data (AAR only): the key-value input of a worker.
package androidx.work

class Data(private val values: Map<String, Any?>) {

    fun getString(key: String): String? = values[key] as? String

    class Builder {
        private val values = LinkedHashMap<String, Any?>()

        fun putString(key: String, value: String?): Builder {
            values[key] = value
            return this
        }

        fun build(): Data = Data(LinkedHashMap(values))
    }
}
