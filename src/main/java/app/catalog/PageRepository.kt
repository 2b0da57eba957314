package app.catalog

import app.model2.ClipInfo
import app.model2.Playlist

interface PageRepository {
    /**
     * fetch the ClipInfo associated with given path
     * path used to know which page is requested
     */
    suspend fun fetchPage(path: String): Result<ClipInfo>

    suspend fun fetchAsset(assetId: String): Result<ClipInfo>

    /**
     * Age rating and resume position are included unless a caller opts out.
     */
    suspend fun getPlaylistById(
        playlistId: String,
        includeAgeRating: Boolean = true,
        includeResumePosition: Boolean = true
    ): Result<Playlist>

    suspend fun fetchAssetDetails(assetId: String): Result<ClipInfo>
}
