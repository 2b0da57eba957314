/*
 * Describes a movie asset that implements Video.Movie and adds genres, markings, a product
 * placement flag and an optional trailer. Equality and hashing are written out by hand over all
 * sixteen properties, in declaration order.
 */
package app.catalog2

import de.ixviren.domain.asset.MediaAgeRating

data class Movie(
    override val id: String,
    override val title: String,
    override val video: Video,
    override val licenses: Set<LicenseType>,
    override val ageRating: MediaAgeRating,
    override val availability: Availability,
    override val images: AssetImages,
    override val brand: Brand2?,
    override val studioBrand: String?,
    override val description: String?,
    override val colors: AssetColors,
    override val features: Set<ProductFeature>,
    val genres: List<Genre>,
    val markings: Set<VideoTier>,
    val productPlacement: Boolean,
    val trailer: Extra?,
) : Video.Movie {
    /**
     * Two movies are equal only when every one of the sixteen properties matches; the checks
     * return false at the first difference, so cheap fields such as id come first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Qualified, since the simple name resolves to the supertype's nested Movie here.
        if (other !is app.catalog2.Movie) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (video != other.video) return false
        if (licenses != other.licenses) return false
        if (ageRating != other.ageRating) return false
        if (availability != other.availability) return false
        // AssetImages is a value class, so this compares the wrapped maps by content.
        if (images != other.images) return false
        if (brand != other.brand) return false
        if (studioBrand != other.studioBrand) return false
        if (description != other.description) return false
        if (colors != other.colors) return false
        if (features != other.features) return false
        if (genres != other.genres) return false
        if (markings != other.markings) return false
        if (productPlacement != other.productPlacement) return false
        if (trailer != other.trailer) return false

        return true
    }

    /**
     * Each field is folded in as result = 31 * result + fieldHash, and null brand, studioBrand,
     * description or trailer contribute 0. Add any new property to both this and equals so that
     * equal movies keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + video.hashCode()
        result = 31 * result + licenses.hashCode()
        result = 31 * result + ageRating.hashCode()
        result = 31 * result + availability.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (studioBrand?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + colors.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + genres.hashCode()
        result = 31 * result + markings.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so this flag always changes the
        // hash.
        result = 31 * result + productPlacement.hashCode()
        result = 31 * result + (trailer?.hashCode() ?: 0)
        return result
    }
}
