/*
 * Retrofit interface that POSTs a prebuilt request body to a content's playlist endpoint. It
 * returns the whole Response, so callers can check the HTTP status alongside the
 * PlaylistSourceResponseDto.
 */
package de.ixviren.playback.source.internal

import okhttp3.RequestBody
import playback.source2.PlaylistSourceResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface SourceFetchingApi {
    /**
     * The Authorization header carries entitlementToken unchanged, so any scheme prefix must
     * already be included.
     */
    @POST("{contentType}/{contentId}/playlist")
    suspend fun fetchPlaybackSource(
        @Path("contentId") contentId: String,
        @Path("contentType") contentType: String,
        @Body requestBody: RequestBody,
        @Header("Authorization") entitlementToken: String,
    ): Response<PlaylistSourceResponseDto>
}
