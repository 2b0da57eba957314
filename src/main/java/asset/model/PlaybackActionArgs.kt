package asset.model

data class PlaybackActionArgs (
    val properties: Map<String, Any>
) {

    /** The value put under [key], or null when there is none. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: PlaybackActionKey<T>): T? = properties[key.name] as? T

    interface PlaybackActionKey<T>{
        val name: String
    }

    class Builder(block: Builder.() -> Builder){

        private val properties = mutableMapOf<String, Any>()

        /**
         * Block runs inside the constructor; the Builder it returns is ignored.
         */
        init { block(this) }
        // Null values are skipped
        fun <T: Any> put(key: String, value: T?) = apply { value?. let { properties[key] = it } }
        fun <T: Any> put (key: PlaybackActionKey<T>, value: T?) = put(key.name, value)
        /**
         * toMap copies, so later puts never alter built args.
         */
        fun build () = PlaybackActionArgs(properties.toMap())
    }

}
