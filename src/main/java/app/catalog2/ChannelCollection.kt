/*
 * Pairs a brand with a path, taking id and title from the brand.
 */
package app.catalog2

data class ChannelCollection(val brand: Brand2, val path: String) : TitledAsset {
    override val id: String get() = brand.id
    override val title: String get() = brand.title
}
