/*
 * Models a playable content item as a serializable sealed hierarchy whose base fixes the fields
 * every resource carries: ids, content type, age data, tracking codes and display hints. The one
 * subtype here adds compilation context such as parent and compilation titles, images, brand data,
 * genres, a start position and the id of the next item. Because that subtype is a plain class
 * rather than a data class, it writes its own equals, hashCode and toString. All three walk the
 * same 24 properties in constructor order, so a property added to the constructor must be added to
 * each of them to keep them consistent.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * As a sealed, serializable base, it is encoded polymorphically by kotlinx.serialization, so the
 * encoded form carries a class discriminator naming the subtype to decode. Direct subtypes must be
 * declared in the same package and module.
 */
@Serializable
public sealed class ContentResource {
    /**
     * Non-null here, as are videoId, contentType, externalTrackingId and infOnlineCode. The
     * subtype's constructor gives these no defaults, so callers must always supply them.
     */
    public abstract val assetId: String
    public abstract val videoId: String
    public abstract val contentType: ContentType
    /**
     * Nullable, but the subtype constructor gives it no default, so callers pass null explicitly
     * when there is no rating.
     */
    public abstract val ageRating: Int?
    public abstract val externalTrackingId: String
    public abstract val infOnlineCode: String
    /**
     * From here on, the optional display and metadata fields default to null in the subtype's
     * constructor.
     */
    public abstract val posterImage: String?
    public abstract val vibrantColor: String?
    public abstract val duration: Int?
    public abstract val features: List<String>?
    public abstract val ageRatingDescriptors: List<String>?
    public abstract val canonicalUrl: String?


    /**
     * A resource that is part of a compilation.
     *
     * @param parentCompilationId  The id of the Compilation.
     * @param parentCompilationTitle The title of the parent compilation
     * @param compilationTitle The title of the compilation.
     * @param title The title of the CompilationItem.
     * @param parentCompilationTitleImage The image of the parent compilation
     * @param stillImage The still image of the item.
     * @param brandLogoUrl An optional URL of the brand logo.
     * @param brandName The name of the brand.
     * @param genres List of genres.
     * @param nextCompilationItemId The optional id of the next CompilationItem.
     *
     */

