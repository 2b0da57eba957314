/*
 * Holds the stored record of one downloaded asset: its identity and type, duration, watch progress
 * and state, and its episode and season placement. It also keeps timestamps, age rating,
 * product-placement flag, and the license URL and key set id.
 */
package app.download3

import app.download.KeySetId
import de.ixviren.domain.asset.MediaAgeRating

data class DownloadAssetEntity(
    val id: String,
    val title: String,
    val localImagePath: String?,
    val type: EntityType,
    val durationSeconds: Int,
    val watchProgress: Float,
    val state: DownloadState,
    val episodeNumber: Int?,
    val seasonNumber: Int?,
    val parentTitle: String?,
    val insertedAt: Long,
    val updatedAt: Long,
    val expiresAt: Long,
    val firstPlayedAt: Long?,
    val ageRating: MediaAgeRating,
    val productPlacement: Boolean,
    val mediaId: String,
    val brandLogoPath: String?,
    val licenseUrl: String?,
    val keySetId: KeySetId?,
)
