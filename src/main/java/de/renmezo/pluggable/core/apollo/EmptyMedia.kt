/*
 * Holds a media record whose fields are all optional, so an instance can stand where a
 * TrackableMedia is expected even when there is no content data. Built with no arguments, it
 * carries only the fixed id, and every other field is null. The interface getters read straight
 * from the private constructor properties. Parcelize generates the parcel code from those same
 * properties, and equals, hashCode and toString each walk all twenty-three fields in constructor
 * order.
 */
package de.renmezo.pluggable.core.apollo

import LicenseTypes.Feature
import LicenseTypes.Marking
import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores the primary-constructor properties, so a new constructor field is
 * parcelled automatically. Because this is a plain class, not a data class, the same field must
 * also be added to equals, hashCode and toString by hand.
 */
@Parcelize
class EmptyMedia(
    private val id: String = "Empty media id",
    private val cmsId: String? = null,
    private val brands: List<Brand>? = null,
    private val broadcastDate: Date? = null,
    private val descriptions: List<Text>? = null,
    private val extras: List<Metadata>? = null,
    private val features: List<Feature>? = null,
    private val genres: List<Genre>? = null,
    private val images: List<Image>? = null,
    private val meta: Meta? = null,
    private val premiumTags: List<Text>? = null,
    private val productionCompanies: List<String>? = null,
    private val productionCountries: List<String>? = null,
    private val productionYear: String? = null,
    private val similarContents: List<SimilarContent>? = null,
    private val titles: List<Text>? = null,
    private val availabilityEnds: Date? = null,
    private val ageRating: AgeRating? = null,
    private val tracking: Tracking? = null,
    private val markings: List<Marking>? = null,
    private val duration: Long? = null,
    private val parentId: String? = null,
    private val isBookmarked: Boolean? = null
) : Parcelable, TrackableMedia {

    /**
     * Reports parentId rather than id as the media id, so the result is null unless a parentId was
     * passed in.
     */
    override fun getMediaId(): String? = parentId

    /**
     * Two instances are equal only if all twenty-three fields match. Lists compare element by
     * element through List equality, and two nulls in the same field count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyMedia) return false

        // id is non-nullable, so it is compared first and needs no null handling.
        if (id != other.id) return false
        if (cmsId != other.cmsId) return false
        if (brands != other.brands) return false
        if (broadcastDate != other.broadcastDate) return false
        if (descriptions != other.descriptions) return false
        if (extras != other.extras) return false
        if (features != other.features) return false
        if (genres != other.genres) return false
        if (images != other.images) return false
        if (meta != other.meta) return false
        if (premiumTags != other.premiumTags) return false
        if (productionCompanies != other.productionCompanies) return false
        if (productionCountries != other.productionCountries) return false
        if (productionYear != other.productionYear) return false
        if (similarContents != other.similarContents) return false
        if (titles != other.titles) return false
        if (availabilityEnds != other.availabilityEnds) return false
        if (ageRating != other.ageRating) return false
        if (tracking != other.tracking) return false
        if (markings != other.markings) return false
        if (duration != other.duration) return false
        if (parentId != other.parentId) return false
        if (isBookmarked != other.isBookmarked) return false

        return true
    }

    /**
     * Each getter returns the stored reference as it is, without copying, and returns null for any
     * field left at its default.
     */
    override fun getAgeRating(): AgeRating? = ageRating

    override fun getBrands(): List<Brand>? = brands

    override fun getDuration(): Long? = duration

    override fun getGenres(): List<Genre>? = genres

    override fun getId(): String = id

    override fun getImages(): List<Image>? = images

    override fun getTitles(): List<Text>? = titles

    /**
     * Display titles are taken from the descriptions list, while the titles list is returned
     * separately by getTitles.
     */
    override fun getDisplayTitles(): List<Text>? = descriptions

    /**
     * Folds the same fields as equals, in the same order, so equal instances always share a hash.
     * A null field adds 0. For a default instance, the result is id.hashCode() multiplied by 31
     * twenty-two times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (cmsId?.hashCode() ?: 0)
        result = 31 * result + (brands?.hashCode() ?: 0)
        result = 31 * result + (broadcastDate?.hashCode() ?: 0)
        result = 31 * result + (descriptions?.hashCode() ?: 0)
        result = 31 * result + (extras?.hashCode() ?: 0)
        result = 31 * result + (features?.hashCode() ?: 0)
        result = 31 * result + (genres?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (premiumTags?.hashCode() ?: 0)
        result = 31 * result + (productionCompanies?.hashCode() ?: 0)
        result = 31 * result + (productionCountries?.hashCode() ?: 0)
        result = 31 * result + (productionYear?.hashCode() ?: 0)
        result = 31 * result + (similarContents?.hashCode() ?: 0)
        result = 31 * result + (titles?.hashCode() ?: 0)
        result = 31 * result + (availabilityEnds?.hashCode() ?: 0)
        result = 31 * result + (ageRating?.hashCode() ?: 0)
        result = 31 * result + (tracking?.hashCode() ?: 0)
        result = 31 * result + (markings?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (isBookmarked?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in constructor order, with each null shown as the word null, so two
     * instances that print alike are also equal under equals.
     */
    override fun toString(): String {
        return "EmptyMedia(id=$id, cmsId=$cmsId, brands=$brands, broadcastDate=$broadcastDate, descriptions=$descriptions, extras=$extras, features=$features, genres=$genres, images=$images, meta=$meta, premiumTags=$premiumTags, productionCompanies=$productionCompanies, productionCountries=$productionCountries, productionYear=$productionYear, similarContents=$similarContents, titles=$titles, availabilityEnds=$availabilityEnds, ageRating=$ageRating, tracking=$tracking, markings=$markings, duration=$duration, parentId=$parentId, isBookmarked=$isBookmarked)"
    }
}
