package de.ixviren.player.core.network.internal

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** Fetches a file from a full URL; the downloader writes the body to disk. */
internal interface LoaderApi {
    @GET
    suspend fun fetchFile(@Url url: String): Response<ResponseBody>
}
