/*
 * Holds one page teaser as an immutable value whose identity is written by hand. equals compares
 * all twelve fields, hashCode folds them in the same order with the factor 31, and toString prints
 * them all. Three nested types each wrap one list element, pairing its "__typename" with the
 * fragment it carries, and use the same hand-written scheme.
 */
package app.graphql.response

import app.graphql.BrandMarking
import apollo.api.t0_2

/**
 * __typename, id and title are non-null. The three lists are also non-null but may hold null
 * elements, while path, pathText, description, information and the two dates may be absent.
 */
class PageTeaserFragment(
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
    val teaserBrands: List<TeaserBrand?>,
) : t0_2 {

    /**
     * Fields are checked one at a time, and the first mismatch returns false. Lists compare
     * element by element and in order, so the same colors in a different order make two teasers
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageTeaserFragment) return false

        if (__typename != other.__typename) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (path != other.path) return false
        if (pathText != other.pathText) return false
        if (description != other.description) return false
        if (information != other.information) return false
        if (teaserColors != other.teaserColors) return false
        if (teaserStartDate != other.teaserStartDate) return false
        if (teaserEndDate != other.teaserEndDate) return false
        if (teaserImages != other.teaserImages) return false
        if (teaserBrands != other.teaserBrands) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, with 0 for a
     * null field. For example, a running value of 3 and an id hash of 4 give 31*3+4 = 97. Int
     * overflow wraps silently, and every field that equals compares is hashed.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (pathText?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (information?.hashCode() ?: 0)
        result = 31 * result + teaserColors.hashCode()
        result = 31 * result + (teaserStartDate?.hashCode() ?: 0)
        result = 31 * result + (teaserEndDate?.hashCode() ?: 0)
        result = 31 * result + teaserImages.hashCode()
        result = 31 * result + teaserBrands.hashCode()
        return result
    }

    override fun toString(): String {
        return "PageTeaserOnTeaserFragment(__typename=$__typename, id=$id, title=$title, path=$path, " +
            "pathText=$pathText, description=$description, information=$information, teaserColors=$teaserColors, " +
            "teaserStartDate=$teaserStartDate, teaserEndDate=$teaserEndDate, teaserImages=$teaserImages, " +
            "teaserBrands=$teaserBrands)"
    }

    /**
     * Compares, hashes and prints only its typename and the accent-color fragment. With a typename
     * hash of 5 and a fragment hash of 2, hashCode gives 5*31+2 = 157.
     */
    class TeaserColor(val __typename: String, val _accentColorFragment: AccentColorFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TeaserColor) return false
            if (__typename != other.__typename) return false
            if (_accentColorFragment != other._accentColorFragment) return false
            return true
        }

        override fun hashCode(): Int = __typename.hashCode() * 31 + _accentColorFragment.hashCode()

        override fun toString(): String = "TeaserColor(__typename=$__typename, _accentColorFragment=$_accentColorFragment)"
    }

    /**
     * Follows the same scheme as TeaserColor, applied to the asset-image fragment.
     */
    class TeaserImage(val __typename: String, val _assetImageFragment: AssetImageFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TeaserImage) return false
            if (__typename != other.__typename) return false
            if (_assetImageFragment != other._assetImageFragment) return false
            return true
        }

        override fun hashCode(): Int = __typename.hashCode() * 31 + _assetImageFragment.hashCode()

        override fun toString(): String = "TeaserImage(__typename=$__typename, _assetImageFragment=$_assetImageFragment)"
    }

    /**
     * Unlike the other two wrappers, markings may itself be null. equals treats two null lists as
     * equal, and hashCode counts a null list as 0.
     */
    class TeaserBrand(val __typename: String, val markings: List<BrandMarking?>?, val brandFragment: BrandFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TeaserBrand) return false
            if (__typename != other.__typename) return false
            if (markings != other.markings) return false
            if (brandFragment != other.brandFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (markings?.hashCode() ?: 0)
            result = 31 * result + brandFragment.hashCode()
            return result
        }

        override fun toString(): String = "TeaserBrand(__typename=$__typename, markings=$markings, " +
            "brandFragment=$brandFragment)"
    }
}
