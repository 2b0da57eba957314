/*
 * Declares a Retrofit GET for one video's metadata, keyed by entity id in the path, with the
 * response parsed as a MiddlewareResult of VideoMetadataJson.
 */
package de.renmezo.pluggable.middlewareclient.repository

import de.renmezo.pluggable.middlewareclient.model.MiddlewareResult
import de.renmezo.pluggable.middlewareclient.model.VideoMetadataJson
import io.reactivex.o
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@Deprecated("Probably will be deleted after refactoring PlaybackItemProvider")
interface VideoMetadataApi {
    /**
     * Country, device type, channel and recommendations go into the query string, and a null
     * recommendations leaves that parameter out of the URL.
     */
    @GET("metadata/video/{id}")
    fun getVideoMetadata(
            @Path("id") entityId: String,
            @Query("country") countryCode: String,
            @Query("devicetype") deviceType: String,
            @Query("channel") channel: String,
            @Query("recommendations") recommendations: Int?
        ): o<MiddlewareResult<VideoMetadataJson>>
}
