/*
 * Models one playable entry inside a compilation, holding its video, licensing, rating and display
 * data, plus a reference to the compilation containing it.
 */
package app.catalog2

import de.ixviren.domain.asset.MediaAgeRating

data class CompilationItem(
    override val id: String,
    override val title: String,
    val licenses: Set<LicenseType>,
    override val video: Video,
    override val ageRating: MediaAgeRating,
    val availability: Availability,
    override val images: AssetImages,
    override val description: String?,
    override val colors: AssetColors,
    override val features: Set<ProductFeature>,
    override val studioBrand: String?,
    val genres: List<Genre>,
    val productPlacement: Boolean,
    val markings: Set<VideoTier>,
    override val parent: Parent,
) : PlayableDetails, ChildItem {
    /**
     * Brand is not stored on the item but read from the parent on each access, so it is null
     * whenever the parent's brand is.
     */
    override val brand: Brand2? get() = parent.brand

    /**
     * Summary of the containing compilation: its brand, item count and optional trailer.
     */
    data class Parent(
        override val id: String,
        override val title: String,
        val brand: Brand2?,
        val numberOfItems: Int,
        val trailer: Extra?,
    ) : AssetRef
}
