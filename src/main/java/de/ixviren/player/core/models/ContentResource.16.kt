package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
abstract class ContentResource {

    @Keep
    @Serializable
    data class ShortFormContentResource(
        override val assetId: String,
        override val videoId: String,
        override val contentType: ContentType,
        override val ageRating: Int?,
        override val externalTrackingId: String,
        override val infOnlineCode: String,
        override val posterImage: String? = null,
        override val duration: Int? = null,
        override val vibrantColor: String? = null,
        override val features: List<String>? = null,
        val brandName: String? = null,
        val title: String? = null,
        val titleImage: String? = null,
        val tvShowId: String? = null,
        val seriesTitle: String? = null,
        val parentTitle: String? = null,
        val genres: List<String> = emptyList(),
        val parentCompilationTitle: String? = null,
        // Not serialized; always null after deserialization.
        @Transient val parentType: AssetType? = null,
        override val ageRatingDescriptors: List<String>? = null,
        override val canonicalUrl: String? = null,
    ) : ContentResource()
}