    @Keep
    @Serializable
    public class CompilationItemContentResource(
        override val assetId: String,
        override val videoId: String,
        override val contentType: ContentType,
        override val ageRating: Int?,
        override val externalTrackingId: String,
        override val infOnlineCode: String,
        override val posterImage: String? = null,
        override val vibrantColor: String? = null,
        override val duration: Int? = null,
        override val features: List<String>? = null,
        public val parentCompilationId: String? = null,
        public val parentCompilationTitle: String? = null,
        public val compilationTitle: String? = null,
        public val title: String? = null,
        public val parentCompilationTitleImage: String? = null,
        public val stillImage: String? = null,
        public val brandLogoUrl: String? = null,
        public val brandName: String? = null,
        public val genres: List<String>? = emptyList(),
        public val hasProductPlacement: Boolean? = null,
        public val playbackStartPosition: Int? = null,
        public val nextCompilationItemId: String? = null,
        override val ageRatingDescriptors: List<String>? = null,
        override val canonicalUrl: String? = null,
    ) : ContentResource(){


        // Structural equality over all 24 constructor properties, returning false at the first
        // mismatch. Lists compare element by element in order.
        override fun equals(other: Any?): Boolean {
            // This identity shortcut skips the field walk when both references point to the same
            // object.
            if (this === other) return true
            // The class is final, so an is-check is enough to keep equality symmetric. It also
            // smart-casts other for the comparisons below.
            if (other !is CompilationItemContentResource) return false

            if (assetId != other.assetId) return false
            if (videoId != other.videoId) return false
            if (contentType != other.contentType) return false
            if (ageRating != other.ageRating) return false
            if (externalTrackingId != other.externalTrackingId) return false
            if (infOnlineCode != other.infOnlineCode) return false
            if (posterImage != other.posterImage) return false
            if (vibrantColor != other.vibrantColor) return false
            if (duration != other.duration) return false
            if (features != other.features) return false
            if (parentCompilationId != other.parentCompilationId) return false
            if (parentCompilationTitle != other.parentCompilationTitle) return false
            if (compilationTitle != other.compilationTitle) return false
            if (title != other.title) return false
            if (parentCompilationTitleImage != other.parentCompilationTitleImage) return false
            if (stillImage != other.stillImage) return false
            if (brandLogoUrl != other.brandLogoUrl) return false
            if (brandName != other.brandName) return false
            // genres defaults to an empty list rather than null. A value omitted at construction
            // therefore equals one built with emptyList(), but not one built with null.
            if (genres != other.genres) return false
            if (hasProductPlacement != other.hasProductPlacement) return false
            if (playbackStartPosition != other.playbackStartPosition) return false
            if (nextCompilationItemId != other.nextCompilationItemId) return false
            if (ageRatingDescriptors != other.ageRatingDescriptors) return false
            if (canonicalUrl != other.canonicalUrl) return false

            return true
        }

        // Folds each property's hash into result with the multiply-by-31 step, in the same order
        // as equals, so equal objects always yield equal hashes. For example, if assetId hashed to
        // 1 and videoId to 2, result would be 31 * 1 + 2 = 33 after two steps. Overflow wraps
        // silently in Int arithmetic.
        override fun hashCode(): Int {
            var result = assetId.hashCode()
            result = 31 * result + videoId.hashCode()
            result = 31 * result + contentType.hashCode()
            // The Int? value is added directly: a rating of 12 adds 12, while null adds 0, the
            // same as a rating of 0. Equals still tells those two apart, so only the hashes
            // collide.
            result = 31 * result + (ageRating ?: 0)
            result = 31 * result + externalTrackingId.hashCode()
            result = 31 * result + infOnlineCode.hashCode()
            // Each nullable property from here on contributes 0 when null.
            result = 31 * result + (posterImage?.hashCode() ?: 0)
            result = 31 * result + (vibrantColor?.hashCode() ?: 0)
            result = 31 * result + (duration?.hashCode() ?: 0)
            result = 31 * result + (features?.hashCode() ?: 0)
            result = 31 * result + (parentCompilationId?.hashCode() ?: 0)
            result = 31 * result + (parentCompilationTitle?.hashCode() ?: 0)
            result = 31 * result + (compilationTitle?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (parentCompilationTitleImage?.hashCode() ?: 0)
            result = 31 * result + (stillImage?.hashCode() ?: 0)
            result = 31 * result + (brandLogoUrl?.hashCode() ?: 0)
            result = 31 * result + (brandName?.hashCode() ?: 0)
            result = 31 * result + (genres?.hashCode() ?: 0)
            result = 31 * result + (hasProductPlacement?.hashCode() ?: 0)
            result = 31 * result + (playbackStartPosition?.hashCode() ?: 0)
            result = 31 * result + (nextCompilationItemId?.hashCode() ?: 0)
            result = 31 * result + (ageRatingDescriptors?.hashCode() ?: 0)
            result = 31 * result + (canonicalUrl?.hashCode() ?: 0)
            return result
        }

        // Lists every property as name=value in constructor order, in the layout a data class
        // would print. Null values appear as the text null.
        override fun toString(): String {
            return "CompilationItemContentResource(assetId=$assetId, videoId=$videoId, contentType=$contentType, ageRating=$ageRating, externalTrackingId=$externalTrackingId, infOnlineCode=$infOnlineCode, posterImage=$posterImage, vibrantColor=$vibrantColor, duration=$duration, features=$features, parentCompilationId=$parentCompilationId, parentCompilationTitle=$parentCompilationTitle, compilationTitle=$compilationTitle, title=$title, parentCompilationTitleImage=$parentCompilationTitleImage, stillImage=$stillImage, brandLogoUrl=$brandLogoUrl, brandName=$brandName, genres=$genres, hasProductPlacement=$hasProductPlacement, playbackStartPosition=$playbackStartPosition, nextCompilationItemId=$nextCompilationItemId, ageRatingDescriptors=$ageRatingDescriptors, canonicalUrl=$canonicalUrl)"


        }


    }
}
