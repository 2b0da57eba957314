package content.pages

/**
 * One block of a page; group defaults to null and personalization to false.
 */
data class PageBlock(
    val id: String,
    val type: String,
    val anchorId: String?,
    val headline: String?,
    val groupId: String? = null,
    val isPersonalized: Boolean = false,
)
