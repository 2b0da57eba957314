/*
 * Teaser display data whose action defaults to a private no-op, so callers can omit it.
 */
package ui.teaser

data class InteractionTeaserViewModel(
    val headerImageUrl: String? = null,
    val content: InteractionTeaserContentViewModel,
    val action: () -> Unit = ::doNothing,
) {
    companion object {
        private fun doNothing() = Unit
    }
}
