package channels

/**
 * A channel of the pelvetec overview; [path] opens its detail page.
 */
data class Channel(
    val id: String,
    val title: String,
    val path: String,
    val brand: Brand,
)

/** The brand a channel belongs to, with its logo. */
data class Brand(
    val id: String,
    val logoUrl: String?,
)
