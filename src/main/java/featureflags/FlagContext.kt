package featureflags

/**
 * The attributes that a remote [FeatureFlagProvider] evaluates flags for, each under its key's id.
 */
class FlagContext private constructor(private val values: Map<String, Any>) {

    interface ContextKey<T> {
        val id: String
    }

    fun attributes(): Map<String, Any> = values

    /**
     * The attributes of [other] replace those of this context under the same id.
     */
    fun merge(other: FlagContext): FlagContext = FlagContext(values + other.values)

    override fun toString(): String = "FlagContext($values)"

    class FlagContextBuilder {
        private val values = LinkedHashMap<String, Any>()

        fun <T : Any> add(key: ContextKey<T>, value: T): FlagContextBuilder = apply {
            values[key.id] = value
        }

        fun putString(key: ContextKey<String>, value: String): FlagContextBuilder = add(key, value)

        fun putInt(key: ContextKey<Int>, value: Int): FlagContextBuilder = add(key, value)

        fun from(context: FlagContext): FlagContextBuilder = apply {
            values.putAll(context.values)
        }

        fun build(): FlagContext = FlagContext(LinkedHashMap(values))
    }
}
