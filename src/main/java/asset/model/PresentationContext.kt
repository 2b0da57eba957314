/*
 * Wraps a context string as an inline value class, inlined to a plain String where possible, with
 * two shared presets.
 */
package asset.model

@JvmInline
value class PresentationContext(
    val value: String,
) {
    companion object {
        /**
         * Each preset getter returns one cached instance.
         */
        val default: PresentationContext get() = DEFAULT
        private val DEFAULT = PresentationContext("default")
        val curatedList: PresentationContext get() = CURATED_LIST
        private val CURATED_LIST = PresentationContext("curated-list")
    }
}
