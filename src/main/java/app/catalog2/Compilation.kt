/*
 * Holds a compilation asset's properties and compares instances by value. Two instances are equal
 * when all thirteen constructor properties are equal, and the hash and the string form use the
 * same properties. It is a plain class, so these three overrides are written by hand. Any new
 * constructor property must be added to equals, hashCode and toString together, or equal objects
 * may hash differently.
 */
package app.catalog2

import de.ixviren.domain.asset.MediaAgeRating

class Compilation(
  override val id: String,
  override val title: String,
  val colors: AssetColors,
  val images: AssetImages,
  val ageRating: MediaAgeRating,
  val brand: Brand2?,
  val description: String?,
  val genres: List<Genre>,
  val markings: Set<VideoTier>,
  val path: String,
  val numberOfItems: Int,
  val productPlacement: Boolean,
  val trailer: Extra?
) : TitledAsset {

  /**
   * Checks each property in constructor order and returns false at the first mismatch. The
   * nullable brand, description and trailer match when both sides are null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Compilation) return false

    if (id != other.id) return false
    if (title != other.title) return false
    if (colors != other.colors) return false
    if (images != other.images) return false
    if (ageRating != other.ageRating) return false
    if (brand != other.brand) return false
    if (description != other.description) return false
    if (genres != other.genres) return false
    if (markings != other.markings) return false
    if (path != other.path) return false
    if (numberOfItems != other.numberOfItems) return false
    if (productPlacement != other.productPlacement) return false
    if (trailer != other.trailer) return false

    return true
  }

  /**
   * Folds each property into a running total multiplied by 31, with null counting as 0. It uses
   * exactly the properties that equals checks, so equal instances share a hash.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + colors.hashCode()
    result = 31 * result + images.hashCode()
    result = 31 * result + ageRating.hashCode()
    result = 31 * result + (brand?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + genres.hashCode()
    result = 31 * result + markings.hashCode()
    result = 31 * result + path.hashCode()
    result = 31 * result + numberOfItems.hashCode()
    result = 31 * result + productPlacement.hashCode()
    result = 31 * result + (trailer?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Compilation(id=$id, title=$title, colors=$colors, images=$images, ageRating=$ageRating, brand=$brand, description=$description, genres=$genres, markings=$markings, path=$path, numberOfItems=$numberOfItems, productPlacement=$productPlacement, trailer=$trailer)"
  }

}
