/*
 * Extends MediaExtra into the shared view of clip-like items, redeclaring id, titles and images
 * and adding brands, descriptions, genres and age rating.
 */
package app.model2

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand

interface ClipInfo : MediaExtra {
    override val id: String
    val brands: List<Brand>?
    val descriptions: List<Title2>?
    val genres: List<Genre>?
    override val titles: List<Title2>?
    val ageRating: AgeRating?
    override val images: List<Image>?
}
