/*
 * Extends Metadata with an age rating, brands, genres and display titles.
 */
package de.renmezo.pluggable.core.apollo

import app.model2.Genre
import de.renmezo.pluggable.core.apollo.brand.Brand

interface Media : Metadata {
    val ageRating: AgeRating?
    val brands: List<Brand>
    val genres: List<Genre>
    override val id: String
    /**
     * Narrows the nullable images and titles of Metadata to non-null lists.
     */
    override val images: List<Image>
    override val titles: List<Text>
    val displayTitles: List<Text>
}
