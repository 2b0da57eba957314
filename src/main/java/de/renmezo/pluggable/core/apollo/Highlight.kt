/*
 * Models one highlight content item for the ExtraContent contract: a data class whose properties
 * are mostly optional metadata, and whose display titles are read from its description list.
 */
package de.renmezo.pluggable.core.apollo

import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlinx.parcelize.Parcelize
import types.ContentType
import types.Feature
import types.Marking
import java.util.Date

/**
 * Parcelize generates the Parcelable code from the primary constructor, so every property here
 * must be a type it can write. Only id, parent and title lack defaults and must be passed, and
 * type is ContentType.HIGHLIGHTS unless given.
 */
@Parcelize
data class Highlight(
        override val id: String,
        override val images: List<Image>? = null,
        override val parent: Media?,
        override val title: Text,
        override val tracking: Tracking? = null,
        override val type: ContentType = ContentType.HIGHLIGHTS,
        override val video: Video? = null,
        override val ageRating: AgeRating? = null,
        override val titles: List<Text>? = null,
        val isBookmarked: Boolean? = null,
        val cmsId: String? = null,
        override val brands: List<Brand>? = null,
        val broadcastDate: Date? = null,
        val descriptions: List<Text>? = null,
        val extras: List<Metadata>? = null,
        val features: List<Feature>? = null,
        override val genres: List<Genre>? = null,
        val meta: Meta? = null,
        val premiumTags: List<Text>? = null,
        val productionCompanies: List<String>? = null,
        val productionCountries: List<String>? = null,
        val productionYear: String? = null,
        val similarContents: List<SimilarContent>? = null,
        val availabilityEnds: Date? = null,
        val markings: List<Marking>? = null,
        val description: String? = null,
        val endsAt: Date? = null
) : ExtraContent {
    /**
     * Display titles come from descriptions, not titles, so a highlight built with titles but no
     * descriptions returns null here.
     */
    override fun getDisplayTitles(): List<Text>? {
        return descriptions
    }
}
