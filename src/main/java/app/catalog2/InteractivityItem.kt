/*
 * Holds an interactivity item that refers to a product by id, with images, headline, show title
 * and a set of markings.
 */
package app.catalog2

data class InteractivityItem constructor(
    override val id: String,
    override val title: String,
    val productId: String,
    val images: AssetImages,
    val markings: Set<Marking>,
    val colors: AssetColors,
    val headline: String,
    val showTitle: String,
) : TitledAsset {

    /**
     * Markings an interactivity item can carry
     */
    enum class Marking {
        LIVE, HD, KOSTENLOS, PREMIUM, PLUS, JOYN_ORIGINAL
    }

}
