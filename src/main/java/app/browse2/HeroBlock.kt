/*
 * Pairs a hero block's id with its ordered list of Asset items.
 */
package app.browse2

data class HeroBlock(
    val id: String,
    val items: List<Asset>,
)
