/*
 * Holds a page teaser with optional path, text and date fields. It also has three required lists
 * whose elements may be null. Each element type keeps its __typename beside a spread fragment.
 */
package app.graphql.response

import apollo.api.Fragment
import app.graphql.BrandMarking

data class PageTeaserFragment2(
    val __typename: String,
    val id: String,
    val title: String,
    val path: String?,
    val pathText: String?,
    val description: String?,
    val information: String?,
    val teaserColors: List<TeaserColor?>,
    val teaserStartDate: Long?,
    val teaserEndDate: Long?,
    val teaserImages: List<TeaserImage?>,
    val teaserBrands: List<TeaserBrand?>
) : Fragment.Data {
    // String form carries the schema fragment name, not the class name.
    override fun toString(): String =
        "PageTeaserFragment(__typename=${__typename}, id=$id, title=$title, path=$path, pathText=$pathText, " +
            "description=$description, information=$information, teaserColors=$teaserColors, " +
            "teaserStartDate=$teaserStartDate, teaserEndDate=$teaserEndDate, teaserImages=$teaserImages, " +
            "teaserBrands=$teaserBrands)"

    /**
     * The colour data itself lives entirely in the spread AccentColorFragment.
     */
    data class TeaserColor(
        val __typename: String,
        val _accentColorFragment: AccentColorFragment
    )

    /**
     * The image data itself lives in the spread AssetImageFragment.
     */
    data class TeaserImage(
        val __typename: String,
        val _assetImageFragment: AssetImageFragment
    )

    /**
     * Combines an optional list of markings, whose entries may also be null, with the spread
     * BrandFragment.
     */
    data class TeaserBrand(
        val __typename: String,
        val markings: List<BrandMarking?>?,
        val brandFragment: BrandFragment
    )
}
