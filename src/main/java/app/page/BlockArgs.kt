package app.page

/**
 * The settings of one block of a page by key name (its headline, its anchor, whether it is
 * personalised), as the page layout gives them.
 */
data class BlockArgs(val map: Map<String, Any?>) {
    interface Key<T> {
        val name: String
    }

    operator fun get(name: String): Any? = map[name]

    class Builder(block: Builder.() -> Unit) {
        private val values = mutableMapOf<String, Any?>()

        init {
            block()
        }

        fun <T> set(key: Key<T>, value: T?) {
            values[key.name] = value
        }

        fun build(): BlockArgs = BlockArgs(values.toMap())
    }

    companion object {
        fun empty(): BlockArgs = BlockArgs(emptyMap())
    }
}
