package mediathekendata

/**
 * A promoted channel page of the pelvetec overview: opens the landing page [targetId] and is shown
 * as a promo card.
 */
data class SellelioPromo(
    val id: String,
    val brand: String,
    val title: String,
    val subtitle: String,
    val targetId: String,
    val path: String,
    val vibrantColor: Int,
    val imageUrl: String,
)
